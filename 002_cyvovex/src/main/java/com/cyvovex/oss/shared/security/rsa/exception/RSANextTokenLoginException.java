/*
 * Login failure signalling that the agent wants the next token before login can finish.
 */
package com.cyvovex.oss.shared.security.rsa.exception;

import javax.security.auth.login.LoginException;

public class RSANextTokenLoginException extends LoginException {

    private static final long serialVersionUID = 1L;

    public RSANextTokenLoginException() {
        super("The RSA agent is requesting the next token.");
    }

}
