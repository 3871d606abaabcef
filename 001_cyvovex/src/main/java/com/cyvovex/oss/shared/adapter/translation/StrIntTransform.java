/*
 * Parses a string as a decimal integer and hands the Integer to the child transforms.
 */
package com.cyvovex.oss.shared.adapter.translation;

public class StrIntTransform extends TransformImpl
{
    public StrIntTransform() throws TransformException
    {
        super( String.class, Integer.class );
    }

    public StrIntTransform( String name, ClassLoader loader ) throws TransformException
    {
        super( name, loader, String.class, Integer.class );
    }

    public Object clone( String name )
    {
        try {
            return new StrIntTransform( name, _classLoader );
        } catch ( TransformException e ) {
            return null;
        }
    }

    public void transform( Object value, TranslationContext context )
    {
        String strValue = (String) value;
        // A non-numeric or empty string makes the Integer constructor throw NumberFormatException,
        // which is not caught here.
        transformChildren( new Integer( strValue ), context );
    }
}
