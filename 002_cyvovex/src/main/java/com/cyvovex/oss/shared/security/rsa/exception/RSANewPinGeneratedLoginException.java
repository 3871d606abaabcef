/*
 * Login failure that carries the PIN the agent generated and accepted, so the caller can read it
 * back through getNewPin.
 */
package com.cyvovex.oss.shared.security.rsa.exception;

import javax.security.auth.login.LoginException;

public class RSANewPinGeneratedLoginException extends LoginException {

    private static final long serialVersionUID = 1L;

    private String newPin;

    public RSANewPinGeneratedLoginException(String newPin) {
        super("The RSA SecurID agent generated and accepted the new pin.");
        this.newPin = newPin;
    }

    public String getNewPin() {
        return newPin;
    }

}
