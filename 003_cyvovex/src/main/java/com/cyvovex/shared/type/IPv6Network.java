package com.cyvovex.shared.type;

import java.net.Inet6Address;
import java.net.InetAddress;

/**
 * An immutable entity representing an IPv6 network. This is a "/" separated IPv6 address and a prefix length.<br>
 */
public final class IPv6Network extends IPNetwork<Inet6Address> {
    private static final long serialVersionUID = 1L;

    /**
     * Constructor for IPv6Network.
     * @param address IPv6 address.
     * @param prefixLength Prefix length.
     * @throws IllegalArgumentException If the prefix length has improper range.
     */
    public IPv6Network(Inet6Address address, int prefixLength) throws IllegalArgumentException {
        super(address, IPNetworkMask.buildIPv6NetworkMask(prefixLength));
    }
    
    /**
     * Builds a {@link IPv6Network} from an IPv6 network in CIDR format.
     * @param cidr IPv6 network in CIDR format.
     * @return IPv6Network object representation of the IPv6 CIDR string.
     * @throws IllegalArgumentException If the CIDR string has improper format or data.
     */
    public static IPv6Network fromCIDRString(String cidr) throws IllegalArgumentException {
        // Same format check as the generic parser. A null cidr throws NullPointerException.
        if(cidr.indexOf('/') == -1)
            throw new IllegalArgumentException("Expected format is network-address/prefix-length");

        InetAddress address = parseInetAddress(cidr);
        if(!(address instanceof Inet6Address))
            throw new IllegalArgumentException("Address is not IPv6: " + address.getHostAddress());

        // The 0-128 range is enforced by the mask built in the constructor.
        int prefixLength = parsePrefixLength(cidr);
        return new IPv6Network((Inet6Address) address, prefixLength);
    }
    
    @Override
    public boolean isIPv6() { return true; }
}
