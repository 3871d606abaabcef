/*
 * Exercises the SSH client-to-device configuration, the adapter SSH config and host public keys
 * through their public setters, using one instance per test. The first test walks valid data:
 * defaults, algorithm lists that the setters filter, validation that must pass, and fingerprint
 * normalisation and comparison. The second feeds each kind of bad input and expects an
 * IllegalArgumentException, or an unchanged object where an update is refused.
 */
package com.cyvovex.oss.shared.ssh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyvovex.shared.type.ssh.impl.SSHClientToDeviceConfigurationImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Job: SSH client-to-device settings (defaults, filtered algorithm lists, validation) and host
 * key fingerprint checks.
 */
class SSHSettingsTest {

    @Test
    void configuresTheClientAndChecksHostKeys() {
        SSHClientToDeviceConfigurationImpl config = new SSHClientToDeviceConfigurationImpl();
        // A fresh configuration is expected to carry twelve key exchange algorithms by default,
        // with DIFFIE_GROUP18_SHA512 first in the list.
        assertEquals(12, config.getSSHKeyExchangeAlgorithms().size());
        assertSame(SSHKeyExchangeAlgorithm.DIFFIE_GROUP18_SHA512, config.getSSHKeyExchangeAlgorithms().get(0));
        // The defaults alone must pass validateData without throwing.
        config.validateData();

        config.setClientToNetworkElementEncryptionAlgorithms(new ArrayList<>(Arrays.asList(
                SSHEncryptionAlgorithm.TRIPLE_DES_CTR, SSHEncryptionAlgorithm.AES256_CTR, SSHEncryptionAlgorithm.BLOWFISH_CTR)));
        // The setter filters its list rather than rejecting it. Of the three algorithms passed in,
        // only AES256_CTR is expected to remain.
        assertEquals(List.of(SSHEncryptionAlgorithm.AES256_CTR), config.getClientToNetworkElementEncryptionAlgorithms());
        config.setHostKeyFingerprintDigestAlgorithm(SSHDigestAlgorithm.SHA256);
        config.setMaximumMinutesKeyReExchange(5);
        // A re-key interval of 5 together with the default key exchange timeout is expected to
        // pass validation.
        config.validateData();

        AdapterSSHConfig adapter = new AdapterSSHConfig();
        adapter.setKeyExchangeTimeout(20);
        adapter.setClientToServerEncryptionAlgorithms(new ArrayList<>(Arrays.asList(
                SSHEncryptionAlgorithm.AES128_CTR, null, SSHEncryptionAlgorithm.BLOWFISH_CTR)));
        assertEquals(20, adapter.getKeyExchangeTimeout());
        // The adapter config drops both the null entry and BLOWFISH_CTR, and keeps AES128_CTR.
        assertEquals(List.of(SSHEncryptionAlgorithm.AES128_CTR), adapter.getClientToServerEncryptionAlgorithms());
        // An authentication timeout that was never set reads back as null, not as a default
        // number.
        assertNull(adapter.getAuthenticationTimeout());

        SSHHostPublicKey key = new SSHHostPublicKey("ssh-rsa", 2048, "A1B2C3D4");
        // A bare hex fingerprint is lowercased, split into colon-separated byte pairs and given an
        // MD5 prefix. For example, "A1B2C3D4" becomes "MD5:a1:b2:c3:d4".
        assertEquals("MD5:a1:b2:c3:d4", key.getFingerprint());
        assertSame(SSHDigestAlgorithm.MD5, key.getFingerprintDigestAlgorithm());
        // Equality ignores the case of the key type and the key size: 2048 and 4096 still compare
        // equal when the fingerprints match.
        assertTrue(key.equals(new SSHHostPublicKey("SSH-RSA", 4096, "MD5:a1:b2:c3:d4")));
        key.updateFingerprint("SHA256:47:de:ad");
        // The components string joins type, size and the updated fingerprint with single spaces.
        assertEquals("ssh-rsa 2048 SHA256:47:de:ad", key.getHostKeyComponentsAsString());
    }

    @Test
    void rejectsBadSettingsAndFingerprints() {
        SSHClientToDeviceConfigurationImpl config = new SSHClientToDeviceConfigurationImpl();
        assertThrows(IllegalArgumentException.class, () -> config.setSSHKeyExchangeTimeout(0));
        // A list that holds only null is rejected instead of being stored as empty.
        assertThrows(IllegalArgumentException.class, () -> config.setSSHKeyExchangeAlgorithms(new ArrayList<>(Arrays.asList(
                (SSHKeyExchangeAlgorithm) null))));
        // BLOWFISH_CTR is the one entry here, and the setter drops it in the first test, so
        // nothing would remain and the call is rejected.
        assertThrows(IllegalArgumentException.class, () -> config.setClientToNetworkElementEncryptionAlgorithms(
                new ArrayList<>(List.of(SSHEncryptionAlgorithm.BLOWFISH_CTR))));
        config.setMaximumMinutesKeyReExchange(2);
        config.setSSHKeyExchangeTimeout(61);
        // Rule from the message: a re-key interval of 2 is less than a minute past a timeout of
        // 61, so validation throws.
        assertThrows(IllegalArgumentException.class, config::validateData, "re-key less than a minute past the timeout");
        // Lowering the timeout to 15 clears the re-key error, so the next validateData can fail
        // only on the ignore-message bounds.
        config.setSSHKeyExchangeTimeout(15);
        config.setIgnoreMessageMinimumTransfer(10);
        // A minimum of 10 is expected to exceed the default maximum.
        assertThrows(IllegalArgumentException.class, config::validateData, "minimum above maximum");

        // "xyz1" is not hex, so it is not accepted as a fingerprint.
        assertThrows(IllegalArgumentException.class, () -> new SSHHostPublicKey("ssh-rsa", 2048, "xyz1"));
        assertThrows(IllegalArgumentException.class, () -> new SSHHostPublicKey("", 2048, "a1b2"));
        // CRC32 is not an accepted digest prefix.
        assertThrows(IllegalArgumentException.class, () -> SSHHostPublicKey.validateFingerprintFormat("CRC32:a1:b2"));
        SSHHostPublicKey key = new SSHHostPublicKey("ssh-dss", 1024, "md5:0a:0b");
        assertThrows(IllegalArgumentException.class, () -> key.updateFingerprint("MD5:0c:0d"));
        // The refused update leaves the stored fingerprint as given, lowercase "md5:" prefix
        // included.
        assertEquals("md5:0a:0b", key.getFingerprint());
        // Unlike the key type, the fingerprint compares case-sensitively, so "md5:" and "MD5:"
        // keys differ.
        assertFalse(key.equals(new SSHHostPublicKey("ssh-dss", 1024, "MD5:0a:0b")));
    }
}
