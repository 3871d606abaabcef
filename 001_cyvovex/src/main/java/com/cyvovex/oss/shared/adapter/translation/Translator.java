/*
 * Holds one entry of a translation table: a native attribute name, a transform, a constant string
 * and an edit tag, all fixed at construction except the transform.
 */
package com.cyvovex.oss.shared.adapter.translation;

/**
 * 
 * This class is a table entry for a translator.
 * 
 */
public class Translator 
{
	protected String _nativeAttrName;
	/**
	 * Starts as the transform name String given to the constructor and becomes a Transform object
	 * once setTransform is called, so callers of getTransform must handle either type.
	 */
	protected Object _transform;
	protected String _constantStr;
	protected boolean _editTag;
  
	public Translator(String nativeAttrName, String transformName, String constantStr, boolean editTag)
	{
		_nativeAttrName = nativeAttrName;
		_transform = transformName;
		_constantStr = constantStr;
		_editTag = editTag;
	}
  
	public String getNativeAttrName()
	{
		return _nativeAttrName;
	}
  
	public Object getTransform()
	{
		return _transform;
	}

	public void setTransform(Transform transform)
	{
		_transform = transform;
	}

	public String getConstant()
	{
		return _constantStr;
	}
  
	public boolean getEditTag()
	{
		return _editTag;
	}
  
	public String toString()
	{
		String result = new String("Native Name: " + _nativeAttrName);
		if (_constantStr != null)
		{
			result += " Constant: " + _constantStr;
		}
		if (_transform != null)
		{
			result += " Transform: " + _transform;
		}
		return result;
	}
  
}
