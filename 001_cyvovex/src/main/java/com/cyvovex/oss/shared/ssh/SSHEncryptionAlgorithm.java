/*
 * Defines a fixed set of SSH cipher choices as shared static instances. Each instance pairs a
 * numeric ID constant with the cipher's SSH protocol name and hands both to the EnumSet
 * constructor. AdapterSSHConfig keeps collections of these instances separately for each traffic
 * direction.
 */
package com.cyvovex.oss.shared.ssh;

import com.cyvovex.oss.shared.type.EnumSet;

public class SSHEncryptionAlgorithm  extends  EnumSet{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Each instance below is built from its matching constant, so changing a number here changes
	 * the ID that the instance carries.
	 */
	public static final int AES128_CBC_ID = 0;
	public static final int AES192_CBC_ID = 1;
	public static final int AES256_CBC_ID = 2;
	public static final int AES128_CTR_ID = 3;
	public static final int AES192_CTR_ID = 4;
	public static final int AES256_CTR_ID = 5;
	
	public static final int BLOWFISH_CBC_ID = 6;
	public static final int BLOWFISH_CTR_ID = 7;
	
	public static final int TRIPLE_DES_CBC_ID = 8;
	public static final int TRIPLE_DES_CTR_ID = 9;
	
	public static final int ARCFOUR128_ID = 10;
	public static final int ARCFOUR256_ID = 11;


	
    /**
     * The label is the exact name string used in SSH algorithm negotiation, e.g. "aes128-cbc" for
     * ID 0.
     */
    public static final SSHEncryptionAlgorithm AES128_CBC  = new SSHEncryptionAlgorithm(AES128_CBC_ID, "aes128-cbc");
    
    public static final SSHEncryptionAlgorithm AES192_CBC  = new SSHEncryptionAlgorithm(AES192_CBC_ID, "aes192-cbc");
    
    public static final SSHEncryptionAlgorithm AES256_CBC  = new SSHEncryptionAlgorithm(AES256_CBC_ID, "aes256-cbc");
    
    public static final SSHEncryptionAlgorithm AES128_CTR  = new SSHEncryptionAlgorithm(AES128_CTR_ID, "aes128-ctr");
    
    public static final SSHEncryptionAlgorithm AES192_CTR  = new SSHEncryptionAlgorithm(AES192_CTR_ID, "aes192-ctr");
    
    public static final SSHEncryptionAlgorithm AES256_CTR  = new SSHEncryptionAlgorithm(AES256_CTR_ID, "aes256-ctr");
    
    public static final SSHEncryptionAlgorithm TRIPLE_DES_CBC  = new SSHEncryptionAlgorithm(TRIPLE_DES_CBC_ID, "3des-cbc");
    
    public static final SSHEncryptionAlgorithm BLOWFISH_CBC  = new SSHEncryptionAlgorithm(BLOWFISH_CBC_ID, "blowfish-cbc");
    
    public static final SSHEncryptionAlgorithm ARCFOUR128  = new SSHEncryptionAlgorithm(ARCFOUR128_ID, "arcfour128");
    
    public static final SSHEncryptionAlgorithm ARCFOUR256  = new SSHEncryptionAlgorithm(ARCFOUR256_ID, "arcfour256");
	

    
    

	/**
	 * Protected, so new values can come only from this class or a subclass; both arguments go to
	 * EnumSet unchanged.
	 */
	protected SSHEncryptionAlgorithm(int ID, String label) {
		super(ID, label);
	}
}
