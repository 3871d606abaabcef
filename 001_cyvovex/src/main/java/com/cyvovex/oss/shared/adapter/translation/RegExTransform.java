/*
 * Abstract base that compiles one regex in every constructor and offers match, which tests whether
 * a whole string fits it; input is always String, and subclasses such as RegExFilter decide what
 * to do with the result.
 */
package com.cyvovex.oss.shared.adapter.translation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The RegExTransform transform is the class used to hold the 
 * regular expression functionality.
 * 
 *
 */
public abstract class RegExTransform extends TransformImpl
{
	/**
	 * Compiled regular expression this transform will look for.
	 */
	protected Pattern _pattern;

	public RegExTransform(String regex, Class outputClass)
		throws TransformException
    {
		super(String.class, outputClass);
		// Pattern.compile throws the unchecked PatternSyntaxException for an invalid regex and
		// NullPointerException for null, so construction fails before the transform exists.
		_pattern = Pattern.compile(regex);		
	}

	public RegExTransform(String name, ClassLoader loader, String regex,
		Class outputClass) throws TransformException
    {
		super(name, loader, String.class, outputClass);
		_pattern = Pattern.compile(regex);
	}

	public RegExTransform(String regex, String outputClassStr)
		throws TransformException
    {
		super(String.class, outputClassStr);
		_pattern = Pattern.compile(regex);		
	}

	public RegExTransform(String name, String regex, String outputClassStr)
		throws TransformException
    {
		super(name, String.class, outputClassStr);
		_pattern = Pattern.compile(regex);
	}

	public boolean match(String value)
	{
		Matcher m = _pattern.matcher(value);
		// matches needs the entire string to fit: pattern a+ matches "aaa" but not "aab".
		return m.matches();
	}
}
