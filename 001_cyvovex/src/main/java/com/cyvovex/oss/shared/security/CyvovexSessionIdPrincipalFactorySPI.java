package com.cyvovex.oss.shared.security;

public interface CyvovexSessionIdPrincipalFactorySPI
{

    /**
     * SubjectUtils.getCyvovexSessionId reads the session id back from the returned principal's
     * getName.
     */
    public CyvovexSessionIdPrincipal build(String sessionId);

}
