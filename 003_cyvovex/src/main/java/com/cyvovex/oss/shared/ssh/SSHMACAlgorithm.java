package com.cyvovex.oss.shared.ssh;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * SSH message authentication code algorithm.
 */
public class SSHMACAlgorithm extends EnumSet {

    /**
     * Fixed so serialized instances stay compatible across compatible edits.
     */
    private static final long serialVersionUID = 1L;

    /** SHA-1 HMAC. */
    public static final int HMAC_SHA1_ID = 0;

    /** SHA-1 truncated to 96 bits HMAC. */
    public static final int HMAC_SHA1_96_ID = 1;

    /** MD5 HMAC. */
    public static final int HMAC_MD5_ID = 2;

    /** MD5 truncated to 96 bits HMAC. */
    public static final int HMAC_MD5_96_ID = 3;

    /** SHA2-256 HMAC. */
    public static final int HMAC_SHA2_256_ID = 4;

    /** SHA2-512 HMAC. */
    public static final int HMAC_SHA2_512_ID = 5;
    
    /**
     * Declaration order differs from id order: HMAC_MD5 is declared second but has id 2. Code that
     * relies on ids must not assume declaration order. Labels are the SSH MAC names used in
     * negotiation.
     */
    public static final SSHMACAlgorithm HMAC_SHA1 =
    		new SSHMACAlgorithm(HMAC_SHA1_ID, "hmac-sha1");

    public static final SSHMACAlgorithm HMAC_MD5 =
    		new SSHMACAlgorithm(HMAC_MD5_ID, "hmac-md5");

    public static final SSHMACAlgorithm HMAC_SHA1_96 =
    		new SSHMACAlgorithm(HMAC_SHA1_96_ID, "hmac-sha1-96");
        
    public static final SSHMACAlgorithm HMAC_MD5_96 =
    		new SSHMACAlgorithm(HMAC_MD5_96_ID, "hmac-md5-96");
    
    public static final SSHMACAlgorithm HMAC_SHA2_256 =
    		new SSHMACAlgorithm(HMAC_SHA2_256_ID, "hmac-sha2-256");
        
    public static final SSHMACAlgorithm HMAC_SHA2_512 =
    		new SSHMACAlgorithm(HMAC_SHA2_512_ID, "hmac-sha2-512");


    /**
     * Creates MAC algorithm enum for the supplied label.
     * @param   id Unique numeric identifier for MAC algorithm.
     * @param   label Name of the MAC algorithm.
     */
    protected SSHMACAlgorithm
      (final int id,
       final String label) {
        // Protected, so subclasses may add algorithms; ids 0 to 5 are already taken.
        super (id, label);
    }

}
