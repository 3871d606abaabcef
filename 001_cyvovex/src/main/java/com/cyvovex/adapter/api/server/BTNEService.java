package com.cyvovex.adapter.api.server;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.type.AuthenticationInfo;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.List;
import java.util.Map;

/**
 * Network element access keyed by NE identifier strings. prepareForMonitorRestart must be called
 * before waitForConnectionToRestablish, because the wait takes the context that the prepare call
 * returns.
 */
public interface BTNEService {

	public String reFingerPrintNeAndChangeAdapter(String NeId);

	/**
	 * The parameter named CLI accepts any ManagementProtocol value, not only one kind.
	 */
	public String getActiveGateway(String NeId, ManagementProtocol CLI);

	/**
	 * Returns a raw Map, so callers must cast its keys and values.
	 */
	public Map getActiveGatewayAddress(String NeId, ManagementProtocol CLI);
	
	public String getAgentId(String NeId);

	/** This method is used to return the mgmtAddress and port of the NE
	 * 
	 * @param neId - neIdentifier should identify which NE is to be used for returning the mgmtAddress
	 * @return Map which contains NE's mgmtAddress and port
	 * @deprecated
	 */
	@Deprecated
	public Map getNEUserCredentials(String neId);
	
	/**
	 * This method returns the Management Credentials for the Active Access Point having the current VC.
	 * @param anNEIdentifier
	 * @param anInterfaceName.
	 * @return AuthenticationInfo
	 * 
	 */
	public AuthenticationInfo getManagementCredentialForInterface(
			String anNEIdentifier, String anInterfaceName);
	
	/**
	 * This method is used to return the management credentials for the NE associated with the
	 * active Access Point. 
	 * Note- if there  is a transformation during Access Point transaction re-fingerprint is performed
	 * @param anNEIdentifier
	 * @param anInterfaceName
	 * @return
	 */
	public AuthenticationInfo getManagementCredentialForActiveAccessPoint(
			String anNEIdentifier, String anInterfaceName);

	/**
	 * Despite its name, the parameter is a ManagedElementPK. This method turns it into the string
	 * form that the other methods take.
	 */
	public String getNeIdentifier(ManagedElementPK neIdentifier);

	public String getNePKString(String serviceName);

	/**
	 * Takes a string and returns the ManagedElementPK; this is the reverse direction of
	 * getNeIdentifier.
	 */
	public ManagedElementPK getNePK(String anElementManagerPK);
	
	/**
	 * This method allows Agents to dispose the active connection to an NE.
	 * The connection will not be entertained for reuse again and all resources associated with the
	 * connection will be released.
	 * @param anNEIdentifier
	 */
	public void disconnectNetworkElement(String anNEIdentifier);
	
	/**
	 * Net Sessions node for external clients will only return only debug information. 
	 * Such as NS manager hostPortPairs. This does not serve any real function in NEID constraint management.
	 * 
	 * @return
	 */
	public List getAllManagementCredentials();
	
	/**
	 * Use this method to prepare for monitor revival. A Context object would be returned on which the {@link BTNEService#waitForConnectionToRestablish(String, BTMonitorNEInfoContext, long, long)}
	 * method should be used to wait for the change in connection status.
	 * The {@link BTMonitorNEInfoContext} object stores the getWaitForInactiveConnectionRequestId() which can be used to 
	 * stop the monitor revival before calling the {@link BTNEService#waitForConnectionToRestablish(String, BTMonitorNEInfoContext, long, long)} method. Also returned back in the context is the getBtMonitorInterfaceGrouplistner which is used 
	 * to create a new badtag.
	 * 
	 * @param neIdentifier
	 * @return
	 */
	public BTMonitorNEInfoContext prepareForMonitorRestart(String neIdentifier);
	
	/**
	 * Use this method along with the context provided by the {@link BTNEService#prepareForMonitorRestart(String)} method
	 * to suspend execution of the current thread until either the NE becomes available or the maxwaitTime expires. 
	 * 
	 * @param neIdentifier
	 * @param context
	 * @param maxWaitTime
	 * @param checkInterval
	 * @return true if connection becomes available otherwise false if wait conditions expire. 
	 */
	public boolean waitForConnectionToRestablish(String neIdentifier, BTMonitorNEInfoContext context, long maxWaitTime, long checkInterval);
}
