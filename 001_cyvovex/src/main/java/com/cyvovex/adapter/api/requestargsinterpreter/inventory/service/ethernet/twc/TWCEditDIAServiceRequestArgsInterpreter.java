/*
 * Interprets edit arguments for a DIA endpoint on top of the provider-edge edit interpretation
 * that super runs first. The constructor copies interface addresses, static-route and BGP customer
 * subnets, next hops, export flags, customer ASNs, export policy names and authentication keys
 * from the arguments, after two checks on the BGP subnet sets and their export flags that can fail
 * the request. Nothing is defaulted, so each getter returns exactly what the matching argument
 * getter returned, and only the next-hop string getters convert anything.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditDIAServiceRequestArguments;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.shared.type.IPv4Network;
import com.cyvovex.shared.type.IPv6Network;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.List;
import java.util.Set;

public class TWCEditDIAServiceRequestArgsInterpreter extends TWCEditPEEthernetServiceEndpointRequestArgsInterpreter {

    /**
     * The getters hand out these field references directly, so a caller that changes a returned
     * set changes this object's state.
     */
    private Set<IPv4Network>                interfaceIPv4Addresses;
    private Set<IPv6Network>                interfaceIPv6Addresses;
    private Set<IPv4Network>                iPv4SRCustomerSubnets;
    private Set<IPv6Network>                iPv6SRCustomerSubnets;
    private Set<IPv4Network>                iPv4BGPCustomerSubnets;
    private Set<IPv6Network>                iPv6BGPCustomerSubnets;
    
    /**
     * Typed as Inet4Address and Inet6Address, so each next hop can only hold an address of its own
     * family.
     */
    private Inet4Address nextHopIPv4Address;
    private Inet6Address nextHopIPv6Address;
    
    /**
     * Boxed, so a null from the arguments is kept as null rather than turned into false.
     */
    private Boolean                         exportIPv4CustomerSubnets;
    private Boolean                         exportIPv6CustomerSubnets;   
    /**
     * Boxed Integers, so null stays possible and callers that unbox into an int must check first.
     */
    private Integer                         ipv4CustomerASN;
    private Integer                         ipv6CustomerASN;
    private List<String>                    ipv4ExportPolicyNames;
    private List<String>                    ipv6ExportPolicyNames;
    /**
     * Held as char arrays and returned by reference, so anything a caller does to a returned array
     * is seen here too.
     */
    private char[]                          ipv4AuthenticationKey;
    private char[]                          ipv6AuthenticationKey;
    
    public TWCEditDIAServiceRequestArgsInterpreter(EditDIAServiceRequestArguments args) throws RequestFailure {
        super(args);
        
        interfaceIPv4Addresses = args.getInterfaceIPv4Addresses();
        interfaceIPv6Addresses = args.getInterfaceIPv6Addresses();
        iPv4SRCustomerSubnets = args.getIPv4StaticRouteCustomerSubnets();
        iPv6SRCustomerSubnets = args.getIPv6StaticRouteCustomerSubnets();
        iPv4BGPCustomerSubnets = args.getIPv4BGPCustomerSubnets();
        iPv6BGPCustomerSubnets = args.getIPv6BGPCustomerSubnets();
        
        nextHopIPv4Address = args.getNextHopIPv4Address();
        nextHopIPv6Address = args.getNextHopIPv6Address();
        

        if(args.getIPv4BGPCustomerSubnets() != null && 
                        args.getIPv4BGPCustomerSubnets().isEmpty() && 
                        args.isExportIPv4CustomerSubnets() == null) {
            throw new RequestFailure(RequestError.INSUFFICENT_PARAMETERS_FOR_REQUEST, "isExportIPv4CustomerSubnets must be set");
        }
        
        if(args.getIPv6BGPCustomerSubnets() != null && 
                args.getIPv6BGPCustomerSubnets().isEmpty() && 
                args.isExportIPv6CustomerSubnets() == null) {
            throw new RequestFailure(RequestError.INSUFFICENT_PARAMETERS_FOR_REQUEST, "isExportIPv6CustomerSubnets must be set");
        }
        
        
        exportIPv4CustomerSubnets = args.isExportIPv4CustomerSubnets();
        exportIPv6CustomerSubnets = args.isExportIPv6CustomerSubnets();
        ipv4CustomerASN = args.getIPv4CustomerASN();
        ipv6CustomerASN = args.getIPv6CustomerASN();
        ipv4ExportPolicyNames = args.getIPv4ExportPolicyNames();
        ipv6ExportPolicyNames = args.getIPv6ExportPolicyNames();
        ipv4AuthenticationKey = args.getIPv4AuthenticationKey();
        ipv6AuthenticationKey = args.getIPv6AuthenticationKey();   
    }

	public Set<IPv4Network> getInterfaceIPv4NetworkAddresses() {
		return interfaceIPv4Addresses;
	}

	public Set<IPv6Network> getInterfaceIPv6NetworkAddresses() {
		return interfaceIPv6Addresses;
	}

	public Set<IPv4Network> getIPv4StaticRouteCustomerSubnets() {
		return iPv4SRCustomerSubnets;
	}

	public Set<IPv6Network> getIPv6StaticRouteCustomerSubnets() {
		return iPv6SRCustomerSubnets;
	}
	
	public Set<IPv4Network> getIPv4BGPCustomerSubnets() {
        return iPv4BGPCustomerSubnets;
    }

    public Set<IPv6Network> getIPv6BGPCustomerSubnets() {
        return iPv6BGPCustomerSubnets;
    }

    public Inet4Address getNextHopIPv4Address() {
        return nextHopIPv4Address;
    }

    /**
     * Returns the text form from InetAddress.getHostAddress, or null when no IPv4 next hop was
     * given, so callers can pass the result on without a null check of their own.
     */
    public String getNextHopIPv4AddressAsString() {
        return nextHopIPv4Address != null ? nextHopIPv4Address.getHostAddress() : null;
    }
    
    public Inet6Address getNextHopIPv6Address() {
        return nextHopIPv6Address;
    }

    /**
     * Follows the same null rule as the IPv4 variant: a null next hop gives null, and otherwise
     * the text from getHostAddress.
     */
    public String getNextHopIPv6AddressAsString() {
        return nextHopIPv6Address != null ? nextHopIPv6Address.getHostAddress() : null;
    }
    
	public Boolean isExportIPv4CustomerSubnets() {
        return exportIPv4CustomerSubnets;
    }

    public Boolean isExportIPv6CustomerSubnets() {
        return exportIPv6CustomerSubnets;
    }

    public Integer getIPv4CustomerASN() {
        return ipv4CustomerASN;
    }

    public Integer getIPv6CustomerASN() {
        return ipv6CustomerASN;
    }

    public List<String> getIPv4ExportPolicyNames() {
        return ipv4ExportPolicyNames;
    }

    public List<String> getIPv6ExportPolicyNames() {
        return ipv6ExportPolicyNames;
    }

    public char[] getIPv4AuthenticationKey() {
        return ipv4AuthenticationKey;
    }

    public char[] getIPv6AuthenticationKey() {
        return ipv6AuthenticationKey;
    }
}
