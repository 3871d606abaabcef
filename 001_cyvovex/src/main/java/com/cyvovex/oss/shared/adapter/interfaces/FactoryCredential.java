/*
 * Value holder that pairs a credential type with its value and a permanent flag. It is built
 * either from explicit values or from a DefaultCredentialPiece, whose type is turned into a
 * string.
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.adapter.DefaultCredentialPiece;

public class FactoryCredential {
    
    private String _type;
    private String _value;
    private boolean _permanent;

    public FactoryCredential(String name, String value, boolean permanent) {
        setType(name);
        setValue(value);
        setPermanent(permanent);
    }
    
    /**
     * The permanent flag is not set here, so it keeps Java's default of false.
     */
    public FactoryCredential(DefaultCredentialPiece credential) {
        setType(credential.getType().toString());
        setValue(credential.getValue());
    }

    private void setType(String type) {
        _type = type;
    }
    
    public String getType() {
        return _type;
    }
    
    private void setValue(String value) {
        _value = value;
    }
    
    public String getValue() {
        return _value;
    }
    
    private void setPermanent(boolean permanent) {
        _permanent = permanent;
    }
    
    public boolean isPermanent() {
        return _permanent;
    }
    
 
}
