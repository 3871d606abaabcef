package com.cyvovex.shared.type;

import java.net.Inet4Address;
import java.net.InetAddress;

/**
 * An immutable entity representing an IPv4 network. This is a "/" separated IPv4 address and a prefix length.<br>
 */
public final class IPv4Network extends IPNetwork<Inet4Address> {
    private static final long serialVersionUID = 1L;

    /**
     * Constructor for IPv4Network.
     * @param address IPv4 address.
     * @param prefixLength Prefix length.
     * @throws IllegalArgumentException If the prefix length has improper range.
     */
    public IPv4Network(Inet4Address address, int prefixLength) throws IllegalArgumentException {
        super(address, IPNetworkMask.buildIPv4NetworkMask(prefixLength));
    }

    /**
     * Builds a {@link IPv4Network} from an IPv4 network in CIDR format.
     * @param cidr IPv4 network in CIDR format, e.g. "192.168.20.0/24".
     * @return IPv4Network object representation of the IPv4 CIDR string.
     * @throws IllegalArgumentException If the CIDR string has improper format or data.
     */
    public static IPv4Network fromCIDRString(String cidr) throws IllegalArgumentException {
        // Same format check as the generic parser. A null cidr throws NullPointerException.
        if(cidr.indexOf('/') == -1)
            throw new IllegalArgumentException("Expected format is network-address/prefix-length");

        InetAddress address = parseInetAddress(cidr);
        // Checked before the prefix is parsed, so "::1/24" is rejected for its family, not its
        // range.
        if(!(address instanceof Inet4Address))
            throw new IllegalArgumentException("Address is not IPv4: " + address.getHostAddress());

        // The 0-32 range is enforced by the mask built in the constructor.
        int prefixLength = parsePrefixLength(cidr);
        return new IPv4Network((Inet4Address) address, prefixLength);
    }

    @Override
    public boolean isIPv4() { return true; }
}
