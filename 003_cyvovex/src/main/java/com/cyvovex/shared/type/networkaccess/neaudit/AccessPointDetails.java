package com.cyvovex.shared.type.networkaccess.neaudit;

import com.cyvovex.oss.shared.mdata.GatewayAdminState;
import com.cyvovex.oss.shared.type.AuthenticationInfo;
import com.cyvovex.oss.shared.type.ConnectionProtocol;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
 * This class contains information about an access point.
 * 
 */
public class AccessPointDetails implements Serializable {

    /**
     * Instances are Serializable, so changing this value makes previously serialized copies
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** The unique name of the NE */
    private final String neName;

    /** NE IP address */
    private final String neIPAddr;

    /** NE IP port */
    private final Integer neIPPort;

    /** Connection protocol (e.g., SSH, Telnet, etc) */
    private final ConnectionProtocol connectionProtocol;

    /** The administration state of the gateway. */
    private final GatewayAdminState gwyAdminState;

    /**
     * The delay time when the gateway starts/stops.
     */
    private final Long gwyActivationDelay;

    /** Max concurrent commands from access point */
    private final int maxConcurrentCommands;

    /** Max connections for access point */
    private final int maxConnections;

    /** Max sessions per connection for access point */
    private final int maxSessionsPerConnection;

    /** Max pass-through sessions per connection for access point */
    private final int maxTunnelSessionsPerConnection;

    /** Number of seconds for the connection to timeout */
    private final Integer connectTimeoutInSeconds;

    /** True if authentication is required during connection establishment */
    private final boolean requiresAuthentication;

    /** The list of credentials configured for the access point */
    private final List<AuthenticationInfo> credentialList;

    /**
     * Flag indicating whether or not this access point can be connected to directly (session is skipped)
     */
    private final boolean passThru;

    /**
     * Every value is stored as given, with no checks. The credential list is kept by reference, so
     * later changes to the caller's list show through getCredentialList.
     */
    public AccessPointDetails(String neName, String neIPAddr, Integer neIPPort, ConnectionProtocol connectionProtocol,
            GatewayAdminState gwyAdminState, Long gwyActivationDelay, int maxConcurrentCommands, int maxConnections,
            int maxSessionsPerConnection, int maxTunnelSessionsPerConnection, Integer connectTimeoutInSeconds,
            boolean requiresAuthentication, List<AuthenticationInfo> credentialList, boolean passThru) {
        this.neName = neName;
        this.neIPAddr = neIPAddr;
        this.neIPPort = neIPPort;
        this.connectionProtocol = connectionProtocol;
        this.gwyAdminState = gwyAdminState;
        this.gwyActivationDelay = gwyActivationDelay;
        this.maxConcurrentCommands = maxConcurrentCommands;
        this.maxConnections = maxConnections;
        this.maxSessionsPerConnection = maxSessionsPerConnection;
        this.maxTunnelSessionsPerConnection = maxTunnelSessionsPerConnection;
        this.connectTimeoutInSeconds = connectTimeoutInSeconds;
        this.requiresAuthentication = requiresAuthentication;
        this.credentialList = credentialList;
        this.passThru = passThru;
    }

    /**
     * @return the neName
     */
    public String getNeName() {
        return neName;
    }

    /**
     * @return the neIPAddr
     */
    public String getNeIPAddr() {
        return neIPAddr;
    }

    /**
     * @return the neIPPort
     */
    public Integer getNeIPPort() {
        return neIPPort;
    }

    /**
     * @return the connectionProtocol
     */
    public ConnectionProtocol getConnectionProtocol() {
        return connectionProtocol;
    }

    /**
     * @return the gwyAdminState
     */
    public GatewayAdminState getGwyAdminState() {
        return gwyAdminState;
    }

    /**
     * @return the gwyActivationDelay
     */
    public Long getGwyActivationDelay() {
        return gwyActivationDelay;
    }

    /**
     * @return the maxConcurrentCommands
     */
    public int getMaxConcurrentCommands() {
        return maxConcurrentCommands;
    }

    /**
     * @return the maxConnections
     */
    public int getMaxConnections() {
        return maxConnections;
    }

    /**
     * @return the maxSessionsPerConnection
     */
    public int getMaxSessionsPerConnection() {
        return maxSessionsPerConnection;
    }

    /**
     * @return the maxTunnelSessionsPerConnection
     */
    public int getMaxTunnelSessionsPerConnection() {
        return maxTunnelSessionsPerConnection;
    }

    /**
     * @return the connectTimeoutInSeconds
     */
    public Integer getConnectTimeoutInSeconds() {
        return connectTimeoutInSeconds;
    }

    /**
     * @return the credentialList
     */
    public List<AuthenticationInfo> getCredentialList() {
        return credentialList;
    }

    /**
     * @return the requiresAuthentication
     */
    public boolean isRequiresAuthentication() {
        return requiresAuthentication;
    }

    /**
     * @return the passThru
     */
    public boolean isPassThru() {
        return passThru;
    }

    public String toFormattedString() {
        // A null address or port prints as "null". For example, address "host", port 22 and a
        // protocol labelled "SSH" give "Address:host:22, Connection Protocol:SSH".
        return String.format("Address:%s:%s, Connection Protocol:%s", neIPAddr, neIPPort, connectionProtocol.getLabel());
    }

    @Override
    public String toString() {

        ToStringBuilder sb = new ToStringBuilder(this);
        sb.append("neName", neName);
        // Address and port are joined even when unset, so a missing pair appears as "null:null".
        sb.append("addr", neIPAddr + ":" + neIPPort);
        // The connection protocol is the only nullable reference this method guards before
        // dereferencing.
        sb.append("connProtocol", connectionProtocol == null ? null : connectionProtocol.getLabel());
        // only include attributes that have been configured
        if (maxConcurrentCommands < Integer.MAX_VALUE) {
            sb.append("maxConcurrentCommands", maxConcurrentCommands);
        }
        if (maxConnections < Integer.MAX_VALUE) {
            sb.append("maxConnections", maxConnections);
        }
        if (maxSessionsPerConnection < Integer.MAX_VALUE) {
            sb.append("maxSessionsPerConnection", maxSessionsPerConnection);
        }
        // The tunnel limit uses a different threshold: it appears only above 1, so both 0 and 1
        // are omitted.
        if (maxTunnelSessionsPerConnection > 1) {
            sb.append("maxTunnelSessionsPerConnection", maxTunnelSessionsPerConnection);
        }
        if (connectTimeoutInSeconds != null) {
            sb.append("connectTimeoutInSeconds", connectTimeoutInSeconds);
        }
        // Booleans appear only when true, and the timeout and credential list only when non-null.
        // A false flag and an unset flag therefore read the same.
        if (requiresAuthentication) {
            sb.append("requiresAuthentication", requiresAuthentication);
        }
        if (credentialList != null) {
            sb.append("credentialList", credentialList);
        }
        if (passThru) {
            sb.append("passThru", passThru);
        }
        return sb.toString();
    }
}
