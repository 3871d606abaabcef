/*
 * Records which user-account attributes an adapter supports: password aging, inactive timeout,
 * account expiry and device UAP choices. These sit on top of the name and custom details kept by
 * SupportedCredentialSettings. Values come only from a constructor: a UserMgmtSettings element, a
 * bare name, or a list of legacy attribute ids. Every setter here is private, so this class's own
 * fields do not change after construction. Flags default to false and ranges to the empty string,
 * so anything a constructor does not set reads as unsupported.
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.adapter.UserMgmtSettings;

import java.io.Serializable;

/**
 * Represents the supported attributes for users as defined in
 * the adapter.
 */
public class SupportedUserSettings extends SupportedCredentialSettings
    implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Each feature has a support flag paired with a matching Enable flag; password aging and
     * inactive timeout also carry a range string.
     */
    private boolean _passwordAging = false;
    private boolean _passwordAgingEnable = false;
    private String _passwordAgingRange = "";

    private boolean _inactiveTimeout = false;
    private boolean _inactiveTimeoutEnable = false;
    private String _inactiveTimeoutRange = "";

    private boolean _accountExpiry = false;
    private boolean _accountExpiryEnable = false;

    /**
     * Device UAP values are filled only from a UserMgmtSettings element; the legacy constructor
     * never sets them.
     */
    private String _deviceUAPRange = "";
    private boolean _deviceUAPMultiselect = false;
    private boolean _deviceUAPCustom = false;

    /**
     * Creates a settings object using only the given name.
     */
    public SupportedUserSettings(String name)
    {
        // Only the name is set; every flag stays false and every range stays empty.
        super(name);
    }

    /**
     * Constructs a settings object using the data contained in the
     * settings element passed.
     */
    public SupportedUserSettings(UserMgmtSettings userSettings)
    {
        // The superclass constructor sets the name and reads the element's details first; each
        // flag and range below then copies the element's matching value unchanged, without checks.
        super(userSettings);

        setSupportsPasswordAging(userSettings.getSupportPasswordAging());
        setSupportsPasswordAgingEnable(
            userSettings.getSupportPasswordAgingEnable());
        setPasswordAgingRange(userSettings.getValidPasswordAgingRange());

        setSupportsInactiveTimeout(userSettings.getSupportInactiveTimeout());
        setSupportsInactiveTimeoutEnable(
            userSettings.getSupportInactiveTimeoutEnable());
        setInactiveTimeoutRange(userSettings.getValidInactiveTimeoutRange());

        setSupportsAccountExpiry(userSettings.getSupportAccountExpiry());
        setSupportsAccountExpiryEnable(
            userSettings.getSupportAccountExpiryEnable());

        setDeviceUAPRange(userSettings.getValidDeviceUAPRange());
        setSupportsDeviceUAPMultiselect(
            userSettings.getSupportDeviceUAPMultiselect());
        setSupportsDeviceUAPCustomization(
            userSettings.getCustomDeviceUAPEnable());
        // Detail entries are stored by name; a put with a name already present replaces its
        // earlier value.
        setCustomDetails(userSettings.getDetailArray());
   }

    /**
     * This permits defining settings that are legacy created profiles.
     */
    public SupportedUserSettings(String type, String[] legacyAttributes)
    {
        super(type);

        // Every id is stored as a custom detail with value "true", whether or not it is
        // recognised, and six exact ids also switch on one flag each. For example,
        // {"AttrId#passwordExpiry", "X"} makes supportsPasswordAging true, stores both ids as
        // details, and leaves all ranges empty.
        for(int i = 0; i < legacyAttributes.length; ++i)
        {
            addCustomDetail(legacyAttributes[i], "true");
            // Matching uses equals, so it is exact and case-sensitive, and an id can hit at most
            // one branch.
            if(legacyAttributes[i].equals("AttrId#accountExpiry"))
                setSupportsAccountExpiry(true);
            else if(legacyAttributes[i].equals("AttrId#accountExpiryEnabled"))
                setSupportsAccountExpiryEnable(true);
            else if(legacyAttributes[i].equals("AttrId#passwordExpiry"))
                setSupportsPasswordAging(true);
            else if(legacyAttributes[i].equals("AttrId#passwordExpiryEnabled"))
                setSupportsPasswordAgingEnable(true);
            else if(legacyAttributes[i].equals("AttrId#sessionTimeout"))
                setSupportsInactiveTimeout(true);
            else if(legacyAttributes[i].equals("AttrId#sessionTimeoutEnabled"))
                setSupportsInactiveTimeoutEnable(true);
        }
    }

    private void setSupportsPasswordAging(boolean support)
    {
        _passwordAging = support;
    }
    public boolean supportsPasswordAging()
    {
        return _passwordAging;
    }

    private void setSupportsPasswordAgingEnable(boolean support)
    {
        _passwordAgingEnable = support;
    }

    public boolean supportsPasswordAgingEnable()
    {
        return _passwordAgingEnable;
    }
    private void setPasswordAgingRange(String range)
    {
        _passwordAgingRange = range;
    }
    public String getPasswordAgingRange() { return _passwordAgingRange; }

    private void setSupportsInactiveTimeout(boolean support)
    {
        _inactiveTimeout = support;
    }
    public boolean supportsInactiveTimeout()
    {
        return _inactiveTimeout;
    }

    private void setSupportsInactiveTimeoutEnable(boolean support)
    {
        _inactiveTimeoutEnable = support;
    }
    public boolean supportsInactiveTimeoutEnable()
    {
        return _inactiveTimeoutEnable;
    }
    private void setInactiveTimeoutRange(String range)
    {
        _inactiveTimeoutRange = range;
    }
    public String getInactiveTimeoutRange() { return _inactiveTimeoutRange; }

    private void setSupportsAccountExpiry(boolean support)
    {
        _accountExpiry = support;
    }
    public boolean supportsAccountExpiry()
    {
        return _accountExpiry;
    }

    private void setSupportsAccountExpiryEnable(boolean support)
    {
        _accountExpiryEnable = support;
    }
    public boolean supportsAccountExpiryEnable()
    {
        return _accountExpiryEnable;
    }

    private void setDeviceUAPRange(String range)
    {
        _deviceUAPRange = range;
    }
    public String getDeviceUAPRange() { return _deviceUAPRange; }

    private void setSupportsDeviceUAPMultiselect(boolean multi)
    {
        _deviceUAPMultiselect = multi;
    }
    public boolean supportsDeviceUAPMultiselect()
    {
        return _deviceUAPMultiselect;
    }

    private void setSupportsDeviceUAPCustomization(boolean custom)
    {
        _deviceUAPCustom = custom;
    }
    public boolean supportsDeviceUAPCustomization()
    {
        return _deviceUAPCustom;
    }
}
