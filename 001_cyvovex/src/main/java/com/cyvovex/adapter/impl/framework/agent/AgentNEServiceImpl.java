/*
 * Answers adapter queries about a network element by reading the singleton
 * ManagementDataController: its address, its gateway's address, its login credentials, its name
 * and key, and its adapter. Lookups driven by a request first resolve an interface name, taken
 * from the request or else from the adapter's request profile, and use it to pick the active
 * gateway or the interface group. The connection methods read the Request's Association and its
 * Gateway, and poll until both are active, or until one of them is not, within a timeout. Results
 * come back as raw maps keyed by fixed strings.
 */
package com.cyvovex.adapter.impl.framework.agent;

import com.cyvovex.adapter.api.agent.AgentNEService;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.agent.adapter.base.ProtocolAdapter;
import com.cyvovex.oss.agent.connection.address.IPAddress;
import com.cyvovex.oss.agent.connection.address.NetworkAddress;
import com.cyvovex.oss.agent.event.EventDispatcher;
import com.cyvovex.oss.agent.mdata.mgmt.CredentialManager;
import com.cyvovex.oss.agent.mdata.mgmt.GatewayManager;
import com.cyvovex.oss.agent.mdata.mgmt.InterfaceGroupManager;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.mgmt.NetworkElementManager;
import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.agent.mdata.model.Gateway;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.agent.mdata.model.LoginInfo;
import com.cyvovex.oss.agent.mdata.model.NetworkElement;
import com.cyvovex.oss.agent.protocol.ProtocolRequestException;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserDetails;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.requestmap.AdapterRequestProfile;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AgentNEServiceImpl implements AgentNEService {

	/**
	 * @return a Map of object with the key <b>neIPAddr, neIPPort</b>
	 */

	public Map getNEIPAddress(RequestInterface request) {
		// A null request yields null rather than an empty map, so callers must tell the two apart.
		if (request == null) {
			return null;
		}

		// The map stays empty when the active gateway belongs to a different element than the one
		// in the request.
		HashMap map = new HashMap();

		ManagementDataController mdc = ManagementDataController.onlyInstance();
		ManagedElementPK nePK = request.getNePK();

		/* Set the NE IP Address */
		GatewayManager gwm = mdc.getGatewayManager();

		ProtocolAdapter pa = request.getProtocolAdapter();
		Adapter adapter = pa.getAdapter();
		// returns interface name based on request interface name or using
		// requestProfile
		String interfaceName = getInterfaceNameToCalcAddress(request, adapter);

		Trace.debug(this.getClass(), "interface : " + interfaceName);

		// The interface name may be null when neither the request nor a profile supplies one; it
		// is passed to the lookup as is.
		Gateway gw = gwm.lookupActiveGatewayForNE(nePK, interfaceName);

		ManagedElementPK gatewayPK = gw.getGatewayNePK();
		// The address is reported only when the gateway is the element itself, and here the
		// address is cast to IPAddress without an instanceof check, unlike in getGatewayIPAddress.
		if (gatewayPK.equals(nePK)) {
			NetworkAddress gwAddr = gw.getNetworkAddress();

			IPAddress ipAddr = (IPAddress) gwAddr;

			map.put("neIPAddr", ipAddr.getAddress());
			map.put("neIPPort", new Integer(ipAddr.getPort()));
		}
		return map;
	}

	/**
	 * @return a Map of object with the key <b>neIPAddr, neIPPort</b>
	 */
	public Map getGatewayIPAddress(RequestInterface request) {
		if (request == null) {
			return null;
		}
		HashMap map = new HashMap();

		ManagementDataController mdc = ManagementDataController.onlyInstance();

		GatewayManager gwm = mdc.getGatewayManager();
		ManagedElementPK nePK = request.getNePK();

		ProtocolAdapter pa = request.getProtocolAdapter();
		Adapter adapter = pa.getAdapter();
		// returns interface name based on request interface name or using
		// requestProfile
		String interfaceName = getInterfaceNameToCalcAddress(request, adapter);
		Set<String> interfaceNames = adapter.getInterfaceNames();

		// This reports the active gateway's address whether or not the gateway is the element
		// itself, but only when the resolved interface is one the adapter declares; a name outside
		// that set leaves the map empty.
		if (interfaceNames.contains(interfaceName)) {
			Gateway gw = gwm.lookupActiveGatewayForNE(nePK, interfaceName);

			NetworkAddress addr = gw.getNetworkAddress();
			// Non-IP gateway addresses are skipped, again leaving the map empty.
			if (addr instanceof IPAddress) {
				IPAddress ipAddr = (IPAddress) addr;
				map.put("neIPAddr", ipAddr.getAddress());
				map.put("neIPPort", new Integer(ipAddr.getPort()));
			}
		}
		return map;
	}

	/**
	 * @return a Map of object with the keys <b>tl1UserName, tl1Password,
	 *         cliUserName, cliPassword, snmpReadCommunityString,
	 *         snmpWriteCommunityString, snmpTrapCommunityString</b>
	 */
	@SuppressWarnings("unchecked")
	public Map getNEUser(RequestInterface request) {
		if (request == null) {
			return null;
		}

		// All seven keys are always put, and those that do not match the group's protocol map to
		// null; e.g. an SNMPv2 group yields three community strings and four null login keys.
		HashMap map = new HashMap();
		ManagementDataController mdc = ManagementDataController.onlyInstance();

		ManagedElementPK nePK = request.getNePK();
		Adapter adapter = request.getProtocolAdapter().getAdapter();
		// returns interface name based on request interface name or using
		// requestProfile
		String interfaceName = getInterfaceNameToCalcAddress(request, adapter);

		/*
		 * Set the User Name, Password as identified for the NE protocol
		 * interface
		 */
		InterfaceGroupManager igm = mdc.getInterfaceGroupManager();
		// A null group, meaning no group for this element and interface, makes every key null.
		InterfaceGroup ig = igm.lookup(nePK, interfaceName);

		if (ig != null && ig.getManagementProtocol().equals(ManagementProtocol.TL1)) {
			LoginInfo user = ig.getLoginInfo();

			map.put("tl1UserName", user.getUsername());
			map.put("tl1Password", user.getPassword());
		} else {
			map.put("tl1UserName", null);
			map.put("tl1Password", null);
		}

		if (ig != null && ig.getManagementProtocol().equals(ManagementProtocol.CLI)) {
			LoginInfo user = ig.getLoginInfo();

			map.put("cliUserName", user.getUsername());
			map.put("cliPassword", user.getPassword());
		} else {
			map.put("cliUserName", null);
			map.put("cliPassword", null);
		}
		// SNMPv1 and SNMPv2 share one branch, since both use community strings rather than a user
		// name and password.
		if (ig != null && (ig.getManagementProtocol().equals(ManagementProtocol.SNMPv1) || ig.getManagementProtocol().equals(ManagementProtocol.SNMPv2))) {
			LoginInfo user = ig.getLoginInfo();

			map.put("snmpReadCommunityString", user.getReadCommunityString());
			map.put("snmpWriteCommunityString", user.getWriteCommunityString());
			map.put("snmpTrapCommunityString", user.getTrapCommunityString());
		} else {
			map.put("snmpReadCommunityString", null);
			map.put("snmpWriteCommunityString", null);
			map.put("snmpTrapCommunityString", null);
		}
		return map;

	}

	/**
	 * Maps a key to the element's name; getNePKString goes the other way, from a name to the key's
	 * string form.
	 */
	public String getNeIdentifier(ManagedElementPK nePK) {

		if (nePK == null) {
			return null;
		}
		String neIdentifier;

		NetworkElementManager nem = ManagementDataController.onlyInstance().getNetworkElementManager();
		NetworkElement ne = nem.lookup(nePK);

		neIdentifier = ne.getNeName();
		return neIdentifier;
	}

	public String getNePKString(String neIdentifier) {
		if (neIdentifier == null) {
			return null;
		}
		String nePKString;

		NetworkElementManager nem = ManagementDataController.onlyInstance().getNetworkElementManager();
		// Lookup here is by name, not by key.
		NetworkElement ne = nem.lookup(neIdentifier);
		ManagedElementPK nePK = ne.getManagedElementPK();

		nePKString = nePK.toString();
		return nePKString;
	}

	public AdapterInterface lookupAdapter(String neIdentifier) {

		if (neIdentifier == null) {
			return null;
		}

		AdapterInterface adapter = null;

		NetworkElementManager nem = ManagementDataController.onlyInstance().getNetworkElementManager();
		NetworkElement ne = nem.lookup(neIdentifier);

		// An AdapterException from the lookup becomes null, the same result as a null identifier.
		try {
			adapter = ManagementDataController.onlyInstance().getNetworkElementManager().lookupAdapter(ne.getManagedElementPK());
		} catch (AdapterException e) {
			return null;
		}
		return adapter;
	}

	public boolean waitForActiveConnection(RequestInterface request, long timeout) {
		if (request == null || timeout <= 0)
			return false;

		// Polls every tenth of the timeout but at most once per second: timeout 5000 gives a 1000
		// ms interval and 5 attempts, 60000 gives 6000 ms and 10.
		long pollInterval = timeout / 10;
		if (pollInterval < 1000) {
			pollInterval = 1000;
		}
		// A timeout under 1000 gives 0 here, so the loop checks once and returns without sleeping.
		long maxAttempts = timeout / pollInterval;

		long attemps = 0;

		// This cast needs the concrete Request type; isConnectionAlive catches a failed cast, but
		// this line does not.
		Association assoc = ((Request) request).getAssociation();

		do {
			// The first check runs at once; sleeps come only between later checks, so up to
			// maxAttempts+1 checks fit in about maxAttempts intervals.
			if (attemps > 0) {
				try {
					Thread.sleep(pollInterval);
				} catch (InterruptedException e) {
					// Restores the interrupt flag for callers and reports the wait as failed.
					Thread.currentThread().interrupt();
					return false;
				}
			}

			// For groups that are not always on, each attempt tries to bring the gateway up and,
			// only if that worked, the association; a failure is just traced and polling goes on.
			if (!assoc.getInterfaceGroup().isAlwaysOn()) {
				try {
					assoc.ensureGatewayActive();
					Gateway gw = assoc.getGateway();
					if (gw.isActive()) {
						assoc.ensureAssociationActive();
					}
				} catch (ProtocolRequestException e) {
					Trace.debug(this.getClass(), "waitForActiveConnection: ensureGatewayActive() failed with exception " + e.getMessage());
				}
			}

			if (isConnectionAlive(request)) {
				return true;
			}

			attemps++;

		} while (attemps <= maxAttempts);

		return false;
	}

	/**
	 * Same timing as waitForActiveConnection, but it only watches: nothing is done to bring the
	 * connection down.
	 */
	public boolean waitForInactiveConnection(RequestInterface request, long timeout) {
		if (request == null || timeout <= 0)
			return false;

		long pollInterval = timeout / 10;
		if (pollInterval < 1000) {
			pollInterval = 1000;
		}
		long maxAttempts = timeout / pollInterval;

		long attemps = 0;

		do {
			if (attemps > 0) {
				try {
					Thread.sleep(pollInterval);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return false;
				}
			}

			if (!isConnectionAlive(request))
				return true;

			attemps++;

		} while (attemps <= maxAttempts);

		return false;
	}

	/**
	 * Registers a listener for events on the request's association, handing
	 * it the request and the response.
	 */
	public boolean monitorForInactiveConnection(RequestInterface requestInterface, ResponseInterface responseInterface) {
		if (requestInterface == null) {
			return false;
		}
		Request request = (Request) requestInterface;
		Response response = (Response) responseInterface;

		Association assoc = request.getAssociation();
		// A null response passes through the cast and reaches the listener as null.
		AgentMonitorInterfaceGroupListner listner = new AgentMonitorInterfaceGroupListner(assoc, request, response);
		EventDispatcher.onlyInstance().addListener(assoc, listner);
		return true;
	}

	public boolean isConnectionActive(RequestInterface requestInterface) {
		return isConnectionAlive(requestInterface);
	}

	/**
	 * A connection counts as alive only when both the association and its gateway are active; a
	 * RequestInterface that is not a Request gives false.
	 */
	private boolean isConnectionAlive(RequestInterface requestInterface) {
		if (requestInterface == null) {
			return false;
		}
		try {
			Request request = (Request) requestInterface;
			Association assoc = request.getAssociation();
			Gateway gw = assoc.getGateway();
			return assoc.isActive() && gw.isActive();
		} catch (ClassCastException e) {
			return false;
		}
	}

	/**
	 * Each LoginInfo with details adds a new HashMap copied from its data map, so adding or
	 * removing keys in the result does not touch the stored map; entries without details are
	 * skipped, so the list may be empty.
	 */
	public List getAllManagementCredentials() {
		ArrayList list = new ArrayList();

		CredentialManager mgr = ManagementDataController.onlyInstance().getLoginInfoManager();
		for (Iterator it = mgr.allLoginInfoIterator(); it.hasNext();) {
			LoginInfo info = (LoginInfo) it.next();
			NEUserDetails details = info.getDetails();
			if (details != null) {
				HashMap dataMap = new HashMap(details.getDataMap());
				list.add(dataMap);
			}
		}
		return list;
	}

	/**
	 * A non-empty interface name on the request wins; otherwise the adapter's profile for the
	 * request name supplies it, and with no profile a warning is traced and null returned.
	 */
	private String getInterfaceNameToCalcAddress(RequestInterface request, Adapter adapter) {

		String interfaceName = null;
		// The equals call on the literal also tolerates null, so the order of the two checks does
		// not matter.
		if (!"".equals(request.getInterfaceName()) && null != request.getInterfaceName()) {
			// return the interface on which the message to be sent
			return request.getInterfaceName();
		} else {
			// derive the interface using requestProfile
			AdapterRequestProfile profile = adapter.getRequestProfile(request.getRequestName());
			if (null != profile) {
				interfaceName = profile.getInterfaceName();
			} else {
				Trace.warn(this.getClass(), "getInterfaceNameToCalcAddress: could not find " + adapter.getName() + " profile for  " + request.getRequestName());
			}

		}
		return interfaceName;
	}
}
