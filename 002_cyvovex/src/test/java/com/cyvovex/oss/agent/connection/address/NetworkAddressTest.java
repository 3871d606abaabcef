/*
 * Checks IP and OSI (NSAP) addresses of network elements: how they are built, how they print and
 * how addressEquals compares them. The first test covers parsing, case-insensitive NSAP comparison
 * and conversion to and from InetSocketAddress. The second covers addresses that differ in port,
 * mixed address kinds and NSAPs that are too short.
 */
package com.cyvovex.oss.agent.connection.address;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.jupiter.api.Test;

/**
 * Job (typed values): IP and OSI (NSAP) addresses of network elements.
 */
class NetworkAddressTest {

    @Test
    void parsesAndComparesAddresses() throws Exception {
        // In this 34-digit NSAP, the first 20 digits are the area and the next 12 the system id;
        // the final two digits belong to neither.
        OSIAddress nsap = new OSIAddress("39840F80112233445566778899AABBCC00");
        assertEquals("39840F80112233445566", nsap.getAreaAddress());
        assertEquals("778899AABBCC", nsap.getSysid());
        // Lower-case parts given separately still match, so NSAP comparison ignores case.
        assertTrue(nsap.addressEquals(new OSIAddress("39840f80112233445566", "778899aabbcc")));

        IPAddress ip = new IPAddress("10.1.2.3", 3083);
        assertEquals(ip, new IPAddress(new InetSocketAddress("10.1.2.3", 3083)));
        assertEquals(new InetSocketAddress("10.1.2.3", 3083), IPAddress.getInetSocketAddress(ip));
        assertTrue(IPAddress.testAddrString("::1"));
        assertEquals("IP addr: 10.1.2.3 Port: 3083", ip.toString());
        // an address that carries its host name
        InetAddress named = InetAddress.getByAddress("ne1", new byte[] {10, 1, 2, 3});
        // getAddress gives the literal address even when the InetAddress carries a host name.
        assertEquals("10.1.2.3", new IPAddress(new InetSocketAddress(named, 3083)).getAddress());
        assertEquals(nsap.hashCode(), new OSIAddress("39840f80112233445566778899aabbcc00").hashCode());
    }

    @Test
    void distinguishesPortsAndRejectsShortNsaps() {
        IPAddress ip = new IPAddress("10.1.2.3", 3083);
        // The extra third number makes the address differ, even though host and port are the same.
        assertFalse(ip.addressEquals(new IPAddress("10.1.2.3", 3083, 8080)));
        assertFalse(ip.addressEquals(new IPAddress("10.1.2.3", 22)));
        assertFalse(ip.addressEquals(new OSIAddress("4900", "112233445566")));
        // A string shorter than area plus system id throws StringIndexOutOfBoundsException rather
        // than a parse error.
        assertThrows(StringIndexOutOfBoundsException.class, () -> new OSIAddress("4900AB"));
        assertEquals("Unknown", OSIAddress.UnknownAddress.getOSIAddress());
    }
}
