/*
 * Gathers per-device session data: diagnostic and user messages, matched NE ids, credentials (a
 * flat list, a map by category and a separate privileged list), command filters, a target IP and
 * port, and an access expiry. It is a serializable holder with plain setters and getters and no
 * checks. Only addUserInfo links two fields, writing each message into both message lists.
 * toString renders every field in a fixed block and prints N/A for an unset IP or port.
 */
package com.cyvovex.oss.shared.proxy;

import com.cyvovex.oss.shared.commandbroker.TL1CmdFilter;
import com.cyvovex.oss.shared.type.AuthenticationInfo;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.util.CommandFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class DeviceInfoAndFilter implements Serializable {

    static final long serialVersionUID = 6168980137977835053L;

    /**
     * Holds every string from addDebugInfo and also every string from addUserInfo, in call order,
     * with duplicates kept.
     */
    private ArrayList<String> debugInfo = new ArrayList<String>();

    /**
     * Holds only strings passed to addUserInfo, each of which is also appended to debugInfo.
     */
    private ArrayList<String> userInfo = new ArrayList<String>();

    // Matched NE ids
    private List<String> matchingNeIds = new ArrayList<String>();
    /**
     * A primitive, so it reads 0 until setNosNEPersistId is called, and toString prints 0 in that
     * case.
     */
    private long nosNEPersistId;

    private String adapterName;

    private String interfaceName;

    private ManagementProtocol interfaceMgmtProtocol;

    private CommandFilter commandFilter;

    private TL1CmdFilter tl1CmdFilter;

    // List of credentials
    private List<AuthenticationInfo> credentialList;
    /**
     * Maps a category name to its credential list; it is null until setCredentialsByCategoryMap is
     * called, and toString then prints null.
     */
    private Map<String, List<AuthenticationInfo>> credentialListByCategory;

    /**
     * getLogProxySession returns true until setLogProxySession(false) is called.
     */
    private boolean logProxySession = true;

    /**
     * This flag and the next one stay false until their setters are called.
     */
    private boolean adminUser = false;

    private boolean privilegeEscalationAllowed = false;

    private String manualCredentialsCategoryName;
    private String privilegedCredentialCategoryName;

    /**
     * Null until setPrivilegedCredentials is called; there is no method to add a single entry.
     */
    private List<AuthenticationInfo> privilegedCredentials; // Not part of
    // credentialList

    private String ip;

    /**
     * Boxed so that null can mean no port was supplied; toString prints N/A for null, as it does
     * for ip.
     */
    private Integer port;

    private String credentialDBName;
    /**
     * Zero until setAccessExpiry is called; toString labels the value in milliseconds.
     */
    private long accessExpiry = 0;

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getPrivilegedCredentials.
     */
    public void setPrivilegedCredentials(List<AuthenticationInfo> privilegedCredentials) {
        this.privilegedCredentials = privilegedCredentials;
    }

    public void addDebugInfo(String debugInfoString) {
        debugInfo.add(debugInfoString);
    }

    /**
     * Returns the internal list, not a copy, so it reflects later additions, and changes made
     * through it reach this object.
     */
    public Collection<String> getDebugInfo() {
        return debugInfo;
    }

    /**
     * Appends to both lists; after addUserInfo("x") on a new instance, getUserInfo() and
     * getDebugInfo() both hold just "x".
     */
    public void addUserInfo(String infoString) {
        userInfo.add(infoString);
        debugInfo.add(infoString);
    }

    public Collection<String> getUserInfo() {
        return userInfo;
    }

    public boolean isAdminUser() {
        return adminUser;
    }

    public void setAdminUser(boolean b) {
        adminUser = b;
    }

    public boolean isPrivilegeEscalationAllowed() {
        return privilegeEscalationAllowed;
    }

    public void setPrivilegeEscalationAllowed(boolean b) {
        privilegeEscalationAllowed = b;
    }

    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    public String getAdapterName() {
        return adapterName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceMgmtProtocol(ManagementProtocol interfaceMgmtProtocol) {
        this.interfaceMgmtProtocol = interfaceMgmtProtocol;
    }

    public ManagementProtocol getInterfaceMgmtProtocol() {
        return interfaceMgmtProtocol;
    }

    public void setCommandFilter(CommandFilter commandFilter) {
        this.commandFilter = commandFilter;
    }

    public CommandFilter getCommandFilter() {
        return commandFilter;
    }

    public void setTL1CmdFilter(TL1CmdFilter tl1CmdFilter) {
        this.tl1CmdFilter = tl1CmdFilter;
    }

    public TL1CmdFilter getTL1CmdFilter() {
        return tl1CmdFilter;
    }

    public void setCredentialList(List<AuthenticationInfo> credentialList) {
        this.credentialList = credentialList;
    }

    public List<AuthenticationInfo> getCredentialList() {
        return credentialList;
    }

    public void setCredentialsByCategoryMap(Map<String, List<AuthenticationInfo>> credentialListByCategory) {
        this.credentialListByCategory = credentialListByCategory;
    }

    public Map<String, List<AuthenticationInfo>> getCredentialsByCategoryMap() {
        return credentialListByCategory;
    }

    /**
     * Appends with no duplicate check, so adding "A" twice leaves [A, A].
     */
    public void addMatchingNeId(String neId) {
        matchingNeIds.add(neId);
    }

    public List<String> getMatchingNeIds() {
        return matchingNeIds;
    }

    /**
     * Uses the get prefix rather than is, unlike the other boolean getters here.
     */
    public boolean getLogProxySession() {
        return logProxySession;
    }

    public void setLogProxySession(boolean logProxySession) {
        this.logProxySession = logProxySession;
    }

    public String getManualCredentialsCategoryName() {
        return manualCredentialsCategoryName;
    }

    public void setManualCredentialsCategoryName(String manualCredentialCategoryName) {
        this.manualCredentialsCategoryName = manualCredentialCategoryName;
    }

    public String getPrivilegedCredentialCategoryName() {
        return privilegedCredentialCategoryName;
    }

    public void setPrivilegedCredentialCategoryName(String privilegedCredentialCategoryName) {
        this.privilegedCredentialCategoryName = privilegedCredentialCategoryName;
    }

    public List<AuthenticationInfo> getPrivilegedCredentials() {
        return privilegedCredentials;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getCredentialDBName() {
        return credentialDBName;
    }

    public void setCredentialDBName(String credentialDBName) {
        this.credentialDBName = credentialDBName;
    }

    public long getAccessExpiry() {
        return accessExpiry;
    }

    public void setAccessExpiry(long expiry) {
        accessExpiry = expiry;
    }

    public long getNosNEPersistId() {
        return nosNEPersistId;
    }

    public void setNosNEPersistId(long nosNEPersistId) {
        this.nosNEPersistId = nosNEPersistId;
    }

    @Override
    public String toString() {
        // Lists and the map print through their own toString, for example [a, b] for the matching
        // ids; unset object fields print as null, except ip and port, which print N/A.
        StringBuffer sb = new StringBuffer();

        sb.append("\n===============================================================\n");

        sb.append("DeviceLoginInfo : \n");
        // Since addUserInfo feeds both lists, each user message appears on this line and again on
        // the next.
        sb.append("  Debug Info                 : " + getDebugInfo() + "\n");
        sb.append("  User Info                  : " + getUserInfo() + "\n");
        sb.append("  User is admin              : " + isAdminUser() + "\n");
        sb.append("  User can escalate privilege: " + isPrivilegeEscalationAllowed() + "\n");
        sb.append("  Privileged Cred Category   : " + getPrivilegedCredentialCategoryName() + "\n");
        sb.append("  Privileged Credentials     : " + getPrivilegedCredentials() + "\n");
        sb.append("  Manual Credentials Category: " + getManualCredentialsCategoryName() + "\n");
        sb.append("  Matching NE IDs            : " + getMatchingNeIds() + "\n");
        sb.append("  User input IP              : " + (getIp() == null ? "N/A" : getIp()) + "\n");
        sb.append("  User input port            : " + (getPort() == null ? "N/A" : getPort()) + "\n");
        sb.append("  (NOS) NE PersistId         : " + getNosNEPersistId() + "\n");
        sb.append("  Adapter name               : " + getAdapterName() + "\n");
        sb.append("  Interface name             : " + getInterfaceName() + "\n");
        sb.append("  Command Filter             : " + this.commandFilter + "\n");
        // The TL1 filter starts on its own line after the label, unlike the other fields.
        sb.append("  TL1 Cmd Filter             : \n" + this.tl1CmdFilter + "\n");
        sb.append("  Credential DB name         : " + credentialDBName + "\n");
        sb.append("  Access expiry (msec)       : " + accessExpiry + "\n");
        sb.append("  Credential list            : " + credentialList + "\n");
        sb.append("  Credential list by category: " + credentialListByCategory + "\n");

        sb.append("\n===============================================================\n");

        return sb.toString();
    }

}
