package com.cyvovex.oss.shared.security;

import java.io.Serializable;
import java.security.Principal;

/**
 * <p>
 * A user principal whose name is a stringified BO persist id.
 * </p>
 * 
 */
public interface NOSUserSessionPersistIdPrincipal extends Serializable, Principal
{

    /**
     * A convenience method to return the principal's name parsed as a persist id.
     * @return The name parsed as a long.
     */
    default long getPersistId() { return Long.parseLong(getName()); }

}
