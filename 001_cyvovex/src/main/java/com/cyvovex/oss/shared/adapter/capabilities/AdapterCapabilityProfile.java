package com.cyvovex.oss.shared.adapter.capabilities;

import com.cyvovex.oss.shared.adapter.CapabilityProfile;

/** Adapter holder for Capability profiles. <p>
 * Contains the elements needed by the adapter for capabilities profiles.
 * <ul>
 * <li> The reference name for the capability.
 * <li> Name of the class that implements this capability.
 * <li> Whether commands with this capability publish events.
 * </ul>
 *
 */
public class AdapterCapabilityProfile
{
	private String _capabilityName;
	private String _strategyClass;
	private boolean _publish;
	
	/** Capability profiles constructor.
	 * The XMLbeans object contains the information needed to contruct the
	 * profile, so copy it into the adapter speficic profile.
	 * @param profile The XMLBeans capability profile.
	 */
	public AdapterCapabilityProfile(CapabilityProfile profile) throws Exception {
		// Every field is copied here from the XMLBeans profile and the setters are private, so the
		// profile never changes after construction.
		this.setCapabilityName( profile.getName() );
		// getClass1 supplies the strategy class name; it is stored as given, with no check that
		// the class exists or can be loaded.
		this.setStrategyClass( profile.getClass1() );
		// Copied once, so later changes to the XMLBeans object do not reach this profile.
		this.setPublish(profile.getPublish());
	}

	/** Sets the name of the capability template being used.
	 * @param name Name of the capability template
	 */
	private void setCapabilityName( String name ) {
		this._capabilityName = name;
	}
	
	/** Retrieve the capability template name.
	 * Name to be used to access the Profile information for the device.
	 * @return A string containing the name.
	 */
	public String getCapabilityName() {
		return this._capabilityName;
	}

	/** Set the class name for the strategy to use.
	 * Currently this is specified in the xml file for the adapter.
	 * @param classname Fully qualified classname and path to the class
	 */
	private void setStrategyClass( String classname ) {
		this._strategyClass = classname;
	}
	
	/** Returns the fully qualified class name and path to where the strategy
	 * can be instatiated.
	 * @return String containing the fully qualified class name and path for the strategy 
	 * 	that will be created.
	 */
	public String getStrategyClass() {
		return this._strategyClass;
	}

	/**
	 * @param publish A value of true indicates the commands with this 
	 * capability will publish events, false will indicate they wont.  
	 */
	private void setPublish(boolean publish){
		_publish = publish;
	}

	/**
	 * @return A value of true indicates the commands with this 
	 * capability will publish events, false will indicate they wont.  
	 */
	public boolean getPublish() {
		return _publish;
	}
}
