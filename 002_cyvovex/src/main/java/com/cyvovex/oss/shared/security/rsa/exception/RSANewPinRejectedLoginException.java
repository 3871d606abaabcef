/*
 * Login failure raised when the agent refuses a proposed PIN, pointing the user to the agent
 * administrator.
 */
package com.cyvovex.oss.shared.security.rsa.exception;

import javax.security.auth.login.LoginException;

public class RSANewPinRejectedLoginException extends LoginException {

    private static final long serialVersionUID = 1L;

    public RSANewPinRejectedLoginException() {
        super("The RSA SecurID agent rejected the new pin. Please contact your RSA SecurID agent administrator.");
    }

}
