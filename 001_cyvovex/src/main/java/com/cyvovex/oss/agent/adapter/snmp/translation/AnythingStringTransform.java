package com.cyvovex.oss.agent.adapter.snmp.translation;

import com.cyvovex.oss.shared.adapter.translation.TransformException;
import com.cyvovex.oss.shared.adapter.translation.TransformImpl;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

/**
 * This classes implements the AnyString transform i.e. A transform that knows
 * how to convert a Object to a string, e.g. for toString().
 */
public class AnythingStringTransform extends TransformImpl {

	public AnythingStringTransform(String name, ClassLoader loader) throws TransformException {
		super(name, loader, Object.class, String.class);
	}

	@Override
	public void transform(Object value, TranslationContext context) {
		String result;

		// Null becomes an empty string rather than "null", so children always receive a non-null
		// String.
		if (value == null) {
			result = "";
		} else {
			result = value.toString();
		}

		transformChildren(result, context);
	}

}
