package com.cyvovex.oss.shared.encrypt;

/**
 * An encrypter is an object that encrypts and decrypts data.
 */
public interface Encrypter {
    /**
     * Encrypt the data.
     *
     * @param data
     *        The data to be encrypted.
     *
     * @return The encrypted data.
     *
     * @throws EncrypterException
     *         If anything goes wrong with the encryption.
     */
    String encrypt(String data) throws EncrypterException;

    /**
     * Decrypt the data.
     *
     * @param ecryptedData
     *        The data to decrypt.
     *
     * @return The decrypted data.
     *
     * @throws EncrypterException
     *         If anything goes wrong with the decryption.
     */
    String decrypt(String ecryptedData) throws EncrypterException;

    /**
     * Conditionally decrypt the data if it appears to be encrypted. This allows some readers (such as via command line) to read un-encrypted text.
     *
     * @param data
     *        The data.
     *
     * @return The data, decrypted if required.
     *
     * @throws EncrypterException
     *         If anything goes wrong with the decryption.
     */
    String decryptIfNecessary(String data) throws EncrypterException;

    /**
     * Encrypt the data.
     *
     * @param data
     *        The data to be encrypted.
     *
     * @return The encrypted data.
     *
     * @throws EncrypterException
     *         If anything goes wrong with the encryption.
     */
    @Deprecated
    byte[] encrypt(byte[] data) throws EncrypterException;

    /**
     * Decrypt the data.
     *
     * @param encryptedData
     *        The data to decrypt.
     *
     * @return The decrypted data.
     *
     * @throws EncrypterException
     *         If anything goes wrong with the decryption.
     */
    @Deprecated
    byte[] decrypt(byte[] encryptedData) throws EncrypterException;
}
