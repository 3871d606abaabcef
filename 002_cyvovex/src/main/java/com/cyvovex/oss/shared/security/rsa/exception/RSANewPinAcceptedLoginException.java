/*
 * Login failure raised after a SecurID PIN change succeeded, telling the user to log in again with
 * the new PIN.
 */
package com.cyvovex.oss.shared.security.rsa.exception;

import javax.security.auth.login.LoginException;

public class RSANewPinAcceptedLoginException extends LoginException {

    private static final long serialVersionUID = 1L;

    public RSANewPinAcceptedLoginException() {
        super("The RSA SecurID pin was changed. Please login using the new PIN.");
    }

}
