package com.cyvovex.adapter.api.capabilitiesbuilder.ne;

import com.cyvovex.adapter.api.capabilities.nemanager.NEInterfaceCapability;
import com.cyvovex.adapter.api.capabilities.nemanager.NEInterfaceCommunicationsProfileCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.AdapterCapabilitiesBuilder;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.CredentialType;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.shared.type.adapter.interfaces.LockoutProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one NE interface. The capability it holds is changed by the setters; nothing is checked
 * until its validateData() runs.
 */
public class NEInterfaceCapabilityBuilder implements AdapterCapabilitiesBuilder<NEInterfaceCapability> {

    private final NEInterfaceCapability capability;
    private final List<NEInterfaceCommunicationsProfileCapability> communicationsProfiles = new ArrayList<NEInterfaceCommunicationsProfileCapability>();

    /**
     * @param neInterfaceName name of the interface, as request profiles refer to it
     * @param sessionProtocol protocol of the management sessions on the interface
     * @param sessionCredentialType kind of credential a session logs in with
     */
    public NEInterfaceCapabilityBuilder(String neInterfaceName, ManagementProtocol sessionProtocol, CredentialType sessionCredentialType) {
        capability = new NEInterfaceCapability(neInterfaceName, sessionProtocol, sessionCredentialType);
        capability.setCommunicationsProfiles(communicationsProfiles);
    }

    public NEInterfaceCapabilityBuilder setManagementSupport(boolean managementSupport) {
        capability.setManagementSupport(managementSupport);
        return this;
    }

    public NEInterfaceCapabilityBuilder setRequiresAuthentication(boolean requiresAuthentication) {
        capability.setRequiresAuthentication(requiresAuthentication);
        return this;
    }

    public NEInterfaceCapabilityBuilder setRequiresSessionCredentials(boolean requiresSessionCredentials) {
        capability.setRequiresSessionCredentials(requiresSessionCredentials);
        return this;
    }

    public NEInterfaceCapabilityBuilder setRequiresGatewayAuthentication(boolean requiresGatewayAuthentication) {
        capability.setRequiresGatewayAuthentication(requiresGatewayAuthentication);
        return this;
    }

    public NEInterfaceCapabilityBuilder setPublishesEvents(boolean publishesEvents) {
        capability.setPublishesEvents(publishesEvents);
        return this;
    }

    public NEInterfaceCapabilityBuilder setUnreliableEventFeed(boolean unreliableEventFeed) {
        capability.setUnreliableEventFeed(unreliableEventFeed);
        return this;
    }

    public NEInterfaceCapabilityBuilder setSessionTunnelProxy(boolean sessionTunnelProxy) {
        capability.setSessionTunnelProxy(sessionTunnelProxy);
        return this;
    }

    public NEInterfaceCapabilityBuilder setMaxSessions(int maxSessions) {
        capability.setMaxSessions(maxSessions);
        return this;
    }

    public NEInterfaceCapabilityBuilder setMaxConcurrentCommands(int maxConcurrentCommands) {
        capability.setMaxConcurrentCommands(maxConcurrentCommands);
        return this;
    }

    public NEInterfaceCapabilityBuilder setMinMilliSecondsBetweenCommands(int minMilliSecondsBetweenCommands) {
        capability.setMinMilliSecondsBetweenCommands(minMilliSecondsBetweenCommands);
        return this;
    }

    public NEInterfaceCapabilityBuilder setLockoutProfile(LockoutProfile lockoutProfile) {
        capability.setLockoutProfile(lockoutProfile);
        return this;
    }

    public NEInterfaceCapabilityBuilder setTerminalType(String terminalType) {
        capability.setTerminalType(terminalType);
        return this;
    }

    /**
     * Adds a way of reaching the interface, after those added before.
     */
    public NEInterfaceCapabilityBuilder addCommunicationsProfile(String name, ConnectionProtocol connectionProtocol, int defaultPort) {
        communicationsProfiles.add(new NEInterfaceCommunicationsProfileCapability(name, connectionProtocol, defaultPort));
        capability.setCommunicationsProfiles(communicationsProfiles);
        return this;
    }

    /**
     * Replaces the session addresses by those of the list builder as it stands now.
     */
    public NEInterfaceCapabilityBuilder setSessionAddresses(NEInterfaceSessionAddressListBuilder sessionAddresses) {
        capability.setSessionAddresses(sessionAddresses == null ? null : sessionAddresses.getAdapterCapability());
        return this;
    }

    /**
     * @return the capability held by this builder, with the settings made so far
     */
    public NEInterfaceCapability getCapability() {
        return capability;
    }

    /**
     * Same object as getCapability().
     */
    @Override
    public NEInterfaceCapability getAdapterCapability() {
        return capability;
    }
}
