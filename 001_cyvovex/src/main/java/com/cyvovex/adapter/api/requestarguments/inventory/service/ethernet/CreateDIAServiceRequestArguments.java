package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.IPNetwork;
import com.cyvovex.shared.type.IPv4Network;
import com.cyvovex.shared.type.IPv6Network;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Definition of arguments required to create a Ethernet Internet Access (EIA) service endpoint.
 */
public class CreateDIAServiceRequestArguments extends CreateProviderEdgeEthernetServiceEndpointRequestArguments {

	private static final long serialVersionUID = 1L;

	/**
	 * These strings are the keys under which put() stores each value and get() reads it back. A
	 * setter and its getter must use the same constant, and renaming a key leaves values stored
	 * under the old one unreachable through these getters.
	 */
	private static final String INTERFACE_IP_V4_ADDRESSES = "ifIPv4Addresses"; //$NON-NLS-1$
	private static final String INTERFACE_IP_V6_ADDRESSES = "ifIPv6Addresses"; //$NON-NLS-1$
	
	/**
	 * Each address family has its own key, so IPv4 and IPv6 values can be set independently and
	 * one being unset does not affect the other.
	 */
	private static final String NEXT_HOP_IP_V4_ADDRESS = "nextHopIPv4Address"; //$NON-NLS-1$
	private static final String NEXT_HOP_IP_V6_ADDRESS = "nextHopIPv6Address"; //$NON-NLS-1$
	
	private static final String IP_V4_SR_CUSTOMER_SUBNETS = "ipv4SRCustomerSubnets"; //$NON-NLS-1$
	private static final String IP_V6_SR_CUSTOMER_SUBNETS = "ipv6SRCustomerSubnets"; //$NON-NLS-1$
	
	private static final String IP_V4_BGP_CUSTOMER_SUBNETS = "ipv4BGPCustomerSubnets"; //$NON-NLS-1$
	private static final String IP_V6_BGP_CUSTOMER_SUBNETS = "ipv6BGPCustomerSubnets"; //$NON-NLS-1$
	
	private static final String IP_V4_BGP_CUSTOMER_ASN = "ipv4CustomerASN"; //$NON-NLS-1$
	private static final String IP_V6_BGP_CUSTOMER_ASN = "ipv6CustomerASN"; //$NON-NLS-1$

	private static final String IP_V4_AUTHENTICATION_KEY = "ipv4AuthenticationKey"; //$NON-NLS-1$
	private static final String IP_V6_AUTHENTICATION_KEY = "ipv6AuthenticationKey"; //$NON-NLS-1$
	
	private static final String IP_V4_EXPORT_POLICY_NAMES = "ipv4ExportPolicyNames"; //$NON-NLS-1$
	private static final String IP_V6_EXPORT_POLICY_NAMES = "ipv6ExportPolicyNames"; //$NON-NLS-1$
	
	/**
	 * The export flags have no setter of their own; they are written only together with their BGP
	 * subnet sets in setIPv4BGPCustomerSubnets and setIPv6BGPCustomerSubnets.
	 */
	private static final String EXPORT_IP_V4_CUSTOMER_SUBNETS = "exportIPv4CustomerSubnets"; //$NON-NLS-1$
	private static final String EXPORT_IP_V6_CUSTOMER_SUBNETS = "exportIPv6CustomerSubnets"; //$NON-NLS-1$
	
	/**
	 * Default constructor.
	 */
	public CreateDIAServiceRequestArguments() {
		// Leaves every keyed value unset, so each getter returns its default (null, or false for
		// the export flags) until the matching setter is called.
		super();
	}

	
	
	/**
	 * Creates a new request arguments object
	 * 
	 * @param interfaceId
	 *            the ID of the interface on which to create the service
	 *            endpoint
	 * @param vlanId
	 *            the VLAN identifier of the new service endpoint
	 * @param vlanTagType
	 *            the VLAN tag type
	 * @param externalServiceType
	 *            the external service type
	 */
	public CreateDIAServiceRequestArguments(final InventoryId interfaceId,
			final String vlanId, final VLANTagType vlanTagType,
			final String externalServiceType) {

		super(interfaceId, vlanId, vlanTagType, externalServiceType);

	}

	/**
	 * Creates a new request arguments object
	 * 
	 * @param interfaceId
	 *            the ID of the interface on which to create the
	 *            service endpoint
	 * @param endpointVlanId
	 *            the VLAN identifier of the new service endpoint
	 * @param vlanOperation
	 *            the VLAN operation applied to this service
	 *            endpoint
	 * @param vlanTags
	 *            the list of VLAN tags if VLAN tag push operation is applied
	 *            (cannot be <code>null</code> or empty)
	 * @param externalServiceType
	 *            the external service type for this endpoint
	 */
	public CreateDIAServiceRequestArguments(
			final InventoryId interfaceId, final String endpointVlanId,
			final VLANTagOperation vlanOperation,
			final Deque<VLANTagAttributes> vlanTags,
			final String externalServiceType) {

		// Takes an explicit VLAN tag stack and operation instead of a single VLAN ID and tag type;
		// both are handed on unchanged.
		super(interfaceId, endpointVlanId, vlanOperation,
				vlanTags, externalServiceType);

	}



	/**
	 * Creates a new request arguments object
	 * 
	 * @param interfaceId
	 *            the ID of the interface on which to create the service
	 *            endpoint
	 * @param role
	 *            the Ethernet interface role (May be <code>null</code>)
	 * @param vlanId
	 *            the VLAN identifier of the new service endpoint
	 * @param vlanTagType
	 *            the VLAN tag type
	 * @param bandwidth
	 *            the bandwidth profile for this endpoint (May be
	 *            <code>null</code>)
	 * @param customerName
	 *            the customer name (advanced service endpoint parameter) (May be
	 *            <code>null</code>)
	 * @param customerAddress
	 *            the customer address (advanced service endpoint parameter)
	 *            (May be <code>null</code>)
	 * @param circuitId
	 *            the circuit ID (advanced service endpoint parameter) (May be
	 *            <code>null</code>)
	 * @param description
	 *            the description to be associated with the service endpoint
	 *            (advanced service endpoint parameter)
	 * @param serviceLevel
	 *            the service level (advanced service endpoint parameter)
	 * @param priority
	 *            the priority (advanced service endpoint parameter)
	 * @param externalServiceType
	 *            the external service type
	 */
	public CreateDIAServiceRequestArguments(final InventoryId interfaceId,
			final EthernetInterfaceRole role, 
			final String vlanId,
			final VLANTagType vlanTagType,
			final Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			final String customerName,
			final String customerAddress,
			final String circuitId, 
			final String description, 
			final String serviceLevel,
			final Byte priority,
			final String externalServiceType) {

		super(interfaceId, role, vlanId, vlanTagType, bandwidth, customerName, customerAddress, circuitId, description, serviceLevel, priority, externalServiceType);

	}

	/**
	 * Creates a new request arguments object
	 * 
	 * @param interfaceId
	 *            the ID of the interface on which to create the
	 *            service endpoint
	 * @param role
	 *            the Ethernet interface role
	 * @param endpointVlanId
	 *            the VLAN identifier of the new service endpoint
	 * @param vlanOperation
	 *            the VLAN operation applied to this service
	 *            endpoint
	 * @param vlanTags
	 *            the list of VLAN tags if VLAN tag push operation is applied
	 *            (cannot be <code>null</code> or empty)
	 * @param bandwidth
	 *            the bandwidth profile for this endpoint (May be
	 *            <code>null</code>)
	 * @param customerName
	 *            the customer name (advanced service endpoint parameter) (May be
	 *            <code>null</code>)
	 * @param customerAddress
	 *            the customer address (advanced service endpoint parameter)
	 *            (May be <code>null</code>)
	 * @param circuitId
	 *            the circuit ID (advanced service endpoint parameter) (May be
	 *            <code>null</code>)
	 * @param description
	 *            the description to be associated with the service endpoint
	 *            (advanced service endpoint parameter)
	 * @param serviceLevel
	 *            the service level (advanced service endpoint parameter)
	 * @param priority
	 *            the priority (advanced service endpoint parameter)
	 * @param customerVlanIDs
	 * 			  the customer VLAN IDs (all-to-one) (may be <code>null</code>)
	 * @param externalServiceType
	 *            the external service type for this endpoint
	 */
	public CreateDIAServiceRequestArguments(
			final InventoryId interfaceId,
			final EthernetInterfaceRole role, 
			final String endpointVlanId,
			final VLANTagOperation vlanOperation,
			final Deque<VLANTagAttributes> vlanTags,
			final Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			final String customerName,
			final String customerAddress,
			final String circuitId, 
			final String description, 
			final String serviceLevel,
			final Byte priority,
			final Set<Integer> customerVlanIDs,
			final String externalServiceType) {

		// Only this constructor forwards customerVlanIDs; the other constructors give no way to
		// set them.
		super(interfaceId, role, endpointVlanId, vlanOperation, vlanTags, bandwidth, customerName, customerAddress, circuitId, description, serviceLevel, priority, customerVlanIDs, externalServiceType);

	}
	
	
	
	
	/**
	 * Sets the IPv4 addresses assigned to this EIA endpoint/subnet.
	 * 
	 * @param interfaceIPv4Addresses the IP v4 addresses (cannot be <code>null</code>
	 * or empty)
	 */
	public void setInterfaceIPv4Addresses(Set<IPv4Network> interfaceIPv4Addresses) {
	    
	    // noNullElements rejects a null set as well as null members, so a null argument fails here
	    // with this message before the emptiness check runs.
	    Validate.noNullElements(interfaceIPv4Addresses, "interfaceIPv4Addresses is null or has null elements"); //$NON-NLS-1$
	    // An empty set passes the previous check and is rejected here. To leave the addresses
	    // unset, do not call this setter.
	    Validate.notEmpty(interfaceIPv4Addresses, "interfaceIPv4Addresses is empty"); //$NON-NLS-1$
	    
	    put(INTERFACE_IP_V4_ADDRESSES, interfaceIPv4Addresses);
	}
	
	
	/**
	 * Gets the IPv4 addresses of the interface. May return <code>null</code> if
	 * the interface does not have any IPv4 addresses assigned.
	 * 
	 * @return the interface IPv4 addresses (may be <code>null</code>)
	 */
	public Set<IPv4Network> getInterfaceIPv4Addresses() {
	    
	    // Returns null rather than an empty set when nothing was stored, since the setter never
	    // accepts an empty set.
	    return get(INTERFACE_IP_V4_ADDRESSES, null);
	}
	
	
	
	
	/**
	 * Sets the IPv6 addresses assigned to this EIA endpoint/subnet.
	 * 
	 * @param interfaceIPv6Addresses the IP v6 addresses (cannot be <code>null</code>
	 * or empty)
	 */
	public void setInterfaceIPv6Addresses(Set<IPv6Network> interfaceIPv6Addresses) {
	    
	    Validate.noNullElements(interfaceIPv6Addresses, "interfaceIPv6Addresses is null or has null elements"); //$NON-NLS-1$
	    Validate.notEmpty(interfaceIPv6Addresses, "interfaceIPv6Addresses is empty"); //$NON-NLS-1$
	    
	    put(INTERFACE_IP_V6_ADDRESSES, interfaceIPv6Addresses);
	}
	
	
	/**
	 * Gets the IPv6 addresses of the interface. May return <code>null</code> if
	 * the interface does not have any IPv6 addresses assigned.
	 * 
	 * @return the interface IPv6 addresses (may be <code>null</code>)
	 */
	public Set<IPv6Network> getInterfaceIPv6Addresses() {
	    
	    return get(INTERFACE_IP_V6_ADDRESSES, null);
	}
	
	
	
	
	/**
	 * Sets the IPv4 next hop address used in the IPv4 static routing of this service. 
	 * 
	 * @param nextHopIPv4Address the next hop address (cannot be <code>null</code>)
	 */
	public void setNextHopIPv4Address(Inet4Address nextHopIPv4Address) {
		
		// Only null is rejected. The Inet4Address parameter type keeps IPv6 addresses out of this
		// key.
		Validate.notNull(nextHopIPv4Address, "nextHopIPv4Address is null"); //$NON-NLS-1$
		
		put(NEXT_HOP_IP_V4_ADDRESS, nextHopIPv4Address);
	}
	
	/**
	 * Gets the next hop used for IPv4 static routing of this service.
	 * 
	 * @return the next hop address (may be <code>null</code>)
	 */
	public Inet4Address getNextHopIPv4Address() {
		
		return get(NEXT_HOP_IP_V4_ADDRESS, null);
	}
	
	
	/**
	 * Sets the IPv6 next hop address used in the IPv6 static routing of this service. 
	 * 
	 * @param nextHopIPv6Address the next hop address (cannot be <code>null</code>)
	 */
	public void setNextHopIPv6Address(Inet6Address nextHopIPv6Address) {
		
		Validate.notNull(nextHopIPv6Address, "nextHopIPv6Address is null"); //$NON-NLS-1$
		
		put(NEXT_HOP_IP_V6_ADDRESS, nextHopIPv6Address);
	}
	
	
	/**
	 * Gets the next hop used for IPv6 static routing of this service.
	 * 
	 * @return the next hop address (may be <code>null</code>)
	 */
	public Inet6Address getNextHopIPv6Address() {
		
		return get(NEXT_HOP_IP_V6_ADDRESS, null);
	}
	
	
	
	/**
	 * Sets the IPv4 customer subnets for static routing.
	 * 
	 * @param ipv4CustomerSubnets the IPv4 customer subnets (cannot be <code>null</code>
	 * or <code>empty</code>)
	 */
	public void setIPV4StaticRouteCustomerSubnets(final Set<IPv4Network> ipv4CustomerSubnets) {
		
		Validate.noNullElements(ipv4CustomerSubnets, "ipv4CustomerSubnets is null or has null elements"); //$NON-NLS-1$
		// As with the interface addresses, a null set fails the first check and an empty set fails
		// this one.
		Validate.notEmpty(ipv4CustomerSubnets, "ipv4CustomerSubnets is empty"); //$NON-NLS-1$
		
		put(IP_V4_SR_CUSTOMER_SUBNETS, ipv4CustomerSubnets);
	}
	
	
	/**
	 * Gets the IPv4 customer subnets for static routing.
	 * 
	 * @return the IPv4 customer subnets (may be <code>null</code>)
	 */
	public Set<IPv4Network> getIPv4StaticRouteCustomerSubnets() {
		
		return get(IP_V4_SR_CUSTOMER_SUBNETS, null);
	}
	
	
	
	/**
	 * Sets the IPv6 customer subnets for static routing.
	 * 
	 * @param ipv6CustomerSubnets the IPv6 customer subnets (cannot be <code>null</code>
	 * or <code>empty</code>)
	 */
	public void setIPV6StaticRouteCustomerSubnets(final Set<IPv6Network> ipv6CustomerSubnets) {
		
		Validate.noNullElements(ipv6CustomerSubnets, "ipv6CustomerSubnets is null or has null elements"); //$NON-NLS-1$
		Validate.notEmpty(ipv6CustomerSubnets, "ipv6CustomerSubnets is empty"); //$NON-NLS-1$
		
		put(IP_V6_SR_CUSTOMER_SUBNETS, ipv6CustomerSubnets);
	}
	
	
	/**
	 * Gets the IPv6 customer subnets for static routing.
	 * 
	 * @return the IPv6 customer subnets (may be <code>null</code>)
	 */
	public Set<IPv6Network> getIPv6StaticRouteCustomerSubnets() {
		
		return get(IP_V6_SR_CUSTOMER_SUBNETS, null);
	}
	
	/**
	 * Gets the IPv4 customer subnets for BGP routing.
	 * 
	 * @return the IPv4 customer subnets (may be <code>null</code>)
	 */
	public Set<IPv4Network> getIPv4BGPCustomerSubnets() {
		
		// No single-argument setter writes this key; it is filled only by
		// setIPv4BGPCustomerSubnets, which also stores the export flag.
		return get(IP_V4_BGP_CUSTOMER_SUBNETS, null);
	}
	
	
	/**
	 * Gets the IPv6 customer subnets for BGP routing.
	 * 
	 * @return the IPv6 customer subnets (may be <code>null</code>)
	 */
	public Set<IPv6Network> getIPv6BGPCustomerSubnets() {
		
		return get(IP_V6_BGP_CUSTOMER_SUBNETS, null);
	}
	
	
	
	/**
	 * Utility method that serializes a collection of {@link IPNetwork} instances 
	 * to a {@link String}.
	 * 
	 * @param subnetworks the subnetworks to serialize (may be <code>null</code>)
	 * 
	 * @return a string representation of the subnetworks
	 */
	 public static String subnetworksToString(final Set<? extends IPNetwork<?>> subnetworks) {

		 // A null set passes straight through as null, so callers must handle a null result.
		 if (subnetworks == null)
			 return null;

		 final Set<String> subnetworkStrings = new HashSet<String>();

		 for (final IPNetwork<?> subnetwork : subnetworks)
			 subnetworkStrings.add(subnetwork.toCIDRString());

		 return InventoryResponseData.collectionToString(subnetworkStrings);
	 }


	 /**
	  * Utility method that constructs a collection of {@link IPNetwork} instances 
	  * from a serialized string.
	  * 
	  * @param subnetworksString the string representation
	  * 
	  * @return the subnetworks (may be <code>null</code>)
	  */
	 public static Set<IPNetwork<?>> subnetworksFromString(final String subnetworksString) {

		 // This is the inverse of subnetworksToString: a null result from setFromString yields
		 // null here, not an empty set.
		 final Set<String> subnetworkStrings = InventoryResponseData.setFromString(subnetworksString);

		 if (subnetworkStrings == null)
			 return null;

		 // IPv4 and IPv6 networks can come back in the same set, because the element type is the
		 // wildcard IPNetwork<?>. Callers that need one family must check and cast each element.
		 // Anything fromCIDRString throws on malformed text propagates out of this method.
		 final Set<IPNetwork<?>> subnetworks = new HashSet<IPNetwork<?>>();

		 for (final String subnetworkString : subnetworkStrings)
			 subnetworks.add(IPNetwork.fromCIDRString(subnetworkString));

		 return subnetworks;
	 }
	 
	 
	 
	 
		/**
		 * Sets the IPv4 customer ASN for BGP peering.
		 * 
		 * @param customerASN the customer ASN (cannot be <code>null</code>)
		 */
		public void setIPv4CustomerASN(Integer customerASN) {
			
			// Only null is rejected; any Integer value is stored as given.
			Validate.notNull(customerASN, "customerASN is null"); //$NON-NLS-1$
			
			put(IP_V4_BGP_CUSTOMER_ASN, customerASN);
		}
		
		
		/**
		 * Gets the IPv4 customer ASN for BGP peering.
		 * 
		 * @return the customer ASN (may be <code>null</code>)
		 */
		public Integer getIPv4CustomerASN() {
			
			return get(IP_V4_BGP_CUSTOMER_ASN, null);
		}
		
		
		/**
		 * Sets the IPv6 customer ASN for BGP peering.
		 * 
		 * @param customerASN the customer ASN (cannot be <code>null</code>)
		 */
		public void setIPv6CustomerASN(Integer customerASN) {
			
			Validate.notNull(customerASN, "customerASN is null"); //$NON-NLS-1$
			
			put(IP_V6_BGP_CUSTOMER_ASN, customerASN);
		}
		
		
		/**
		 * Gets the IPv6 customer ASN for BGP peering.
		 * 
		 * @return the customer ASN (may be <code>null</code>)
		 */
		public Integer getIPv6CustomerASN() {
			
			return get(IP_V6_BGP_CUSTOMER_ASN, null);
		}
		
		
		/**
		 * Sets the IPv4 customer export policy names for BGP peering.
		 * 
		 * @param ipv4ExportPolicyNames the export policy names (cannot be <code>null</code>)
		 */
		public void setIPv4ExportPolicyNames(final List<String> ipv4ExportPolicyNames) {
			
			// Unlike the subnet setters, there is no notEmpty check, so an empty list is accepted
			// and stored. A null list is still rejected by noNullElements.
			Validate.noNullElements(ipv4ExportPolicyNames, "ipv4ExportPolicyNames is null or has null elements"); //$NON-NLS-1$
			
			put(IP_V4_EXPORT_POLICY_NAMES, ipv4ExportPolicyNames);
		}
		
		/**
		 * Gets the IPv4 customer export policy names for BGP peering.
		 * 
		 * @return the export policy names (may be <code>null</code>)
		 */
		public List<String> getIPv4ExportPolicyNames() {
			
			return get(IP_V4_EXPORT_POLICY_NAMES, null);
		}
		
		/**
		 * Sets the IPv6 customer export policy names for BGP peering.
		 * 
		 * @param ipv6ExportPolicyNames the export policy names (cannot be <code>null</code>)
		 */
		public void setIPv6ExportPolicyNames(final List<String> ipv6ExportPolicyNames) {
			
			Validate.noNullElements(ipv6ExportPolicyNames, "ipv6ExportPolicyNames is null or has null elements"); //$NON-NLS-1$
			
			put(IP_V6_EXPORT_POLICY_NAMES, ipv6ExportPolicyNames);
		}
		
		/**
		 * Gets the IPv6 customer export policy names for BGP peering.
		 * 
		 * @return the export policy names (may be <code>null</code>)
		 */
		public List<String> getIPv6ExportPolicyNames() {
			
			return get(IP_V6_EXPORT_POLICY_NAMES, null);
		}
		
		/**
		 * Sets the IPv4 customer authentication key for BGP peering.
		 * 
		 * @param authenticationKey the authentication key (cannot be <code>null</code>)
		 */
		public void setIPv4AuthenticationKey(char[] authenticationKey) {
			
			// Only null is rejected, so an empty array is accepted and stored.
			Validate.notNull(authenticationKey, "authenticationKey is null"); //$NON-NLS-1$
			put(IP_V4_AUTHENTICATION_KEY, authenticationKey);
		}
		
		/**
		 * Gets the IPv4 customer authentication key for BGP peering.
		 * 
		 * @return the authentication key (may be <code>null</code>)
		 */
		public char[] getIPv4AuthenticationKey() {
			
			return get(IP_V4_AUTHENTICATION_KEY, null);
		}
		
		/**
		 * Sets the IPv6 customer authentication key for BGP peering.
		 * 
		 * @param authenticationKey the authentication key (cannot be <code>null</code>)
		 */
		public void setIPv6AuthenticationKey(char[] authenticationKey) {
			
			Validate.notNull(authenticationKey, "authenticationKey is null"); //$NON-NLS-1$
			put(IP_V6_AUTHENTICATION_KEY, authenticationKey);
		}
		
		/**
		 * Gets the IPv6 customer authentication key for BGP peering.
		 * 
		 * @return the authentication key (may be <code>null</code>)
		 */
		public char[] getIPv6AuthenticationKey() {
			
			return get(IP_V6_AUTHENTICATION_KEY, null);
		}
		
		
		
		/**
		 * Sets the IPv4 customer subnets for BGP announcing.
		 * 
		 * @param ipv4CustomerSubnets the IPv4 customer subnets (cannot be <code>null</code>
		 * or <code>empty</code>)
		 * @param exportIPv4CustomerSubnets true if the customer IPv4 subnets must be published through BGP, false otherwise
		 */
		public void setIPv4BGPCustomerSubnets(final Set<IPv4Network> ipv4CustomerSubnets, boolean exportIPv4CustomerSubnets) {
			
			Validate.noNullElements(ipv4CustomerSubnets, "ipv4CustomerSubnets is null or has null elements"); //$NON-NLS-1$
			// The empty check runs before either put, so a rejected call leaves both the subnets
			// and the export flag unchanged.
			Validate.notEmpty(ipv4CustomerSubnets, "ipv4CustomerSubnets is empty"); //$NON-NLS-1$
			
			put(IP_V4_BGP_CUSTOMER_SUBNETS, ipv4CustomerSubnets);
			// The flag is stored even when false. After this call, isExportIPv4CustomerSubnets
			// reports the passed value rather than the default.
			put(EXPORT_IP_V4_CUSTOMER_SUBNETS, exportIPv4CustomerSubnets);
		}
		
		/**
		 * Sets the IPv6 customer subnets for BGP announcing.
		 * 
		 * @param ipv6CustomerSubnets the IPv6 customer subnets (cannot be <code>null</code>
		 * or <code>empty</code>)
		 * @param exportIPv6CustomerSubnets true if the customer IPv6 subnets must be published through BGP, false otherwise
		 */
		public void setIPv6BGPCustomerSubnets(final Set<IPv6Network> ipv6CustomerSubnets, boolean exportIPv6CustomerSubnets) {
			
			Validate.noNullElements(ipv6CustomerSubnets, "ipv6CustomerSubnets is null or has null elements"); //$NON-NLS-1$
			Validate.notEmpty(ipv6CustomerSubnets, "ipv6CustomerSubnets is empty"); //$NON-NLS-1$
			
			put(IP_V6_BGP_CUSTOMER_SUBNETS, ipv6CustomerSubnets);
			// The IPv6 flag is written only here, alongside its subnets.
			put(EXPORT_IP_V6_CUSTOMER_SUBNETS, exportIPv6CustomerSubnets);
		}
		
		
		
		
		/**
		 * Indicates if the customer IPv4 subnets must be published through BGP.
		 * 
		 * @return true if the customer IPv4 subnets must be published through BGP, false otherwise
		 */
		public boolean isExportIPv4CustomerSubnets() {
			
			// Returns FALSE when the subnets were never set. The stored value comes only from a
			// primitive boolean, so unboxing here never meets null.
			return get(EXPORT_IP_V4_CUSTOMER_SUBNETS, Boolean.FALSE);
		}
		
		
		/**
		 * Indicates if the customer IPv6 subnets must be published through BGP.
		 * 
		 * @return true if the customer IPv6 subnets must be published through BGP, false otherwise
		 */
		public boolean isExportIPv6CustomerSubnets() {
			
			return get(EXPORT_IP_V6_CUSTOMER_SUBNETS, Boolean.FALSE);
		}
		
		
	
}
