package com.cyvovex.oss.shared.adapter.requestmap;

import com.cyvovex.adapter.AdapterRequestProfileInterface;
import com.cyvovex.oss.shared.adapter.Detail;
import com.cyvovex.oss.shared.adapter.ExecutionContext;
import com.cyvovex.oss.shared.adapter.LockLevel;
import com.cyvovex.oss.shared.adapter.RequestProfile;
import com.cyvovex.oss.shared.type.RequestLockLevel;

import java.util.HashMap;
import java.util.Set;

/**
 * Environment-specific wrapper of RequestProfile to ensure proper 
 * functionality as an embedded Adapter component
 * 
 */
public class AdapterRequestProfile implements AdapterRequestProfileInterface
{
	// Declare instance variables
	private String _requestName;
	private String _strategyClass;
	private ExecutionContext.Enum _executionContext;
	private RequestLockLevel _lockLevel;
	private String _interfaceName;
	private boolean _publish;
	private HashMap _customDetails = new HashMap();
	
	/**
	 * Creates AdapterRequestProfile instance specifying name, strategy class
	 * and execution context
	 */
	public AdapterRequestProfile(String requestName, String strategyClass, ExecutionContext.Enum executionContext) throws Exception
	{
		setRequestName(requestName);
		setStrategyClass(strategyClass);
		setExecutionContext(executionContext);
		// Default values
		setLockLevel(LockLevel.NE);
		// An empty interface name is what the request profile loader treats as no interface given.
		setInterfaceName("");
		setPublish(false);
		// Start with no custom details
		setCustomDetails(new HashMap());
	}
	
	/**
	 * Creates an object with data loaded from an Adapter Request Profile
	 */
	public AdapterRequestProfile(RequestProfile profile) throws Exception
    {
        setRequestName(profile.getName());
        setStrategyClass(profile.getClass1());
        setExecutionContext(profile.getExecutionContext());
        // Throws for a lock level with no mapping, so a profile with an unknown lock cannot be
        // constructed.
        setLockLevel(profile.getLock());
        setInterfaceName(profile.getInterface());
        setPublish(profile.getPublish());
        // Details are added into the map created at field initialisation; duplicate names keep the
        // last value.
        setCustomDetails(profile.getDetailArray());
    }

	/** Sets the internal profile name **/
	private void setRequestName(String name)
	{
		_requestName = name;
	}
	
	/** @return profile name */
	public String getRequestName()
	{
		return _requestName;
	}
	
	/** Sets the internal strategy class **/
	private void setStrategyClass(String classname)
	{
		_strategyClass = classname;
	}
	
	/** @return strategy class name */
	public String getStrategyClass()
	{
		return _strategyClass;
	}
	
	/** Sets the internal execution context  */
	private void setExecutionContext(ExecutionContext.Enum context)
	{
		_executionContext = context;
	}
	
	/** @return request Execution Context */
	public ExecutionContext.Enum getExecutionContext()
	{
		return _executionContext;
	}
	
	/** Sets the internal lock level  */
	private void setLockLevel(LockLevel.Enum lock) throws Exception
	{
		// Compared by reference against the LockLevel constants. NE becomes NETWORK_ELEMENT; every
		// other value maps to the same-named RequestLockLevel.
		if( LockLevel.NONE == lock )
		{
			_lockLevel = RequestLockLevel.NONE;
		}
		else if( LockLevel.OPEN == lock )
		{
			_lockLevel = RequestLockLevel.OPEN;
		}
		else if (LockLevel.REQUEST == lock )
		{
			_lockLevel= RequestLockLevel.REQUEST;
		}
		else if( LockLevel.INTERFACE == lock )
		{
			_lockLevel = RequestLockLevel.INTERFACE;
		}
		else if (LockLevel.GATEWAY_INTERFACE == lock )
		{
			_lockLevel = RequestLockLevel.GATEWAY_INTERFACE;
		}
		else if (LockLevel.NE == lock )
		{
			_lockLevel = RequestLockLevel.NETWORK_ELEMENT;
		}
		else if (LockLevel.SPAN_OF_CONTROL == lock )
		{
			_lockLevel = RequestLockLevel.SPAN_OF_CONTROL;
		}
		else if (LockLevel.ADAPTER == lock )
		{
			_lockLevel = RequestLockLevel.ADAPTER;
		}
		else if( LockLevel.CONNECTION == lock )
		{
			_lockLevel = RequestLockLevel.CONNECTION;
		}
		else if( LockLevel.SESSION == lock )
		{
			_lockLevel = RequestLockLevel.SESSION;
		}
		else
		{
			// A new LockLevel value needs its own branch above, otherwise construction fails here.
			throw new Exception("Lock level " + lock.toString() + " is not recognised.");
		}
	}
	
	/** @return the request Lock context for this object */
	public RequestLockLevel getLockLevel()
	{
		return _lockLevel;
	}
	
	/** Sets the internal interface name **/
	private void setInterfaceName(String name)
	{
		_interfaceName = name;
	}
	
	/** @return an Interface name */
	public String getInterfaceName()
	{
		return _interfaceName;
	}
	
	/** Sets the internal publish flag **/
	private void setPublish(boolean publish)
	{
		_publish = publish;
	}
	
	/** @return boolean publish flag */
	public boolean getPublish()
	{
		return _publish;
	}
	
	/**
	 * Sets the custom attributes for this request profile
	 * @param details Array of Detail attributes to add to this object
	 */
	private void setCustomDetails(Detail[] details)
	{
		for( int ctr = 0; ctr < details.length; ctr++ )
		{
			_customDetails.put(details[ctr].getName(), details[ctr].getValue());
		}
	}
	
	/**
	 * Sets the custom attributes for this request profile
	 * @param details Map of custom detail values keyed by name
	 */
	private void setCustomDetails(HashMap details)
	{
		// Replaces the map reference rather than copying entries, so the passed map becomes this
		// profile's detail store.
		_customDetails = details;
	}
	
	public HashMap getCustomDetails()
	{
		// Returns the internal map itself; a caller changing it changes this profile.
		return _customDetails;
	}
	
	/**
	 * Returns the Set of custom detail keys for this Request Profile
	 * @return Set of custom detail keys (Strings)
	 */
	public Set getCustomDetailNames()
	{
		return _customDetails.keySet();
	}
	
	/**
	 * Returns the value of the specific Custom Detail requested
	 * @param key Name of custom detail to retrieve
	 * @return Value of custom detail specified by the Key
	 */
	public String getCustomDetailValue(String key)
	{
		// Returns null when no detail has that name.
		return (String)_customDetails.get(key);
	}
}
