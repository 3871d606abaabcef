/*
 * Login failure signalling that the agent wants a new PIN, carrying the PIN policy for the caller
 * to read.
 */
package com.cyvovex.oss.shared.security.rsa.exception;

import com.cyvovex.oss.shared.security.rsa.RSAPinPolicy;

import javax.security.auth.login.LoginException;

public class RSANewPinLoginException extends LoginException {

    private static final long serialVersionUID = 1L;

    /**
     * Returned unchanged by getPinPolicy; the constructor does not check it for null.
     */
    private final RSAPinPolicy pinPolicy;

    public RSANewPinLoginException(RSAPinPolicy pinPolicy) {
        super("The RSA agent is requesting a new pin.");
        this.pinPolicy = pinPolicy;
    }

    /**
     * @return the pinPolicy
     */
    public RSAPinPolicy getPinPolicy() {
        return pinPolicy;
    }

}
