/*
 * Encrypts strings into the "@@-@" + hex IV + Base64 ciphertext form and decrypts them back, with
 * both the default key and a caller-supplied one. It checks that non-prefixed input passes through
 * unchanged, that the wrong key or a damaged ciphertext does not give back the secret, and that
 * byte-array encryption is refused.
 */
package com.cyvovex.oss.shared.encrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Job: encrypt and decrypt secret strings in the "@@-@" + hex IV + Base64 form.
 */
class OpensslEncrypterTest {

    @Test
    void encryptsToPrefixedIvAndBase64AndDecryptsBack() throws Exception {
        OpensslEncrypter encrypter = new OpensslEncrypter();
        String secret = encrypter.encrypt("s3cret-Pässword");
        // The prefix is 4 characters and the IV 32 hex digits (16 bytes), so the Base64 body
        // starts at index 36.
        assertTrue(secret.matches("@@-@[0-9a-f]{32}[A-Za-z0-9+/]+=*"), secret);
        // AES-CBC with PKCS5 padding: 16 UTF-8 bytes need two blocks
        assertEquals(32, java.util.Base64.getDecoder().decode(secret.substring(36)).length);
        assertEquals("s3cret-Pässword", encrypter.decrypt(secret));
        assertEquals("s3cret-Pässword", encrypter.decryptIfNecessary(secret));
        assertNotEquals(secret, encrypter.encrypt("s3cret-Pässword"), "a fresh IV each time");
    }

    @Test
    void plainInputPassesAndWrongKeysOrDataFail() throws Exception {
        OpensslEncrypter encrypter = new OpensslEncrypter();
        assertEquals("already-plain", encrypter.decrypt("already-plain"));
        assertEquals("", encrypter.decryptIfNecessary(""));

        // A 32-byte key; any value serves because the same bytes are used for both encryption and
        // decryption.
        byte[] key = new byte[32];
        Arrays.fill(key, (byte) 7);
        OpensslEncrypter other = new OpensslEncrypter(key);
        String secret = other.encrypt("abc");
        // A cloned array still decrypts, so decryption depends on the key bytes and not on the
        // array instance.
        assertEquals("abc", new OpensslEncrypter(key.clone()).decrypt(secret));
        // A wrong key may either throw or yield other text; the check accepts both, as long as
        // "abc" does not come back.
        String wrongKey;
        try {
            wrongKey = encrypter.decrypt(secret);
        } catch (EncrypterException e) {
            wrongKey = null; // bad padding, the usual outcome
        }
        assertNotEquals("abc", wrongKey);
        // The prefix and IV are well formed here, so the failure comes from the ciphertext part.
        assertThrows(EncrypterException.class, () -> other.decrypt("@@-@00112233445566778899aabbccddeeffAAAA"));
        assertThrows(UnsupportedOperationException.class, () -> other.encrypt(new byte[] { 1 }));
    }
}
