/*
 * Declares, through builders, the two interfaces that the test adapter package exposes in its NE
 * interface list capability. TL1 is used for management, needs authentication with an account
 * credential and publishes events. SNMPv2 uses a community string, requires gateway authentication
 * and has its event feed marked unreliable. The loader and adapter tests read these settings back,
 * so changing a value here changes what they assert.
 */
package com.cyvovex.oss.shared.adapter;

import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceListCapabilityBuilder;
import com.cyvovex.adapter.base.capability.api.NEInterfaceListCapabilityBase;
import com.cyvovex.oss.shared.type.CredentialType;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.shared.type.adapter.interfaces.LockoutProfile;

/**
 * The interfaces of the Acme test adapter: TL1 for management and events, SNMP through a gateway.
 */
public class AcmeInterfaceListCapability extends NEInterfaceListCapabilityBase {

    @Override
    public NEInterfaceListCapabilityBuilder getCapability() {
        // TL1 limits are 4 sessions, 2 concurrent commands and 100 ms between commands, plus a
        // lockout profile named strict whose 3 the adapter test reads as the maximum failed
        // attempts.
        return new NEInterfaceListCapabilityBuilder()
                .add(new NEInterfaceCapabilityBuilder("TL1", ManagementProtocol.TL1, CredentialType.ACCOUNT)
                        .setManagementSupport(true)
                        .setRequiresAuthentication(true)
                        .setPublishesEvents(true)
                        .setMaxSessions(4)
                        .setMaxConcurrentCommands(2)
                        .setMinMilliSecondsBetweenCommands(100)
                        .setLockoutProfile(new LockoutProfile("strict", 3))
                        .setTerminalType("vt100"))
                .add(new NEInterfaceCapabilityBuilder("SNMP", ManagementProtocol.SNMPv2, CredentialType.COMMUNITY_STRING)
                        .setRequiresGatewayAuthentication(true)
                        .setUnreliableEventFeed(true));
    }
}
