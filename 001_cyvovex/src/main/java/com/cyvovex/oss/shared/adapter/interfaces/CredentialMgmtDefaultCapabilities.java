/*
 * Base type for credential management capabilities: a name, bounds on the number of credentials,
 * optional settings for each of create, modify, delete and retrieve, and a map of custom name to
 * value details. The CredentialMgmt constructor fills only the name and the bounds. Settings and
 * details are filled through the protected setters, as the community-string subclass does. A null
 * from onCreate() or from the other on- getters means no settings were set for that operation.
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.adapter.CredentialMgmt;
import com.cyvovex.oss.shared.adapter.CredentialMgmtSettings;
import com.cyvovex.oss.shared.adapter.Detail;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

public class CredentialMgmtDefaultCapabilities implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected String _name;
    
    protected int _minNumberOfCredentials;
    protected int _maxNumberOfCredentials;
    
    /**
     * Each slot is null until its setter receives non-null settings.
     */
    protected SupportedCredentialSettings _createSettings = null;
    protected SupportedCredentialSettings _modifySettings = null;
    protected SupportedCredentialSettings _deleteSettings = null;
    protected SupportedCredentialSettings _retrieveSettings = null;
    
    protected HashMap _credentialRules = new HashMap();
    protected HashMap _customDetails = new HashMap();


    public CredentialMgmtDefaultCapabilities( String name )
    {
        setName(name);
    }

    public CredentialMgmtDefaultCapabilities( CredentialMgmt cm )
    {
        setName(cm.getName());
        setMinCredentials(cm.getMinCredentials().intValue());
        setMaxCredentials(cm.getMaxCredentials().intValue());
    }
    
    protected void setName( String name )
    {
        _name = name;
    }
    public String getName()
    {
        return _name;
    }

    protected void setMinCredentials( int min )
    {
        _minNumberOfCredentials = min;
    }
    public int getMinCredentials()
    {
        return _minNumberOfCredentials;
    }

    protected void setMaxCredentials( int max )
    {
        _maxNumberOfCredentials = max;
    }
    public int getMaxCredentials()
    {
        return _maxNumberOfCredentials;
    }

    /**
     * Wraps the XML settings in a new SupportedCredentialSettings; passing null resets the slot to
     * null.
     */
    protected void setCreateSettings( CredentialMgmtSettings settings )
    {
        if( null != settings )
        {
            _createSettings = new SupportedCredentialSettings(settings);
        }
        else
        {
            _createSettings = null;
        }
    }
    public SupportedCredentialSettings onCreate()
    {
        return _createSettings;
    }

    protected void setModifySettings( CredentialMgmtSettings settings)
    {
        if( null != settings )
        {
            _modifySettings = new SupportedCredentialSettings(settings);
        }
        else
        {
            _modifySettings = null;
        }
    }
    public SupportedCredentialSettings onModify()
    {
        return _modifySettings;
    }

    protected void setDeleteSettings(CredentialMgmtSettings settings) 
    {
        if( null != settings )
        {
            _deleteSettings = new SupportedCredentialSettings(settings);
        }
        else
        {
            _deleteSettings = null;
        }
    }
    public SupportedCredentialSettings onDelete()
    {
        return _deleteSettings;
    }

    protected void setRetrieveSettings(CredentialMgmtSettings settings) 
    {
        if( null != settings )
        {
            _retrieveSettings = new SupportedCredentialSettings(settings);
        }
        else
        {
            _retrieveSettings = null;
        }
    }
    public SupportedCredentialSettings onRetrieve()
    {
        return _retrieveSettings;
    }

    /**
     * Adds to the existing map without clearing it first; when a detail name repeats, the last
     * value is kept.
     */
    protected void setCustomDetails( Detail[] details )
    {
        for( int ctr=0; ctr<details.length; ctr++ )
        {
            _customDetails.put( details[ctr].getName(), details[ctr].getValue() );
        }
    }
    /**
     * Returns the live map, so changes a caller makes show up in later lookups.
     */
    public HashMap getCustomDetails()
    {
        return _customDetails;
    }
    
    /**
     * Return a set of the keys.
     */
    public Set getCustomDetailNames()
    {
        // The key set is backed by the map and reflects later changes to it.
        return _customDetails.keySet();
    }
    
    public String getCustomDetailValue( String key )
    {
        // Returns null for an unknown name; stored values are cast to String.
        return (String)_customDetails.get(key);
    }
}
