/*
 * Strips leading and trailing whitespace from a string and passes the result to the child
 * transforms.
 */
package com.cyvovex.oss.shared.adapter.translation;

public class StrTrimTransform extends TransformImpl
{
    public StrTrimTransform( String name, ClassLoader loader ) throws TransformException
    {
        super( name, loader, String.class, String.class );
    }
    
    public void transform( Object value, TranslationContext context )
    {
        String str = (String) value;
        transformChildren( str.trim(), context );
    }
}
