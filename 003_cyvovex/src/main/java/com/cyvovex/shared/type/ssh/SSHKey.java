package com.cyvovex.shared.type.ssh;

import com.cyvovex.oss.shared.ssh.SSHKeyState;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * This class provides methods to represent a network element SSH key.
 */
public class SSHKey implements ISSHKey, Serializable {

    /**
     * Fixed so that serialized keys stay readable after compatible edits to this class. Changing
     * it makes existing serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /* The ssh key fingerprint. */
    private String fingerprint;

    /* The ssh key size. */
    private int keySize;

    /* The ssh key type. */
    private String keyType;

    /* The ssh key state. */
    private SSHKeyState state;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFingerprint() {
        return fingerprint;
    }

    /**
     * Sets the SSH key fingerprint.
     *
     * @param fingerprint
     *          The SSH key fingerprint.
     */
    public void setFingerprint(final String fingerprint) {
        this.fingerprint = fingerprint;
    }

    /**
     * Returns the ssh key size.
     *
     * @return the ssh key size.
     */
    @Override
    public int getSize() {
        return keySize;
    }

    /**
     * Sets the ssh key size.
     *
     * @param keySize
     *          The ssh key size.
     */
    public void setSize(final int keySize) {
        // The value is stored as given; zero or a negative size is not rejected.
        this.keySize = keySize;
    }

    /**
     * Returns the ssh key type.
     *
     * @return The ssh key type.
     */
    @Override
    public String getKeyType() {
        return keyType;
    }

    /**
     * Sets the ssh key type.
     *
     * @param keyType
     *          The ssh key type.
     */
    public void setKeyType(final String keyType) {
        this.keyType = keyType;
    }

    /**
     * Returns the ssh key state.
     *
     * @return The ssh key state.
     */
    @Override
    public SSHKeyState getState() {
        return state;
    }

    /**
     * Sets the ssh key state.
     *
     * @param keyState
     *          The ssh key state.
     */
    public void setState(final SSHKeyState keyState) {
        this.state = keyState;
    }

    /**
     * Creates new instance of SSHKey.
     */
    public SSHKey() {

    }

    /**
     * Creates new instance of SSHKey copying the values of the specified key.
     *
     * @param sshKey The ssh key.
     * @throws IllegalArgumentException
     *         If the specified key is null.
     */
    public SSHKey(final ISSHKey sshKey) {
        // Checks for null before any getter is called, so a null key fails with
        // IllegalArgumentException instead of NullPointerException.
        Validate.notNull(sshKey, "key is null");
        // Only references are copied. The new key shares the same fingerprint, type and state
        // objects as the source.
        fingerprint = sshKey.getFingerprint();
        keySize = sshKey.getSize();
        keyType = sshKey.getKeyType();
        state = sshKey.getState();
    }

    /**
     * Creates new instance of SSHKey with the specified parameters.
     *
     * @param fingerprint
     *          The SSH key fingerprint.
     * @param keySize
     *          The SSH key size.
     * @param keyType
     *          The SSH key type.
     * @param keyState
     *          The SSH key state.
     */

    public SSHKey(final String fingerprint, final int keySize, final String keyType, final SSHKeyState keyState) {
        // None of the values are checked, so null strings, a null state and any size are kept as
        // given.
        this.fingerprint = fingerprint;
        this.keySize = keySize;
        this.keyType = keyType;
        this.state = keyState;
    }
}
