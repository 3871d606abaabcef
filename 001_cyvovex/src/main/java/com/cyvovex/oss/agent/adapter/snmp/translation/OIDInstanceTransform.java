/*
 * Turns the OID of a received varbind into its instance suffix by stripping the current
 * attribute's OID prefix, then passes that string to the child transforms. It needs an
 * SnmpAttributeDefinition already stored in the context.
 */
package com.cyvovex.oss.agent.adapter.snmp.translation;

import com.cyvovex.oss.shared.adapter.translation.TransformException;
import com.cyvovex.oss.shared.adapter.translation.TransformImpl;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

import org.snmp4j.smi.OID;

/**
 * This transform class extracts the instance value from the OID
 * associated with the SNMP Varbind
 *
 */
public class OIDInstanceTransform extends TransformImpl {

	public OIDInstanceTransform(String name, ClassLoader loader) throws TransformException {
		super(name, loader, OID.class, String.class);
	}

	@Override
	public void transform(Object value, TranslationContext context) {
		SnmpTranslationContextHelper hlpr = new SnmpTranslationContextHelper(context);

		String attOID = value.toString();
		String theHead = hlpr.getSnmpAttributeDefinition().getAttributeOid().toString();
		String result = attOID.startsWith(theHead + ".") ? attOID.substring(theHead.length() + 1) : attOID;

		transformChildren(result, context);
	}
}
