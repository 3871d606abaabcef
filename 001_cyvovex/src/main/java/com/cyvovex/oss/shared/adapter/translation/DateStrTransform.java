/*
 * Formats a Date as a String with the SimpleDateFormat held in the inherited format field and
 * passes the text to transformChildren; every constructor fixes input to Date and output to
 * String, and clone hands over the current format object, which the DateTransform constructor
 * copies.
 */
package com.cyvovex.oss.shared.adapter.translation;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The DateStrTransform class takes a Date object and transforms it
 * to a string according to a specified date format.
 *  
 *
 */
public class DateStrTransform extends DateTransform
{
    public DateStrTransform(String pattern) throws TransformException
    {
        super(Date.class, String.class, pattern);
    }

    public DateStrTransform(String name, ClassLoader loader, String pattern)
        throws TransformException
    {
        super(name, loader, Date.class, String.class, pattern);
    }

    public DateStrTransform(String name, ClassLoader loader, SimpleDateFormat fmt)
        throws TransformException
    {
        super(name, loader, Date.class, String.class, fmt);
    }

    public Object clone(String name)
    {
        try
        {
            return new DateStrTransform(name, _classLoader, format);
        }
        catch (TransformException e)
        {
            return null;
        }
    }

    public void transform(Object value, TranslationContext context)
    {
        // A value that is not a Date makes this cast throw ClassCastException, and nothing in this
        // method catches it.
        transformChildren(format.format((Date)value), context);
    }
}
