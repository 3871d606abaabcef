/*
 * Filters SSH algorithm collections by removing, in place, every element equal to one in the
 * matching UnsupportedSSHAlgorithms list. It then returns the same collection for the caller to
 * store.
 */
package com.cyvovex.oss.shared.ssh;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class SSHAlgorithmsHelper {
	
	public static Collection<SSHKeyExchangeAlgorithm> removeUnsupportedKeyExchangeAlgorithms(Collection<SSHKeyExchangeAlgorithm> keyExchangeAlgorithms){
		// A null collection fails here with NullPointerException, and a fixed-size one can throw
		// UnsupportedOperationException. Nothing is copied, so the caller's collection is the one
		// that changes.
		keyExchangeAlgorithms.removeAll(UnsupportedSSHAlgorithms.keyExchangeAlgorithms);
		return keyExchangeAlgorithms;
	}
	
	public static Collection<SSHHostKeyAlgorithm> removeUnsupportedHostKeyAlgorithms(Collection<SSHHostKeyAlgorithm> hostKeyAlgorithms){
		hostKeyAlgorithms.removeAll(UnsupportedSSHAlgorithms.hostKeyAlgorithms);
		return hostKeyAlgorithms;
	}
	
	public static Collection<SSHEncryptionAlgorithm> removeUnsupportedEncryptionAlgorithms(Collection<SSHEncryptionAlgorithm> encryptionAlgorithms){
		encryptionAlgorithms.removeAll(UnsupportedSSHAlgorithms.encryptionAlgorithms);
		return encryptionAlgorithms;
	}
	
	public static Collection<SSHMACAlgorithm> removeUnsupportedMACAlgorithms(Collection<SSHMACAlgorithm> macAlgorithms){
		macAlgorithms.removeAll(UnsupportedSSHAlgorithms.macAlgorithms);
		return macAlgorithms;
	}
	
	public static Collection<SSHDigestAlgorithm> removeUnsupportedDigestAlgorithms(Collection<SSHDigestAlgorithm> digestAlgorithms){
		digestAlgorithms.removeAll(UnsupportedSSHAlgorithms.digestAlgorithms);
		return digestAlgorithms;
	}
	
	// Each list includes null so that null entries are dropped as well.
	public static class UnsupportedSSHAlgorithms{
	
		public final static List<SSHKeyExchangeAlgorithm> keyExchangeAlgorithms = Arrays.asList(new SSHKeyExchangeAlgorithm[]{ null });
		public final static List<SSHHostKeyAlgorithm> hostKeyAlgorithms = Arrays.asList(new SSHHostKeyAlgorithm[]{ null });
		/**
		 * Encryption is the only category that also drops real algorithms: 3des-ctr and
		 * blowfish-ctr are removed alongside null, so aes256-ctr, null, blowfish-ctr becomes just
		 * aes256-ctr.
		 */
		public final static List<SSHEncryptionAlgorithm> encryptionAlgorithms = Arrays.asList(new SSHEncryptionAlgorithm[]{
			null,
			SSHEncryptionAlgorithm.TRIPLE_DES_CTR,
			SSHEncryptionAlgorithm.BLOWFISH_CTR
		});
		public final static List<SSHMACAlgorithm> macAlgorithms = Arrays.asList(new SSHMACAlgorithm[]{ null });
		public final static List<SSHDigestAlgorithm> digestAlgorithms = Arrays.asList(new SSHDigestAlgorithm[]{ null });
	}
}
