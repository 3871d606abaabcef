/*
 * Holds an interface's community-string management limits and per-operation settings, read once
 * from a CommStringMgmt element. The base constructor takes the name and the credential-count
 * bounds. This constructor adds the read/write string bounds, the trap-forwarding bounds and the
 * trap port data, and then resolves the four settings names through the name to settings map built
 * by the loader. The setters are private or protected, so outside code only reads the values,
 * through the getters and through onCreate(), onModify(), onDelete() and onRetrieve().
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterProblem;
import com.cyvovex.oss.shared.adapter.CommStringMgmt;
import com.cyvovex.oss.shared.adapter.CommStringMgmtSettings;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds all the unchangeable information about an interface's 
 * community string management capabilities.  This way we can 
 * safely hand out a reference to all users of the capabilities.
 */
public class CommunityStringMgmtDefaultCapabilities 
    extends CredentialMgmtDefaultCapabilities implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Lower and upper bounds on read and write community strings, copied as ints from the element.
     */
    private int _minReadStrings;
    private int _maxReadStrings;
    private int _minWriteStrings;
    private int _maxWriteStrings;
    
    /**
     * Bounds on the number of trap-forwarding entries.
     */
    private int _minTrapEntries;
    private int _maxTrapEntries;
    
    /**
     * Whether the trap-forwarding port is fixed, kept alongside the default port number.
     */
    private boolean _fixedTrapFwdPort;
    private int _defaultTrapFwdPort;
    
    
    public CommunityStringMgmtDefaultCapabilities( CommStringMgmt csm, HashMap settings) throws AdapterException
    {
        super(csm);
        setMinReadStrings( csm.getMinReadStrings().intValue() );
        setMaxReadStrings( csm.getMaxReadStrings().intValue() );
        setMinWriteStrings( csm.getMinWriteStrings().intValue() );
        setMaxWriteStrings( csm.getMaxWriteStrings().intValue() );
        
        setMinTrapEntries(  csm.getMinTrapForwardingEntries().intValue() );
        setMaxTrapEntries( csm.getMaxTrapForwardingEntries().intValue() );
        
        setIsTrapFwdPortFixed( csm.getTrapForwardingPortFixed() );
        setDefaultTrapFwdPort( csm.getDefaultTrapForwardingPort().intValue() );
        
        // A settings name with no entry in the map makes get return null, so that operation's
        // settings stay null rather than failing the load.
        setCreateSettings( (CommStringMgmtSettings)settings.get(csm.getCreateSettings()));
        setModifySettings( (CommStringMgmtSettings)settings.get(csm.getModifySettings()));
        setDeleteSettings( (CommStringMgmtSettings)settings.get(csm.getDeleteSettings()));
        setRetrieveSettings( (CommStringMgmtSettings)settings.get(csm.getRetrieveSettings()));
    }

    
    private void setMinReadStrings( int min )
    {
        _minReadStrings = min;
    }
    public int getMinReadStrings()
    {
        return _minReadStrings;
    }
    
    private void setMaxReadStrings( int max )
    {
        _maxReadStrings = max;
    }
    public int getMaxReadStrings()
    {
        return _maxReadStrings;
    }
    
    private void setMinWriteStrings( int min )
    {
        _minWriteStrings = min;
    }
    public int getMinWriteStrings()
    {
        return _minWriteStrings;
    }
    
    private void setMaxWriteStrings( int max )
    {
        _maxWriteStrings = max;
    }
    public int getMaxWriteStrings()
    {
        return _maxWriteStrings;
    }
    
    private void setMinTrapEntries( int min )
    {
        _minTrapEntries = min;
    }
    public int getMinTrapEntries()
    {
        return _minTrapEntries;
    }
    
    private void setMaxTrapEntries( int max )
    {
        _maxTrapEntries = max;
    }    
    public int getMaxTrapEntries()
    {
        return _maxTrapEntries;
    }
    
    private void setIsTrapFwdPortFixed( boolean fixed )
    {
        _fixedTrapFwdPort = fixed;
    }
    public boolean isTrapFwdPortFixed()
    {
        return _fixedTrapFwdPort;
    }
    
    private void setDefaultTrapFwdPort( int port )
    {
        _defaultTrapFwdPort = port;
    }
    public int getDefaultTrapFwdPort()
    {
        return _defaultTrapFwdPort;
    }
    
    
    /**
     * Takes the community-string settings type and wraps it in SupportedCommunityStringSettings,
     * so onCreate() returns that subtype; null clears the slot. The modify, delete and retrieve
     * setters below follow the same rule.
     */
    protected void setCreateSettings( CommStringMgmtSettings settings )
    {
        if( null != settings )
        {
            _createSettings = new SupportedCommunityStringSettings(settings);
        }
        else
        {
            _createSettings = null;
        }
    }
    
    protected void setModifySettings( CommStringMgmtSettings settings )
    {
        if( null != settings )
        {
            _modifySettings = new SupportedCommunityStringSettings(settings);
        }
        else
        {
            _modifySettings = null;
        }
    }
    
    protected void setDeleteSettings( CommStringMgmtSettings settings)
    {
        if( null != settings )
        {
            _deleteSettings = new SupportedCommunityStringSettings(settings);
        }
        else
        {
            _deleteSettings = null;
        }
    }
    
    protected void setRetrieveSettings(CommStringMgmtSettings settings) 
    {
        if( null != settings )
        {
            _retrieveSettings = new SupportedCommunityStringSettings(settings);
        }
        else
        {
            _retrieveSettings = null;
        }
    }
    
    
    private CommStringMgmtSettings getSettingsByName( 
            String settingsProfileName, 
            CommStringMgmtSettings[] settings ) throws AdapterException 
    {
        if( settingsProfileName.equals("") ) return null;
        
        for( int i=0; i<settings.length; i++ )
        {
            if( settingsProfileName.equals(settings[i].getName()) )
            {
                return settings[i];
            }
        }
    
        throw new AdapterException(
            AdapterProblem.COMPONENT_LOADING_ERROR,
            "Reference to community string mgmt settings \"" + settingsProfileName + "\", " +
                "but settings profile does not exist!" );
    }
}
