/*
 * Converts an SNMP OctetString into its string form and forwards it to the child transforms.
 */
package com.cyvovex.oss.agent.adapter.snmp.translation;

import com.cyvovex.oss.shared.adapter.translation.TransformException;
import com.cyvovex.oss.shared.adapter.translation.TransformImpl;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

import org.snmp4j.smi.OctetString;

public class OctetStringStringTransform extends TransformImpl {

	public OctetStringStringTransform(String name, ClassLoader loader) throws TransformException {
		super(name, loader, OctetString.class, String.class);
	}

	@Override
	public void transform(Object value, TranslationContext context) {
		// Null or non-OctetString values are dropped silently: no child transform runs for them,
		// so the chain produces nothing for that value.
		if (value != null && value instanceof OctetString) {
			OctetString octetValue = (OctetString) value;
			transformChildren(octetValue.toString(), context);
		}
	}

}
