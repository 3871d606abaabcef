package com.cyvovex.oss.agent.adapter.snmp.translation;

import com.cyvovex.oss.shared.adapter.translation.TransformException;
import com.cyvovex.oss.shared.adapter.translation.TransformImpl;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * Extract the OID from a varbind and place it into a sequence to be used by the next transformation.
 * 
 */
public class OIDExtractionTransform extends TransformImpl {

	public OIDExtractionTransform(String name, ClassLoader loader) throws TransformException {
		super(name, loader, Object.class, OID.class);
	}

	@Override
	public void transform(Object value, TranslationContext context) {
		// The incoming value is ignored. The OID comes from the varbind at the context's current
		// position, so that position must lie within the varbind count, where getSnmpVariable
		// returns non-null.
		SnmpTranslationContextHelper hlpr = new SnmpTranslationContextHelper(context);
		VariableBinding myVariable = hlpr.getSnmpVariable();
		OID theOID = myVariable.getOid();

		transformChildren(theOID, context);
	}


}
