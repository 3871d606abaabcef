/*
 * Puts a fixed prefix in front of each input and passes the result to transformChildren; the
 * prefix is set at construction and carried into clones.
 */
package com.cyvovex.oss.shared.adapter.translation;

/**
 * The PrependStringTransform class takes a String as an input
 * and returns a prepended string
 *
 */
public class PrependStringTransform extends TransformImpl
{
    protected String _prependStr = "";
    
    public PrependStringTransform(String prepend) throws TransformException
    {
        super(String.class);
        _prependStr = prepend;
    }

    public PrependStringTransform(String name, ClassLoader loader, String prepend) throws TransformException
    {
        super(name, loader, String.class, String.class);
        _prependStr = prepend;
    }

    public Object clone(String name)
    {
        try
        {
            return new PrependStringTransform(name, _classLoader, _prependStr);
        }
        catch (TransformException e)
        {
            return null;
        }
    }
    
    public void transform(Object value, TranslationContext context)
    {
        // A null prefix makes this StringBuffer constructor throw NullPointerException.
        StringBuffer strBuffer = new StringBuffer(_prependStr);
        // append(Object) goes through String.valueOf, so a null value appends the text "null", and
        // a non-String value is appended as its toString.
        strBuffer.append(value);
        
        transformChildren(strBuffer.toString(), context);
    }
}
