/*
 * Holds the settings for one communications interface of an adapter, filled in by one of two
 * constructors: one copies limits, flags, reachability profiles and name/value details from
 * InterfaceSettings, and the other builds defaults from legacy Protocol data with a single
 * "Default" profile. Both constructors turn a protocol name or value into a ManagementProtocol.
 * Most setters are private, so those values are fixed once construction ends. Only lockout,
 * factory credentials, extra communication profiles, user management, community string and
 * credential rules settings can be attached later. Profiles and custom details are kept in maps
 * keyed by name.
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.adapter.Detail;
import com.cyvovex.oss.shared.adapter.InterfaceSettings;
import com.cyvovex.oss.shared.adapter.Protocol;
import com.cyvovex.oss.shared.adapter.ReachabilityData;
import com.cyvovex.oss.shared.type.ApplicationProtocol;
import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

/**
 * The representation of an individual Comms interface.
 * 
 */
public class CommsInterface implements Serializable {

	/**
	 * Fixed so serialized forms stay readable while the field layout is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	private String _adapterName;
	private String _name;
	/**
	 * Set either directly from the settings enum or by looking up a protocol name, which throws
	 * IllegalArgumentException when no constant matches.
	 */
	private ManagementProtocol _appProtocol;
	private boolean _requiresAuthentication;
	private boolean _requiresGatewaySession;
	
	// TBD: Investigate whether should use object instead of primitives here,
	// then can use null for unspecified in the default constructor
	private int _maxConnections;
	/**
	 * The legacy constructor sets connections, sessions and user sessions to -1.
	 */
	private int _maxSessions;
	private int _maxUserSessions;
	/**
	 * The legacy constructor never sets these two, so they keep the int default of 0.
	 */
	private int _maxConcurrentCommands;
	private int _minMilliSecondsBetweenCommands;
	/**
	 * Only the legacy constructor can turn these two flags on; the settings constructor leaves
	 * them false.
	 */
	private boolean _preR6DefaultInterface = false;
	private boolean _preR6FingerprintInterface = false;
	private boolean _publishesEvents = false;
	
	// Containers for holding various interface element information.
	private LockoutProfile _myLockoutProfile = null;
	/**
	 * No constructor sets these; they stay null until a caller attaches them after construction.
	 */
	private UserMgmtDefaultCapabilities _myUserMgmtCapabilities = null;
	private CommunityStringMgmtDefaultCapabilities _myCommStringMgmtCapabilities = null;
	private FactoryCredentialSet[] _myFactoryCredentialSets = null;
	private CredentialRulesMapping _myCredentialRulesMap = null;
	
	/**
	 * Keyed by profile name, so a later profile with the same name replaces the earlier one; stays
	 * null when no reachability data or profile is given.
	 */
	private HashMap _communicationProfiles;
	/**
	 * Maps each detail name to its value.
	 */
	private HashMap _customDetails;
	
	/*
	 * Constructor that will handle using the data provided as ctor arg.
	 */
	public CommsInterface(String adapterName, InterfaceSettings settings) {
		this.setAdapterName(adapterName);
		this.setName(settings.getName());
		this.setRequiresAuthentication(settings.getRequiresAuthenticationForSession());
		this.setRequiresGatewaySession(settings.getRequiresGatewaySession());
		this.setManagementProtocol(settings.getApplicationProtocol());
		
		// Each limit is a wrapper unboxed with intValue, so a missing value in the settings throws
		// NullPointerException here.
		this.setMaxConnections(settings.getMaxConnections().intValue());
		this.setMaxSessions(settings.getMaxSessions().intValue());
		this.setMaxUserSessions(settings.getMaxUserSessions().intValue());
		this.setMaxConcurrentCommands(settings.getMaxConcurrentCommands().intValue());
		this.setMinMilliSecondsBetweenCommands(settings.getMinMsecBetweenCommands().intValue());
		this.setPublishesEvents(settings.getPublishesEvents());
		// A null reachability array leaves the profile map null.
		this.setCommunicationsProfiles(settings.getCommunicationsArray());
		// Expects a non-null detail array; each entry is copied into the map by name.
		this.setCustomDetails(settings.getDetailArray());
	}
	
	/*
	 * Constructor that will handle defaulting of CommsInterface information from
	 * legacy Protocol data of Pre R6 adapters.  Legacy data did not support multiple
	 * ports so set the first one found, or an empty string if none are found.
	 */
	public CommsInterface(String adapterName, Protocol protocolDef) {
		this.setAdapterName(adapterName);
		// The legacy protocol name doubles as the interface name and, below, as the management
		// protocol to look up.
		this.setName(protocolDef.getApplicationProtocol());
		String port = "";
		// Legacy data can list several ports but only the first is kept; with no ports the profile
		// gets an empty port string.
		if(true == protocolDef.isSetPorts())
		{
			port = (String)protocolDef.getPorts().get(0);
		}
		// Throws IllegalArgumentException if the legacy protocol name matches no
		// ManagementProtocol constant, so construction fails.
		this.setManagementProtocol(protocolDef.getApplicationProtocol());
		this.addCommunicationsProfile(new InterfaceCommunicationsProfile("Default",
				                                                          port,
				                                                          protocolDef.getConnectionProtocol(),
				                                                          protocolDef.getTransportProtocol()));
		this.setRequiresAuthentication(true);
		this.setRequiresGatewaySession(false);
		// -1 marks these limits in the legacy path, unlike the 0 left in the two limits not set
		// here.
		this.setMaxConnections(-1);
		this.setMaxSessions(-1);
		this.setMaxUserSessions(-1);
		// The legacy management flag drives both event publishing and the default-interface flag.
		this.setPublishesEvents(protocolDef.getManagement());
		this.setPreR6DefaultInterface(protocolDef.getManagement());
		this.setPreR6FingerprintingInterface(protocolDef.getFingerprints());
		// An empty map keeps getCustomDetailNames and getCustomDetailValue usable for legacy
		// interfaces.
		this.setCustomDetails(new HashMap());
	}
	
	private void setAdapterName(String adapterName)
	{
		this._adapterName = adapterName;
	}

	private void setName(String name)
	{
		this._name = name;
	}
	
	public String getName()
	{
		return this._name;
	}

	private void setManagementProtocol(ManagementProtocol appProtocol)
	{
		this._appProtocol = appProtocol;
	}

	/**
	 * Resolves the name through getManagementProtocol(String), which throws on an unknown name.
	 */
	private void setManagementProtocol(String appProtocolName)
	{
		this._appProtocol = getManagementProtocol(appProtocolName);
	}

	public ManagementProtocol getManagementProtocol()
	{
		return this._appProtocol;
	}
	
	private void setRequiresAuthentication(boolean required)
	{
		this._requiresAuthentication = required;
	}
	
	public boolean getRequiresAuthentication()
	{
		return this._requiresAuthentication;
	}

	private void setRequiresGatewaySession(boolean required)
	{
		this._requiresGatewaySession = required;
	}
	
	public boolean getRequiresGatewaySession()
	{
		return this._requiresGatewaySession;
	}

	private void setMaxConnections(int max)
	{
		this._maxConnections = max;
	}
	
	public int getMaxConnections()
	{
		return this._maxConnections;
	}

	private void setMaxSessions(int max)
	{
		this._maxSessions = max;
	}
	
	public int getMaxSessions()
	{
		return this._maxSessions;
	}

	private void setMaxUserSessions(int max)
	{
		this._maxUserSessions = max;
	}
	
	public int getMaxUserSessions()
	{
		return this._maxUserSessions;
	}

	private void setMaxConcurrentCommands(int max)
	{
		this._maxConcurrentCommands = max;
	}
	
	public int getMaxConcurrentCommands()
	{
		return this._maxConcurrentCommands;
	}

	private void setMinMilliSecondsBetweenCommands(int min)
	{
		this._minMilliSecondsBetweenCommands = min;
	}
	
	public int getMinMilliSecondsBetweenCommands()
	{
		return this._minMilliSecondsBetweenCommands;
	}

	private void setPublishesEvents(boolean publishes)
	{
		this._publishesEvents = publishes;
	}
	
	public boolean publishesEvents()
	{
		return this._publishesEvents;
	}
	
	protected void setLockoutProfile(LockoutProfile profile)
	{
		_myLockoutProfile = profile;
	}
	
	public LockoutProfile getLockoutProfile()
	{
		return _myLockoutProfile;
	}
	
	public void setUserMgmtCapabilities(UserMgmtDefaultCapabilities caps)
	{
		_myUserMgmtCapabilities = caps;
	}
	
	public UserMgmtDefaultCapabilities getUserMgmtCapabilities()
	{
		return _myUserMgmtCapabilities;
	}
	
	public void setCommunityStringMgmtCapabilities(CommunityStringMgmtDefaultCapabilities caps)
	{
		_myCommStringMgmtCapabilities = caps;
	}
	
	public CommunityStringMgmtDefaultCapabilities getCommunityStringMgmtCapabilities()
	{
		return _myCommStringMgmtCapabilities;
	}
	
	protected void setFactoryCredentialSets(FactoryCredentialSet[] sets)
	{
		_myFactoryCredentialSets = sets;
	}
	
	public FactoryCredentialSet[] getFactoryCredentialSets()
	{
		return this._myFactoryCredentialSets;
	}
	
	protected void addCommunicationsProfile(InterfaceCommunicationsProfile profile)
	{
		// Creates the map on first use so profiles can be added after either constructor.
		if(null == this._communicationProfiles)
		{
			this._communicationProfiles = new HashMap();
		}
		this._communicationProfiles.put(profile.getName(), profile);
	}
	
	private void setCommunicationsProfiles(ReachabilityData[] reachability)
	{
		if (null != reachability)
		{
			if(null == this._communicationProfiles)
			{
				this._communicationProfiles = new HashMap();
			}
			for(int ctr=0; ctr < reachability.length; ctr++)
			{
				this._communicationProfiles.put(reachability[ctr].getName(), 
											   new InterfaceCommunicationsProfile(reachability[ctr]));
			}
		}
	}

	/**
	 * Returns the map field itself, which may be null when no profile was ever added.
	 */
	public HashMap getCommunicationsProfie()
	{
		return this._communicationProfiles;
	}
	
	private void setCustomDetails(HashMap details)
	{
		this._customDetails = details;
	}
	
	private void setCustomDetails(Detail[] details)
	{
		// Entries merge into any existing map; with duplicate detail names the last value wins.
		if(null == this._customDetails)
		{
			this._customDetails = new HashMap();
		}
		for(int ctr=0; ctr < details.length; ctr++)
		{
			this._customDetails.put(details[ctr].getName(), details[ctr].getValue());
		}
	}
	
	public HashMap getCustomDetails()
	{
		return this._customDetails;
	}
	
	/**
	 * Both constructors set the detail map when given a detail array, so the key set is then
	 * available.
	 */
	public Set getCustomDetailNames()
	{
		return this._customDetails.keySet();
	}
	
	public String getCustomDetailValue(String key)
	{
		// Returns null for a name that has no detail entry.
		return (String)this._customDetails.get(key);
	}
	
    private ManagementProtocol getManagementProtocol(String protocolStr)
    {
        ManagementProtocol mgmtProtocol = (ManagementProtocol)EnumSet.lookup(ManagementProtocol.class, protocolStr);
        if(null == mgmtProtocol)
        {
        	ManagementProtocol fallbackProtocol = (ManagementProtocol)EnumSet.lookup(ManagementProtocol.class, protocolStr);
        	if(null == fallbackProtocol) 
        	{
        		// The message joins the ApplicationProtocol class text and the rejected name, for
        		// example "class com.cyvovex.oss.shared.type.ApplicationProtocol#XYZ".
        		throw new IllegalArgumentException(ApplicationProtocol.class.toString() + "#" + protocolStr);
        	}
        	else
        	{
        		return fallbackProtocol;
        	}
        }
        else
        {
        	return mgmtProtocol;
        }
    }

    /**
     * True only for a legacy interface whose protocol is marked for management.
     */
    private void setPreR6DefaultInterface(boolean isDefault)
    {
    	_preR6DefaultInterface = isDefault;
    }
    
    public boolean isPreR6DefaultInterface()
    {
    	return _preR6DefaultInterface;
    }
    
    /**
     * Copied from the legacy protocol's fingerprints flag.
     */
    private void setPreR6FingerprintingInterface(boolean fingerprints)
    {
    	this._preR6FingerprintInterface = fingerprints;
    }
    
    public boolean isPreR6FingerprintingInterface()
    {
    	return this._preR6FingerprintInterface;
    }
    
	/**
	 * Null until setCredentialRulesMap is called, since no constructor fills it.
	 */
	public CredentialRulesMapping getCredentialRulesMap() {
		return _myCredentialRulesMap;
	}

	public void setCredentialRulesMap(CredentialRulesMapping credentialRulesMap) {
		this._myCredentialRulesMap = credentialRulesMap;
	}    
}
