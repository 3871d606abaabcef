/*
 * Names SSH server host key algorithms as EnumSet values, pairing each id with its label, such as
 * "ssh-rsa".
 */
package com.cyvovex.oss.shared.ssh;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * Server host key algorithms for SSH
 */
public class SSHHostKeyAlgorithm extends EnumSet {
	
	private static final long serialVersionUID = 1L;
	
	public static final int SSH_RSA_ID = 0;
	public static final int SSH_DSS_ID = 1;
	public static final int SSH_ED25519_ID = 2;
	public static final int ECDSA_SHA2_NISTP256_ID = 3;
	public static final int ECDSA_SHA2_NISTP384_ID = 4;
	public static final int ECDSA_SHA2_NISTP521_ID = 5;
	
	/**
	 * AdapterSSHConfig's host key setter keeps every one of these, because the helper's host key
	 * list holds only null.
	 */
	public static final SSHHostKeyAlgorithm SSH_RSA 				= new SSHHostKeyAlgorithm(SSH_RSA_ID, "ssh-rsa");
	public static final SSHHostKeyAlgorithm SSH_DSS 				= new SSHHostKeyAlgorithm(SSH_DSS_ID, "ssh-dss");
	public static final SSHHostKeyAlgorithm ECDSA_SHA2_NISTP256 	= new SSHHostKeyAlgorithm(ECDSA_SHA2_NISTP256_ID, "ecdsa-sha2-nistp256");
	public static final SSHHostKeyAlgorithm ECDSA_SHA2_NISTP384 	= new SSHHostKeyAlgorithm(ECDSA_SHA2_NISTP384_ID, "ecdsa-sha2-nistp384");
	public static final SSHHostKeyAlgorithm ECDSA_SHA2_NISTP521 	= new SSHHostKeyAlgorithm(ECDSA_SHA2_NISTP521_ID, "ecdsa-sha2-nistp521");
	
	/**
	 * Protected, so only this package and subclasses can add values.
	 */
	protected SSHHostKeyAlgorithm(int id, String label) {
		super(id, label);
	}	
}
