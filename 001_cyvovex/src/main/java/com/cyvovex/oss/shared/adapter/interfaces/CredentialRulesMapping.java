/*
 * Registry of CredentialRules keyed by type string. Adding the same type again replaces the
 * earlier rules, and looking up an unknown type returns null.
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import java.io.Serializable;
import java.util.HashMap;

public class CredentialRulesMapping implements Serializable {

    private static final long serialVersionUID = 1L;

    private HashMap _map = new HashMap();
    
    public void addMapping(String type, CredentialRules rules) {
        _map.put(type, rules);
    }
    
    public CredentialRules getCredentialRules(String type) {
        return (CredentialRules) _map.get(type);
    }
    
    public int size() {
        return _map.size();
    }
    
    public void clear() {
        _map.clear();
    }
    
 
}
