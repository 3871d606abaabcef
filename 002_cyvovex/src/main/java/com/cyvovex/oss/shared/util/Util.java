package com.cyvovex.oss.shared.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Miscellaneous static helpers.
 */
public final class Util {

	private Util() {
	}

	/**
	 * Resolves a host name or address to its host name without the domain part,
	 * e.g. "alpha.example.com" gives "alpha". An address that has no name is returned
	 * as the address.
	 */
	public static String getHostNameShort(String nameOrAddress) throws UnknownHostException {
		InetAddress addr = InetAddress.getByName(nameOrAddress);
		return shortName(addr.getHostName(), addr);
	}

	/**
	 * The local host name without its domain part.
	 */
	public static String getLocalHostNameShort() throws UnknownHostException {
		InetAddress addr = InetAddress.getLocalHost();
		return shortName(addr.getHostName(), addr);
	}

	private static String shortName(String hostName, InetAddress addr) {
		// an unresolved reverse lookup gives the literal address, which must not be cut at its dots
		if (hostName == null || hostName.equals(addr.getHostAddress())) {
			return addr.getHostAddress();
		}
		int dot = hostName.indexOf('.');
		return (dot > 0) ? hostName.substring(0, dot) : hostName;
	}

	/**
	 * The class name without its package; a nested class keeps its "Outer$Inner" form.
	 */
	public static String getClassShortName(Class<?> cls) {
		if (cls == null) {
			return "null";
		}
		String name = cls.getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}

	/**
	 * Reads the stream to its end; the stream is not closed.
	 */
	public static byte[] readAll(InputStream in) throws IOException {
		return in.readAllBytes();
	}
}
