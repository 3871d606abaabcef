/*
 * Declares the example NE's two management interfaces, built through one fluent builder chain. TL1
 * uses account credentials, is addressed by MAC, and may be reached over SSH or Telnet with
 * session and pacing limits. SNMPv2 uses a community string, is addressed by serial number,
 * publishes events, and limits concurrent commands.
 */
package com.cyvovex.example;

import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceListCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceSessionAddressBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceSessionAddressListBuilder;
import com.cyvovex.adapter.base.capability.api.NEInterfaceListCapabilityBase;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.CredentialType;
import com.cyvovex.oss.shared.type.ManagementProtocol;

/**
 * The interfaces of the example NE: TL1, reached over SSH or Telnet and logged into with an
 * account, where the NE is recognised by its MAC address; and SNMP, which publishes the NE's
 * traps and is identified by the NE's serial number.
 */
public class ExampleNEInterfaceListCapability extends NEInterfaceListCapabilityBase {

    /**
     * Other example classes refer to the interface by this name, so it must match the name given
     * to the builder.
     */
    public static final String TL1_INTERFACE = "TL1";
    public static final String SNMP_INTERFACE = "SNMP";

    @Override
    public NEInterfaceListCapabilityBuilder getCapability() {
        // Each interface gets its own address list, so TL1 shows "MAC (MAC Address)" and SNMP
        // shows "SerialNumber (Serial Number)".
        NEInterfaceSessionAddressListBuilder tl1Addresses = new NEInterfaceSessionAddressListBuilder();
        tl1Addresses.add(new NEInterfaceSessionAddressBuilder("MAC", "MAC Address"));

        NEInterfaceSessionAddressListBuilder snmpAddresses = new NEInterfaceSessionAddressListBuilder();
        snmpAddresses.add(new NEInterfaceSessionAddressBuilder("SerialNumber", "Serial Number"));

        // Two communication profiles on TL1, SSH port 22 and Telnet port 3083, allow at most two
        // sessions 100 ms apart between commands. SNMP has one RAW profile on port 161, with up to
        // four commands at once.
        return new NEInterfaceListCapabilityBuilder()
                .add(new NEInterfaceCapabilityBuilder(TL1_INTERFACE, ManagementProtocol.TL1, CredentialType.ACCOUNT)
                        .addCommunicationsProfile("TL1 over SSH", ConnectionProtocol.SSH, 22)
                        .addCommunicationsProfile("TL1 over Telnet", ConnectionProtocol.TELNET, 3083)
                        .setSessionAddresses(tl1Addresses)
                        .setMaxSessions(2)
                        .setMinMilliSecondsBetweenCommands(100))
                .add(new NEInterfaceCapabilityBuilder(SNMP_INTERFACE, ManagementProtocol.SNMPv2, CredentialType.COMMUNITY_STRING)
                        .addCommunicationsProfile("SNMP", ConnectionProtocol.RAW, 161)
                        .setSessionAddresses(snmpAddresses)
                        .setPublishesEvents(true)
                        .setMaxConcurrentCommands(4));
    }
}
