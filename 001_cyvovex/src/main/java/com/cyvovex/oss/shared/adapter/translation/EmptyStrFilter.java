package com.cyvovex.oss.shared.adapter.translation;

/**
 * The <code>EmptyStrFilter</code> filters out string data that is of zero-length.
 *
 */
public class EmptyStrFilter extends TransformImpl {

	/**
	 * Constructs an <code>EmptyStrFilter</code> object based on the specified
	 * name and classLoader.
	 * 
	 * @param aName the name to use for this transform.
	 * @param loader the class loader to use with this transform.
	 * 
	 * @throws TransformException thrown if there is a problem constructing
	 * 	the transform.
	 */
	public EmptyStrFilter(String aName, ClassLoader loader) throws TransformException{
		super(aName, loader, String.class, String.class);
	}

	/**
	 * @see com.cyvovex.oss.shared.adapter.translation.Transform#transform(java.lang.Object, com.cyvovex.oss.shared.adapter.translation.TranslationContext)
	 */
	public void transform(Object value, TranslationContext context) {
		
		// Only the zero-length string is dropped. Whitespace-only text passes, and the original
		// value is forwarded unchanged. A null input throws at length().
		String str = (String) value;
		if (str.length() != 0) {
		    transformChildren(value, context);
		}	
	}
}
