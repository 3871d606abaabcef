/*
 * Looks up network elements (NEs) and their management credentials for the adapter framework by
 * calling server-side singleton managers. Most methods first turn a string NE identifier into a
 * ManagedElementPK through getNePK, then query the network element, interface group, gateway or NE
 * user manager, and return null, often after a Trace message, once a step finds nothing. The
 * credential methods find an NEUserPK on a gateway or interface group, look up its NEUserDetails,
 * and turn its data entries into an AuthenticationInfo or a flat map. disconnectNetworkElement
 * instead walks the association manager to deactivate the gateways and associations of one NE.
 */
package com.cyvovex.adapter.impl.sdk.server;

import com.cyvovex.oss.agent.mdata.mgmt.AssociationManager;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.agent.mdata.model.AssociationStateChangeException;
import com.cyvovex.oss.agent.mdata.model.Gateway;
import com.cyvovex.oss.sdk.server.local.service.mdata.SDKServerInterfaceGroupManager;
import com.cyvovex.oss.server.local.service.common.Encrypter;
import com.cyvovex.oss.server.local.service.mdata.ServerGatewayManager;
import com.cyvovex.oss.server.local.service.mdata.ServerInterfaceGroupManager;
import com.cyvovex.oss.server.local.service.mdata.ServerNetworkElementManager;
import com.cyvovex.oss.server.local.service.neuser.NEUserManager;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserDetails;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.server.remote.service.neuser.NEUserException;
import com.cyvovex.oss.shared.exception.ServiceException;
import com.cyvovex.oss.shared.mdata.GatewayStateChangeException;
import com.cyvovex.oss.shared.type.AuthenticationInfo;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.type.NESecurityCredentialType;
import com.cyvovex.oss.shared.util.Trace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Has the same simple name as the framework class it extends, so the superclass is written fully
 * qualified.
 */
public class BTNEServiceImpl extends com.cyvovex.adapter.impl.framework.server.BTNEServiceImpl
{

	/**
	 * Registers the SDK interface-group manager, whose active gateways this service reads.
	 */
	public BTNEServiceImpl()
	{
		// The result is discarded, so only the call's effect on the singleton matters here;
		// getActiveGateway and getActiveGatewayAddress later cast that same singleton to
		// SDKServerInterfaceGroupManager.
		SDKServerInterfaceGroupManager.onlyInstance();
	}

	/**
	 * Does no fingerprinting and changes no adapter. It returns the adapter name already stored in
	 * the NE data, or logs an error and returns null when the identifier matches no NE.
	 */
	public String reFingerPrintNeAndChangeAdapter(String neIdentifier)
	{
		NetworkElementDetails neDetails = ServerNetworkElementManager.onlyInstance().getNeData(neIdentifier);
		if(neDetails != null)
			return neDetails.getAdapterName();
		Trace.error(getClass(), (new StringBuilder()).append("reFingerPrintNeAndChangeAdapter: neIdentifier is invalid: ").append(neIdentifier).toString());
		return null;
	}

	/**
	 * Deactivates each association found for the NE's PK together with that association's gateway.
	 * A null or unknown identifier is logged and ignored, and no result reports success or
	 * failure.
	 */
	public void disconnectNetworkElement(String neId)
	{
		if(neId == null)
		{
			Trace.error(getClass(), "disconnectNetworkElement: neIdentifier is null");
			return;
		}
		ManagedElementPK pk = getNePK(neId);
		if(pk == null)
		{
			Trace.error(getClass(), (new StringBuilder()).append("disconnectNetworkElement: neIdentifier is invalid: ").append(neId).toString());
			return;
		}
		AssociationManager am = ManagementDataController.onlyInstance().getAssociationManager();
		Association assocArray[] = am.lookup(pk);
		if(assocArray.length > 0)
		{
			for(int i = 0; i < assocArray.length; i++)
			{
				Gateway gateway = assocArray[i].getGateway();
				try
				{
					// The gateway is deactivated before its association. If the gateway call
					// throws, the association call for that entry is skipped, but the catch blocks
					// let the loop go on with the next association.
					gateway.deactivateSync();
					assocArray[i].deactivateSync();
				}
				catch(GatewayStateChangeException e)
				{
					Trace.error(getClass(), (new StringBuilder()).append("disconnectNetworkElement: GatewayStateChangeException ").append(e.getMessage()).toString());
				}
				catch(AssociationStateChangeException e)
				{
					Trace.error(getClass(), (new StringBuilder()).append("disconnectNetworkElement: AssociationStateChangeException ").append(e.getMessage()).toString());
				}
			}

		}
	}

	/**
	 * Every identifier-to-PK lookup in this class goes through here, and callers treat a null
	 * result as an unknown NE.
	 */
	public ManagedElementPK getNePK(String neIdentifier)
	{
		return ServerNetworkElementManager.onlyInstance().getManagedElementPK(neIdentifier);
	}

	/**
	 * Gives the PK's toString form, or null when getNePK finds nothing.
	 */
	public String getNePKString(String neIdentifier)
	{
		ManagedElementPK nePK = getNePK(neIdentifier);
		if(nePK != null)
			return nePK.toString();
		else
			return null;
	}

	/**
	 * Reverses getNePK in two ways. A PK whose string starts with the prefix gives the rest of
	 * that string with no lookup; for example, a PK that prints as "___fakeFileServerPK___ne7"
	 * gives "ne7". Any other PK gives the NE name from the network element manager, or null with a
	 * debug trace.
	 */
	public String getNeIdentifier(ManagedElementPK nePK)
	{
		if(nePK != null)
		{
			// PKs of this form carry the NE identifier directly after the prefix
			String prefix = "___fakeFileServerPK___";
			String pkString = nePK.toString();
			if(pkString != null && pkString.startsWith(prefix))
				return pkString.substring(prefix.length(), pkString.length());
		}
		// Also reached when nePK is null and when the PK string lacks the prefix.
		NetworkElementDetails neDetails = ServerNetworkElementManager.onlyInstance().getNeData(nePK);
		if(neDetails != null)
			return neDetails.getNeName();
		Trace.debug(getClass(), (new StringBuilder()).append("getNeIdentifier: NetworkElementDetails is null for ").append(nePK).toString());
		return null;
	}

	/**
	 * Returns the identifier of the NE that holds the active gateway of the given NE, but only
	 * when that gateway uses the requested protocol. A null argument, an unknown NE, no active
	 * gateway or a protocol mismatch all give null.
	 */
	public String getActiveGateway(String neIdentifier, ManagementProtocol prot)
	{
		if(neIdentifier != null && prot != null)
		{
			ManagedElementPK nePK = getNePK(neIdentifier);
			if(nePK != null)
			{
				SDKServerInterfaceGroupManager manager = (SDKServerInterfaceGroupManager)SDKServerInterfaceGroupManager.onlyInstance();
				GatewayDetails details = manager.getActiveGatewayForNE(nePK);
				if(details != null)
				{
					// Protocols are compared by id, not by object identity. A mismatch falls
					// through to return null without any trace message.
					if(details.getManagementProtocol().getId() == prot.getId())
					{
						ManagedElementPK gwPK = details.getNetworkElementPK();
						// The gateway's PK goes back through getNeIdentifier, so the prefix rule
						// and name lookup there apply to it too.
						if(gwPK != null)
							return getNeIdentifier(gwPK);
						Trace.debug(getClass(), (new StringBuilder()).append("getActiveGateway: gateway NE PK is null for NE ").append(neIdentifier).toString());
					}
				} else
				{
					Trace.debug(getClass(), (new StringBuilder()).append("getActiveGateway: gateway details is null for NE ").append(neIdentifier).toString());
				}
			} else
			{
				Trace.debug(getClass(), (new StringBuilder()).append("getActiveGateway: nePK is null for NE ").append(neIdentifier).toString());
			}
		}
		return null;
	}

	/**
	 * Returns a new map with the keys neIPAddr, neIPPort and neOSIAddr, filled from the NE's
	 * active gateway with the values as the gateway gives them. A null argument, an unknown NE or
	 * no active gateway gives null.
	 */
	public Map getActiveGatewayAddress(String neIdentifier, ManagementProtocol prot)
	{
		if(neIdentifier != null && prot != null)
		{
			ManagedElementPK nePK = getNePK(neIdentifier);
			if(nePK != null)
			{
				SDKServerInterfaceGroupManager manager = (SDKServerInterfaceGroupManager)SDKServerInterfaceGroupManager.onlyInstance();
				GatewayDetails gwDetails = manager.getActiveGatewayForNE(nePK);
				if(gwDetails != null)
				{
					HashMap map = new HashMap();
					map.put("neIPAddr", gwDetails.getIPAddress());
					map.put("neIPPort", gwDetails.getIPPort());
					map.put("neOSIAddr", gwDetails.getOSIAddress());
					return map;
				}
				Trace.debug(getClass(), (new StringBuilder()).append("getActiveGatewayAddress: gateway NE PK is null for NE ").append(neIdentifier).toString());
			} else
			{
				Trace.debug(getClass(), (new StringBuilder()).append("getActiveGatewayAddress: nePK is null for NE ").append(neIdentifier).toString());
			}
		}
		return null;
	}

	/**
	 * Returns one fixed agent id whatever identifier is passed.
	 */
	public String getAgentId(String neIdentifier)
	{
		return "Agent86";
	}

	/**
	 * Takes the credential from the NE user attached to the named interface group of the NE. A
	 * null identifier, an unknown NE, a missing group or a missing user gives null.
	 * NEUserException and ServiceException are logged, and then null is returned.
	 */
	public AuthenticationInfo getManagementCredentialForInterface(String neIdentifier, String interfaceName)
	{
		try
		{
			if(neIdentifier == null)
				return null;
			ManagedElementPK nePK = getNePK(neIdentifier);
			if(nePK == null)
				return null;
			ServerInterfaceGroupManager manager = ServerInterfaceGroupManager.onlyInstance();
			InterfaceGroupDetails details = manager.getInterfaceGroupDetails(nePK, interfaceName);
			if(details == null)
				return null;
			com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK neUserPK = details.getNeUserPK();
			com.cyvovex.oss.server.remote.objectmodel.business.NEUserDetails neUserDetails = NEUserManager.onlyInstance().lookupNEUser(neUserPK);
			if(neUserDetails == null)
				return null;
			AuthenticationInfo authenticationInfo = null;
			NESecurityCredentialType credentialType = (NESecurityCredentialType)neUserDetails.getData("credentialType");
			// The default case sits first, but Java switch order does not matter here. Credential
			// type id 2 builds AuthenticationInfo from the read, trap and write community strings
			// in that argument order, id 4 builds it from userId and password, and any other id
			// leaves the result null.
			switch(credentialType.getId())
			{
			default:
				break;

			case 2:
				authenticationInfo = new AuthenticationInfo((String)neUserDetails.getData("snmpReadCommunityString"), (String)neUserDetails.getData("snmpTrapCommunityString"), (String)neUserDetails.getData("snmpWriteCommunityString"));
				break;

			case 4:
				authenticationInfo = new AuthenticationInfo((String)neUserDetails.getData("userId"), (String)neUserDetails.getData("password"));
				break;
			}
			return authenticationInfo;
		}
		catch(NEUserException e)
		{
			Trace.error(getClass(), "Got a cyvovex exception when I looked up the NEUserDetails", e);
		}
		catch(ServiceException e)
		{
			Trace.error(getClass(), "Failed on call to ServerInterfaceGroupManager", e);
		}
		return null;
	}

	/**
	 * Works like getManagementCredentialForInterface, except that the NE user comes from the
	 * interface group's active gateway rather than from the group itself. Each reason for
	 * returning null is traced at its own level.
	 */
	public AuthenticationInfo getManagementCredentialForActiveAccessPoint(String neIdentifier, String interfaceName)
	{
		try
		{
			if(neIdentifier == null)
			{
				Trace.error(getClass(), "neIdentifier and interfaceName arguments can not be null");
				return null;
			}
			ManagedElementPK nePK = getNePK(neIdentifier);
			if(nePK == null)
			{
				Trace.warn(getClass(), (new StringBuilder()).append("Can not find NE ").append(neIdentifier).toString());
				return null;
			}
			ServerInterfaceGroupManager interfaceManager = ServerInterfaceGroupManager.onlyInstance();
			ServerGatewayManager gatewayManager = ServerGatewayManager.onlyInstance();
			InterfaceGroupDetails interfaceGroupDetails = interfaceManager.getInterfaceGroupDetails(nePK, interfaceName);
			if(interfaceGroupDetails == null)
			{
				Trace.info(getClass(), (new StringBuilder()).append("No configured interface named '").append(interfaceName).append("' on NE ").append(neIdentifier).toString());
				return null;
			}
			GatewayPK activeGatewayPK = interfaceGroupDetails.getActiveGateway();
			if(activeGatewayPK == null)
			{
				Trace.info(getClass(), (new StringBuilder()).append("No active access point for interface '").append(interfaceName).append("' on NE ").append(neIdentifier).toString());
				return null;
			}
			// The active gateway is found by scanning all gateways of the NE for a GatewayPK equal
			// to the one stored on the interface group. On the first match the loop either finds a
			// user and breaks, or returns null at once.
			GatewayDetails gatewayDetailsArray[] = gatewayManager.getAllGatewaysForNE(nePK);
			NEUserDetails neUserDetails = null;
			for(int i = 0; i < gatewayDetailsArray.length; i++)
			{
				if(!gatewayDetailsArray[i].getGatewayPK().equals(activeGatewayPK))
					continue;
				com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK neUserPK = gatewayDetailsArray[i].getNeUserPK();
				if(neUserPK == null)
				{
					Trace.info(getClass(), (new StringBuilder()).append("No management credential on the access point for interface '").append(interfaceName).append("' on NE ").append(neIdentifier).toString());
					return null;
				}
				neUserDetails = NEUserManager.onlyInstance().lookupNEUser(neUserPK);
				if(neUserDetails == null)
				{
					Trace.error(getClass(), (new StringBuilder()).append("Failed to lookup the management credential of the active gateway for interface '").append(interfaceName).append("' on NE ").append(neIdentifier).toString());
					return null;
				}
				break;
			}

			// neUserDetails can only be null here when no gateway matched the active PK, because
			// every other failing case has already returned inside the loop.
			if(neUserDetails == null)
			{
				Trace.info(getClass(), (new StringBuilder()).append("Active access point not found for interface '").append(interfaceName).append("' on NE ").append(neIdentifier).toString());
				return null;
			}
			AuthenticationInfo authenticationInfo = null;
			NESecurityCredentialType credentialType = (NESecurityCredentialType)neUserDetails.getData("credentialType");
			// Maps the same credential type ids to the same AuthenticationInfo forms as
			// getManagementCredentialForInterface.
			switch(credentialType.getId())
			{
			default:
				break;

			case 2:
				authenticationInfo = new AuthenticationInfo((String)neUserDetails.getData("snmpReadCommunityString"), (String)neUserDetails.getData("snmpTrapCommunityString"), (String)neUserDetails.getData("snmpWriteCommunityString"));
				break;

			case 4:
				authenticationInfo = new AuthenticationInfo((String)neUserDetails.getData("userId"), (String)neUserDetails.getData("password"));
				break;
			}
			return authenticationInfo;
		}
		catch(NEUserException e)
		{
			Trace.error(getClass(), "Failed to lookup NEUserDetails", e);
		}
		catch(ServiceException e)
		{
			Trace.error(getClass(), "Failed on call to ManagementDataLocalServiceLocal", e);
		}
		return null;
	}

	/**
	 * Builds one flat credential map for the NE across four protocols, taken in list order CLI,
	 * TL1, SNMPv1, SNMPv2. A protocol with no NEUserPK or no user adds nothing, so the map may be
	 * empty. Null is returned only for a null identifier, an unknown NE, or after a logged
	 * exception.
	 */
	public Map getNEUserCredentials(String neIdentifier)
	{
		try
		{
			Map map = new HashMap();
			if(neIdentifier == null)
				return null;
			ManagedElementPK nePK = getNePK(neIdentifier);
			if(nePK == null)
				return null;
			ServerInterfaceGroupManager interfaceManager = ServerInterfaceGroupManager.onlyInstance();
			ServerGatewayManager gatewayManager = ServerGatewayManager.onlyInstance();
			GatewayDetails gatewayDetailsArray[] = gatewayManager.getAllGatewaysForNE(nePK);
			InterfaceGroupDetails interfaceGroupDetailsArray[] = interfaceManager.getInterfaceGroupsForNE(nePK);
			List protocolList = new LinkedList();
			protocolList.add(ManagementProtocol.CLI);
			protocolList.add(ManagementProtocol.TL1);
			protocolList.add(ManagementProtocol.SNMPv1);
			protocolList.add(ManagementProtocol.SNMPv2);
			Iterator iterator = protocolList.iterator();
			while(iterator.hasNext())
			{
				ManagementProtocol protocol = (ManagementProtocol)iterator.next();
				// Prefer a credential set on an access point, fall back to the interface group
				NEUserPK neUserPK = null;
				// The first gateway of this protocol that has a non-null NEUserPK wins. Gateways
				// of this protocol without a user are passed over.
				for(int i = 0; i < gatewayDetailsArray.length; i++)
				{
					if(!gatewayDetailsArray[i].getManagementProtocol().equals(protocol))
						continue;
					neUserPK = gatewayDetailsArray[i].getNeUserPK();
					if(neUserPK != null)
						break;
				}
				if(neUserPK == null)
				{
					// The fallback ends at the first interface group of this protocol that has a
					// user. A matching group with a null PK leaves neUserPK null, so the scan goes
					// on.
					for(int j = 0; j < interfaceGroupDetailsArray.length; j++)
					{
						if(interfaceGroupDetailsArray[j].getManagementProtocol().equals(protocol))
							neUserPK = interfaceGroupDetailsArray[j].getNeUserPK();
						if(neUserPK != null)
							break;
					}

				}
				if(neUserPK == null)
					continue;
				NEUserDetails neUserDetails = NEUserManager.onlyInstance().lookupNEUser(neUserPK);
				if(neUserDetails == null)
					continue;
				Map detailsMap = neUserDetails.getDataMap();
				// Entries are chosen by protocol id, not by list position: id 1 fills the tl1
				// keys, id 2 the cli keys, and ids 3 and 4 both write the same two SNMP keys. When
				// both are present, the protocol handled later overwrites the earlier one's
				// values. Passwords are copied as stored, without the Encrypter.decrypt step used
				// in getAllManagementCredentials.
				switch(protocol.getId())
				{
				default:
					break;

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
				}
			}
			return map;
		}
		catch(NEUserException e)
		{
			Trace.error(getClass(), "Failed to retrieve NEUserDetails", e);
		}
		catch(ServiceException e)
		{
			Trace.error(getClass(), "Failed to call getAllGatewaysForNE or getInterfaceGroupsForNE", e);
		}
		return null;
	}

	/**
	 * Returns one map for each NE user that NEUserManager knows, in the collection's iteration
	 * order. An NEUserException is logged at debug level, and the list gathered so far is
	 * returned, possibly empty but never null.
	 */
	public List getAllManagementCredentials()
	{
		List credentialList = new ArrayList();
		try
		{
			Collection list = NEUserManager.onlyInstance().lookupNEUsers();
			for(Iterator it = list.iterator(); it.hasNext();)
			{
				NEUserDetails details = (NEUserDetails)it.next();
				// Changes go into a new HashMap, so putting the decrypted password does not alter
				// the data map held by the NEUserDetails.
				HashMap dataMap = new HashMap(details.getDataMap());
				String password = (String)dataMap.get("password");
				// Users with no password entry are added unchanged. A present password is replaced
				// by the result of Encrypter.decrypt.
				if(password != null)
					dataMap.put("password", Encrypter.decrypt(password));
				credentialList.add(dataMap);
			}

		}
		catch(NEUserException e)
		{
			Trace.debug(getClass(), (new StringBuilder()).append("getAllManagementCredentials: NEUserException: ").append(e.getMessage()).toString());
		}
		return credentialList;
	}
}
