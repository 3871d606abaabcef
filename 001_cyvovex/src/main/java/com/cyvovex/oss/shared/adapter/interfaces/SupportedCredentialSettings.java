package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.adapter.CredentialMgmtSettings;
import com.cyvovex.oss.shared.adapter.Detail;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

/**
 * A class that represents the details and capabilities
 * supported for a generic credentialing protocol.
 */
public class SupportedCredentialSettings implements Serializable
{
    private static final long serialVersionUID = 1L;
    protected String _name;

    /**
     * Maps each detail name to its value, both strings. getCustomDetailValue casts entries to
     * String, so only strings should be stored.
     */
    protected HashMap _customDetails;

    /**
     * Creates a settings object for the credential protocol
     * using only the protocol's name.  Customization can be done on this
     * basis by adding attributes.
     */
    public SupportedCredentialSettings(String name)
    {
        _customDetails = new HashMap();
        setName(name);
    }

    /**
     * Constructs a settings object using the data contained in the
     * settings element passed.
     */
    public SupportedCredentialSettings(CredentialMgmtSettings credSettings)
    {
        _customDetails = new HashMap();
        setName(credSettings.getName());
        setCustomDetails(credSettings.getDetailArray());
    }

    protected void setName(String name)
    {
        _name = name;
    }
    public String getName() { return _name; }

    /**
     * Copies each detail into the map. A later detail with the same name replaces the earlier
     * value, and entries from earlier calls are kept.
     */
    protected void setCustomDetails(Detail[] details)
    {
        for(int ctr = 0; ctr < details.length; ++ctr)
        {
            _customDetails.put(details[ctr].getName(), details[ctr].getValue());
        }
    }

    protected void addCustomDetail(String detail, String value)
    {
        _customDetails.put(detail, value);
    }
    /**
     * Returns the live map, so changes made by the caller alter these settings.
     */
    public HashMap getCustomDetails() { return _customDetails; }
    /**
     * Returns a key set view backed by the map, so it reflects later additions.
     */
    public Set getCustomDetailNames()
    {
        return _customDetails.keySet();
    }
    public String getCustomDetailValue(String key)
    {
        return (String)_customDetails.get(key);
    }
}
