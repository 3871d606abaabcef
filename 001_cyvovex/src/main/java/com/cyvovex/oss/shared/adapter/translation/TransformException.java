/*
 * Exception for transform failures that records the failing transform's name together with the
 * error kind and either a cause or a message.
 */
package com.cyvovex.oss.shared.adapter.translation;

import com.cyvovex.oss.shared.exception.BaseException;
import com.cyvovex.oss.shared.type.EnumSet;

public class TransformException extends BaseException
{
    private static final String anonymousTransformName = "Anonymous";

    protected String _transformName = anonymousTransformName;

    public TransformException( String transformName, EnumSet problem, Throwable cause )
    {
        super( problem, cause );
        // Only this constructor falls back to Anonymous for a null name; the message form below
        // stores null as given.
        if( transformName != null )
            _transformName = transformName;
    }

    public TransformException( String transformName, EnumSet problem, String message )
    {
        super( problem, message );
        _transformName = transformName;
    }

    public String getTransform()
    {
        return _transformName;
    }
}
