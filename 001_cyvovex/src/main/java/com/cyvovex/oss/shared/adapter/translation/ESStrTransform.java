/*
 * Turns an EnumSet into its label string and passes it on through transformChildren; clone
 * rebuilds the transform with the same class loader.
 */
package com.cyvovex.oss.shared.adapter.translation;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * The ESStrTransform class extracts a string label from an enumerated set  
 *
 */
public class ESStrTransform extends TransformImpl
{
    public ESStrTransform() throws TransformException
    {
        super(EnumSet.class, String.class);
    }

    public ESStrTransform(String name, ClassLoader loader) throws TransformException
    {
        super(name, loader, EnumSet.class, String.class);
    }

    public Object clone(String name)
    {
        try
        {
            return new ESStrTransform(name, _classLoader);
        }
        catch (TransformException e)
        {
            return null;
        }
    }

    public void transform(Object value, TranslationContext context)
    {
        // The cast assumes the EnumSet input class; any other type throws ClassCastException, and
        // a null value throws NullPointerException at getLabel.
        EnumSet enumValue = (EnumSet)value;
        transformChildren(enumValue.getLabel(), context);
    }
}
