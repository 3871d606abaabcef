/*
 * Password callback that asks for a new PIN and also hands the callback handler a PIN policy, read
 * back through getPinPolicy.
 */
package com.cyvovex.oss.shared.security.rsa.callback;

import com.cyvovex.oss.shared.security.rsa.RSAPinPolicy;

import javax.security.auth.callback.PasswordCallback;

public class RSANewPinCallback extends PasswordCallback{

    private static final long serialVersionUID = 1L;

    /**
     * Kept as given; the constructor does not check it for null.
     */
    private final RSAPinPolicy pinPolicy;

    public RSANewPinCallback(String prompt, boolean echoOn, RSAPinPolicy pinPolicy) {
        super(prompt, false); // pins are never echoed!
        this.pinPolicy = pinPolicy;
    }

    /**
     * @return the pinPolicy
     */
    public RSAPinPolicy getPinPolicy() {
        return pinPolicy;
    }
}
