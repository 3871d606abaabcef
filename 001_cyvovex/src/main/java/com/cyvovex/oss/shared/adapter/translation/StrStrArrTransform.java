/*
 * Splits a string on a regular expression and passes the resulting array to the child transforms;
 * a null expression is rejected at construction, and clone keeps the same expression.
 */
package com.cyvovex.oss.shared.adapter.translation;

public class StrStrArrTransform extends TransformImpl
{
    protected String _regex;

    public StrStrArrTransform( String regex ) throws TransformException
    {
        super( String.class, String[].class );
        if( regex == null )
            throw getException( TransformError.ILLEGAL_ARGUMENT, "Regular expression for StrToList cannot be null" );

        this._regex = regex;
    }

    public StrStrArrTransform( String name, ClassLoader loader, String regex ) throws TransformException
    {
        super( name, loader, String.class, String[].class );
        if( regex == null )
            throw getException( TransformError.ILLEGAL_ARGUMENT, "Regular expression for StrToList cannot be null" );

        this._regex = regex;
    }

    public Object clone( String name )
    {
        try {
            return new StrStrArrTransform( name, _classLoader, _regex );
        } catch ( TransformException e ) {
            return null;
        }
    }

    public void transform( Object value, TranslationContext context )
    {
        String strValue = (String) value;
        // String.split drops trailing empty strings, so "a,b,," split on "," gives just a and b,
        // while a leading empty string, as in ",a", is kept.
        String[] strArray = strValue.split( _regex );
        transformChildren( strArray, context );
    }
}
