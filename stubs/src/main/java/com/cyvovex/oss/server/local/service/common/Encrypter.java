// Stand-in for the NMS server's encrypter of stored secrets (NE-user and file-server passwords):
// the project's OpensslEncrypter with its default key, so values stored with encrypt() read back
// with decrypt(), and values without the encryption prefix pass through unchanged.
package com.cyvovex.oss.server.local.service.common;

import com.cyvovex.oss.shared.encrypt.EncrypterException;
import com.cyvovex.oss.shared.encrypt.OpensslEncrypter;

public final class Encrypter {

    private static final OpensslEncrypter ENCRYPTER = new OpensslEncrypter();

    private Encrypter() {
    }

    public static String encrypt(String plainText) {
        try {
            return ENCRYPTER.encrypt(plainText);
        } catch (EncrypterException e) {
            throw new IllegalStateException("Cannot encrypt", e);
        }
    }

    public static String decrypt(String encryptedText) {
        try {
            return ENCRYPTER.decrypt(encryptedText);
        } catch (EncrypterException e) {
            throw new IllegalStateException("Cannot decrypt", e);
        }
    }
}
