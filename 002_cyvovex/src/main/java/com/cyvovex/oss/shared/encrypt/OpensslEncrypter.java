/*
 * Encrypts strings with a symmetric cipher and a fresh random IV for each call, and decrypts them
 * back. encrypt joins the prefix, the IV as 32 hex characters and the Base64 ciphertext into one
 * string, and decrypt cuts that string at the same fixed offsets. Text without the prefix passes
 * through decrypt unchanged, which is what decryptIfNecessary relies on. A new Cipher is made for
 * each call while the key, transformation and SecureRandom are kept in fields. The byte-array
 * methods are not supported.
 */
package com.cyvovex.oss.shared.encrypt;

import com.cyvovex.oss.shared.util.HexUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang.Validate;

public class OpensslEncrypter implements Encrypter {
    /** The encryption transformation. */
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /** The cipher {@code IV} length. */
    public static final int IV_LENGTH_DEFAULT = 16;
    /** The {@code string} prefix. */
    public static final String PREFIX = "@@-@";
    /** The 256 bit key. */
    private static final byte[] k256 = {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0 };
    /** A debug flag. */
    private static final boolean DEBUG = false;
    /** The random number generator. */
    private final SecureRandom secureRandom;

    /** The transformation model. */
    private final String transformation;

    /** The key. */
    private final SecretKeySpec key;

    /** The {@code IV} length. */
    private final int ivLength;

    public OpensslEncrypter() {
        this(TRANSFORMATION, k256, PREFIX);
    }

    public OpensslEncrypter(final byte[] keyBytes) {
        this(TRANSFORMATION, keyBytes, null, 0);
    }

    public OpensslEncrypter(final String transformation, final byte[] keyBytes,
                            final String prefix) {
        this(transformation, keyBytes, prefix, 0);
    }

    public OpensslEncrypter(final String transformation, final byte[] keyBytes,
                            final String prefix, final int saltSizeBytes) {
        try {
            // If no SHA1PRNG provider is available, construction fails with an unchecked
            // RuntimeException rather than EncrypterException.
            secureRandom = SecureRandom.getInstance("SHA1PRNG");
        } catch (final NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        this.transformation = transformation;
        // The IV length is always 16 bytes, whatever transformation is passed in.
        ivLength = IV_LENGTH_DEFAULT;
        // The key algorithm is the first slash-separated segment of the transformation, so
        // "AES/CBC/PKCS5Padding" gives "AES".
        final String[] s = transformation.split("/");
        key = new SecretKeySpec(keyBytes, s[0]);
    }

    /**
     * Returns the hex IV and the Base64 ciphertext as a two-element array. Validate.notNull
     * rejects a null plaintext with IllegalArgumentException before any cipher work, and each
     * checked crypto or encoding failure is wrapped in EncrypterException.
     */
    private String[] encryptParts(final String plaintext) throws EncrypterException {
        Validate.notNull(plaintext);
        try {
            final byte[] iv = new byte[ivLength];
            // A new random IV on every call makes two encryptions of the same text differ.
            secureRandom.nextBytes(iv);
            final IvParameterSpec ivspec = new IvParameterSpec(iv);

            final Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivspec);
            final byte[] utf8 = plaintext.getBytes("UTF8");

            // Under the default transformation, PKCS5 padding on 16-byte blocks turns a 3-byte
            // plaintext into 16 bytes of ciphertext and a 16-byte plaintext into 32.
            final byte[] enc = cipher.doFinal(utf8);

            // the hex IV goes in front of the Base64 ciphertext
            final String ivStr = HexUtil.bytesToHex(iv);
            final String encodedStr = new String(Base64.encode(enc));
            return new String[] { ivStr, encodedStr };
        } catch (BadPaddingException | IllegalBlockSizeException
            | UnsupportedEncodingException | NoSuchAlgorithmException
            | NoSuchPaddingException | InvalidKeyException
            | InvalidAlgorithmParameterException e) {
            throw new EncrypterException(e);
        }
    }

    @Override
    public String encrypt(final String plaintext) throws EncrypterException {
        final String[] encryptParts = encryptParts(plaintext);
        // Because the IV always has a fixed width, no separator is needed between the parts.
        return String.format("%s%s%s", PREFIX, encryptParts[0], encryptParts[1]);
    }

    /**
     * Reverses encryptParts: it decodes the hex IV and the Base64 text, decrypts, and reads the
     * result as UTF-8. A wrong key or damaged ciphertext usually fails at doFinal with
     * BadPaddingException, and that is wrapped in EncrypterException. The IOException branch also
     * covers the UnsupportedEncodingException from the charset lookup.
     */
    private String decryptParts(final String iv,
                                final String encryptedVal)
        throws EncrypterException {
        try {
            final byte[] ivBytes = HexUtil.hexStringToBytes(iv);
            final byte[] dec = Base64.decode(encryptedVal.toCharArray());
            final Cipher cipher = Cipher.getInstance(transformation);
            final IvParameterSpec ivspec = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.DECRYPT_MODE, key, ivspec);
            final byte[] utf8 = cipher.doFinal(dec);

            // create new string based on the specified charset
            final String plainText = new String(utf8, "UTF8");
            return plainText;
        } catch (BadPaddingException | IllegalBlockSizeException
            | IOException | NoSuchAlgorithmException | NoSuchPaddingException
            | InvalidKeyException
            | InvalidAlgorithmParameterException e) {
            throw new EncrypterException(e);
        }
    }

    @Override
    public String decrypt(final String encryptedText) throws EncrypterException {
        // A null argument throws NullPointerException here.
        if (!encryptedText.startsWith(PREFIX)) {
            return encryptedText;
        }
        // the prefix is followed by the 32 hex characters of the IV
        final int l = PREFIX.length();
        // With the 4-character prefix, the IV is characters 4 to 35 and the ciphertext starts at
        // 36. Prefixed text shorter than 36 characters makes substring throw
        // StringIndexOutOfBoundsException, not EncrypterException.
        return decryptParts(encryptedText.substring(l, l + 32),
            encryptedText.substring(l + 32));
    }

    @Override
    public String decryptIfNecessary(final String data) throws EncrypterException {
        // Behaves exactly like decrypt, since decrypt already returns unprefixed text as it is.
        return this.decrypt(data);
    }

    @Override
    public byte[] encrypt(final byte[] binaryInput) throws EncrypterException {
        // This exception is unchecked, so a caller that catches only EncrypterException will not
        // catch it.
        throw new UnsupportedOperationException("Byte operation not supported");
    }

    @Override
    public byte[] decrypt(final byte[] encryptedBinaryInput) throws EncrypterException {
        throw new UnsupportedOperationException("Byte operation not supported");
    }
}
