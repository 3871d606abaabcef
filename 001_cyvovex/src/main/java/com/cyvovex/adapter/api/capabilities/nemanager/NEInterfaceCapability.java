/*
 * Describes one management interface of the NE as values in the inherited data map. The
 * constructor sets its name, session protocol and credential type; setters add flags, limits, a
 * lockout profile, a terminal type and two nested lists of communications profiles and session
 * addresses. Getters for flags and limits that were never set return a fixed default, so those
 * read as complete even when only the constructor ran. validateData checks the interface's own
 * values, then validates each nested profile and address and rejects repeated names or keys. The
 * enclosing list capability calls validateData for every interface it holds.
 */
package com.cyvovex.adapter.api.capabilities.nemanager;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;
import com.cyvovex.oss.shared.type.CredentialType;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.shared.type.adapter.interfaces.LockoutProfile;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One management interface of the NE: its session protocol and credentials, how sessions and
 * commands may be used, how it is reached and which session addresses identify the NE on it.
 * Built by NEInterfaceCapabilityBuilder.
 */
public class NEInterfaceCapability extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "NEInterfaceCapability";

    /**
     * Keys of the inherited data map; changing a string leaves values stored under the old key
     * unread.
     */
    protected static final String NE_INTERFACE_NAME = "neInterfaceName";
    protected static final String SESSION_PROTOCOL = "sessionProtocol";
    protected static final String SESSION_CREDENTIAL_TYPE = "sessionCredentialType";
    protected static final String MANAGEMENT_SUPPORT = "managementSupport";
    protected static final String REQUIRES_AUTHENTICATION = "requiresAuthentication";
    protected static final String REQUIRES_SESSION_CREDENTIALS = "requiresSessionCredentials";
    protected static final String REQUIRES_GATEWAY_AUTHENTICATION = "requiresGatewayAuthentication";
    protected static final String PUBLISHES_EVENTS = "publishesEvents";
    protected static final String UNRELIABLE_EVENT_FEED = "unreliableEventFeed";
    protected static final String SESSION_TUNNEL_PROXY = "sessionTunnelProxy";
    protected static final String MAX_SESSIONS = "maxSessions";
    protected static final String MAX_CONCURRENT_COMMANDS = "maxConcurrentCommands";
    protected static final String MIN_MILLISECONDS_BETWEEN_COMMANDS = "minMilliSecondsBetweenCommands";
    protected static final String LOCKOUT_PROFILE = "lockoutProfile";
    protected static final String TERMINAL_TYPE = "terminalType";
    protected static final String COMMUNICATIONS_PROFILES = "communicationsProfiles";
    protected static final String SESSION_ADDRESSES = "sessionAddresses";

    /**
     * For rebuilding from a data map only.
     */
    private NEInterfaceCapability() {
        super();
    }

    /**
     * The flags and limits not set afterwards keep their defaults: management supported,
     * authentication and session credentials required, no gateway authentication, no events, not a
     * tunnel proxy, one session, one command at a time, no delay between commands.
     */
    public NEInterfaceCapability(String neInterfaceName, ManagementProtocol sessionProtocol, CredentialType sessionCredentialType) {
        super();
        // The arguments are stored unchecked. A blank name, or a null protocol or credential type,
        // is only reported by validateData.
        put(NE_INTERFACE_NAME, neInterfaceName);
        put(SESSION_PROTOCOL, sessionProtocol);
        put(SESSION_CREDENTIAL_TYPE, sessionCredentialType);
    }

    public String getNEInterfaceName() {
        return get(NE_INTERFACE_NAME);
    }

    public ManagementProtocol getSessionProtocol() {
        return get(SESSION_PROTOCOL);
    }

    public CredentialType getSessionCredentialType() {
        return get(SESSION_CREDENTIAL_TYPE);
    }

    public boolean getManagementSupport() {
        // Each boolean getter passes its default to get, so an unset flag reads as that default.
        // Management support, authentication and session credentials default to true, the other
        // flags to false.
        return get(MANAGEMENT_SUPPORT, Boolean.TRUE);
    }

    public void setManagementSupport(boolean managementSupport) {
        put(MANAGEMENT_SUPPORT, managementSupport);
    }

    public boolean getRequiresAuthentication() {
        return get(REQUIRES_AUTHENTICATION, Boolean.TRUE);
    }

    public void setRequiresAuthentication(boolean requiresAuthentication) {
        put(REQUIRES_AUTHENTICATION, requiresAuthentication);
    }

    public boolean getRequiresSessionCredentials() {
        return get(REQUIRES_SESSION_CREDENTIALS, Boolean.TRUE);
    }

    public void setRequiresSessionCredentials(boolean requiresSessionCredentials) {
        put(REQUIRES_SESSION_CREDENTIALS, requiresSessionCredentials);
    }

    public boolean getRequiresGatewayAuthentication() {
        return get(REQUIRES_GATEWAY_AUTHENTICATION, Boolean.FALSE);
    }

    public void setRequiresGatewayAuthentication(boolean requiresGatewayAuthentication) {
        put(REQUIRES_GATEWAY_AUTHENTICATION, requiresGatewayAuthentication);
    }

    public boolean getPublishesEvents() {
        return get(PUBLISHES_EVENTS, Boolean.FALSE);
    }

    public void setPublishesEvents(boolean publishesEvents) {
        put(PUBLISHES_EVENTS, publishesEvents);
    }

    public boolean isUnreliableEventFeed() {
        return get(UNRELIABLE_EVENT_FEED, Boolean.FALSE);
    }

    public void setUnreliableEventFeed(boolean unreliableEventFeed) {
        put(UNRELIABLE_EVENT_FEED, unreliableEventFeed);
    }

    public boolean isSessionTunnelProxy() {
        return get(SESSION_TUNNEL_PROXY, Boolean.FALSE);
    }

    public void setSessionTunnelProxy(boolean sessionTunnelProxy) {
        put(SESSION_TUNNEL_PROXY, sessionTunnelProxy);
    }

    public int getMaxSessions() {
        // Defaults to 1 when unset. The setter stores any int, and a value below 1, for example 0,
        // makes validateData throw.
        return get(MAX_SESSIONS, 1);
    }

    public void setMaxSessions(int maxSessions) {
        put(MAX_SESSIONS, maxSessions);
    }

    public int getMaxConcurrentCommands() {
        // Uses the same default of 1 and the same lower bound in validateData as maxSessions.
        return get(MAX_CONCURRENT_COMMANDS, 1);
    }

    public void setMaxConcurrentCommands(int maxConcurrentCommands) {
        put(MAX_CONCURRENT_COMMANDS, maxConcurrentCommands);
    }

    public int getMinMilliSecondsBetweenCommands() {
        // Defaults to 0, meaning no delay between commands; only a negative value fails
        // validateData.
        return get(MIN_MILLISECONDS_BETWEEN_COMMANDS, 0);
    }

    public void setMinMilliSecondsBetweenCommands(int minMilliSecondsBetweenCommands) {
        put(MIN_MILLISECONDS_BETWEEN_COMMANDS, minMilliSecondsBetweenCommands);
    }

    /**
     * @return the lockout profile, or null when none was set
     */
    public LockoutProfile getLockoutProfile() {
        return get(LOCKOUT_PROFILE);
    }

    public void setLockoutProfile(LockoutProfile lockoutProfile) {
        put(LOCKOUT_PROFILE, lockoutProfile);
    }

    /**
     * @return the terminal type, or null when none was set
     */
    public String getTerminalType() {
        return get(TERMINAL_TYPE);
    }

    public void setTerminalType(String terminalType) {
        put(TERMINAL_TYPE, terminalType);
    }

    /**
     * @return the profiles, or null when none were set
     */
    public List<NEInterfaceCommunicationsProfileCapability> getCommunicationsProfiles() {
        // Unlike the list capability's getter, this may return null, so validateData tests for
        // null before iterating.
        return getNestedAdapterDataList(COMMUNICATIONS_PROFILES);
    }

    public void setCommunicationsProfiles(List<NEInterfaceCommunicationsProfileCapability> communicationsProfiles) {
        // A profile list set here is checked only when validateData runs, not on the way in.
        putNestedAdapterDataList(COMMUNICATIONS_PROFILES, communicationsProfiles);
    }

    /**
     * @return the session addresses, or null when none were set
     */
    public List<NEInterfaceSessionAddressCapability> getSessionAddresses() {
        return getNestedAdapterDataList(SESSION_ADDRESSES);
    }

    public void setSessionAddresses(List<NEInterfaceSessionAddressCapability> sessionAddresses) {
        putNestedAdapterDataList(SESSION_ADDRESSES, sessionAddresses);
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when the name is blank; the session protocol or credential type
     *             is missing; fewer than one session or concurrent command is allowed, or the delay
     *             between commands is negative; a communications profile or session address is
     *             invalid, or two of them share a name or key
     */
    @Override
    public void validateData() throws InvalidDataException {
        // Checks stop at the first failure, in this order: name, protocol, credential type,
        // limits, profiles, addresses.
        String name = getNEInterfaceName();
        if (isBlank(name)) {
            throw new InvalidDataException("NE interface without a name");
        }
        if (getSessionProtocol() == null) {
            throw new InvalidDataException("NE interface " + name + " without a session protocol");
        }
        if (getSessionCredentialType() == null) {
            throw new InvalidDataException("NE interface " + name + " without a session credential type");
        }
        if (getMaxSessions() < 1) {
            throw new InvalidDataException("NE interface " + name + ": maxSessions " + getMaxSessions() + " is less than 1");
        }
        if (getMaxConcurrentCommands() < 1) {
            throw new InvalidDataException("NE interface " + name + ": maxConcurrentCommands " + getMaxConcurrentCommands() + " is less than 1");
        }
        // The three limits are read through their getters, so an unset value is checked as its
        // default and passes.
        if (getMinMilliSecondsBetweenCommands() < 0) {
            throw new InvalidDataException("NE interface " + name + ": minMilliSecondsBetweenCommands " + getMinMilliSecondsBetweenCommands() + " is negative");
        }

        List<NEInterfaceCommunicationsProfileCapability> profiles = getCommunicationsProfiles();
        // An unset list is allowed and skipped, and an empty list passes too.
        if (profiles != null) {
            Set<String> profileNames = new HashSet<String>();
            for (NEInterfaceCommunicationsProfileCapability profile : profiles) {
                // Each profile is validated before its name is recorded, so a blank or null name
                // is reported as an invalid profile and never reaches the duplicate check.
                profile.validateData();
                // HashSet.add returns false for a name already seen: for profiles named a, b, a,
                // the third one throws.
                if (!profileNames.add(profile.getName())) {
                    throw new InvalidDataException("NE interface " + name + ": communications profile " + profile.getName() + " is defined twice");
                }
            }
        }

        List<NEInterfaceSessionAddressCapability> addresses = getSessionAddresses();
        if (addresses != null) {
            Set<String> keys = new HashSet<String>();
            for (NEInterfaceSessionAddressCapability address : addresses) {
                // Follows the same pattern as the profiles: each address is validated first, then
                // its key must be new, so two addresses with the same key fail even when their
                // descriptions differ.
                address.validateData();
                if (!keys.add(address.getAddressKey())) {
                    throw new InvalidDataException("NE interface " + name + ": session address " + address.getAddressKey() + " is defined twice");
                }
            }
        }
    }
}
