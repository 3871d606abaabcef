package com.cyvovex.oss.shared.security;

import java.io.Serializable;
import java.security.Principal;

/**
 * <p>
 * Marker interface for a principal whose name should be interpreted as a client session id.
 * </p>
 * 
 */
public interface CyvovexSessionIdPrincipal extends Serializable, Principal
{

}
