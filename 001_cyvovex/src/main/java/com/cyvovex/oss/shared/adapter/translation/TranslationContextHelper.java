/*
 * Wraps a TranslationContext and reads and writes two of its attributes, a native attribute name
 * and a ManagedElementPK, under fixed string keys, so callers don't repeat the keys or the casts.
 * A context must be supplied, through the constructor or setTranslationContext, before any of the
 * four accessors is called.
 */
package com.cyvovex.oss.shared.adapter.translation;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

public class TranslationContextHelper 
{
  public static final String nativeAttrName_key = "nativeAttrName";
  public static final String nePK_key = "nePK";
	
	protected TranslationContext translationContext;
	
	public TranslationContextHelper() 
	{
		// The accessors dereference this field, so they throw NullPointerException until
		// setTranslationContext supplies a context.
		this.translationContext = null;
	}
	
	public TranslationContextHelper(TranslationContext translationContext) 
	{
		this.translationContext = translationContext;
	}

	public void setTranslationContext(TranslationContext translationContext) 
	{
		this.translationContext = translationContext;
	}

	public TranslationContext getTranslationContext() 
	{
		return translationContext;
	}

	public void setNativeAttrName(String name)
	{
		translationContext.setAttribute(nativeAttrName_key, name);
	}
	
	public String getNativeAttrName()
	{
		return (String)translationContext.getAttribute(nativeAttrName_key);
	}
	
	public void setNEPK(ManagedElementPK nePK)
	{
		translationContext.setAttribute(nePK_key, nePK);
	}
	
	public ManagedElementPK getNEPK()
	{
		return (ManagedElementPK)translationContext.getAttribute(nePK_key);
	}
}
