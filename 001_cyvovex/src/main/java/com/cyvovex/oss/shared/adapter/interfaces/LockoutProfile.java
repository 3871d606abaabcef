/*
 * Holds account lockout settings: the number of failed attempts allowed within a failure window,
 * how long the lockout lasts, whether reconnection is required, and named custom details. It is
 * built either from another LockoutProfile type or from LockoutProfileSettings. Each constructor
 * copies its values through private setters, and afterwards only getters are exposed. The class is
 * marked deprecated.
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.adapter.Detail;
import com.cyvovex.oss.shared.adapter.LockoutProfileSettings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

@Deprecated
public class LockoutProfile implements Serializable {
    
    private static final long serialVersionUID = 1L;

    private String _name;
    private int _maxFailedAttempts;
    private int _lengthOfLockout;
    private int _failureWindow;
    private boolean _requiresReconn;
    /**
     * Starts empty. The settings constructor adds to it, while the profile constructor may swap it
     * for a copy.
     */
    private HashMap _customDetails = new HashMap();
    
    
    /**
     * The other profile's map is copied into a new HashMap, so later changes to that map do not
     * reach this one.
     */
    public LockoutProfile(com.cyvovex.shared.type.adapter.interfaces.LockoutProfile profile) {
        setName(profile.getName());
        setMaxFailedAttempts(profile.getMaxFailedAttempts());
        setLengthOfLockout(profile.getLengthOfLockout());
        setFailureWindow(profile.getFailureWindow());
        setRequiresReconn(profile.getRequiresReconn());
        // This replaces the initial empty map rather than adding to it; a profile without
        // details (the current LockoutProfile constructor gives none) keeps the empty map.
        if (null != profile.getCustomDetails())
            setCustomDetails(new HashMap(profile.getCustomDetails()));
    }
        
    /**
     * Numeric settings are unwrapped with intValue, so any missing one throws NullPointerException
     * before the object is complete.
     */
    public LockoutProfile(LockoutProfileSettings settings) {       
        setName(settings.getName());
        setMaxFailedAttempts(settings.getMaxFailedAttempts().intValue());
        setLengthOfLockout(settings.getLength().intValue());
        setFailureWindow(settings.getFailureWindow().intValue());
        setRequiresReconn(settings.getRequiresReconnect());
        setCustomDetails(settings.getDetailArray());
    }

    private void setName(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }
    
    private void setMaxFailedAttempts(int max) {
        _maxFailedAttempts = max;
    }

    public int getMaxFailedAttempts() { 
        return _maxFailedAttempts;
    }
    
    private void setLengthOfLockout(int seconds) {
        _lengthOfLockout = seconds;
    }

    public int getLengthOfLockout() { 
        return _lengthOfLockout;
    }
    
    private void setFailureWindow(int seconds) {
        _failureWindow = seconds;
    }

    public int getFailureWindow() { 
        return _failureWindow;
    }
    
    private void setRequiresReconn(boolean reconnect) {
        _requiresReconn = reconnect;
    }
    
    public boolean getRequiresReconn() {
        return _requiresReconn;
    }

    /**
     * A repeated detail name keeps the last value. The array is read directly, so it must not be
     * null.
     */
    private void setCustomDetails(Detail[] details) {
        for (int ctr = 0; ctr < details.length; ctr++) {
            _customDetails.put(details[ctr].getName(), details[ctr].getValue());         
        }        
    }
    
    /**
     * Replaces the whole map rather than merging into it.
     */
    private void setCustomDetails(HashMap details) {
        _customDetails = details;
    }

    /**
     * Returns the internal map, so callers see this object's details and can change them.
     */
    public HashMap getCustomDetails() {
        return _customDetails;
    }

    public Set getCustomDetailNames() {
        return _customDetails.keySet();
    }
    
    public String getCustomDetailValue(String key) {
        return (String) _customDetails.get(key);
    }
    
}
