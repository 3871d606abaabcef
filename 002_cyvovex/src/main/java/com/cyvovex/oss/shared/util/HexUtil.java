package com.cyvovex.oss.shared.util;

/**
 * Conversion between bytes and hexadecimal strings (two characters per byte).
 */
public final class HexUtil {

	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	private HexUtil() {
	}

	/**
	 * Lower-case hex, two characters per byte; e.g. {0x0f, (byte) 0xa0} gives "0fa0".
	 */
	public static String bytesToHex(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		char[] out = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			int v = bytes[i] & 0xff;
			out[2 * i] = HEX_DIGITS[v >>> 4];
			out[2 * i + 1] = HEX_DIGITS[v & 0x0f];
		}
		return new String(out);
	}

	/**
	 * Reverse of bytesToHex; either case is accepted.
	 * @throws IllegalArgumentException for an odd length or a non-hex character
	 */
	public static byte[] hexStringToBytes(String hex) {
		if (hex == null) {
			return null;
		}
		int len = hex.length();
		if (len % 2 != 0) {
			throw new IllegalArgumentException("Hex string has an odd length: " + hex);
		}
		byte[] out = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			int hi = Character.digit(hex.charAt(i), 16);
			int lo = Character.digit(hex.charAt(i + 1), 16);
			if (hi < 0 || lo < 0) {
				throw new IllegalArgumentException("Not a hex string: " + hex);
			}
			out[i / 2] = (byte) ((hi << 4) | lo);
		}
		return out;
	}
}
