package com.cyvovex.shared.type.ssh;

import com.cyvovex.oss.shared.ssh.SSHKeyState;

/**
 * This interface provides methods to represent a network element SSH key.
 */
public interface ISSHKey {

    /**
     * @return The SSH key type.
     */
    String getKeyType();

    /**
     * @return The SSH key fingerprint.
     */
    String getFingerprint();

    /**
     * @return An integer indicating the size of the SSH key in bits.
     */
    int getSize();

    /**
     * @return The status of an SSH key.
     */
    SSHKeyState getState();
}
