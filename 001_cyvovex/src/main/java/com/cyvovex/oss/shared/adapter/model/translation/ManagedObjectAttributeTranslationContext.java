package com.cyvovex.oss.shared.adapter.model.translation;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

import java.util.HashMap;
import java.util.Map;

/**
 * An object pertaining to a NE's attribute list translation.  The "result" of 
 * the translation produce by the translation strategy is a HashMap containing 
 * the attribute translated value keyed by the generic name.  Note that just as 
 * the value of a translated attribute can be a wrapper used to contain multiple
 * items within, or point to, the input value (ServerObjectWrapper), the HashMap
 * may be a wrapper for the NE as a whole.  This context wrapper helps keep the
 * processing of the CATransaction object's contents bundled together.
 * 
 */
public class ManagedObjectAttributeTranslationContext extends TranslationContext
{
//
// Protected attributes
//
	/** The NE to which the attributes belong */
	protected ManagedElementPK _nePK;
	
	/** The native name of the NE attribute being translated */
	protected String _nativeAttrName;

	/** Any arguments associated with the translation. */
	protected Map _args;

//
// Public methods
//	
	/**
	 * Initialises a new instance.
	 * @param nePK the NE's primary key.
	 */
	public ManagedObjectAttributeTranslationContext(ManagedElementPK nePK, Map args)
	{
		// The NE key is held for the lifetime of the context, while the native attribute name
		// changes per attribute through setNativeAttrName.
		_nePK = nePK;
		// Starts null, so a result processed before setNativeAttrName is first called is stored
		// under a null key.
		_nativeAttrName = null;
		// processResult casts _result back to HashMap, so anything assigned to _result must stay a
		// HashMap.
		_result = new HashMap();
		_args = args;
	}
	
	/**
	 * Gets the ME pk.
	 */
	public ManagedElementPK getNEPK()
	{
		return _nePK;
	}

	/**
	 * Gets the attribute native name.
	 * @return the name of the native attribute.
	 */
	public String getNativeAttrName()
	{
		return _nativeAttrName;
	}
	/**
	 * Sets the attribute native name.
	 * @param nativeAttrName the name of the native attribute.
	 */
	public void setNativeAttrName(String nativeAttrName)
	{
		// Set this before each processResult call; its value becomes the key of the next stored
		// result, and a repeated name replaces the earlier value.
		_nativeAttrName = nativeAttrName;
	}
	
	/**
	 * Overrides the default behaviour so that the result is always stored
	 * within a HashMap keyed by the current native attribute name.
	 */
	public void processResult(Object objValue)
	{
		((HashMap)_result).put(_nativeAttrName, objValue);
	}
}
