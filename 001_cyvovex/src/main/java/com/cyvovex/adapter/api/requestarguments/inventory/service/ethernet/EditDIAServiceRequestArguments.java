/*
 * Holds optional layer-3 edits for a DIA endpoint on top of the Ethernet endpoint edit arguments:
 * interface addresses, static-route and BGP customer subnets, next hops, customer ASNs, export
 * policy names and authentication keys, each kept separately for IPv4 and IPv6. Object-valued
 * setters reject null through Validate and then store the value under its own string key with the
 * inherited put. Every getter reads its key with null as the default, so null means the value was
 * never set. Each BGP subnet setter also writes the matching export flag, so subnets and their
 * export choice are given in one call.
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.IPv4Network;
import com.cyvovex.shared.type.IPv6Network;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class EditDIAServiceRequestArguments extends EditEthernetServiceEndpointRequestArguments {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Protected, so subclasses can reach the two interface address keys, unlike the private keys
	 * below.
	 */
	protected static final String INTERFACE_IP_V4_ADDRESSES = "ifIPv4Addresses";
	protected static final String INTERFACE_IP_V6_ADDRESSES = "ifIPv6Addresses";
	private static final String NEXT_HOP_IP_V4_ADDRESS = "nextHopIPv4Address";
	private static final String NEXT_HOP_IP_V6_ADDRESS = "nextHopIPv6Address";
	private static final String IP_V4_SR_CUSTOMER_SUBNETS = "ipv4SRCustomerSubnets";
	private static final String IP_V6_SR_CUSTOMER_SUBNETS = "ipv6SRCustomerSubnets";
	private static final String IP_V4_BGP_CUSTOMER_SUBNETS = "ipv4BGPCustomerSubnets";
	private static final String IP_V6_BGP_CUSTOMER_SUBNETS = "ipv6BGPCustomerSubnets";
	private static final String EXPORT_IP_V4_CUSTOMER_SUBNETS = "exportIPv4CustomerSubnets";
	private static final String EXPORT_IP_V6_CUSTOMER_SUBNETS = "exportIPv6CustomerSubnets";
	private static final String IP_V4_BGP_CUSTOMER_ASN = "ipv4CustomerASN";
	private static final String IP_V6_BGP_CUSTOMER_ASN = "ipv6CustomerASN";
	private static final String IP_V4_AUTHENTICATION_KEY = "ipv4AuthenticationKey";
	private static final String IP_V6_AUTHENTICATION_KEY = "ipv6AuthenticationKey";
	private static final String IP_V4_EXPORT_POLICY_NAMES = "ipv4ExportPolicyNames";
	private static final String IP_V6_EXPORT_POLICY_NAMES = "ipv6ExportPolicyNames";

	public EditDIAServiceRequestArguments() {
		super();
	}

	public EditDIAServiceRequestArguments(InventoryId endpointId) {
		super(endpointId);
	}

	
	// layer 3 information
	
	public void setInterfaceIPv4Addresses(Set<IPv4Network> interfaceIPv4Addresses) {
		// Only null is rejected; an empty set is stored and differs from the null the getter
		// returns when nothing was set.
		Validate.notNull(interfaceIPv4Addresses, "interfaceIPv4Addresses is null");
		this.put(INTERFACE_IP_V4_ADDRESSES, interfaceIPv4Addresses);
	}

	public Set<IPv4Network> getInterfaceIPv4Addresses() {
		return this.get(INTERFACE_IP_V4_ADDRESSES, null);
	}

	public void setInterfaceIPv6Addresses(Set<IPv6Network> interfaceIPv6Addresses) {
		Validate.notNull(interfaceIPv6Addresses, "interfaceIPv6Addresses is null");
		this.put(INTERFACE_IP_V6_ADDRESSES, interfaceIPv6Addresses);
	}

	public Set<IPv6Network> getInterfaceIPv6Addresses() {
		return this.get(INTERFACE_IP_V6_ADDRESSES, null);
	}

	public void setIPv4StaticRouteCustomerSubnets(Set<IPv4Network> ipv4CustomerSubnets) {
		// noNullElements rejects both a null set and a set holding a null member, but lets an
		// empty set through.
		Validate.noNullElements(ipv4CustomerSubnets, "ipv4CustomerSubnets is null or has null elements");
		this.put(IP_V4_SR_CUSTOMER_SUBNETS, ipv4CustomerSubnets);
	}

	public Set<IPv4Network> getIPv4StaticRouteCustomerSubnets() {
		return this.get(IP_V4_SR_CUSTOMER_SUBNETS, null);
	}

	public void setIPv6StaticRouteCustomerSubnets(Set<IPv6Network> ipv6CustomerSubnets) {
		Validate.noNullElements(ipv6CustomerSubnets, "ipv6CustomerSubnets is null or has null elements");
		this.put(IP_V6_SR_CUSTOMER_SUBNETS, ipv6CustomerSubnets);
	}

	public Set<IPv6Network> getIPv6StaticRouteCustomerSubnets() {
		return this.get(IP_V6_SR_CUSTOMER_SUBNETS, null);
	}

	public void setNextHopIPv4Address(Inet4Address nextHopIPv4Address) {
		// The Inet4Address parameter type keeps an IPv6 address out of this slot at compile time;
		// only null needs a runtime check.
		Validate.notNull(nextHopIPv4Address, "nextHopIPv4Address is null");
		this.put(NEXT_HOP_IP_V4_ADDRESS, nextHopIPv4Address);
	}

	public Inet4Address getNextHopIPv4Address() {
		return this.get(NEXT_HOP_IP_V4_ADDRESS, null);
	}

	public void setNextHopIPv6Address(Inet6Address nextHopIPv6Address) {
		Validate.notNull(nextHopIPv6Address, "nextHopIPv6Address is null");
		this.put(NEXT_HOP_IP_V6_ADDRESS, nextHopIPv6Address);
	}

	public Inet6Address getNextHopIPv6Address() {
		return this.get(NEXT_HOP_IP_V6_ADDRESS, null);
	}

	public Set<IPv4Network> getIPv4BGPCustomerSubnets() {
		return this.get(IP_V4_BGP_CUSTOMER_SUBNETS, null);
	}

	public void setIPv4BGPCustomerSubnets(Set<IPv4Network> ipv4CustomerSubnets, boolean exportIPv4CustomerSubnets) {
		// Validation runs before either put, so a rejected set leaves both the subnets and the
		// export flag as they were; on success the export flag is overwritten as well.
		Validate.noNullElements(ipv4CustomerSubnets, "ipv4CustomerSubnets is null or has null elements");
		this.put(IP_V4_BGP_CUSTOMER_SUBNETS, ipv4CustomerSubnets);
		// The flag goes through the public setter, so a later setExportIPv4CustomerSubnets call
		// can change it without touching the stored subnets.
		this.setExportIPv4CustomerSubnets(exportIPv4CustomerSubnets);
	}

	public Set<IPv6Network> getIPv6BGPCustomerSubnets() {
		return this.get(IP_V6_BGP_CUSTOMER_SUBNETS, null);
	}

	public void setIPv6BGPCustomerSubnets(Set<IPv6Network> ipv6CustomerSubnets, boolean exportIPv6CustomerSubnets) {
		Validate.noNullElements(ipv6CustomerSubnets, "ipv6CustomerSubnets is null or has null elements");
		this.put(IP_V6_BGP_CUSTOMER_SUBNETS, ipv6CustomerSubnets);
		this.setExportIPv6CustomerSubnets(exportIPv6CustomerSubnets);
	}
	
	public void setExportIPv4CustomerSubnets(boolean exportIPv4CustomerSubnets) {
		this.put(EXPORT_IP_V4_CUSTOMER_SUBNETS, exportIPv4CustomerSubnets);
	}
	/**
	 * Returns a boxed Boolean so an unset flag reads as null rather than false; unboxing the
	 * result directly throws NullPointerException when the flag was never set.
	 */
	public Boolean isExportIPv4CustomerSubnets() {
		return this.get(EXPORT_IP_V4_CUSTOMER_SUBNETS, null);
	}
	
	public void setExportIPv6CustomerSubnets(boolean exportIPv6CustomerSubnets) {
		this.put(EXPORT_IP_V6_CUSTOMER_SUBNETS, exportIPv6CustomerSubnets);
	}
	public Boolean isExportIPv6CustomerSubnets() {
		return this.get(EXPORT_IP_V6_CUSTOMER_SUBNETS, null);
	}
	
	public void setIPv4CustomerASN(Integer customerASN) {
		// The ASN is boxed, so null must be rejected explicitly.
		Validate.notNull(customerASN, "customerASN is null");
		this.put(IP_V4_BGP_CUSTOMER_ASN, customerASN);
	}

	public Integer getIPv4CustomerASN() {
		return this.get(IP_V4_BGP_CUSTOMER_ASN, null);
	}

	public void setIPv6CustomerASN(Integer customerASN) {
		Validate.notNull(customerASN, "customerASN is null");
		this.put(IP_V6_BGP_CUSTOMER_ASN, customerASN);
	}

	public Integer getIPv6CustomerASN() {
		return this.get(IP_V6_BGP_CUSTOMER_ASN, null);
	}

	public void setIPv4ExportPolicyNames(List<String> ipv4ExportPolicyNames) {
		// Held as a List, so the order and any repeated names given by the caller are kept; a null
		// list or a null name is rejected.
		Validate.noNullElements(ipv4ExportPolicyNames, "ipv4ExportPolicyNames is null or has null elements");
		this.put(IP_V4_EXPORT_POLICY_NAMES, ipv4ExportPolicyNames);
	}

	public List<String> getIPv4ExportPolicyNames() {
		return this.get(IP_V4_EXPORT_POLICY_NAMES, null);
	}

	public void setIPv6ExportPolicyNames(List<String> ipv6ExportPolicyNames) {
		Validate.noNullElements(ipv6ExportPolicyNames, "ipv6ExportPolicyNames is null or has null elements");
		this.put(IP_V6_EXPORT_POLICY_NAMES, ipv6ExportPolicyNames);
	}

	public List<String> getIPv6ExportPolicyNames() {
		return this.get(IP_V6_EXPORT_POLICY_NAMES, null);
	}

	public void setIPv4AuthenticationKey(char[] authenticationKey) {
		// The array reference is handed to put; null is rejected but an empty array is accepted.
		Validate.notNull(authenticationKey, "authenticationKey is null");
		this.put(IP_V4_AUTHENTICATION_KEY, authenticationKey);
	}

	public char[] getIPv4AuthenticationKey() {
		return this.get(IP_V4_AUTHENTICATION_KEY, null);
	}
	 
	public void setIPv6AuthenticationKey(char[] authenticationKey) {
		Validate.notNull(authenticationKey, "authenticationKey is null");
		this.put(IP_V6_AUTHENTICATION_KEY, authenticationKey);
	}

	public char[] getIPv6AuthenticationKey() {
		return this.get(IP_V6_AUTHENTICATION_KEY, null);
	}

}
