package com.cyvovex.shared.type.networkaccess.neaudit;

import com.cyvovex.oss.shared.type.AuthenticationInfo;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
 * This class contains information pertaining to a session hop in a path.
 * 
 */
public class SessionHopDetails implements Serializable {

    /**
     * Instances are Serializable, so changing this value makes previously serialized copies
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** The parent interface of the session */
    private final String interfaceName;

    /** The management protocol */
    private final ManagementProtocol managementProtocol;

    /** The maximum number of failed logins allowed during session authentication */
    private final int maxFailedLogins;

    /** The maximum number of concurrent sessions allowed of an interface */
    private final int maxSessions;

    /**
     * Flag indicating whether or not the session requires authentication(e.g., login)
     */
    private boolean requiresAuthentication;

    /**
     * Flag indicating whether or not the session should be bypassed (e.g., session hop should be skipped)
     */
    private boolean passThru;

    /** The adapter name associated with the session */
    private String adapterName;

    /** The list of credentials configured for the session */
    private List<AuthenticationInfo> credentialList;

    /** The access point details for this session */
    private final AccessPointDetails accessPoint;

    /** The parent NE of the interface in this session hop */
    private final String neName;

    /**
     * No argument is checked here. toFormattedString dereferences accessPoint, its connection
     * protocol and managementProtocol, so those must be non-null before formatting.
     */
    public SessionHopDetails(String neName, String interfaceName, String adapterName, AccessPointDetails accessPoint,
            ManagementProtocol managementProtocol, boolean requiresAuthentication,
            List<AuthenticationInfo> credentialList, int maxSessions, int maxFailedLogins, boolean passThru) {
        this.neName = neName;
        this.interfaceName = interfaceName;
        this.adapterName = adapterName;
        this.accessPoint = accessPoint;
        this.managementProtocol = managementProtocol;
        this.requiresAuthentication = requiresAuthentication;
        this.credentialList = credentialList;
        this.maxSessions = maxSessions;
        this.maxFailedLogins = maxFailedLogins;
        this.passThru = passThru;
    }

    /**
     * @return the accessPoint
     */
    public AccessPointDetails getAccessPoint() {
        return accessPoint;
    }

    /**
     * @return the adapterName
     */
    public String getAdapterName() {
        return adapterName;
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
     * @return the interfaceName
     */
    public String getInterfaceName() {
        return interfaceName;
    }

    /**
     * @return the managementProtocol
     */
    public ManagementProtocol getManagementProtocol() {
        return managementProtocol;
    }

    /**
     * @return the maxFailedLogins
     */
    public int getMaxFailedLogins() {
        return maxFailedLogins;
    }

    /**
     * @return the maxSessions
     */
    public int getMaxSessions() {
        return maxSessions;
    }

    /**
     * @return the neName
     */
    public String getNeName() {
        return neName;
    }

    /**
     * @return the passThru
     */
    public boolean isPassThru() {
        return passThru;
    }

    /**
     * Builds a bracketed, comma-separated display list for the given credentials, depending on the management
     * protocol of this hop.
     */
    public String getCredentialUsersString(List<AuthenticationInfo> l) {
        // The list must be non-null; an empty list yields "[]". Each entry's text depends only on
        // this hop's protocol id. Two users "a" and "b" give "[a,b]" by default, "[SNMP,SNMP]" for
        // ids 3 or 4, and "[n/a,n/a]" for id -1.
        StringBuilder sb = new StringBuilder();
        sb.append("[");

        for (Iterator<AuthenticationInfo> iter = l.iterator(); iter.hasNext();) {
            AuthenticationInfo authenticationInfo = iter.next();
            String displayString = null;
            switch (managementProtocol.getId()) {
                case -1:
                    displayString = "n/a";
                    break;
                case 3:
                case 4:
                    displayString = "SNMP";
                    break;
                default:
                    displayString = authenticationInfo.getUserName();
                    break;
            }
            sb.append(displayString);
            if (iter.hasNext()) {
                sb.append(",");
            }
        }

        sb.append("]");

        return sb.toString();
    }

    //
    // Format:
    //
    // NE1:IF2 Protocols:telnet/ssh Address:10.22.34.25:23 Session Credentials: [admin1]
    //
    public String toFormattedString() {
        // Without session credentials the label is dropped and only "[ ]" is printed. Connection
        // credentials add ", Connection Credentials:[...]" only when the access point's list is
        // non-null.
        String sessionCredentialsString =
                credentialList == null ? "[ ]" : "Session Credentials: " + getCredentialUsersString(credentialList);

        String connectionCredentialsString =
                accessPoint.getCredentialList() == null ? "" : ", Connection Credentials:"
                        + getCredentialUsersString(accessPoint.getCredentialList());

        // The session and connection credential parts are joined with no separator, and the result
        // always ends with two spaces.
        return String.format("%s:%s Protocols:%s/%s Address:%s:%s %s%s  ", neName, interfaceName,
                managementProtocol.getLabel(), accessPoint.getConnectionProtocol().getLabel(),
                accessPoint.getNeIPAddr(), accessPoint.getNeIPPort(), sessionCredentialsString,
                connectionCredentialsString);
    }

    @Override
    public String toString() {
        // accessPoint is rendered through its own toString, which leaves out unconfigured limits
        // and false flags.
        return new ToStringBuilder(this).append("neName", neName).append("interfaceName", interfaceName)
                .append("managementProtocol", managementProtocol).append("adapterName", adapterName)
                .append("maxSessions", maxSessions).append("maxFailedLogins", maxFailedLogins)
                .append("credentialList", credentialList).append("passThru", passThru)
                .append("accessPoint", accessPoint).toString();
    }
}
