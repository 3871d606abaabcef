package com.cyvovex.oss.shared.type;

/**
 * Type of credentials used by a session path.
 */
public enum SessionPathCredentialType {

    /**
     * Passthrough credential.
     */
    PASSTHROUGH_CREDENTIAL,

    /**
     * Management credential.
     */
    MANAGEMENT_CREDENTIAL,

    /**
     * Test credential.
     */
    TEST_CREDENTIAL,

    /**
     * Privileged credential.
     */
    PRIVILEGED_CREDENTIAL
}
