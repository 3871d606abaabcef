/*
 * Converts an Integer to its decimal string with toString and passes it to transformChildren;
 * clone rebuilds the transform with the same class loader.
 */
package com.cyvovex.oss.shared.adapter.translation;

/**
 * The IntStrTransform class takes an integer object and transforms it
 * to its string representation.
 *  
 *
 */
public class IntStrTransform extends TransformImpl
{
    public IntStrTransform() throws TransformException
    {
        super(Integer.class, String.class);
    }

    public IntStrTransform(String name, ClassLoader loader)
        throws TransformException
    {
        super(name, loader, Integer.class, String.class);
    }

    public Object clone(String name)
    {
        try
        {
            return new IntStrTransform(name, _classLoader);
        }
        catch (TransformException e)
        {
            return null;
        }
    }

    public void transform(Object value, TranslationContext context)
    {
        // Example: Integer -42 becomes "-42". A null value throws NullPointerException at
        // toString.
        Integer intValue = (Integer)value;
        transformChildren(intValue.toString(), context);
    }
}
