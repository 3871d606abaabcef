package com.cyvovex.oss.shared.ssh;

import com.cyvovex.oss.shared.type.EnumSet;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Details about an SSH host public key.
 * <p>
 * <b>Fingerprint Formats</b>
 * <br>
 * Fingerprints can be in either the long or the short format.
 * The <b>long</b> format consists of a digest name (e.g., "MD5") followed
 * by a colon (':') followed by a string containing the digits and letters
 *  forming the fingerprint (excluding the prefix '0x'),
 * with pairs of digits separated by colons (':').
 * For example: <b>MD5:98:18:e5:40:09:6e:bd:4c:4b:6b:ce:1c:bd:65:8d:94</b>.
 * <br>
 * The <b>short</b> format is a plain hex string without a digest name
 * and without colons;  it is taken to be an MD5 fingerprint, so the
 * resulting object uses MD5 even though this
 * is not indicated anywhere in the supplied short format fingerprint string.
 * Note that the short form fingerprint is always stored in its canonical
 * long form, available through {@link #getFingerprint()}, and its digest
 * name is available through {@link #getFingerprintDigestName()}.
 * <p>
 * <b>Immutability</b>
 * <br>
 * This class is immutable to insure that data is consistent throughout, except
 * that the fingerprint can be updated when it changes digest algorithms.
 */
public class SSHHostPublicKey implements Serializable {

    /**
     * Fixed so that serialized keys stay readable after compatible edits to this class; change it
     * only when the serialized form changes on purpose.
     */
    static final long serialVersionUID = 1L;

    /** Type of key. */
    private String keyType;

    /** Size of key in bits. */
    private int size;

    /** Fingerprint of key, in long format (see comments above), cannot be null or the empty string. */
    private String fingerprint;
    // can't be final because of possible update below

    /** Public key in its string form. */
    private String pkString = null;


    /**
     * Constructor without a public key string.
     *
     * @param    keyType Type of key;  cannot be null or an empty string.
     * @param   size Size of key in bits.
     * @param   fingerprint Fingerprint of key in long format or short format, cannot be null or the empty string.
     * @throws  IllegalArgumentException if the key type is null or empty or if the fingerprint is null or empty
     */
    public SSHHostPublicKey(final String keyType, final int size, final String fingerprint) {
        this(null, keyType, size, fingerprint);
    }


    /**
     * Constructor with a public key string.
     *
     * @param   pkString System description of key.
     * @param   keyType Type of key;  cannot be null or an empty string.
     * @param   size Size of key in bits.
     * @param   fingerprint Fingerprint of key in long format or short format, cannot be null or the empty string.
     * @throws  IllegalArgumentException if the key type is null or empty or if the fingerprint is null or empty
     */
    public SSHHostPublicKey(final String pkString,
                            final String keyType,
                            final int size,
                            String fingerprint) {

        // Checked before reformatting, since reformatting calls indexOf on the fingerprint and
        // would throw NullPointerException on null. The size is not range-checked, so zero or
        // negative sizes are kept as given.
        if (keyType == null || keyType.isEmpty()
            || fingerprint == null || fingerprint.isEmpty()) {
            throw new IllegalArgumentException
              ("Requires both a key type and a fingerprint");            
        }

        // all fingerprints must use the all-in-one form, so reformat if necessary
        fingerprint = reformatFingerprintIfNecessary(fingerprint);

        this.keyType = keyType;
        this.size = size;
        this.fingerprint = fingerprint;
        this.pkString = pkString;
    }


    /**
     * Reformat the fingerprint string if necessary into the "all-in-one"
     * format, which is the canonical representation of the fingerprint,
     * as indicated in the class comments.
     *
     * @param   fingeprintString Fingerprint string to reformat if necessary.
     * @return  Reformatted fingerprint string, or the original string if
     *          it already was in the canonical format.
     * @throws  IllegalArgumentException if the fingerprint string is invalid
     */
    private static String reformatFingerprintIfNecessary(String fingeprintString) {

        // first, handle the "short" format specially:
        // without a colon the whole string must be hex digits and is taken as MD5
        final int indexOfFirstColon = fingeprintString.indexOf(':');
        // No colon means short format: the whole string must be hex and is read as MD5. For
        // example, "9818E540" becomes "MD5:98:18:e5:40". Hex of any length is taken; an odd length
        // leaves a single digit last, so "abc" becomes "MD5:ab:c".
        if (indexOfFirstColon < 0) {
            // Lowercased first because isValidHexString accepts only 'a' to 'f', so uppercase
            // input is stored lowercased.
            fingeprintString = fingeprintString.toLowerCase();
            if (!isValidHexString(fingeprintString)) {
                throw new IllegalArgumentException("Invalid fingerprint string");
            }
            return "MD5:" + addColons(fingeprintString);
        }

        // A long-format string is returned as given, case included; only the digest name before
        // the first colon is checked, not the hex pairs after it.
        validateFingerprintFormat(fingeprintString);

        // the fingerprint was in the correct canonical format, so no changes needed
        return fingeprintString;
    }


    /**
     * Puts a colon before every even index after 0, so "9818e5" becomes "98:18:e5". Null gives
     * null and the empty string gives the empty string.
     */
    private static String addColons(final String str) {
        if (str == null) {
            return null;
        }

        final StringBuffer sbuf = new StringBuffer();
        final int len = str.length();
        for (int i=0; i<len; i++) {
            if (i != 0 && i % 2 == 0) {
                sbuf.append(':');
            }
            sbuf.append(str.charAt(i));
        }
        return sbuf.toString();
    }


    /**
     * Check that the supplied fingerprint string is in the prescribed long format
     * and that the digest name used in it is a valid digest algorithm.
     * (See class comments for the long format description.)
     *
     * @param   fingerprintString Fingerprint string to check.
     * @throws  IllegalArgumentException if the fingerprint string is not
     *          in the prescribed format or uses an unknown digest algorithm.
     */
    public static void validateFingerprintFormat(final String fingerprintString) {

        // fingerprints must be in long format, so make sure it is
        final int indexOfFirstColon = fingerprintString.indexOf(':');
        // A null argument throws NullPointerException here. The digest name must equal the label
        // of some SSHDigestAlgorithm from EnumSet.elements, ignoring case, so "md5:..." passes
        // wherever "MD5" is a label.
        if (indexOfFirstColon < 0) {
            throw new IllegalArgumentException
              ("Fingerprint string does not contain a digest name");
        }

        // there must be a valid digest algorithm there
        final String fingerprintDigestName = getDigestName(fingerprintString);
        boolean isDigestFound = false;
        final Iterator<SSHDigestAlgorithm> iter = EnumSet.elements(SSHDigestAlgorithm.class);
        while (iter.hasNext()) {
            final SSHDigestAlgorithm digestAlgorithm = iter.next();
            if (digestAlgorithm.getLabel().equalsIgnoreCase(fingerprintDigestName)) {
                isDigestFound = true;
                break;
            }
        }
        if (!isDigestFound) {
            throw new IllegalArgumentException
              ("Invalid digest name in fingerprint string: \""
               + fingerprintDigestName + "\"");
        }
    }


    /**
     * Check if the supplied String represents a valid hex string.
     * @param   s String to check whether it's a valid hex string.
     * @return  True if it's a valid hex string, false it not.
     */
    private static boolean isValidHexString(final String s) {
        final int len = s.length();
        for (int i=0; i<len; i++) {
            final char c = s.charAt(i);
            // Only lowercase hex passes, so callers must lowercase first. The empty string returns
            // true.
            if ((c < '0' || c > '9') && (c < 'a' || c > 'f')) {
                return false;
            }
        }
        return true;
    }


    /**
     * Get the key's type.
     *
     * @return  The key's type.
     */
    public String getType () {
        return keyType;
    }


    /**
     * Get the key's size.
     *
     * @return  The key's size.
     */
    public int getSize() {
        return size;
    }


    /**
     * Get the key's fingerprint in long format.
     * (See the class comments for the long format definition.)
     *
     * @return  The key's fingerprint in long format.
     */
    public String getFingerprint() {
        return fingerprint;
    }


    /**
     * Get the public key's system description.
     *
     * @return  The public key's system description (may be null).
     */
    public String getPKString() {
        return pkString;
    }


    /**
     * Get the digest name used to create this host public key's fingerprint string.
     *
     * @return  Digest name used to create the fingerprint string of this public key.
     */
    public String getFingerprintDigestName() {
        // Keeps the stored case, so a key built from "md5:..." returns "md5", not "MD5".
        return getDigestName(fingerprint);
    }


    /**
     * Get the digest algorithm used to create this host public key's fingerprint
     * string.
     *
     * @return  Digest algorithm used to create the fingerprint string of
     *          this public key, or null if an unknown digest algorithm.
     *          (Note that this should never be null.)
     */
    public SSHDigestAlgorithm getFingerprintDigestAlgorithm() {
        // Matched ignoring case, by the same rule validateFingerprintFormat uses when the
        // fingerprint is set.
        final String fingerprintDigestName = getDigestName(fingerprint);
        final Iterator<SSHDigestAlgorithm> iter = EnumSet.elements(SSHDigestAlgorithm.class);
        while (iter.hasNext()) {
            final SSHDigestAlgorithm digestAlgorithm = iter.next();
            if (digestAlgorithm.getLabel().equalsIgnoreCase(fingerprintDigestName)) {
                return digestAlgorithm;
            }
        }

        return null;
    }


    /**
     * Get the digest name from the supplied fingerprint string.
     * Presumes the fingerprint string has already been validated.
     *
     * @param   fingerprintString Fingerprint string in long format.
     * @return  Digest name used to create the supplied fingerprint string;
     *          the name's case will be the same as that in the fingerprint
     *          string.
     */
    private static String getDigestName(final String fingerprintString) {
        // Everything before the first colon. Without a colon, indexOf gives -1 and substring
        // throws, so callers must pass a validated long-format string.
        return fingerprintString.substring(0, fingerprintString.indexOf(':'));
    }


    /**
     * Get all of the host key components -- its type, size, and fingerprint -- as a string.
     *
     * @return  String containing all of the host key components -- its type,
     *          size, and fingerprint.
     */
    public String getHostKeyComponentsAsString () {
        // Space separated, for example "ssh-rsa 2048 MD5:98:18:e5:40".
        return keyType + ' ' + size + ' ' + fingerprint;
    }


    /**
     * Check if two host public keys are equal, where only the host key type and fingerprint matter for equality testing.
     *
     * @param    rhs Right hand side;  host public key to which this one is being compared.
     * @return  Boolean indicating whether two host public keys are equal (true for equal, false for not).  Size is not used in any way as it is considered just metadata about the key.
     */
    public boolean equals(final SSHHostPublicKey rhs) {

        // The key type is compared ignoring case, but the fingerprint must match exactly. So
        // "MD5:ab" and "md5:ab" differ, and a key whose fingerprint moved to another digest no
        // longer equals one still on the old digest.
        if (rhs == null) {
            return false;
        }

        // size is irrelevant to key equality, so it is not checked
        if (keyType.equalsIgnoreCase(rhs.getType())
            && fingerprint.equals((rhs.getFingerprint()))) {
            return true;
        }
        else {
            return false;
        }
    }


    /**
     * Check if this host public key equals another object, by the same rule as
     * {@link #equals(SSHHostPublicKey)}.
     *
     * @param   obj Object to which this host public key is being compared.
     * @return  True if the object is an equal host public key, false if not.
     */
    @Override
    public boolean equals(final Object obj) {
        return obj instanceof SSHHostPublicKey && equals((SSHHostPublicKey) obj);
    }


    /**
     * Get a hash code consistent with {@link #equals(SSHHostPublicKey)}.
     *
     * @return  Hash code of the fingerprint.
     */
    @Override
    public int hashCode() {
        return fingerprint.hashCode();
    }


    /**
     * Update the fingerprint of this host public key to one created
     * with a different digest algorithm.
     * @param    updatedFingerprint Updated fingerprint in long format.
     * @throws  IllegalArgumentException if the fingerprint is not in the
     *          the correct format or if the digest algorithm is not changing.
     */
    public void updateFingerprint(final String updatedFingerprint) {

        // the fingerprint must be in long format, so make sure it is
        validateFingerprintFormat(updatedFingerprint);

        // the digest algorithm must change
        if (getFingerprintDigestName().equalsIgnoreCase(getDigestName(updatedFingerprint))) {
            // Digest names are compared ignoring case, so "md5" replacing "MD5" counts as no
            // change and is rejected.
            throw new IllegalArgumentException
            ("Digest name of updated fingerprint must be different "
             + "from digest name of original fingerprint");
        }

        // Assigned only after both checks pass, so a rejected update leaves the old fingerprint in
        // place. The new value is stored as given, without lowercasing or colon insertion.
        fingerprint = updatedFingerprint;
    }


    /**
     * Get a minimal string representation of this host public key.
     *
     * @return  String indicating the host key type and its fingerprint.
     */
    @Override
    public String toString() {
        // Both parts may contain colons, for example "ssh-rsa:MD5:98:18", so splitting at the
        // first colon recovers the type only when the type has no colon.
        return keyType + ':' + getFingerprint();
    }


    /**
     * Get the debugging string for this host public key:  the public key
     * string (or "null" if there is none) followed by {@link #toString()}.
     * @return Debug information string for this host public key.
     */
    public String toDebugString() {
        // Three spaces separate the public key string from toString().
        final String prefix = (pkString == null ? "null" : pkString);
        return prefix + "   " + toString();
    }
}
