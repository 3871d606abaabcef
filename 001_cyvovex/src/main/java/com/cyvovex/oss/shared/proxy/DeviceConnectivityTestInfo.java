package com.cyvovex.oss.shared.proxy;

import com.cyvovex.oss.shared.type.AuthenticationInfo;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Store data pertaining to a login request.
 * 
 */
public class DeviceConnectivityTestInfo implements Serializable {

    /**
     * The UID is fixed by hand, so Java treats every build of this class as the same version;
     * field changes must keep older serialized copies readable.
     */
    static final long serialVersionUID = 1L;

    /* Debug info log */
    private ArrayList<String> debugInfo = new ArrayList<String>();

    /* Error info */
    private ArrayList<String> errorInfo = new ArrayList<String>();

    /* NE ID */
    private String neId = null;

    /* Adapter */
    private String adapterName;

    /* Interface name */
    private String interfaceName;

    /* Management Protocol */
    private ManagementProtocol interfaceMgmtProtocol;

    /* Credential list */
    private List<AuthenticationInfo> credentialList;

    /* Indicate that a proxy session must be logged */
    private boolean logProxySession = false;

    /* IP address and Port (optional) */
    private String ip;
    /**
     * Both are optional and null when the user gave no value; toString prints N/A for a null ip or
     * port.
     */
    private Integer port;

    /**
     * Add one new Debug info to the list.
     * 
     * @param debugInfoString
     *            New debug info.
     */
    public void addDebugInfo(String debugInfoString) {
        debugInfo.add(debugInfoString);
    }

    /**
     * Return the list of Debug info.
     * 
     * @return The list of Debug info.
     */
    public Collection<String> getDebugInfo() {
        // Returns the live list rather than a copy, so callers see later additions and changes
        // they make land in the log.
        return debugInfo;
    }

    /**
     * Add one new Error info to the list.
     * 
     * @param infoString
     *            New Error info.
     */
    public void addErrorInfo(String infoString) {
        // Each error goes into both lists so the debug log keeps every message in the order it
        // arrived; as a result toString shows an error twice, under Debug Info and under Error
        // Info.
        errorInfo.add(infoString);
        debugInfo.add(infoString); // Reuse debugInfo list
    }

    /**
     * Return the list of Error info.
     * 
     * @return The list of Error info.
     */
    public Collection<String> getErrorInfo() {
        // Also the live list; it holds only messages added through addErrorInfo.
        return errorInfo;
    }

    /**
     * Set the name of the adapter.
     * 
     * @param adapterName
     */
    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    /**
     * Return the name of the adapter for this device.
     * 
     * @return The name of the adapter.
     */
    public String getAdapterName() {
        return adapterName;
    }

    /**
     * Set the name of the interface.
     * 
     * @param interfaceName
     */
    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    /**
     * Return the name of the interface for this device.
     * 
     * @return The name of the interface.
     */
    public String getInterfaceName() {
        return interfaceName;
    }

    /**
     * Set the management system protocol.
     * 
     * @param interfaceMgmtProtocol
     */
    public void setInterfaceMgmtProtocol(
            ManagementProtocol interfaceMgmtProtocol) {
        this.interfaceMgmtProtocol = interfaceMgmtProtocol;
    }

    /**
     * Return a management system protocol.
     * 
     * @return The management system protocol type.
     */
    public ManagementProtocol getInterfaceMgmtProtocol() {
        return interfaceMgmtProtocol;
    }

    /**
     * Set the device credential list with which to try for proxy.
     * 
     * @param credentialList
     */
    public void setCredentialList(List<AuthenticationInfo> credentialList) {
        // The caller's list is stored as given, so later changes to it are seen here; it stays
        // null until set.
        this.credentialList = credentialList;
    }

    /**
     * Return the device credential list with which to try for proxy.
     * 
     * @return The device credential list.
     */
    public List<AuthenticationInfo> getCredentialList() {
        return credentialList;
    }

    /**
     * Set the selected NE ID.
     * 
     * @param neId
     */
    public void setNeId(String neId) {
        this.neId = neId;
    }

    /**
     * Return the selected NE ID.
     * 
     * @return The selected NE ID.
     */
    public String getNeId() {
        return neId;
    }

    /**
     * Return the logProxySession flag.
     * 
     * @return The value of the logProxySession.
     */
    public boolean getLogProxySession() {
        return logProxySession;
    }

    /**
     * Set the value of the logProxySession flag.
     * 
     * @param logProxySession
     *            The new value of the logProxySession.
     */
    public void setLogProxySession(boolean logProxySession) {
        this.logProxySession = logProxySession;
    }

    /**
     * @return The IP address input by the user.
     */
    public String getIp() {
        return ip;
    }

    /**
     * @param ip
     *            The IP address input by the user.
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * @return The port number input by the user.
     */
    public Integer getPort() {
        return port;
    }

    /**
     * @param port
     *            The port number input by the user.
     */
    public void setPort(Integer port) {
        this.port = port;
    }

    /**
     * Multi-line dump for logs. A null ip or port prints as N/A, and other null fields print as
     * null. The protocol and logProxySession are not included.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("\n===============================================================\n");
        sb.append("DeviceLoginInfo : \n");
        sb.append("  Debug Info                 : " + getDebugInfo() + "\n");
        sb.append("  Error Info                 : " + getErrorInfo() + "\n");
        sb.append("  NE ID                      : " + getNeId() + "\n");
        sb.append("  User input IP              : " + (getIp() == null ? "N/A" : getIp()) + "\n");
        sb.append("  User input port            : " + (getPort() == null ? "N/A" : getPort()) + "\n");
        sb.append("  Adapter name               : " + getAdapterName() + "\n");
        sb.append("  Interface name             : " + getInterfaceName() + "\n");
        sb.append("  Credential list            : " + credentialList + "\n");
        sb.append("\n===============================================================\n");

        return sb.toString();
    }
}
