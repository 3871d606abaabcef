/*
 * Collects credential values keyed by type string. Both put methods write into one map, the second
 * using the piece's type as text, so a repeated type replaces the earlier value.
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.adapter.DefaultCredentialPiece;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

public class FactoryCredentialSet implements Serializable {

    private static final long serialVersionUID = 1L;

    private HashMap _credentialMap = new HashMap();
    
    public void putCredential(String type, String value) {
        _credentialMap.put(type, value);
    }
    
    public void putCredential(DefaultCredentialPiece credential) {
        _credentialMap.put(credential.getType().toString(), credential.getValue());
    }
    
    /**
     * Returns the live map, not a copy.
     */
    public HashMap getAllCredentials() {
        return _credentialMap;
    }
    
    public String getCredentialValue(String type) {
        return (String) _credentialMap.get(type);
    }
    
    public Set getCredentialTypes() {
        return _credentialMap.keySet();
    }

}
