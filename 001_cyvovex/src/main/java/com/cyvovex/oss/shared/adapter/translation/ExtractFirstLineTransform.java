/*
 * Keeps only the text before the first CRLF of a String input and passes it on to
 * transformChildren.
 */
package com.cyvovex.oss.shared.adapter.translation;

/**
 * The ExtractFirstLineTransform class takes the first line from the response to produced a value for a command.
 *
 */
public class ExtractFirstLineTransform extends TransformImpl
{
    public ExtractFirstLineTransform() throws TransformException
    {
        super(String.class);
    }

    public ExtractFirstLineTransform(String name, ClassLoader loader) throws TransformException
    {
        super(name, loader, String.class, String.class);
    }

    public Object clone(String name)
    {
        try
        {
            return new ExtractFirstLineTransform(name, _classLoader);
        }
        catch (TransformException e)
        {
            return null;
        }
    }

    public void transform(Object value, TranslationContext context)
    {
    	String input = (String)value;
		// For "" split returns [""], so an empty string is passed on; input made only of CRLF
		// pairs splits to an empty array and result[0] throws ArrayIndexOutOfBoundsException. A
		// lone LF is not treated as a line break.
		String result[] = input.split("\r\n");		
		transformChildren(result[0], context);
    }
}
