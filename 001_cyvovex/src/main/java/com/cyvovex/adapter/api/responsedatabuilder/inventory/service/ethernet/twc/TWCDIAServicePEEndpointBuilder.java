/*
 * Builds a PE endpoint for a DIA Ethernet service on top of TWCEthernetServicePEEndpointBuilder.
 * The endpoint's VLAN id comes from the core endpoint. Most setters do two things: they keep the
 * typed value in a field for the getters, and they write a string form into the inherited raw
 * attribute map under a fixed key. Null input leaves both untouched. Export policy names, the
 * export flags and the customer ASNs exist only as raw attributes and have no typed field.
 * Constructors record the PE interface addresses; the optional next-hop, subnet, policy and ASN
 * setters follow.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateDIAServiceRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryResponseData;
import com.cyvovex.shared.type.IPv4Network;
import com.cyvovex.shared.type.IPv6Network;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TWCDIAServicePEEndpointBuilder extends TWCEthernetServicePEEndpointBuilder {
	/**
	 * Each of these fields stays null until its setter gets a non-null value. For the interface
	 * address sets, the value must also be non-empty.
	 */
	private Set<IPv4Network> ipv4PEInterfaceAddresses;
	private Set<IPv6Network> ipv6PEInterfaceAddresses;
	private Inet4Address ipv4NextHopAddress;
	private Inet6Address ipv6NextHopAddress;
	private Set<IPv4Network> ipv4SRCustomerSubnets;
	private Set<IPv6Network> ipv6SRCustomerSubnets;
	private Set<IPv4Network> ipv4BGPCustomerSubnets;
	private Set<IPv6Network> ipv6BGPCustomerSubnets;

	protected TWCDIAServicePEEndpointBuilder(TWCEthernetServiceType serviceType, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo coreEndpoint,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bwProfiles, Set<IPv4Network> interfaceIPv4Addresses, Set<IPv6Network> interfaceIPv6Addresses) 
	{
		// The core endpoint's VLAN id fills the superclass VLAN argument, and null is passed as
		// the final argument. coreEndpoint must be non-null because getVlanId is called on it
		// right away.
		super(serviceType, entityId, coreEndpoint, coreEndpoint.getVlanId(), bwProfiles, null);
		// Interface addresses are set only after super returns, because the setters write into the
		// raw attribute map the superclass provides.
		setInterfaceIPv4NetworkAddresses(interfaceIPv4Addresses);
		setInterfaceIPv6NetworkAddresses(interfaceIPv6Addresses);
	}
	
	protected TWCDIAServicePEEndpointBuilder(TWCEthernetServiceType serviceType, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo coreEndpoint,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bwProfiles, Set<IPv4Network> interfaceIPv4Addresses, 
			Set<IPv6Network> interfaceIPv6Addresses, Set<String> customerVLANIds)
	{
		// Same as the first constructor, except customerVLANIds is passed to the superclass
		// instead of null.
		super(serviceType, entityId, coreEndpoint, coreEndpoint.getVlanId(), bwProfiles, customerVLANIds);
		setInterfaceIPv4NetworkAddresses(interfaceIPv4Addresses);
		setInterfaceIPv6NetworkAddresses(interfaceIPv6Addresses);
	}
	
	protected TWCDIAServicePEEndpointBuilder(TWCEthernetServiceType serviceType, String entityId, com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo coreEndpoint,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bwProfiles, Set<IPv4Network> interfaceIPv4Addresses, 
			Set<IPv6Network> interfaceIPv6Addresses, VLANTagType ethernetEndpointVLANTagType, Byte endpointPriorityCOS, Set<String> customerVLANIds)
	{
		// Uses the longer superclass constructor. The VLAN operation and a single VLAN tag are
		// both derived from the core VLAN id, the customer VLAN ids and the endpoint tag type.
		// These helpers are evaluated before the superclass exists, which is why they can be
		// called inside the super call.
		super(serviceType, entityId, coreEndpoint, getVLANOperationForTransparentEndpoint(coreEndpoint.getVlanId(), customerVLANIds), 
				buildSingleVlanTag(coreEndpoint.getVlanId(), customerVLANIds, ethernetEndpointVLANTagType), coreEndpoint.getVlanId(), bwProfiles, 
				endpointPriorityCOS, customerVLANIds);
		setInterfaceIPv4NetworkAddresses(interfaceIPv4Addresses);
		setInterfaceIPv6NetworkAddresses(interfaceIPv6Addresses);
	}
	
	private void setInterfaceIPv4NetworkAddresses(Set<IPv4Network> ipv4PEInterfaceAddresses) {
		// A null or empty set is ignored. For example, passing an empty set leaves
		// getIPv4PEInterfaceAddresses returning null and writes no "ifIPv4Addresses" key.
		if ((ipv4PEInterfaceAddresses != null) && !ipv4PEInterfaceAddresses.isEmpty()) {
			this.ipv4PEInterfaceAddresses = ipv4PEInterfaceAddresses;
			getRawAttrs().put ("ifIPv4Addresses", CreateDIAServiceRequestArguments.subnetworksToString (ipv4PEInterfaceAddresses)); 
		}
	}
	
	private void setInterfaceIPv6NetworkAddresses(Set<IPv6Network> ipv6PEInterfaceAddresses)
	{
		// Same null-or-empty rule as the IPv4 interface addresses.
		if ((ipv6PEInterfaceAddresses != null) && !ipv6PEInterfaceAddresses.isEmpty()) {
			this.ipv6PEInterfaceAddresses = ipv6PEInterfaceAddresses;
			getRawAttrs().put ("ifIPv6Addresses", CreateDIAServiceRequestArguments.subnetworksToString (ipv6PEInterfaceAddresses)); 
		}
	}
	
	public void setNextHopIPv4Address (Inet4Address ipv4NextHopAddress){
		if (ipv4NextHopAddress != null) {
			this.ipv4NextHopAddress = ipv4NextHopAddress;
			getRawAttrs().put ("nextHopIPv4Address", ipv4NextHopAddress.getHostAddress());
		}
	}
	
	public void setNextHopIPv6Address (Inet6Address ipv6NextHopAddress){
		// getHostAddress gives the IPv6 literal, with no brackets.
		if (ipv6NextHopAddress != null) {
			this.ipv6NextHopAddress = ipv6NextHopAddress;
			getRawAttrs().put ("nextHopIPv6Address", ipv6NextHopAddress.getHostAddress());
		}
	}
	
	public void setIPv4StaticRouteCustomerSubnets (Set<IPv4Network> ipv4CustomerSubnets){
		// Unlike the interface address setters, an empty set is accepted here. It is stored and
		// its string form is written.
		if (ipv4CustomerSubnets != null) {
			this.ipv4SRCustomerSubnets = ipv4CustomerSubnets;
			getRawAttrs().put ("ipv4SRCustomerSubnets", CreateDIAServiceRequestArguments.subnetworksToString (ipv4CustomerSubnets));
		}
	}
	
	public void setIPv6StaticRouteCustomerSubnets (Set<IPv6Network> ipv6CustomerSubnets){
		if (ipv6CustomerSubnets != null) {
			this.ipv6SRCustomerSubnets = ipv6CustomerSubnets;
			getRawAttrs().put ("ipv6SRCustomerSubnets", CreateDIAServiceRequestArguments.subnetworksToString (ipv6CustomerSubnets));
		}
	}
	
	public void setIPv4BGPCustomerSubnets (Set<IPv4Network> ipv4CustomerSubnets){
		// Kept separate from the static route subnets under its own key, so both kinds can be set
		// on one endpoint.
		if (ipv4CustomerSubnets != null) {
			this.ipv4BGPCustomerSubnets = ipv4CustomerSubnets;
			getRawAttrs().put ("ipv4BGPCustomerSubnets", CreateDIAServiceRequestArguments.subnetworksToString (ipv4CustomerSubnets));
		}
	}
	
	public void setIPv6BGPCustomerSubnets (Set<IPv6Network> ipv6CustomerSubnets){
		if (ipv6CustomerSubnets != null) {
			this.ipv6BGPCustomerSubnets = ipv6CustomerSubnets;
			getRawAttrs().put("ipv6BGPCustomerSubnets", CreateDIAServiceRequestArguments.subnetworksToString(ipv6CustomerSubnets));
		}
	}

	public void setIPv4ExportPolicyNames (List<String> exportPolicyNames){
		// There is no null check, unlike the subnet setters. Each call writes the key from
		// whatever list it is given.
		getRawAttrs().put("ipv4ExportPolicyNames", InventoryResponseData.collectionToString (exportPolicyNames));
	}
	
	public void setIPv6ExportPolicyNames (List<String> exportPolicyNames){
		getRawAttrs().put("ipv6ExportPolicyNames", InventoryResponseData.collectionToString (exportPolicyNames));
	}
	
	public void setExportIPv4CustomerSubnets(boolean exportIPv4CustomerSubnets){
		// Always written, as "true" or "false" from Boolean.toString, even when false.
		getRawAttrs().put("exportIPv4CustomerSubnets", Boolean.toString(exportIPv4CustomerSubnets));
	}
	
	public void setExportIPv6CustomerSubnets(boolean exportIPv6CustomerSubnets){
		getRawAttrs().put("exportIPv6CustomerSubnets", Boolean.toString(exportIPv6CustomerSubnets));
	}
	
	public void setIPv4BGPCustomerASN (Integer customerASN){
		// A null ASN is skipped. Otherwise it is stored in decimal, so 64512 becomes "64512".
		if (customerASN != null) {
			getRawAttrs().put("ipv4CustomerASN", customerASN.toString());
		}
	}
	
	public void setIPv6BGPCustomerASN (Integer customerASN){
		// Same rule as the IPv4 ASN, under the key "ipv6CustomerASN".
		if (customerASN != null) {
			getRawAttrs().put ("ipv6CustomerASN", customerASN.toString());
		}
	}

	/**
	 * Returns the same set object the setter stored, not a copy. Later changes by the caller show
	 * up here, but the raw attribute string was fixed when the setter ran.
	 */
	public Set<IPv4Network> getIPv4PEInterfaceAddresses() {
		return ipv4PEInterfaceAddresses;
	}

	public Set<IPv6Network> getIPv6PEInterfaceAddresses() {
		return ipv6PEInterfaceAddresses;
	}

	public Inet4Address getNextHopIPv4Address() {
		return ipv4NextHopAddress;
	}

	public Inet6Address getNextHopIPv6Address() {
		return ipv6NextHopAddress;
	}

	public Set<IPv4Network> getIPv4StaticRouteCustomerSubnets() {
		return ipv4SRCustomerSubnets;
	}

	public Set<IPv6Network> getIPv6StaticRouteCustomerSubnets() {
		return ipv6SRCustomerSubnets;
	}

	public Set<IPv4Network> getIPv4BGPCustomerSubnets() {
		return ipv4BGPCustomerSubnets;
	}

	public Set<IPv6Network> getIPv6BGPCustomerSubnets() {
		return ipv6BGPCustomerSubnets;
	}
}
