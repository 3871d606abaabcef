package com.cyvovex.oss.shared.util;

import java.util.HexFormat;

/**
 * Conversion between bytes and hexadecimal strings (two characters per byte).
 */
public final class HexUtil {

	private HexUtil() {
	}

	/**
	 * Lower-case hex, two characters per byte; e.g. {0x0f, (byte) 0xa0} gives "0fa0".
	 */
	public static String bytesToHex(byte[] bytes) {
		return bytes == null ? null : HexFormat.of().formatHex(bytes);
	}

	/**
	 * Reverse of bytesToHex; either case is accepted.
	 * @throws IllegalArgumentException for an odd length or a non-hex character
	 */
	public static byte[] hexStringToBytes(String hex) {
		return hex == null ? null : HexFormat.of().parseHex(hex);
	}
}
