/*
 * Builds one string from a string array by filling a pattern whose tokens %1, %2, ... stand for
 * the array's elements, then passes it to the child transforms; a null pattern is rejected.
 */
package com.cyvovex.oss.shared.adapter.translation;

public class StrArrStrTransform extends TransformImpl
{
    protected String _pattern;

    public StrArrStrTransform( String pattern ) throws TransformException
    {
        super( String[].class, String.class );
        if( pattern == null )
            throw getException( TransformError.ILLEGAL_ARGUMENT, "Pattern for SubstitutionTransform cannot be null" );

        _pattern = pattern;
    }

    public StrArrStrTransform( String name, ClassLoader loader, String pattern ) throws TransformException
    {
        super( name, loader, String[].class, String.class );
        if( pattern == null )
            throw getException( TransformError.ILLEGAL_ARGUMENT, "Pattern for SubstitutionTransform cannot be null" );

        _pattern = pattern;
    }

    public Object clone( String name )
    {
        try {
            return new StrArrStrTransform( name, _classLoader, _pattern );
        } catch ( TransformException e ) {
            return null;
        }
    }

    public void transform( Object value, TranslationContext context )
    {
        String[] strArrayValues = (String[]) value;
        
        // replace %1, %2, ... with corresponding values in strArrayValues and
        // return the new string
        String retStr = new String(_pattern);
        // Counting down replaces longer tokens first: with eleven values, %11 is filled before %1,
        // which would otherwise match the start of %11 and leave a stray 1.
        for (int i = strArrayValues.length - 1; i >= 0; --i) {
            String tokenStr = "%" + (i+1);
            retStr = retStr.replace(tokenStr, strArrayValues[i]);
        }
        transformChildren( retStr, context );
    }
}
