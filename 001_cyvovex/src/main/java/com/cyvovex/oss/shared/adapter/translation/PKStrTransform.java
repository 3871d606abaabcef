/*
 * Turns a PrimaryKey into a string through its toString and passes it to transformChildren; input
 * is PrimaryKey, output is String, and clone rebuilds the transform with the same class loader.
 */
package com.cyvovex.oss.shared.adapter.translation;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;

/**
 * The PKStrTransform transformation class takes a primary key and returns
 * is string representation.
 *
 */
public class PKStrTransform extends TransformImpl
{
    public PKStrTransform() throws TransformException
    {
        super(PrimaryKey.class, String.class);
    }

    public PKStrTransform(String name, ClassLoader loader) throws TransformException
    {
        super(name, loader, PrimaryKey.class, String.class);
    }

    public Object clone(String name)
    {
        try
        {
            return new PKStrTransform(name, _classLoader);
        }
        catch (TransformException e)
        {
            return null;
        }
    }

    public void transform(Object value, TranslationContext context)
    {
        // A value of another type throws ClassCastException here; a null one throws
        // NullPointerException at toString.
        PrimaryKey pkValue = (PrimaryKey)value;
        transformChildren(pkValue.toString(), context);
    }
}
