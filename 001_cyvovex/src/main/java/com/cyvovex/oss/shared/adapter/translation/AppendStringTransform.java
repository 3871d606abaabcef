package com.cyvovex.oss.shared.adapter.translation;

/**
 * The AppendStringTransform class takes a String as an input and returns
 * a String which has a sub string appended to the end of it.
 *
 */
public class AppendStringTransform extends TransformImpl
{
    private String _strToAppend = "";
    
    
    /**
     * A null suffix is added as the text "null", because StringBuffer.append does that for a null
     * String.
     */
    public AppendStringTransform(String append) throws TransformException
    {
        super(String.class);
        _strToAppend = append;
    }

    public AppendStringTransform(String name, ClassLoader loader, String append) throws TransformException
    {
        super(name, loader, String.class, String.class);
        _strToAppend = append;
    }

    public Object clone(String name)
    {
        try
        {
            return new AppendStringTransform(name, _classLoader, _strToAppend);
        }
        catch (TransformException e)
        {
            return null;
        }
    }

    /**
     * The input must be a non-null String, because a null value fails in the StringBuffer
     * constructor. Example: "abc" with ".txt" gives "abc.txt".
     */
    public void transform(Object value, TranslationContext context)
    {
        StringBuffer strBuffer = new StringBuffer((String)value);
        strBuffer.append(_strToAppend);
        
        transformChildren(strBuffer.toString(), context);
    }

}
