/*
 * Joins a String array into one string, placing the separator held in the inherited _pattern field
 * between elements, then passes it to transformChildren; clone reuses the same separator.
 */
package com.cyvovex.oss.shared.adapter.translation;

/**
 * The StrArrConcatTransform class concatenates a string array together to
 * form a single string.
 *  
 *
 */
public class StrArrConcatTransform extends StrArrStrTransform 
{
    public StrArrConcatTransform(String pattern) throws TransformException 
    {
    	super(pattern);
    }
    
    public StrArrConcatTransform(String name, ClassLoader loader, String pattern) throws TransformException 
    {
    	super(name, loader, pattern);
    }

    public Object clone(String name)
    {
        try
        {
            return new StrArrConcatTransform(name, _classLoader, _pattern);
        }
        catch (TransformException e)
        {
            return null;
        }
    }

    public void transform(Object value, TranslationContext context) 
    {
    	String[] strArrayValues = (String[]) value;
    	String retStr = new String("");
    	
    	int length = strArrayValues.length;
    	// An empty array yields an empty string. Example: {"a","b","c"} with separator "-" becomes
    	// "a-b-c", with no separator before the first element or after the last.
    	if (length > 0){
    		retStr = retStr.concat(strArrayValues[0]);
    	}
    	
    	for(int i = 1; i < length; i++){
    		retStr = retStr.concat(_pattern);	
    		retStr = retStr.concat(strArrayValues[i]);
    	}

        transformChildren(retStr, context);
    }
}
