/*
 * Lists SSH key exchange methods as shared static instances, each built from an integer ID
 * constant and the method's SSH protocol name and passed to EnumSet. AdapterSSHConfig stores a
 * collection of these instances under its key exchange key.
 */
package com.cyvovex.oss.shared.ssh;

import com.cyvovex.oss.shared.type.EnumSet;

public class SSHKeyExchangeAlgorithm extends EnumSet{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * ID 0 is group14 and ID 1 is group1, so the numbering does not follow the group number; code
	 * comparing IDs should use these constants rather than the numbers.
	 */
	public static final int DIFFIE_GROUP14_ID = 0;
	public static final int DIFFIE_GROUP1_ID = 1;
	public static final int DIFFIE_GROUP_EXCH_SHA1_ID = 2;
	public static final int DIFFIE_GROUP_EXCH_SHA256_ID = 3;
	public static final int ECDH_SHA2_NISTP256_ID=4;
	public static final int ECDH_SHA2_NISTP384_ID=5;
	public static final int ECDH_SHA2_NISTP521_ID=6;
	

	
    public static final SSHKeyExchangeAlgorithm DIFFIE_GROUP14  = new SSHKeyExchangeAlgorithm(DIFFIE_GROUP14_ID, "diffie-hellman-group14-sha1");
    
    public static final SSHKeyExchangeAlgorithm DIFFIE_GROUP1  = new SSHKeyExchangeAlgorithm(DIFFIE_GROUP1_ID, "diffie-hellman-group1-sha1");
    
    public static final SSHKeyExchangeAlgorithm DIFFIE_GROUP_EXCH_SHA1	  = new SSHKeyExchangeAlgorithm(DIFFIE_GROUP_EXCH_SHA1_ID,"diffie-hellman-group-exchange-sha1");
    
    public static final SSHKeyExchangeAlgorithm DIFFIE_GROUP_EXCH_SHA256  = new SSHKeyExchangeAlgorithm(DIFFIE_GROUP_EXCH_SHA256_ID,"diffie-hellman-group-exchange-sha256");

    public static final SSHKeyExchangeAlgorithm ECDH_SHA2_NISTP256 = new SSHKeyExchangeAlgorithm(ECDH_SHA2_NISTP256_ID,"ecdh-sha2-nistp256");

    public static final SSHKeyExchangeAlgorithm ECDH_SHA2_NISTP384 = new SSHKeyExchangeAlgorithm(ECDH_SHA2_NISTP384_ID,"ecdh-sha2-nistp384");

    public static final SSHKeyExchangeAlgorithm ECDH_SHA2_NISTP521 = new SSHKeyExchangeAlgorithm(ECDH_SHA2_NISTP521_ID,"ecdh-sha2-nistp521");

    
    

	/**
	 * Protected, so outside this class instances can come only from subclasses; both arguments go
	 * straight to EnumSet.
	 */
	protected SSHKeyExchangeAlgorithm(int ID, String algorithmName) {
		super(ID, algorithmName);
	}
	

}
