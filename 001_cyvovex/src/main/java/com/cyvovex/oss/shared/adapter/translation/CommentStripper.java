/*
 * Strips comment delimiters from a string and passes the trimmed text on through
 * transformChildren; both constructors fix input and output to String, and clone rebuilds the
 * transform with the same class loader.
 */
package com.cyvovex.oss.shared.adapter.translation;

/**
 * The CommentStripper class removes C-style comments from a string.
 * 
 * 
 */
public class CommentStripper extends TransformImpl 
{
    public CommentStripper() throws TransformException
    {
        super(String.class , String.class);
    }
    
    public CommentStripper(String name, ClassLoader loader) throws TransformException
    {
        super(name, loader, String.class, String.class);
    }

    public Object clone(String name)
    {
        try
        {
            return new CommentStripper(name, _classLoader);
        }
        catch (TransformException e)
        {
            return null;
        }
    }

    public void transform(Object value, TranslationContext context)
    {
        String strValue = (String)(value);
        // Each replaceAll deletes every occurrence of one delimiter, written as a regex with a hex
        // escape; only the delimiters are removed, and text between them stays.
        strValue = strValue.replaceAll("\\" + "/\\" + "x2A", "");
        strValue = strValue.replaceAll("\\" + "x2A/", "");
        strValue = strValue.trim();
        transformChildren(strValue, context);
    }
}
