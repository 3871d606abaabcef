/*
 * Calls a public no-argument method named generic on the incoming EnumSet through reflection and,
 * when that returns an EnumSet, passes it to transformChildren. Input and output are both EnumSet.
 */
package com.cyvovex.oss.shared.adapter.translation;

import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.util.Trace;

import java.lang.reflect.Method;

/**
 * The ESGenericTransform class extracts a generic value from an enumerated set
 *  
 *
 */
public class ESGenericTransform extends TransformImpl
{
    public ESGenericTransform() throws TransformException
    {
        super(EnumSet.class, EnumSet.class);
    }

    public ESGenericTransform(String name, ClassLoader loader) throws TransformException
    {
        super(name, loader, EnumSet.class, EnumSet.class);
    }

    public Object clone(String name)
    {
        try
        {
            return new ESGenericTransform(name, _classLoader);
        }
        catch (TransformException e)
        {
            return null;
        }
    }

    public void transform(Object value, TranslationContext context)
    {
        try
        {
            // getMethod searches the value's runtime class, so any EnumSet subclass that declares
            // generic works; a class without it throws NoSuchMethodException, caught below.
            Method genericMethod = value.getClass().getMethod("generic");
            Object obj = genericMethod.invoke(value);
            // A null or non-EnumSet result ends processing with no output.
            if(obj instanceof EnumSet)
                transformChildren((EnumSet) obj, context);
        }
        catch (Exception e)
        {
            // Any failure also ends processing, and it is logged only when warn tracing is enabled
            // for this class.
            if(Trace.isWarnEnabled(getClass())==true)
            {
                Trace.warn(getClass(), "Error calling generic()", e);
            }
        }
    }
}
