/*
 * Base for transforms that convert dates with a SimpleDateFormat: each constructor registers the
 * input and output classes with TransformImpl, then builds or copies the format, turning a null or
 * invalid pattern into a TransformException with ILLEGAL_ARGUMENT. Subclasses read format in their
 * transform methods.
 */
package com.cyvovex.oss.shared.adapter.translation;

import java.text.SimpleDateFormat;

/**
 * The DateTransform class takes a date and
 * transforms it using a date format. The transformation
 * may be in either direction.
 *
 */
public class DateTransform extends TransformImpl
{
    protected SimpleDateFormat format;

    public DateTransform(Class inClass, Class outClass, String pattern)
        throws TransformException
    {
        super(inClass, outClass);
        setFormat(pattern);
    }

    public DateTransform(String name, ClassLoader loader, Class inClass,
        Class outClass, String pattern) throws TransformException
    {
        super(name, loader, inClass, outClass);
        setFormat(pattern);
    }

    public DateTransform(String name, ClassLoader loader, Class inClass,
        Class outClass, SimpleDateFormat fmt) throws TransformException
    {
        super(name, loader, inClass, outClass);

        try
        {
            // The format is cloned so this transform and the source, such as the one passed by
            // DateStrTransform.clone, do not share one mutable SimpleDateFormat; a null fmt
            // surfaces as the NullPointerException from calling clone.
            format = (SimpleDateFormat)fmt.clone();
        }
        catch (NullPointerException e)
        {
            throw getException(TransformError.ILLEGAL_ARGUMENT,
                "Format for DateToStr may not be null");
        }
    }

    private void setFormat(String pattern) throws TransformException
    {
        try
        {
            format = new SimpleDateFormat(pattern);
        }
        catch (NullPointerException e)
        {
            throw getException(TransformError.ILLEGAL_ARGUMENT,
                "Pattern for DateToStr may not be null");
        }
        catch (IllegalArgumentException e)
        {
            throw getException(TransformError.ILLEGAL_ARGUMENT,
                "Pattern for DateToStr is invalid");
        }
    }
}
