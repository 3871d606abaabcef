package com.cyvovex.oss.shared.ssh;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * SSH key exchange algorithms.
 */
public class SSHKeyExchangeAlgorithm extends EnumSet {

    /**
     * Fixed so serialized instances stay compatible across compatible edits.
     */
    private static final long serialVersionUID = 1L;

    /** Diffie Hellman group 14. */
    public static final int DIFFIE_GROUP14_ID = 0;

    /** Diffie Hellman group 1. */
    public static final int DIFFIE_GROUP1_ID = 1;

    /** Diffie Hellman group exchange SHA-1. */
    public static final int DIFFIE_GROUP_EXCH_SHA1_ID = 2;

    /** Diffie Hellman group exchange SHA-256. */
    public static final int DIFFIE_GROUP_EXCH_SHA256_ID = 3;

    /** EC Diffie hellman NIST P-256 elliptical curve. */
    public static final int ECDH_SHA2_NISTP256_ID = 4;

    /** EC Diffie hellman NIST P-384 elliptical curve. */
    public static final int ECDH_SHA2_NISTP384_ID = 5;

    /** EC Diffie hellman NIST P-521 elliptical curve. */
    public static final int ECDH_SHA2_NISTP521_ID = 6;

    /** Diffie Hellman group 14 SHA-256. */
    public static final int DIFFIE_GROUP14_SHA256_ID = 7;

    /** Diffie Hellman group 15 SHA-512 */
    public static final int DIFFIE_GROUP15_SHA512_ID = 8;

    /** Diffie Hellman group 16 SHA-512 */
    public static final int DIFFIE_GROUP16_SHA512_ID = 9;

    /** Diffie Hellman group 17 SHA-512 */
    public static final int DIFFIE_GROUP17_SHA512_ID = 10;

    /** Diffie Hellman group 18 SHA-512 */
    public static final int DIFFIE_GROUP18_SHA512_ID = 11;

    /**
     * Ids run 0 to 11 with no gaps, and each must stay unique, so a new algorithm takes 12. Labels
     * are the SSH key exchange names exactly as written in negotiation, so their spelling must not
     * change. DIFFIE_GROUP14 is the SHA-1 variant; the SHA-256 variant is the separate
     * DIFFIE_GROUP14_SHA256 with id 7.
     */
    public static final SSHKeyExchangeAlgorithm DIFFIE_GROUP14 =
            new SSHKeyExchangeAlgorithm(DIFFIE_GROUP14_ID, "diffie-hellman-group14-sha1");

    public static final SSHKeyExchangeAlgorithm DIFFIE_GROUP1 =
            new SSHKeyExchangeAlgorithm(DIFFIE_GROUP1_ID, "diffie-hellman-group1-sha1");

    public static final SSHKeyExchangeAlgorithm DIFFIE_GROUP_EXCH_SHA1 =
            new SSHKeyExchangeAlgorithm(DIFFIE_GROUP_EXCH_SHA1_ID, "diffie-hellman-group-exchange-sha1");

    public static final SSHKeyExchangeAlgorithm DIFFIE_GROUP_EXCH_SHA256 =
            new SSHKeyExchangeAlgorithm(DIFFIE_GROUP_EXCH_SHA256_ID, "diffie-hellman-group-exchange-sha256");

    public static final SSHKeyExchangeAlgorithm ECDH_SHA2_NISTP256 =
            new SSHKeyExchangeAlgorithm(ECDH_SHA2_NISTP256_ID, "ecdh-sha2-nistp256");

    public static final SSHKeyExchangeAlgorithm ECDH_SHA2_NISTP384 =
            new SSHKeyExchangeAlgorithm(ECDH_SHA2_NISTP384_ID, "ecdh-sha2-nistp384");

    public static final SSHKeyExchangeAlgorithm ECDH_SHA2_NISTP521 =
            new SSHKeyExchangeAlgorithm(ECDH_SHA2_NISTP521_ID, "ecdh-sha2-nistp521");

    public static final SSHKeyExchangeAlgorithm DIFFIE_GROUP14_SHA256 =
            new SSHKeyExchangeAlgorithm(DIFFIE_GROUP14_SHA256_ID, "diffie-hellman-group14-sha256");

    public static final SSHKeyExchangeAlgorithm DIFFIE_GROUP15_SHA512 =
            new SSHKeyExchangeAlgorithm(DIFFIE_GROUP15_SHA512_ID, "diffie-hellman-group15-sha512");

    public static final SSHKeyExchangeAlgorithm DIFFIE_GROUP16_SHA512 =
            new SSHKeyExchangeAlgorithm(DIFFIE_GROUP16_SHA512_ID, "diffie-hellman-group16-sha512");

    public static final SSHKeyExchangeAlgorithm DIFFIE_GROUP17_SHA512 =
            new SSHKeyExchangeAlgorithm(DIFFIE_GROUP17_SHA512_ID, "diffie-hellman-group17-sha512");

    public static final SSHKeyExchangeAlgorithm DIFFIE_GROUP18_SHA512 =
            new SSHKeyExchangeAlgorithm(DIFFIE_GROUP18_SHA512_ID, "diffie-hellman-group18-sha512");


    /**
     * Creates key exchange algorithm enum for the supplied label.
     * @param   id Unique numeric identifier for key exchange algorithm.
     * @param   label Name of the key exchange algorithm.
     */
    protected SSHKeyExchangeAlgorithm
      (final int id,
       final String label) {
        // Protected, so subclasses may add further algorithms; their ids must not reuse 0 to 11.
        super (id, label);
    }
}
