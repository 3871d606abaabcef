/*
 * Names twelve SSH encryption ciphers as EnumSet values, each pairing a fixed id with the
 * lowercase cipher name used as its label. AdapterSSHConfig stores a collection of these for each
 * direction after SSHAlgorithmsHelper filters it. Because the filter removes 3des-ctr and
 * blowfish-ctr, those two values can never be kept through its encryption setters.
 */
package com.cyvovex.oss.shared.ssh;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * Encryption algorithms for SSH
 */
public class SSHEncryptionAlgorithm extends EnumSet {

	private static final long serialVersionUID = 1L;
	
	public static final int AES128_CBC_ID = 0;
	public static final int AES192_CBC_ID = 1;
	public static final int AES256_CBC_ID = 2;
	public static final int AES128_CTR_ID = 3;
	public static final int AES192_CTR_ID = 4;
	public static final int AES256_CTR_ID = 5;
	/**
	 * Blowfish takes ids 6 and 7 and triple DES takes 8 and 9, although the objects below declare
	 * triple DES first; only the id passed to the constructor counts.
	 */
	public static final int BLOWFISH_CBC_ID = 6;
	public static final int BLOWFISH_CTR_ID = 7;
	public static final int TRIPLE_DES_CBC_ID = 8;
	public static final int TRIPLE_DES_CTR_ID = 9;
	public static final int ARCFOUR128_ID = 10;
	public static final int ARCFOUR256_ID = 11;
	
	public static final SSHEncryptionAlgorithm AES128_CBC   = new SSHEncryptionAlgorithm(AES128_CBC_ID, "aes128-cbc");
	public static final SSHEncryptionAlgorithm AES192_CBC   = new SSHEncryptionAlgorithm(AES192_CBC_ID, "aes192-cbc");
	public static final SSHEncryptionAlgorithm AES256_CBC   = new SSHEncryptionAlgorithm(AES256_CBC_ID, "aes256-cbc");
	public static final SSHEncryptionAlgorithm AES128_CTR   = new SSHEncryptionAlgorithm(AES128_CTR_ID, "aes128-ctr");
	public static final SSHEncryptionAlgorithm AES192_CTR   = new SSHEncryptionAlgorithm(AES192_CTR_ID, "aes192-ctr");
	public static final SSHEncryptionAlgorithm AES256_CTR   = new SSHEncryptionAlgorithm(AES256_CTR_ID, "aes256-ctr");
	public static final SSHEncryptionAlgorithm TRIPLE_DES_CBC = new SSHEncryptionAlgorithm(TRIPLE_DES_CBC_ID, "3des-cbc");
	public static final SSHEncryptionAlgorithm TRIPLE_DES_CTR = new SSHEncryptionAlgorithm(TRIPLE_DES_CTR_ID, "3des-ctr");
	public static final SSHEncryptionAlgorithm BLOWFISH_CBC = new SSHEncryptionAlgorithm(BLOWFISH_CBC_ID, "blowfish-cbc");
	public static final SSHEncryptionAlgorithm BLOWFISH_CTR = new SSHEncryptionAlgorithm(BLOWFISH_CTR_ID, "blowfish-ctr");
	public static final SSHEncryptionAlgorithm ARCFOUR128 = new SSHEncryptionAlgorithm(ARCFOUR128_ID, "arcfour128");
	public static final SSHEncryptionAlgorithm ARCFOUR256 = new SSHEncryptionAlgorithm(ARCFOUR256_ID, "arcfour256");
	
	/**
	 * Protected, so only this package and subclasses can create further values.
	 */
	protected SSHEncryptionAlgorithm(int id, String label) {
		super(id, label);
	}

}
