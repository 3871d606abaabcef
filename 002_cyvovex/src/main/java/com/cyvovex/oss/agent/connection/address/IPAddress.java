package com.cyvovex.oss.agent.connection.address;

import com.cyvovex.oss.shared.util.Trace;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

/**
 * This class stores the IP address and port number of a network address.
 * getInetAddress - returns an InetAddress object (Java type) for the IP
 * address. addressEquals - returns true if this object is equal to the
 * NetworkAddress supplied as argument (address, port and forwarded port).
 */
public class IPAddress extends NetworkAddress implements Serializable {

    /** Will always be the same (serialVerionUId) */
    static final long serialVersionUID = -5633561226161757220L;

    private String ipAddress;

    private int ipPort;

    /**
     * -1 means no forwarded port. Only the three-argument constructor and setPortFwd change it.
     */
    private int ipPortFwd = -1;

    /**
     * Constructor of IPAddress.
     *
     * @param address
     *            IP address
     * @param port
     *            IP port address
     */
    public IPAddress(String address, int port) {
        ipAddress = address;
        ipPort = port;
    }

    /**
     * Constructor of IPAddress.
     *
     * @param address
     *            IP address
     * @param port
     *            IP port address
     * @param portFwd
     *            Forwarded IP port address
     */
    public IPAddress(String address, int port, int portFwd) {
        ipAddress = address;
        ipPort = port;
        ipPortFwd = portFwd;
    }

    /**
     * Basic constructor of IPAddress.
     *
     * @param addr
     *            IP address
     */
    public IPAddress(InetSocketAddress addr) {
        ipAddress = addr.getAddress().getHostAddress();
        ipPort = addr.getPort();
    }

    /**
     * Returns the IP address as a String.
     *
     * @return IPaddress as a String
     */
    public String getAddress() {
        return ipAddress;
    }

    /**
     * Returns the IP address as a InetAddress. This may take some time as the
     * address may have to be resolved.
     *
     * @return IPaddress as a InetAddress, or null if it cannot be resolved
     */
    public InetAddress getInetAddress() {
        return getInetAddress(ipAddress);
    }

    /**
     * Returns the port number.
     *
     * @return the IP port number
     */
    public int getPort() {
        return ipPort;
    }

    /**
     * Sets the address.
     *
     * @param address
     *            IP address
     */
    public void setAddress(String address) {
        ipAddress = address;
    }

    /**
     * Sets the port number.
     *
     * @param port
     *            IP port address
     */
    public void setPort(int port) {
        ipPort = port;
    }

    /**
     * Sets the forwarded port number. This is the TCP or UDP port number that
     * the client connects to. This may be different from the port number that
     * the server listens on in the case where port forwarding is used.
     *
     * @param portFwd
     *            IP port address
     */
    public void setPortFwd(int portFwd) {
        ipPortFwd = portFwd;
    }

    /**
     * Test if address is the same as another.
     *
     * @param address
     *            IP address
     */
    @Override
    public boolean addressEquals(NetworkAddress address) {
        // The argument must be non-null, since its toString() is called for the trace before the
        // comparison.
        Trace.info(getClass(), "addressEquals called with " + address.toString());
        return this.equals(address);
    }

    /**
     * Get the string representation of the object.
     */
    @Override
    public String toString() {
        // The forwarded port is not printed, so two unequal addresses can print alike.
        return "IP addr: " + ipAddress + " Port: " + ipPort;
    }

    /**
     * Tests if this IP address is the same as the passed object. The port
     * number and the forwarded port number are also tested.
     *
     * @param obj
     *            Object to compare this with
     *
     * @return true if equal
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if ((obj instanceof IPAddress)) {
            if (ipAddress.equals(((IPAddress) obj).getAddress())) {
                // All three fields must match. An address with forwarded port 8080 differs from an
                // otherwise identical one whose forwarded port is -1.
                return ((ipPort == ((IPAddress)obj).getPort()) && (ipPortFwd == ((IPAddress)obj).getPortFwd()));
            }
        }
        return false;
    }

    /**
     * Returns the forwarded port number. This is the TCP or UDP port number
     * that the client connects to. This may be different from the port number
     * that the server listens on in the case where port forwarding is used.
     *
     * @return Forwarded port number (-1 if not set)
     */
    public int getPortFwd() {
        return ipPortFwd;
    }

    /**
     * Gets the hash code.
     *
     * @return the (integer) hash code.
     */
    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal objects get the same hash code.
        return ipAddress.hashCode() ^ ipPort ^ ipPortFwd;
    }

    /**
     * Converts string to InetAddress. If conversion fails null is returned.
     *
     * @param address
     *            String with IP address
     *
     * @return InetAddress object of the address.
     */
    public static InetAddress getInetAddress(String address) {
        try {
            // May block on a name lookup when the string is a host name rather than a numeric
            // literal.
            return InetAddress.getByName(address);
        }
        catch (UnknownHostException e) {
            // Unresolvable input yields null rather than an exception, so callers must check for
            // null.
            return null;
        }
    }

    /**
     * Gets an InetSocketAddress from an IPAddress. InetSocketAddress is a Java
     * class which can be used to set up a communications endpoint.
     *
     * @param address
     *            IPAddress object to convert.
     *
     * @return InetSocketAddress object, or null if the address cannot be resolved
     */
    public static InetSocketAddress getInetSocketAddress(IPAddress address) {
        InetAddress addr = getInetAddress(address.getAddress());
        if (addr != null) {
            // The port comes from the IPAddress; its forwarded port is not used here.
            return new InetSocketAddress(addr, address.getPort());
        }
        else {
            return null;
        }
    }

    /**
     * Tests a string to see if it is a valid IP address.
     *
     * @param address String to test.
     *
     * @return True if it is a valid address.
     */
    public static boolean testAddrString(String address) {
        // Any string that resolves passes, host names included, not only numeric literals. The
        // check may do a name lookup.
        return (getInetAddress(address) != null);
    }
}
