package com.cyvovex.oss.shared.encrypt;

/**
 * Standard Base64 (RFC 4648 alphabet, with padding), on top of java.util.Base64.
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * Encodes without line breaks.
     */
    public static char[] encode(final byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data).toCharArray();
    }

    /**
     * Decodes; whitespace (e.g. the line breaks of openssl's output) is skipped.
     * @throws IllegalArgumentException if the data is not valid Base64
     */
    public static byte[] decode(final char[] data) {
        final StringBuilder sb = new StringBuilder(data.length);
        for (final char c : data) {
            if (!Character.isWhitespace(c)) {
                sb.append(c);
            }
        }
        return java.util.Base64.getDecoder().decode(sb.toString());
    }
}
