/*
 * Answers questions about network elements from management data: it converts between NE names, key
 * strings and managed-element keys, and finds gateways, agent bindings and NE user credentials.
 * Most lookups first turn the name into a key through getNePK, then query the management data
 * local service or the NE user service. The class has no fields, so each call looks those services
 * up again through the resource locator and calls share no state. Re-fingerprinting sends a
 * fingerprint request through the NE's current adapter and switches the NE to the first registered
 * adapter whose vendor, model and version patterns all match the reply. Monitor restart takes two
 * calls: prepareForMonitorRestart builds a context holding a registered listener and the
 * interface's transfer object, and that context must then be passed to
 * waitForConnectionToRestablish, which polls for a status change, deregisters the listener and
 * retries a connectivity request.
 */
package com.cyvovex.adapter.impl.framework.server;

import com.cyvovex.adapter.AdapterClientInterface;
import com.cyvovex.adapter.AdapterRequestProfileInterface;
import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.requestdescriptor.sessionmanagement.FingerprintRequestDescriptor;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.FingerprintResponseData;
import com.cyvovex.adapter.api.server.AdapterServiceLocator;
import com.cyvovex.adapter.api.server.BTMonitorNEInfoContext;
import com.cyvovex.adapter.api.server.BTNEService;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.adapter.api.type.AdapterRequestDetailsInterface;
import com.cyvovex.adapter.api.type.AdapterResponse;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.agent.application.dcf.InterfaceTransferObject;
import com.cyvovex.agent.application.neaudit.NeAuditMBean;
import com.cyvovex.oss.client.af.app.ApplicationException;
import com.cyvovex.oss.server.af.app.ApplicationCallableContextBuilder;
import com.cyvovex.oss.server.af.app.annotation.NameServiceContextAnnotation;
import com.cyvovex.oss.server.application.adapterservices.BTAdapter;
import com.cyvovex.oss.server.application.adapterservices.RequestDetailsFactory;
import com.cyvovex.oss.server.application.agent.dataservice.AgentV2RemoteResourceDataService;
import com.cyvovex.oss.server.application.neaudit.action.AsyncUnbindNeAction;
import com.cyvovex.oss.server.application.neaudit.dataservice.NeIdAgentIdPair;
import com.cyvovex.oss.server.application.neaudit.service.NeAuditService;
import com.cyvovex.oss.server.application.neaudit.service.NeAuditServiceHelper;
import com.cyvovex.oss.server.local.service.adapter.IAdapterLocalService;
import com.cyvovex.oss.server.local.service.common.Encrypter;
import com.cyvovex.oss.server.local.service.mdata.ManagementDataLocalServiceLocal;
import com.cyvovex.oss.server.local.service.neuser.NEUserMgmtLocalServiceLocal;
import com.cyvovex.oss.server.local.service.request.RequestServiceLocator;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserDetails;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.server.remote.service.common.persistence.PersistenceException;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterServiceBeanLocator;
import com.cyvovex.oss.shared.exception.CyvovexException;
import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.exception.ServiceException;
import com.cyvovex.oss.shared.lang.ServerConstants;
import com.cyvovex.oss.shared.request.ApplicationRequestDetailsFactory;
import com.cyvovex.oss.shared.request.RequestDetails;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.type.AuthenticationInfo;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.type.NESecurityCredentialType;
import com.cyvovex.oss.shared.util.ResourceInfo;
import com.cyvovex.oss.shared.util.ResourceInfoImpl;
import com.cyvovex.oss.shared.util.ResourceLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.jms.JMSException;

@NameServiceContextAnnotation(name = "business")
public class BTNEServiceImpl implements BTNEService {

	/**
	 * Resolves a managed-element key to the NE name. A key whose string form begins with the
	 * prefix below is answered from the string itself, with no lookup. Otherwise the NE data is
	 * read, and the result is null when no data exists. Service or locator failures become
	 * IllegalStateException, which carries only the cause's message.
	 */
	public String getNeIdentifier(ManagedElementPK nePK) {
		if (nePK == null) {
			return null;
		}
		// For example, a key whose string form is this prefix followed by X resolves to X.
		String prefix = "___fakeFileServerPK___";
		String pkString = nePK.toString(); 
		if (pkString != null && pkString.startsWith(prefix)) {
			return pkString.substring(prefix.length(), pkString.length());			
		}
		
		NetworkElementDetails neDetails = null;
		try {
			neDetails = getManagementLocalDataService().getNeData(nePK);
		} catch (ServiceException e) {
			throw new IllegalStateException("getNeIdentifier: Cannot getNEData() from ManagementDataLocalService: " + e.getMessage());
		} catch (ResourceException e) {
			throw new IllegalStateException("getNeIdentifier: Cannot get ManagementDataLocalService: " + e.getMessage());
		}
		if (neDetails != null) {
			return neDetails.getNeName();
		} else {
			Trace.debug(getClass(), "getNeIdentifier: there are no NetworkElementDetails for nePK: " + nePK);
		}	
		return null;
	}

	/**
	 * Looks up the NE by name and returns its key in string form. The result is null for a null
	 * name or an unknown NE, and lookup failures become IllegalStateException.
	 */
	public String getNePKString(String neIdentifier) {
		if (neIdentifier == null) {
			return null;
		}

		NetworkElementDetails neDetails;
		try {
			neDetails = getManagementLocalDataService().getNeData(neIdentifier);
		} catch (ServiceException e) {
			throw new IllegalStateException("getNePKString: Cannot getNEData() from ManagementDataLocalService: " + e.getMessage());
		} catch (ResourceException e) {
			throw new IllegalStateException("getNePKString: Cannot get ManagementDataLocalService: " + e.getMessage());
		}
		if (neDetails != null) {
			return neDetails.getPKString();
		} else {
			Trace.debug(getClass(), "getNePKString: there are no NetworkElementDetails for ne: " + neIdentifier);
		}
		return null;
	}

	/**
	 * Does the same lookup as getNePKString but returns the key object. Most methods here call it
	 * first, so its IllegalStateException reaches their callers unless they catch it; none of the
	 * methods shown catch it.
	 */
	public ManagedElementPK getNePK(String neIdentifier) {
		if (neIdentifier == null) {
			return null;
		}

		NetworkElementDetails neDetails;
		try {
			neDetails = getManagementLocalDataService().getNeData(neIdentifier);
		} catch (ServiceException e) {
			throw new IllegalStateException("getNePK: Cannot getNEData() from ManagementDataLocalService: " + e.getMessage());
		} catch (ResourceException e) {
			throw new IllegalStateException("getNePK: Cannot get ManagementDataLocalService: " + e.getMessage());
		}
		if (neDetails != null) {
			return neDetails.getManagedElementPK();
		} else {
			Trace.debug(getClass(), "getNePK: there are no NetworkElementDetails for ne: " + neIdentifier);
		}
		return null;
	}

	/**
	 * Returns the NE name of the first gateway the management data lists for this NE and protocol,
	 * or null when none is listed. A ServiceException is logged at debug and yields null, while a
	 * ResourceException becomes IllegalStateException.
	 */
	public String getActiveGateway(String neIdentifier, ManagementProtocol prot) {

		if (neIdentifier == null || prot == null ) {
			return null;
		}
		ManagedElementPK nePK = getNePK(neIdentifier);
		if (nePK == null) {
			Trace.debug(getClass(), "getActiveGateway: nePK is null for ne: " + neIdentifier);
			return null;
		}		
		
		try {
			GatewayDetails[] gatewayDetailsList = getManagementLocalDataService().getAllGatewaysForNE(nePK, prot);
			// The loop body returns on its first pass, so only the first gateway listed is used.
			for(int i = 0; i < gatewayDetailsList.length; i++) {
				ManagedElementPK gatewayPK = gatewayDetailsList[i].getNetworkElementPK();
				return getNeIdentifier(gatewayPK);
			}
		} catch (ServiceException e) {
			// ignore
			Trace.debug(getClass(), "getActiveGateway: received ServiceException", e);
		} catch (ResourceException e) {
			throw new IllegalStateException("getActiveGateway: Cannot get from ManagementDataLocalService: " + e.getMessage());
		}
		return null;
	}

	/**
	 * Returns a new map with keys neIPAddr, neIPPort and neOSIAddr, filled from the first gateway
	 * listed for the NE and protocol. An empty gateway list gives null, and exceptions are handled
	 * as in getActiveGateway.
	 */
	public Map getActiveGatewayAddress(String neIdentifier, ManagementProtocol prot) {
		if (neIdentifier == null || prot == null ) {
			return null;
		}
		ManagedElementPK nePK = getNePK(neIdentifier);
		if (nePK == null) {
			Trace.debug(getClass(), "getActiveGatewayAddress: nePK is null for ne: " + neIdentifier);
			return null;
		}

		try {
			GatewayDetails[] gatewayDetailsList = getManagementLocalDataService().getAllGatewaysForNE(nePK, prot);
			if (gatewayDetailsList.length <= 0) { return null; }
			// Returns on the first iteration, so later gateways are never read.
			for(int i = 0; i < gatewayDetailsList.length; i++) {				
				HashMap map = new HashMap();
				map.put("neIPAddr", gatewayDetailsList[i].getIPAddress());
				map.put("neIPPort", gatewayDetailsList[i].getIPPort());
				map.put("neOSIAddr", gatewayDetailsList[i].getOSIAddress());
				return map;
			}
		} catch (ServiceException e) {
			// ignore
			Trace.debug(getClass(), "getActiveGatewayAddress: received ServiceException", e);
		} catch (ResourceException e) {
			throw new IllegalStateException("getActiveGatewayAddress: Cannot get from ManagementDataLocalService: " + e.getMessage());
		}
		return null;
	}

	/**
	 * Reads the NE by name, then asks the management data service for the agent session binding of
	 * its key. A ServiceException from the binding lookup is logged at debug and yields null.
	 * Failures in the NE-data lookup, and any locator failure, throw IllegalStateException
	 * instead.
	 */
	public String getAgentId(String neIdentifier) {
		if (neIdentifier == null) {
			return null;
		}
		NetworkElementDetails neDetails;
		try {
			neDetails = getManagementLocalDataService().getNeData(neIdentifier);
		} catch (ServiceException e2) {
			throw new IllegalStateException("getAgentId: Cannot getNEData() from ManagementDataLocalService: " + e2.getMessage());
		} catch (ResourceException e2) {
			throw new IllegalStateException("getAgentId: Cannot get from ManagementDataLocalService: " + e2.getMessage());
		}
		if (neDetails != null) {
			try {
				return getManagementLocalDataService().getAgentSessionBinding(neDetails.getManagedElementPK());
			} catch (ServiceException e) {
				// ignore
				Trace.debug(getClass(), "getAgentId: received ServiceException", e);
			} catch (ResourceException e1) {
				throw new IllegalStateException("getAgentId: Cannot get  from ManagementDataLocalService: " + e1.getMessage());
			}
		} else {
			Trace.debug(getClass(), "getAgentId: there are no NetworkElementDetails for ne: " + neIdentifier);
		}
		return null;
	}

	/**
	 * This overload takes a managed-element key and returns the agent binding stored on the NE
	 * data itself, not the session binding. Its checked exceptions pass to the caller.
	 */
	private String getAgentId(ManagedElementPK nePK) throws ServiceException, ResourceException {
		NetworkElementDetails neDetails = getManagementLocalDataService().getNeData(nePK);
		return neDetails.getAgentBinding();
	}

	/**
	 * It returns null for a null or unknown NE, for an interface the NE does not have, for a user
	 * that cannot be found, and for any caught exception, which is logged at error level.
	 */
	public AuthenticationInfo getManagementCredentialForInterface(String neIdentifier, String interfaceName) {
		// Follows a chain: name to key, key and interface name to the interface group, group to
		// its NE user, and user to credentials. An IllegalStateException from getNePK is not one
		// of the caught types, so it reaches the caller.
		try {
			if (neIdentifier == null) {
				return null;
			}
			ManagedElementPK nePK = getNePK(neIdentifier);
			if (nePK == null) {
				return null;
			}
			ManagementDataLocalServiceLocal service = getManagementLocalDataService();
			InterfaceGroupDetails interfaceGroupDetails = service.getInterfaceGroupDetails(nePK, interfaceName);
			if (interfaceGroupDetails == null) {
				return null;
			}
			NEUserPK neUserPK = interfaceGroupDetails.getNeUserPK();

			NEUserDetails neUserDetails = getNEUserMgmtLocalServiceLocal().lookupNEUser(neUserPK);
			if (neUserDetails == null) {
				return null;
			}		

			AuthenticationInfo authenticationInfo = null;
			// The credential type decides which fields are read. Id 2 builds the info from the
			// read, trap and write SNMP community strings, id 4 builds it from user id and
			// password, and any other id returns null.
			NESecurityCredentialType credentialType = (NESecurityCredentialType) neUserDetails.getData("credentialType");
			switch (credentialType.getId()) {
			case 2 :				
				authenticationInfo = new AuthenticationInfo((String) neUserDetails.getData("snmpReadCommunityString"),
						(String) neUserDetails.getData("snmpTrapCommunityString"),
						(String) neUserDetails.getData("snmpWriteCommunityString")); 
				break;
			case 4:
				authenticationInfo =  new AuthenticationInfo((String) neUserDetails.getData("userId"),
						(String) neUserDetails.getData("password"));
				break;
			default:
				break;
			}
			return authenticationInfo;
		} catch (ResourceException e1) {
			Trace.error(this.getClass(), "Failed to lookup ManagementDataLocalServiceLocal", e1);
		} catch (CyvovexException e) {
			Trace.error(this.getClass(), "Got a cyvovex exception when I looked up the NEUserDetails", e);
		} catch (ServiceException e) {
			Trace.error(this.getClass(), "Failed on call to ManagementDataLocalServiceLocal", e);
		}
		return null;
	}

	/**
	 * Returns the NE User credential of the active Access Point for the
	 * specified interface on the specified NE.
	 * 
	 * @return the credentials or null if no credentials are found, or if the
	 * specified NE does not have the specified interface, or if no access point
	 * on the specified NE for the specified interface is active, or the active
	 * access point does not have a management credential, or if any other error
	 * occurred.
	 */
	@Override
	public AuthenticationInfo getManagementCredentialForActiveAccessPoint(String neIdentifier, String interfaceName) {

		// Unlike getManagementCredentialForInterface, this takes the user from the interface
		// group's active gateway, not from the group itself.
		try {
			if (neIdentifier == null) {
				Trace.error(this.getClass(),
						"neIdentifier and interfaceName arguments can not be " + "null");
				return null;
			}

			ManagedElementPK nePK = getNePK(neIdentifier);
			if (nePK == null) {
				Trace.warn(this.getClass(), "Can not find NE " + neIdentifier);
				return null;
			}

			ManagementDataLocalServiceLocal service = getManagementLocalDataService();

			InterfaceGroupDetails interfaceGroupDetails = service.getInterfaceGroupDetails(nePK, interfaceName);
			if (interfaceGroupDetails == null) {
				Trace.info(this.getClass(), "No configured interface named '" + interfaceName + "' on NE " + neIdentifier);
				return null;
			}
			// The group records only the key of its active gateway, so the gateway's own details,
			// including its NE user, must be found in the NE's gateway list.
			GatewayPK activeGatewayPK = interfaceGroupDetails.getActiveGateway();
			if (activeGatewayPK == null) {
				Trace.info(this.getClass(), "No active access point for interface '" + interfaceName + "' on NE " + neIdentifier);
				return null;
			}

			// Retrieve data associated with the active access point
			GatewayDetails[] gatewayDetailsArray = service.getAllGatewaysForNE(nePK);
			// This stays null unless a gateway with the active key is found. A matching gateway
			// with no user, or with an unknown user, returns early, so a null value after the loop
			// means no listed gateway matched.
			NEUserDetails neUserDetails = null;
			for (int i = 0; i < gatewayDetailsArray.length; i++) {
				// Gateways are matched by key equality across all protocols, because this gateway
				// lookup takes no protocol.
				if (!gatewayDetailsArray[i].getGatewayPK().equals(activeGatewayPK)) {
					continue; //skip to next
				}
				// this is the active access point
				NEUserPK neUserPK = gatewayDetailsArray[i].getNeUserPK();
				if (neUserPK == null) {
					Trace.info(this.getClass(), "No management credential on the access point for interface '" + interfaceName + "' on NE " + neIdentifier);
					return null;
				}
				neUserDetails = getNEUserMgmtLocalServiceLocal().lookupNEUser(neUserPK);
				if (neUserDetails == null) {
					Trace.error(this.getClass(), "Failed to lookup the management credential of the active gateway for interface '" + interfaceName + "' on NE " + neIdentifier);
					return null;
				}
				break; //done
			} // for
			if (neUserDetails == null) {
				Trace.info(this.getClass(), "Active access point not found for interface '" + interfaceName + "' on NE " + neIdentifier);
				return null;
			}

			AuthenticationInfo authenticationInfo = null;
			NESecurityCredentialType credentialType = (NESecurityCredentialType) neUserDetails.getData("credentialType");
			// Uses the same mapping as getManagementCredentialForInterface: id 2 gives the three
			// community strings, id 4 gives user id and password, and any other id gives null.
			switch (credentialType.getId()) {
			case 2:
				authenticationInfo = new AuthenticationInfo((String) neUserDetails
						.getData("snmpReadCommunityString"), (String) neUserDetails
						.getData("snmpTrapCommunityString"), (String) neUserDetails
						.getData("snmpWriteCommunityString"));
				break;
			case 4:
				authenticationInfo = new AuthenticationInfo(
						(String) neUserDetails.getData("userId"), (String) neUserDetails
								.getData("password"));
				break;
			default:
				break;
			}
			return authenticationInfo;
		} catch (ResourceException e1) {
			Trace.error(this.getClass(), "Failed to lookup ManagementDataLocalServiceLocal", e1);
		} catch (CyvovexException e) {
			Trace.error(this.getClass(),
					"Got a cyvovex exception when I looked up the NEUserDetails", e);
		} catch (ServiceException e) {
			Trace.error(this.getClass(),
					"Failed on call to ManagementDataLocalServiceLocal", e);
		}
		return null;
	}


	/**
	 * Get the user credentials for a particular NE.  For each management
	 * protocol the NEUser of the first Gateway that has one is used; if no
	 * Gateway has one, the NEUser of the first Interface that has one is used.
	 * 
	 * @return A map of user names, passwords and SNMP community strings, or null on error.
	 * @param neIdentifier The identifier of the Managed Element.
	 */
	@Deprecated
	public Map getNEUserCredentials(String neIdentifier) {
		// Builds one map across four protocols, in the order CLI, TL1, SNMPv1, SNMPv2. A protocol
		// adds keys only when a user is found for it and that user's details can be looked up.
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			if (neIdentifier == null) {
				return null;
			} 
			ManagedElementPK nePK = getNePK(neIdentifier);
			if (nePK == null) {
				return null;
			}
			ManagementDataLocalServiceLocal service = getManagementLocalDataService();		
			InterfaceGroupDetails[] interfaceGroupDetailsArray = service.getAllInterfaceGroupsForNE(nePK);
			// This list order decides which protocol writes last when two protocols share keys.
			List<ManagementProtocol> protocolList = new LinkedList<ManagementProtocol>();
			protocolList.add(ManagementProtocol.CLI);
			protocolList.add(ManagementProtocol.TL1);
			protocolList.add(ManagementProtocol.SNMPv1);
			protocolList.add(ManagementProtocol.SNMPv2);

			Iterator<ManagementProtocol> iterator = protocolList.iterator();
			while (iterator.hasNext()) {
				ManagementProtocol proto = iterator.next();
				GatewayDetails[] gatewayDetailsArray = service.getAllGatewaysForNE(nePK, proto);
				NEUserPK neUserPK = null;
				// Takes the first gateway for this protocol that names a user. If no gateway names
				// one, neUserPK ends null and the interface fallback runs.
				for (int i = 0; i < gatewayDetailsArray.length; i++) {
					neUserPK = gatewayDetailsArray[i].getNeUserPK();
					if (neUserPK != null) {
						break;
					}
				}
				if (neUserPK == null) {
					// we did not find an NEUser associated to a Gateway so we need
					// to get it from an Interface
					for (int i = 0; i < interfaceGroupDetailsArray.length; i++) {
						neUserPK = interfaceGroupDetailsArray[i].getNeUserPK();
						if (neUserPK != null) {
							break;
						}
					}
				}
				if (neUserPK != null) {
					NEUserDetails neUserDetails = getNEUserMgmtLocalServiceLocal().lookupNEUser(neUserPK);
					if (neUserDetails == null) {
						// an unknown user adds no keys for this protocol
						continue;
					}
					// Values are copied from the user's data map as stored. Unlike
					// getAllManagementCredentials, this applies no decryption.
					Map<String, Object> detailsMap = neUserDetails.getDataMap();
					// The protocol id picks the keys. Id 1 writes the tl1 keys and id 2 writes the
					// cli keys. Ids 3 and 4 write the same two SNMP keys, so the protocol later in
					// the list overwrites the earlier one; the trap community string is not
					// copied.
					switch (proto.getId()) {
					case 1:
						map.put("tl1UserName", detailsMap.get("userId"));
						map.put("tl1Password", detailsMap.get("password"));
						break;
					case 2:
						map.put("cliUserName", detailsMap.get("userId")); 
						map.put("cliPassword", detailsMap.get("password"));
						break;
					case 3:
					case 4:						
						map.put("snmpReadCommunityString", detailsMap.get("snmpReadCommunityString")); 
						map.put("snmpWriteCommunityString", detailsMap.get("snmpWriteCommunityString")); 
						break;
					default:
						break;
					} // switch
				} // if
			} // while
			return map;
		} catch (ResourceException e1) {
			Trace.error(this.getClass(), "Failed to lookup ManagementDataLocalServiceLocal", e1);
		} catch (CyvovexException e) {
			Trace.error(this.getClass(), "Got a cyvovex exception when I looked up the NEUserDetails", e);
		} catch (ServiceException e) {
			Trace.error(this.getClass(), "Failed to call getAllGatewaysForNE or getAllInterfaceGroupsForNE", e);
		}
		return null;
	}

	/**
	 * Fingerprints the NE through its current adapter and picks the first registered adapter whose
	 * vendor, model and version patterns all fully match the reply. It records that adapter for
	 * the NE and returns its name. The result is null when no adapter matches or when any step
	 * throws; the catch-all logs failures only at debug.
	 */
	public String reFingerPrintNeAndChangeAdapter(String neIdentifier) {	
		if (neIdentifier == null) {
			return null;
		}
		String adapterName = null;

		try {
			NetworkElementDetails neDetails = getManagementLocalDataService().getNeData(neIdentifier);
			if (neDetails == null) {
				Trace.error(this.getClass(), "reFingerPrintNeAndChangeAdapter: there are no NetworkElementDetails for ne: " + neIdentifier);
				return null;			
			}
			ManagedElementPK nePK = neDetails.getManagedElementPK();
			// sendFingerprintRequest returns null on failure. The getters below then throw, and
			// the catch-all turns that into a null result.
			FingerprintResponseData fingerPrintresp = sendFingerprintRequest(neIdentifier, nePK);
			String swVer = fingerPrintresp.getVersion();
			String vendor = fingerPrintresp.getVendor();
			String model = fingerPrintresp.getModel();
			IAdapterLocalService adapterService = AdapterServiceBeanLocator.lookupAdapterLocalService();
			AdapterClientInterface[] adapters = adapterService.getAllAdapters();
			for (int num = 0; num < adapters.length ; num++) {
				Pattern vendorPattern = (adapters[num]).getVendorPattern();
				Pattern modelPattern = (adapters[num]).getModelPattern();
				Pattern versionPattern = (adapters[num]).getVersionPattern();
				// String.matches compiles each pattern's source again and requires the whole
				// string to match. For example, version 5.1.2 matches 5.1.* but not 5.1.
				if (vendor.matches(vendorPattern.pattern())) {
					if (model.matches(modelPattern.pattern())) {
						if (swVer.matches(versionPattern.pattern())) {
							Trace.debug(this.getClass(), "***********" + vendor + model + swVer + " matches " + vendorPattern.pattern() + modelPattern.pattern() + versionPattern.pattern());
							adapterName = (adapters[num]).getName();
							break;
						}
					}
				}
			}
			if (adapterName == null) { 
				return null;
			} else {
				// The management data service is fetched again through the static locator, and
				// given a one-element key list so that only this NE's adapter changes.
				ManagementDataLocalServiceLocal mds = getManagementDataService();
				List nePks = new ArrayList();
				nePks.add(nePK);
				mds.updateAdapter(nePks, adapterName);
				return adapterName;
			}

		} catch (Exception e1) {
			Trace.debug(this.getClass(), "reFingerPrintNeAndChangeAdapter: Could not complete transition to adapter.");
			return null;
		}
	}
	
	/*
	 * Triggers an unbind of the NE from the agent it is bound to.
	 */
	public void disconnectNetworkElement(String neId) {
		if (neId == null) {
			return;
		}

		// The bound agent is looked up first, because the unbind action takes the NE and agent as
		// a pair. The action runs synchronously without a transaction, and each of the three
		// caught exception types is logged, not thrown.
		try {
			NeAuditService neAuditService = NeAuditServiceHelper.getNeAuditService();
			String agentId = neAuditService.lookupBoundAgent(neId);
			NeIdAgentIdPair neIdAgentIdPair = new NeIdAgentIdPair(neId, agentId);
			Trace.info(getClass(), "Triggering unbind for NE: " + neIdAgentIdPair);

			neAuditService.runSyncActionNoTransaction(AsyncUnbindNeAction.class, neIdAgentIdPair);
		} catch (ResourceException | PersistenceException | ApplicationException e) {
			Trace.error(getClass(), "disconnectNetworkElement: failed to disconnect NE: " + neId, e);
		}
	}
	
	/**
	 * Asks the NE's current adapter for its fingerprint. Profile Fingerprint_REQ is tried first
	 * and uses the typed descriptor and response. Otherwise profile FingerprintRequest is sent as
	 * a generic request, and the reply's first entry is read as a map holding swVer, vendor and
	 * model. The result is null when the adapter has neither profile, when the request fails, when
	 * any field is missing, or when anything throws.
	 */
	private FingerprintResponseData sendFingerprintRequest(String neIdenifier, ManagedElementPK nePK) {	
        
        try {
        	IAdapterLocalService adapterService = AdapterServiceBeanLocator.lookupAdapterLocalService();
        	AdapterClientInterface adapter = adapterService.getAdapterByneId(neIdenifier);
        	if (adapter.hasRequestProfile("Fingerprint_REQ")) {
        		RequestDetailsFactory factory = new RequestDetailsFactory(); 
        		AdapterRequestDetailsInterface<EmptyArguments> adapterRequestDetails = factory.buildRequestDetails(nePK, ApplicationType.ADAPTER_MGMT, new FingerprintRequestDescriptor(new EmptyArguments()));
        		RequestDetailsInterface request = adapterRequestDetails;
        		Response response = RequestServiceLocator.getRequestService().syncSend(request);
        		if (response.isSuccess()) {
        			AdapterResponseInterface<FingerprintResponseData> adapterResponse = new AdapterResponse<FingerprintResponseData>(response);
        			return adapterResponse.getAdapterResponseData();
            	} else {
            		return null;
            	}
        	} else if (adapter.hasRequestProfile("FingerprintRequest")) {
        		RequestDetailsInterface request = ApplicationRequestDetailsFactory.buildRequestDetails(nePK, "FingerprintRequest", ApplicationType.ADAPTER_MGMT, null);        	
        		Response response = RequestServiceLocator.getRequestService().syncSend(request);
        		if (response.isSuccess()) {
        			List respList = response.getResponseData();
        			if (respList == null) {
        				return null;
        			}
        			// Only the first list entry is read; an empty list throws here, which ends in
        			// the catch block below.
        			Map respMap = (Map) respList.get(0);
        			if (respMap == null) {
        				return null;
        			}
        			String swVer = (String) respMap.get("swVer");
        			String vendor = (String) respMap.get("vendor");
        			String model = (String) respMap.get("model");
        			// All three fields are required, because the caller matches each one against
        			// an adapter pattern.
        			if (swVer == null || vendor == null || model == null) {
        				return null;
        			}
        			FingerprintResponseData resp = new FingerprintResponseData(vendor, model, swVer);
        			return resp;
      	
        		} else {
        			return null;
        		}            	 
        	} 
        	return null;
        } catch (Exception e) {
			Trace.error(this.getClass(), "Unable to send fingerprint request for refingerprinting to: " + neIdenifier + " " + e.getMessage());
			return null;
        }
	}
	
	/**
	 * Looks up the NE user management local bean by its home name on every call; locator failures
	 * surface as ResourceException.
	 */
	public NEUserMgmtLocalServiceLocal getNEUserMgmtLocalServiceLocal() throws ResourceException {
		NEUserMgmtLocalServiceLocal neUserMgmtLocalService = 
			(NEUserMgmtLocalServiceLocal) ResourceLocator.getInstance()
			.getLocalBean(
					new ResourceInfoImpl("NEUserMgmtLocalServiceLocalHome"));
		return neUserMgmtLocalService;
	}

	/**
	 * Fetches the management data local bean through the resource locator on every call. The
	 * instance methods here call it for each lookup instead of keeping a reference.
	 */
	public ManagementDataLocalServiceLocal getManagementLocalDataService() throws ResourceException {
		final ResourceInfo info = new ResourceInfoImpl("ManagementDataLocalServiceLocalHome");
		final ResourceLocator locator = ResourceLocator.getInstance();
		return (ManagementDataLocalServiceLocal) locator.getLocalBean(info);
	}

	/**
	 * Lists each NE user's data map as a new HashMap with the password decrypted, which leaves the
	 * user details' own maps unchanged. Users without a password are added as they are. On a
	 * CyvovexException the method logs at debug and returns whatever was added before the failure,
	 * which may be nothing.
	 */
	public List getAllManagementCredentials() {
		ArrayList credentialList = new ArrayList();
		try {
			Collection list = getNEUserMgmtLocalServiceLocal().lookupNEUsers();
			for (Iterator it = list.iterator(); it.hasNext();) {
				NEUserDetails details = (NEUserDetails) it.next();
				HashMap dataMap = new HashMap(details.getDataMap());
				String password = (String) dataMap.get("password");
				if (password != null) {
					dataMap.put("password", Encrypter.decrypt(password));
				}
				credentialList.add(dataMap);
			}
		} catch (CyvovexException e) {
			Trace.debug(this.getClass(), "getAllManagementCredentials: NEUserException: " + e.getMessage());
		}
		return credentialList;
	}


	/**
	 * Static form of getManagementLocalDataService, with the same lookup.
	 * reFingerPrintNeAndChangeAdapter uses it for the adapter update.
	 */
	public static final ManagementDataLocalServiceLocal getManagementDataService() throws ResourceException {
		final ResourceInfo info = new ResourceInfoImpl("ManagementDataLocalServiceLocalHome");
		final ResourceLocator locator = ResourceLocator.getInstance();
		return (ManagementDataLocalServiceLocal) locator.getLocalBean(info);
	}


	/**
	 * Chooses the restart path by whether an adapter can be found for the NE. The other path
	 * always throws UnsupportedOperationException, so an NE without a findable adapter cannot be
	 * prepared.
	 */
	@Override
	public BTMonitorNEInfoContext prepareForMonitorRestart(String neIdentifier) {
		
		boolean isR8 = isR8(neIdentifier);
	    BTMonitorNEInfoContext btMonitorNEInfoContext = null;
		if (isR8) {
			btMonitorNEInfoContext = prepareForMonitorRestart_R8(neIdentifier);
		} else {
			btMonitorNEInfoContext = prepareForMonitorRestart_R6(neIdentifier);
		}
		return btMonitorNEInfoContext;
	}
	
	/**
	 * The adapter returned is discarded; only whether the lookup succeeds matters. Resource or
	 * adapter errors are logged and read as false.
	 */
	private boolean isR8(String neIdentifier) {
		try {
			final IAdapterLocalService adapterService = AdapterServiceBeanLocator.lookupAdapterLocalService();
			adapterService.getAdapterByneId(neIdentifier);
			return true;
		} catch (ResourceException e) {
			// just assume this is R6
			Trace.error(this.getClass(), "Error retrieving adapter for " + neIdentifier, e);
		} catch (AdapterException e) {
			// just assume this is R6
			Trace.error(this.getClass(), "Error retrieving adapter for " + neIdentifier, e);
		}
		return false;
	}
	
	/**
	 * Asks the agent the NE is bound to, through that agent's NE audit MBean, for the named
	 * interface's transfer object. An unbound NE gives a warning and null. Any exception is logged
	 * and also gives null, so callers cannot tell these cases apart.
	 */
	private InterfaceTransferObject getInterfaceTransferObject(String neIdentifier, String interfaceName) {
		try {
			final NeAuditService neAuditService = NeAuditServiceHelper.getNeAuditService();
			final String agentId = neAuditService.lookupBoundAgent(neIdentifier);
			if (agentId != null) {
				final NeAuditMBean neAuditMBean = getAgentV2RemoteResourceDataService().getNeAuditMBean(agentId);
				return neAuditMBean.getInterfaceInfo(neIdentifier, interfaceName);
			} else {
				Trace.warn(this.getClass(), "Can't retrieve InterfaceTransferObject for unbound NE " + neIdentifier);
				return null;
			}
		} catch (Exception e) {
			Trace.error(this.getClass(), "Error retrieving InterfaceTransferObject for " + neIdentifier + "." + interfaceName, e);
		}
		return null;
	}
	
	/**
	 * Looks up the agent remote resource data service as an application object by name, using this
	 * class as the lookup context.
	 */
	private AgentV2RemoteResourceDataService getAgentV2RemoteResourceDataService() throws ApplicationException {
		return (AgentV2RemoteResourceDataService) ApplicationCallableContextBuilder.getAndLookupApplicationObject(
				this.getClass(), null, "AgentV2RemoteResourceDataService", AgentV2RemoteResourceDataService.class);
	}
	
	
	/**
	 * Returns the named request profile of the NE's current adapter. If the adapter service or the
	 * adapter cannot be found, it logs the error and returns null.
	 */
	private AdapterRequestProfileInterface getRequestProfile(String neIdentifier, String requestName) {
		try {
			final IAdapterLocalService adapterService = AdapterServiceBeanLocator.lookupAdapterLocalService();
			final BTAdapter adapter = adapterService.getAdapterByneId(neIdentifier);
			return adapter.getRequestProfile(requestName);
		} catch (ResourceException e) {						
			Trace.error(this.getClass(), "Error retrieving AdapterRequestProfileInterface for " + requestName + " for NE " + neIdentifier, e);
		} catch (AdapterException e) {
			Trace.error(this.getClass(), "Error retrieving AdapterRequestProfileInterface for " + requestName + " for NE " + neIdentifier, e);
		}
		return null;
	}
	
	/**
	 * Finds the interface that carries CheckForActiveConnectionRequest and reads its transfer
	 * object. If the interface is idle, it sends that request once, reads the object again, and
	 * fails unless the interface is no longer idle. Every failure is a RuntimeException, so no
	 * context is ever returned half-built.
	 */
	private BTMonitorNEInfoContext prepareForMonitorRestart_R8(String neIdentifier) {
		AdapterRequestProfileInterface profile = getRequestProfile(neIdentifier, "CheckForActiveConnectionRequest");
		if (profile == null) {
			throw new RuntimeException("Could not lookup request " + neIdentifier + " for NE " + neIdentifier);
		}
		String interfaceName;
		try {
			interfaceName = profile.getInterfaceName();
		} catch (AdapterException e) {
			throw new RuntimeException("Could not determine interface request CheckForActiveConnectionRequest on NE " + neIdentifier, e);
		}
		InterfaceTransferObject ito = getInterfaceTransferObject(neIdentifier, interfaceName);
		if (ito == null) {
			throw new RuntimeException("Could not lookup InterfaceTransferObject for " + neIdentifier + "." + interfaceName);
		}
		// After the request, the transfer object is read again, so the context stores the state
		// and session timestamp from after activation.
		if (ito.getOperState().isIdle()) {
			// we need to restart the idle interface
			final ManagedElementPK nePK = getNePK(neIdentifier);
			// send this connectivity request, because this should be enough to get the interface up and running.
			final RequestDetails details = ApplicationRequestDetailsFactory.buildRequestDetails(nePK, "CheckForActiveConnectionRequest",
					ApplicationType.ADAPTER_MGMT, new HashMap());
			final ResponseInterface resp = AdapterServiceLocator.onlyInstance().getRequestService().sendRequest(details);
			if (!resp.isSuccess()) {
				throw new RuntimeException("Failed activating the idle interface " + neIdentifier + "." + interfaceName + ": " + resp);
			}
			ito = getInterfaceTransferObject(neIdentifier, interfaceName);
			if (ito == null) {
				throw new RuntimeException("Could not lookup InterfaceTransferObject for " + neIdentifier + "." + interfaceName);
			}
			if (ito.getOperState().isIdle()) {
				throw new RuntimeException("Failed activating the idle interface " + neIdentifier + "." + interfaceName
						+ ": interface still reporting idle");
			}
		}		
		
		// The context holds the most recently read transfer object. Its session record timestamp
		// becomes the baseline that waitForConnectionToRestablish compares against. The listener
		// follows the NE connectivity changes until waitForConnectionToRestablish deregisters it.
		BTMonitorInterfaceGroupListener_R8 listener = new BTMonitorInterfaceGroupListener_R8();
		try {
			// The listener is created only after every earlier check has passed, so those failures
			// leave no listener behind.
			listener.register(ServerConstants.JMS_NESTATECHANGE_LOCAL_TOPIC);
		} catch (Exception e) {
			throw new RuntimeException("Could not listen for connectivity changes of NE " + neIdentifier, e);
		}
		return new BTMonitorNEInfoContextImpl(listener, null, interfaceName, ito);
	}

	/**
	 * Reached from prepareForMonitorRestart whenever the adapter lookup fails, and it always
	 * throws.
	 */
	public BTMonitorNEInfoContext prepareForMonitorRestart_R6(String neIdentifier) {
		// R6 adapters are not supported
		throw new UnsupportedOperationException();
	}

	
	
	/**
	 * Polls the interface status for a change and then sends the
	 * CheckForActiveConnectionRequest until it succeeds or the attempts run out.
	 */
	@Override
	public boolean waitForConnectionToRestablish(String neIdentifier, BTMonitorNEInfoContext neMonitorContext, long timeout, long pollInterval) {
		// The cast requires a context built by prepareForMonitorRestart_R8; any other
		// implementation throws ClassCastException here.
		BTMonitorNEInfoContextImpl ctx = (BTMonitorNEInfoContextImpl)neMonitorContext;		

		// min value is set to 5 seconds.
		pollInterval = pollInterval < 5000 ? 5000 : pollInterval;
		
		// The key is resolved once, before the timeout check, and reused for every connectivity
		// request below.
		final ManagedElementPK nePK = getNePK(neIdentifier);
	
		// A non-positive timeout only deregisters the listener and reports failure, without
		// polling.
		if (timeout <= 0) {
			if (neMonitorContext.getBtMonitorInterfaceGrouplistner() != null) {
				deregisterListner(neMonitorContext.getBtMonitorInterfaceGrouplistner());
			}
			return false;
		}
		
		BTMonitorInterfaceGroupListner listener = neMonitorContext.getBtMonitorInterfaceGrouplistner();
	       
        // Both loops run from 0 to maxAttempts inclusive. For example, with timeout 60000 and
        // pollInterval 2000, the interval is raised to 5000 and maxAttempts is 12. Each phase then
        // makes up to 13 tries, with a 5-second sleep after each miss. A timeout below the
        // interval, such as 3000, gives maxAttempts 0 and one try per phase.
        long maxAttempts = timeout/pollInterval;
        
        // 1) poll the interface status until its session record changes
        // 2) check if we can do a connectivity request
        long origTimestamp = ctx.getInterfaceTransferObject().getSessionStatusRecord() != null ? ctx.getInterfaceTransferObject().getSessionStatusRecord().getTimestamp() : Long.MIN_VALUE;
        // warned limits the message about a missing transfer object to one warning; later misses
        // are logged at debug.
        boolean warned = false;
	    // Phase one ends early only when the session record's timestamp exceeds the baseline. With
	    // no baseline record the baseline is Long.MIN_VALUE, so the first record seen with a
	    // larger timestamp counts as a change. If the attempts run out, phase two still runs.
	    for (int attempts = 0; attempts <= maxAttempts; attempts++) {
	    	InterfaceTransferObject ito = getInterfaceTransferObject(neIdentifier, ctx.getInterfaceName());
	    	if (ito == null) {
				if (!warned) {
					Trace.warn(this.getClass(), "Could not lookup InterfaceTransferObject for " + neIdentifier + "." + ctx.getInterfaceName());
					warned = true;
				} else {
					Trace.debug(this.getClass(), "Could not lookup InterfaceTransferObject for " + neIdentifier + "." + ctx.getInterfaceName());
				}
	        } else if (ito.getSessionStatusRecord() != null && ito.getSessionStatusRecord().getTimestamp() > origTimestamp) {
	        	Trace.info(this.getClass(), "Detected interface status change for " + neIdentifier + "." + ctx.getInterfaceName());
	        	break;
	        }
	        try {
	            Thread.sleep(pollInterval);
	        } catch (InterruptedException e) {
	        	// The interrupt flag is restored for the caller. The listener is deregistered here
	        	// because returning skips the deregistration after the loop.
	        	Thread.currentThread().interrupt();
	        	if (listener != null) {
	        		deregisterListner(listener);
	        	}
	        	return false;
	        } catch (Exception e) {
	        	// Other exceptions from sleep are only logged, and polling continues.
	        	Trace.error(this.getClass(), "waitForConnectionToRestablish: sleep failed " + e.getMessage());
	        }
	    }
	    // The listener is deregistered once phase one ends, before any connectivity request is
	    // sent.
	    if (listener != null) {
	    	deregisterListner(listener);
	    }
        
        // send this connectivity request, because this should be enough to get the interface up and running.        
        final RequestDetails details = ApplicationRequestDetailsFactory.buildRequestDetails(nePK, "CheckForActiveConnectionRequest",
 ApplicationType.ADAPTER_MGMT, new HashMap());
        // Phase two sends the same request details on each try and returns true on the first
        // success. The last failed try is still followed by a sleep before false is returned.
        for (int attempts = 0; attempts <= maxAttempts; attempts++) {
        	final ResponseInterface resp = AdapterServiceLocator.onlyInstance().getRequestService().sendRequest(details);
        	if (resp.isSuccess()) {
        		return true;
        	}
        	try {
	            Thread.sleep(pollInterval);
	        } catch (InterruptedException e) {
	        	Thread.currentThread().interrupt();
	        	// The listener was already deregistered, so only the interrupt flag needs
	        	// restoring.
	        	return false;
	        } catch (Exception e) {
	        	Trace.error(this.getClass(), "waitForConnectionToRestablish: sleep failed (2)" + e.getMessage());
	        }

        }
        return false;
	}
	
	/**
	 * Deregistration errors are logged, not thrown, so the caller still returns its own result.
	 */
	private void deregisterListner(BTMonitorInterfaceGroupListner interfaceLister) {
		try {
			interfaceLister.deregister();
		} catch (JMSException e) {
			Trace.error(this.getClass(), "deregisterListner: unable to deregister BTMonitorInterfaceGroupListener " + e.getMessage());
		}
	}
	
}
