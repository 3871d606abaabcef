/*
 * Cuts a fixed character range out of a string and passes it to the child transforms, with both
 * bounds given as decimal strings.
 */
package com.cyvovex.oss.shared.adapter.translation;

public class SubstringTransform extends TransformImpl
{
    /**
     * Both bounds stay -1 when parsing fails; the start is parsed first, so a bad start leaves
     * both at -1, while a bad end keeps the parsed start.
     */
    private int _start_index = -1;
    private int _end_index = -1;

    public SubstringTransform( String start, String end ) throws TransformException
    {
        super( String.class, String.class );
        try {
            _start_index = Integer.parseInt(start);
            _end_index = Integer.parseInt(end);
        } catch (NumberFormatException ex) {
        }        
    }

    public SubstringTransform( String name, ClassLoader loader, String start, String end ) throws TransformException
    {
        super( name, loader, String.class, String.class );
        try {
            _start_index = Integer.parseInt(start);
            _end_index = Integer.parseInt(end);
        } catch (NumberFormatException ex) {
        }        
    }

    public Object clone( String name )
    {
        try {
            return new SubstringTransform(name, _classLoader, 
                                         Integer.toString(_start_index), 
                                         Integer.toString(_end_index));
        } catch ( TransformException e ) {
            return null;
        }
    }

    public void transform( Object value, TranslationContext context )
    {
        String strValue = (String) value;
        String subString = new String("");
        // For "abcdef" with start 1, end 3 gives "bc", end -1 or 10 gives "bcdef", and a start of
        // 6 or more, or a negative start, passes the empty string on.
        if ((_start_index >= 0) && (strValue.length() > _start_index)) {
            if((-1 != _end_index) && (strValue.length() > _end_index)){
                subString = strValue.substring(_start_index, _end_index);
            } else {
                subString = strValue.substring(_start_index);
            }
        }
        transformChildren( subString, context );
    }
}
