/*
 * Contract an implementation fulfils to wrap a persist id in a principal.
 */
package com.cyvovex.oss.shared.security;

public interface NOSUserSessionPersistIdPrincipalFactorySPI
{

    public NOSUserSessionPersistIdPrincipal build(long persistId);

}
