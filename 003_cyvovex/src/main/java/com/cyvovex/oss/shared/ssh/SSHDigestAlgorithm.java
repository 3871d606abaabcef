/*
 * Names six digest algorithms, with ids 0 to 5, each an EnumSet value with its lowercase label.
 */
package com.cyvovex.oss.shared.ssh;

import com.cyvovex.oss.shared.type.EnumSet;

public class SSHDigestAlgorithm extends EnumSet {

	private static final long serialVersionUID = 1L;

	public static final int MD5_ID = 0;
	public static final int SHA1_ID = 1;
	public static final int SHA224_ID = 2;
	public static final int SHA256_ID = 3;
	public static final int SHA384_ID = 4;
	public static final int SHA512_ID = 5;

	public static final SSHDigestAlgorithm MD5	 	= new SSHDigestAlgorithm(MD5_ID, "md5");
	public static final SSHDigestAlgorithm SHA1 	= new SSHDigestAlgorithm(SHA1_ID, "sha1");
	public static final SSHDigestAlgorithm SHA224	= new SSHDigestAlgorithm(SHA224_ID, "sha224");
	public static final SSHDigestAlgorithm SHA256	= new SSHDigestAlgorithm(SHA256_ID, "sha256");
	public static final SSHDigestAlgorithm SHA384	= new SSHDigestAlgorithm(SHA384_ID, "sha384");
	public static final SSHDigestAlgorithm SHA512	= new SSHDigestAlgorithm(SHA512_ID, "sha512");

	/**
	 * The constructor is protected, so subclasses can add values. SSHAlgorithmsHelper's digest
	 * filter drops only nulls, so every value here passes it.
	 */
	protected SSHDigestAlgorithm(int id, String label) {
		super(id, label);
	}
}
