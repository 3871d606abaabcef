package com.cyvovex.oss.shared.adapter.translation;

/**
 * The RegExFilter is a transformation that filters data out of the
 * data flow by performing a regular expression match. If there is a match
 * then the value passes through this transform to the next transform
 * in the chain. However, if the value does not match the regular expression
 * then the value does not pass through this filter.
 * 
 *
 */
public class RegExFilter extends RegExTransform
{
	/**
	 * Constructs a <code>RegExFilter</code> based on the specified
	 * regular expression.
	 * 
	 * @param regex the regex expression used in this transform.
	 * 
	 * @throws TransformException thrown if there is a problem constructing
	 * 	the transform.
	 */
	public RegExFilter(String regex) throws TransformException
    {
		super(regex, String.class);
	}

	public RegExFilter(String name, ClassLoader loader, String regex)
		throws TransformException
    {
		super(name, loader, regex, String.class);
	}

	public Object clone(String name)
	{
		try
		{
			// The copy is rebuilt from the pattern's source text. RegExTransform compiles without
			// flags, so the copy matches the same strings.
			return new RegExFilter(name, _classLoader, _pattern.pattern());
		}
		catch(TransformException e)
		{
		}
		return null;		
	}

	/**
	 * @see com.cyvovex.oss.shared.adapter.translation.Transform#transform(java.lang.Object, com.cyvovex.oss.shared.adapter.translation.TranslationContext)
	 */
	public void transform(Object value, TranslationContext context)
	{
        String strValue = (String)value;
		// The whole string must match, not just a part. With regex "b", "abc" is dropped, so
		// ".*b.*" is needed to keep it. Values that pass go on unchanged.
		if (match(strValue))
			transformChildren(value, context);
	}
}
