/*
 * Reads a request to create a DIA service endpoint into fields, checking inputs and building
 * derived names once in the constructor, so every getter afterward just returns a stored value.
 * The parent constructor runs first and may itself reject the request. IPv4 and IPv6 values are
 * kept side by side; BGP import policy and group names exist only for a family whose customer ASN
 * was given, while group and static route descriptions are built from customer name and address
 * for both. A construction either completes with all fields set or throws RequestFailure.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateDIAServiceRequestArguments;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCEthernetServicesAdapterHelper;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.shared.type.IPv4Network;
import com.cyvovex.shared.type.IPv6Network;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.List;
import java.util.Set;

/**
 *  Interprets arguments for setting up a DIA service
 */
public class TWCCreateDIAServiceRequestArgsInterpreter extends TWCCreatePEEthernetServiceEndpointRequestArgsInterpreter {

	private boolean autoNegotiation;
	private Integer portSpeed;
	
	/**
	 * Interface addresses per family; at most one of these two may be null after construction.
	 */
	private Set<IPv4Network> interfaceIPv4Addresses;
	private Set<IPv6Network> interfaceIPv6Addresses;
	
	/**
	 * Subnets routed by static route versus by BGP, held separately per address family.
	 */
	private Set<IPv4Network> iPv4SRCustomerSubnets;
	private Set<IPv6Network> iPv6SRCustomerSubnets;
	
	private Set<IPv4Network> iPv4BGPCustomerSubnets;
	private Set<IPv6Network> iPv6BGPCustomerSubnets;
	
	private Inet4Address nextHopIPv4Address;
	private Inet6Address nextHopIPv6Address;
	/**
	 * When an ASN is null, the matching import policy and BGP group names stay null as well.
	 */
	private Integer ipv4CustomerASN;
	private Integer ipv6CustomerASN;
	private String iPv4BGPGroupName;
	private String iPv6BGPGroupName;
	private String iPv4BGPGroupDescription;
	private String iPv6BGPGroupDescription;
	private String iPv4ImportPolicyName;
	private String iPv6ImportPolicyName;
	private List<String> ipv4ExportPolicyNames;
	private List<String> ipv6ExportPolicyNames;
	/**
	 * Authentication keys are held as char arrays and returned as the same array objects, so a
	 * caller's change to a returned array is seen here.
	 */
	private char[] ipv4AuthenticationKey;
	private char[] ipv6AuthenticationKey;
	
	
	private boolean exportIPv4CustomerSubnets;
	private boolean exportIPv6CustomerSubnets;
	private String staticRouteDescription;
	
	/**
	 * Checks run in a fixed order and the first failing one throws: parent checks, then interface
	 * addresses, then IPv4 and finally IPv6 export policy names.
	 */
	public TWCCreateDIAServiceRequestArgsInterpreter(CreateDIAServiceRequestArguments args) throws RequestFailure {
		super(args);
		
		this.autoNegotiation = args.getAutoNegotiation();
		this.portSpeed = args.getPortSpeedWithNullDefault();
		
		this.interfaceIPv4Addresses = args.getInterfaceIPv4Addresses();
		this.interfaceIPv6Addresses = args.getInterfaceIPv6Addresses();
		// Only both sets being null fails; an empty set counts as provided, so an empty IPv4 set
		// with a null IPv6 set passes.
		if (this.interfaceIPv4Addresses == null && this.interfaceIPv6Addresses == null) {
			throw new RequestFailure(RequestError.INSUFFICENT_PARAMETERS_FOR_REQUEST,
					"At least one IPv4 or one IPv6 interface address has to be provided");
		}
		
		this.nextHopIPv4Address = args.getNextHopIPv4Address();
		this.nextHopIPv6Address = args.getNextHopIPv6Address();
		
		this.iPv4SRCustomerSubnets = args.getIPv4StaticRouteCustomerSubnets();
		this.iPv6SRCustomerSubnets = args.getIPv6StaticRouteCustomerSubnets();
		
		this.iPv4BGPCustomerSubnets = args.getIPv4BGPCustomerSubnets();
		this.iPv6BGPCustomerSubnets = args.getIPv6BGPCustomerSubnets();
		
		this.ipv4CustomerASN = args.getIPv4CustomerASN();
		if (ipv4CustomerASN != null) {
			// Both families call the same import policy builder with the customer name and their
			// own ASN as a string, whereas the group names use separate IPv4 and IPv6 builders.
			this.iPv4ImportPolicyName = TWCEthernetServicesAdapterHelper.buildDIABGPImportPolicyName(
															args.getCustomerName(), ipv4CustomerASN.toString());
			this.iPv4BGPGroupName = TWCEthernetServicesAdapterHelper.buildDIAIPv4BGPGroupName(
															args.getCustomerName(), ipv4CustomerASN.toString());
		}
		
		this.ipv6CustomerASN = args.getIPv6CustomerASN();
		if (ipv6CustomerASN != null) {
			this.iPv6ImportPolicyName = TWCEthernetServicesAdapterHelper.buildDIABGPImportPolicyName(
															args.getCustomerName(), ipv6CustomerASN.toString());
			this.iPv6BGPGroupName = TWCEthernetServicesAdapterHelper.buildDIAIPv6BGPGroupName(
															args.getCustomerName(), ipv6CustomerASN.toString());
		}
		
		this.iPv4BGPGroupDescription = TWCEthernetServicesAdapterHelper.buildDIABGPGroupDescription(
															args.getCustomerName(), args.getCustomerAddress());
		// The IPv6 group description is the same string as the IPv4 one, built once from customer
		// name and address whether or not either ASN was given.
		this.iPv6BGPGroupDescription = this.iPv4BGPGroupDescription;

		this.ipv4ExportPolicyNames = args.getIPv4ExportPolicyNames();
		this.ipv6ExportPolicyNames = args.getIPv6ExportPolicyNames();
		
		this.ipv4AuthenticationKey = args.getIPv4AuthenticationKey();
		this.ipv6AuthenticationKey = args.getIPv6AuthenticationKey();
		
		this.exportIPv4CustomerSubnets = args.isExportIPv4CustomerSubnets();
		this.exportIPv6CustomerSubnets = args.isExportIPv6CustomerSubnets();
		
		// Built unconditionally, even when no static route subnets were supplied.
		this.staticRouteDescription = TWCEthernetServicesAdapterHelper.buildDIAStaticRouteDescription(
												args.getCustomerName(), args.getCustomerAddress());
		
		//some more basic checks
		if (this.iPv4BGPCustomerSubnets != null && this.iPv4BGPCustomerSubnets.size() > 0) {
			// Export policy names are required only when the family has at least one BGP subnet; a
			// null or empty BGP set skips the check, and a null or empty name list fails it.
			if (this.ipv4ExportPolicyNames == null || this.ipv4ExportPolicyNames.isEmpty()) {
				throw new RequestFailure(RequestError.INSUFFICENT_PARAMETERS_FOR_REQUEST,
						"At least one IPv4 Export Policy Name must be provided");
			}
		}
		
		if (this.iPv6BGPCustomerSubnets != null && this.iPv6BGPCustomerSubnets.size() > 0) {
			if (this.ipv6ExportPolicyNames == null || this.ipv6ExportPolicyNames.isEmpty()) {
				throw new RequestFailure(RequestError.INSUFFICENT_PARAMETERS_FOR_REQUEST,
						"At least one IPv6 Export Policy Name must be provided");
			}
		}
	}

	public boolean getAutoNegotiation()
	{
		return autoNegotiation;
	}
	
	public Integer getPortSpeed()
	{
		return portSpeed;
	}

	public Set<IPv4Network> getInterfaceIPv4NetworkAddresses() {
		return this.interfaceIPv4Addresses;
	}
	public Set<IPv6Network> getInterfaceIPv6NetworkAddresses() {
		return this.interfaceIPv6Addresses;
	}
	
	public Inet4Address getNextHopIPv4Address() {
		return this.nextHopIPv4Address;
	}
	/**
	 * Returns the textual form from getHostAddress, or null when no IPv4 next hop was given; the
	 * IPv6 variant below works the same way.
	 */
	public String getNextHopIPv4AddressAsString() {
		return this.nextHopIPv4Address != null ? this.nextHopIPv4Address.getHostAddress() : null ;
	}
	public Inet6Address getNextHopIPv6Address() {
		return this.nextHopIPv6Address;
	}
	public String getNextHopIPv6AddressAsString() {
		return this.nextHopIPv6Address != null ? this.nextHopIPv6Address.getHostAddress() : null ;
	}
	
	public Set<IPv4Network> getIPv4StaticRouteCustomerSubnets() {
		return this.iPv4SRCustomerSubnets;
	}
	public Set<IPv6Network> getIPv6StaticRouteCustomerSubnets() {
		return this.iPv6SRCustomerSubnets;
	}
	
	public Set<IPv4Network> getIPv4BGPCustomerSubnets() {
		return this.iPv4BGPCustomerSubnets;
	}
	public Set<IPv6Network> getIPv6BGPCustomerSubnets() {
		return this.iPv6BGPCustomerSubnets;
	}
	
	public Integer getIPv4CustomerASN() {
		return this.ipv4CustomerASN;
	}
	public Integer getIPv6CustomerASN() {
		return this.ipv6CustomerASN;
	}
	
	public String getIPv4BGPGroupName() {
		return this.iPv4BGPGroupName;
	}
	public String getIPv6BGPGroupName() {
		return this.iPv6BGPGroupName;
	}
	
	public String getIPv4BGPGroupDescription() {
		return this.iPv4BGPGroupDescription;
	}
	public String getIPv6BGPGroupDescription() {
		return this.iPv6BGPGroupDescription;
	}
	
	public String getIPv4ImportPolicyName() {
		return this.iPv4ImportPolicyName;
	}
	public String getIPv6ImportPolicyName() {
		return this.iPv6ImportPolicyName;
	}
	
	public List<String> getIPv4ExportPolicyNames() {
		return this.ipv4ExportPolicyNames;
	}
	public List<String> getIPv6ExportPolicyNames() {
		return this.ipv6ExportPolicyNames;
	}
	
	public char[] getIPv4AuthenticationKey() {
		return this.ipv4AuthenticationKey;
	}
	public char[] getIPv6AuthenticationKey() {
		return this.ipv6AuthenticationKey;
	}

	public boolean isExportIPv4CustomerSubnets() {
		return this.exportIPv4CustomerSubnets;
	}
	public boolean isExportIPv6CustomerSubnets() {
		return this.exportIPv6CustomerSubnets;
	}
	
	public String getStaticRouteDescription() {
		return this.staticRouteDescription;
	}
}
