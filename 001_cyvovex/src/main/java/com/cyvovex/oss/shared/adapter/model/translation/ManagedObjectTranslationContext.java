package com.cyvovex.oss.shared.adapter.model.translation;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

import java.util.Map;

/**
 * An object pertaining to an NE translation.
 * 
 */
public class ManagedObjectTranslationContext extends TranslationContext
{
	/**
	 * Initialises a new instance.
	 * @param theNEPk the NE's primary key.
	 */
	public ManagedObjectTranslationContext(ManagedElementPK theNEPk, Map args)
	{
		// Stored under the attribute key "nePK"; getNEPK reads the same key and casts it, so both
		// strings must stay equal.
		setAttribute("nePK", theNEPk);
	}
	
	/**
	 * Gets the ME pk.
	 */
	public ManagedElementPK getNEPK()
	{
		return (ManagedElementPK)getAttribute("nePK");
	}
}
