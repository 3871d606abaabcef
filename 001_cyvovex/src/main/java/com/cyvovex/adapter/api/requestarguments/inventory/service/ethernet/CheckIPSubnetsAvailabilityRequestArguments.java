/*
 * Holds the arguments of a check on whether IPv4 and IPv6 subnets are available, stored under
 * string keys through the inherited put and get. The full constructor stores both subnet sets and
 * an endpoint id, turning a null set into an empty one.
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.IPv4Network;
import com.cyvovex.shared.type.IPv6Network;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Class used to map the checkIPSubnetsAvailability method arguments.
 */
public class CheckIPSubnetsAvailabilityRequestArguments extends RequestArguments {
    private static final long serialVersionUID = 1L;
    private static final String IP_V4_SUBNETS = "ipV4Subnets";
    private static final String IP_V6_SUBNETS = "ipV6Subnets";
    private static final String ENDPOINT_ID = "endpointId";

    /**
     * Default constructor.
     */
    public CheckIPSubnetsAvailabilityRequestArguments() {
        super();
    }
    
    /**
     * The setters are private, so values can be set only here; the no-argument constructor leaves
     * every key unset.
     */
    public CheckIPSubnetsAvailabilityRequestArguments(
            Set<IPv4Network> ipV4Subnets, Set<IPv6Network> ipV6Subnets, InventoryId endpointId) {
        setIPv4Subnets(ipV4Subnets);
        setIPv6Subnets(ipV6Subnets);
        setEndpointId(endpointId);
    }
    
    public Set<IPv4Network> getIPv4Subnets() {
        return get(IP_V4_SUBNETS, null);
    }

    public Set<IPv6Network> getIPv6Subnets() {
        return get(IP_V6_SUBNETS, null);
    }

    public InventoryId getEndpointId() {
        return get(ENDPOINT_ID, null);
    }

    /**
     * A null set becomes an empty set before the check, but a null element inside the set makes
     * Validate throw IllegalArgumentException with the given message.
     */
    private void setIPv4Subnets(Set<IPv4Network> ipv4Subnets) {
        if (ipv4Subnets == null) {
            ipv4Subnets = new HashSet<IPv4Network>();
        }
        
        Validate.noNullElements(ipv4Subnets, "ipv4Subnets has null elements");
        put(IP_V4_SUBNETS, ipv4Subnets);
    }

    private void setIPv6Subnets(Set<IPv6Network> ipv6Subnets) {
        if (ipv6Subnets == null) {
            ipv6Subnets = new HashSet<IPv6Network>();
        }
        
        Validate.noNullElements(ipv6Subnets, "ipv6Subnets has null elements");
        put(IP_V6_SUBNETS, ipv6Subnets);
    }
    
    /**
     * Unlike the subnet sets, endpointId is stored as given, without a null check.
     */
    private void setEndpointId(InventoryId endpointId) {
        put(ENDPOINT_ID, endpointId);
    }
}
