package com.cyvovex.shared.type;

import com.google.common.net.InetAddresses;

import java.io.Serializable;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.BitSet;

/**
 * An immutable entity representing an IP network. This is a "/" separated IP address and a prefix length.<br>
 * @param <T> Subtype of {@link InetAddress}.
 */
public abstract class IPNetwork<T extends InetAddress> implements Serializable {
    /**
     * Fields are never reassigned after construction, which keeps instances immutable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds a prefix length with the bit width of its family (32 or 128). The range is checked
     * once, in the constructor.
     */
    static final class IPNetworkMask implements Serializable {
        private static final long serialVersionUID = 1L;
        public final static int IPv4_PREFIX_LENGTH_UPPER_BOUND = 32;
        public final static int IPv6_PREFIX_LENGTH_UPPER_BOUND = 128;

        private int prefixLength = 0;
        private int upperBound = 0;

        private IPNetworkMask(int prefixLength, int upperBound) throws IllegalArgumentException {
            // Bounds are inclusive, so /0 and /32 (or /128) are accepted.
            if(prefixLength < 0 || prefixLength > upperBound)
                throw new IllegalArgumentException(String.format("Prefix length not in valid range (0-%d): %d", upperBound, prefixLength));
            
            this.prefixLength = prefixLength;
            this.upperBound = upperBound;
        }

        public static IPNetworkMask buildIPv4NetworkMask(int prefixLength) throws IllegalArgumentException {
            return new IPNetworkMask(prefixLength, IPv4_PREFIX_LENGTH_UPPER_BOUND);
        }

        public static IPNetworkMask buildIPv6NetworkMask(int prefixLength) throws IllegalArgumentException {
            return new IPNetworkMask(prefixLength, IPv6_PREFIX_LENGTH_UPPER_BOUND);
        }

        public final int asPrefixLength() { return prefixLength; }

        /**
         * Builds a new array on each call: 4 bytes for IPv4, 16 for IPv6.
         */
        public final byte[] asRawAddress() {
            byte[] bytes = new byte[upperBound / 8];
            BitSet bits = new BitSet(upperBound);
            // BitSet bits count from the least significant end, so the top prefixLength bits are
            // bits upperBound-prefixLength through upperBound-1.
            bits.set(upperBound - prefixLength, upperBound);
            for (int i = 0; i < bits.length(); i++) {
                if (bits.get(i)) {
                    // Bit i goes into the bytes counted from the end. For an IPv4 /24, bits 8 to
                    // 31 are set. Bit 8 lands in bytes[2] bit 0 and bit 31 in bytes[0] bit 7,
                    // giving 255.255.255.0. For /0, length() is 0 and the array stays all zero.
                    bytes[bytes.length - i / 8 - 1] |= 1 << (i % 8);
                }
            }
            return bytes;
        }

        public final InetAddress asInetAddress() {
            try {
                return InetAddress.getByAddress(asRawAddress());
            } catch (UnknownHostException e) {
                // The array is always 4 or 16 bytes, lengths getByAddress accepts, so this is not
                // expected to happen.
                throw new RuntimeException(e);
            }
        }

        /**
         * Only the prefix length is hashed, in step with equals.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + prefixLength;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            IPNetworkMask other = (IPNetworkMask) obj;
            // upperBound is not compared, so an IPv4 /24 mask equals an IPv6 /24 mask. The
            // enclosing network's class and address keep the families apart.
            if (prefixLength != other.prefixLength)
                return false;
            return true;
        }
    }

    protected static InetAddress parseInetAddress(String cidr) throws IllegalArgumentException {
        // Takes the text before the first '/'. Callers must check that a '/' is present, or
        // substring throws StringIndexOutOfBoundsException. Guava parses only literals, with no
        // DNS lookup, and throws IllegalArgumentException on bad text.
        String addressString = cidr.substring(0, cidr.indexOf('/'));
        return InetAddresses.forString(addressString);
    }

    protected static int parsePrefixLength(String cidr) throws IllegalArgumentException {
        String prefixLengthString = cidr.substring(cidr.indexOf('/') + 1);
        try {
            return Integer.parseInt(prefixLengthString);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Prefix length not an integer: " + prefixLengthString);
        }
    }

    /**
     * Builds an {@link IPNetwork} from an IP network in CIDR format, e.g. "192.168.20.0/24".
     * @param cidr IP network in CIDR string format.
     * @return IPNetwork representation of the CIDR string.
     * @throws IllegalArgumentException If the CIDR string has improper format or data.
     */
    public static IPNetwork<?> fromCIDRString(String cidr) throws IllegalArgumentException {
        // A null cidr throws NullPointerException here.
        if(cidr.indexOf('/') == -1)
            throw new IllegalArgumentException("Expected format is network-address/prefix-length");
        
        // The address is parsed before the prefix, so a bad address is reported first.
        InetAddress address = parseInetAddress(cidr);
        int prefixLength = parsePrefixLength(cidr);
        return fromInetAddressAndPrefixLength(address, prefixLength);
    }
    
    /**
     * Builds an {@link IPNetwork} from an IP address and prefix length.
     * @param address IP address as {@link InetAddress}.
     * @param prefixLength IP prefix length as an int.
     * @return IPNetwork representation of the address and prefix length.
     * @throws IllegalArgumentException If there are format or range violations.
     */
    public static IPNetwork<?> fromInetAddressAndPrefixLength(final InetAddress address, final int prefixLength) throws IllegalArgumentException {
        // Anything that is not an Inet6Address takes the IPv4 branch. A null address gives an
        // IPv4Network with a null address, and any other subclass throws ClassCastException.
        return (address instanceof Inet6Address) ? new IPv6Network((Inet6Address) address, prefixLength) : new IPv4Network((Inet4Address) address, prefixLength);
    }

    private T address;
    private IPNetworkMask networkMask;

    /**
     * Constructor for IPNetwork.
     * @param address IP address.
     * @param networkMask IP network mask.
     */
    IPNetwork(T address, IPNetworkMask networkMask) {
        this.address = address;
        this.networkMask = networkMask;
    }

    /**
     * 
     * @return IP address in raw form.
     */
    public final byte[] getRawAddress() { return address.getAddress(); }

    /**
     * 
     * @return IP address as a string.
     */
    public final String getAddressAsString() { return address.getHostAddress(); }

    /**
     * 
     * @return IP address as {@link InetAddress}.
     */
    public final T getAddressAsInetAddress() { return address; }

    /**
     * 
     * @return IP network mask as prefix length.
     */
    public final int getPrefixLength() { return networkMask.asPrefixLength(); }

    /**
     * 
     * @return IP network mask in raw form.
     */
    public final byte[] getSubnetMaskRawAddress() { return networkMask.asRawAddress(); }

    /**
     * 
     * @return IP network mask as {@link InetAddress}.
     */
    @SuppressWarnings("unchecked")
	public final T getSubnetMaskAsInetAddress() {
    	// getByAddress gives Inet4Address for 4 bytes and Inet6Address for 16, matching T. A
    	// 16-byte mask never takes the IPv4-mapped form, so the cast holds.
    	return (T) networkMask.asInetAddress();
    }
    
    /**
     * 
     * @return IP network mask as a string.
     */
    public final String getSubnetMaskAsString() { return networkMask.asInetAddress().getHostAddress(); }

    /**
     * 
     * @return IP address and prefix length as a "/" separated string.
     */
    public final String toCIDRString() { return getAddressAsString() + "/" + getPrefixLength(); }

    /**
     * Both default to false, and each subclass overrides exactly one.
     */
    public boolean isIPv4() { return false; }
    public boolean isIPv6() { return false; }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((address == null) ? 0 : address.hashCode());
        result = prime * result + ((networkMask == null) ? 0 : networkMask.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact class, so an IPv4Network never equals an IPv6Network.
        if (getClass() != obj.getClass())
            return false;
        @SuppressWarnings("rawtypes")
		IPNetwork other = (IPNetwork) obj;
        // The null branches only matter for a network built from a null address through the IPv4
        // branch.
        if (address == null) {
            if (other.address != null)
                return false;
        } else if (!address.equals(other.address))
            return false;
        if (networkMask == null) {
            if (other.networkMask != null)
                return false;
        } else if (!networkMask.equals(other.networkMask))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return toCIDRString();
    }
}
