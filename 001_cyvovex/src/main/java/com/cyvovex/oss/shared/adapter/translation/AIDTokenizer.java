package com.cyvovex.oss.shared.adapter.translation;

/**
 * The AIDTokenizer class tokenizes a String type AID into AID elements based 
 * on the "-" delimiter
 * 
 *
 */
public class AIDTokenizer extends StrStrArrTransform
{
    /**
     * The "-" delimiter is handed to the superclass, which does the splitting.
     */
    public AIDTokenizer() throws TransformException
    {
        super("-");
    }

    public AIDTokenizer(String name, ClassLoader loader) throws TransformException
    {
        super(name, loader, "-");
    }

    /**
     * Returns null when the copy cannot be constructed, so callers must check for it.
     */
    public Object clone(String name)
    {
        try
        {
            return new AIDTokenizer(name, _classLoader);
        }
        catch (TransformException e)
        {
            return null;
        }
    }
}
