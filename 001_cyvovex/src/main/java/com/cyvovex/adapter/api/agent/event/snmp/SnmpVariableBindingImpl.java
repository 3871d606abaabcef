/*
 * Holds one SNMP variable binding: the raw OID, its MIB-resolved prefix and postfix, and the value
 * text.
 */
package com.cyvovex.adapter.api.agent.event.snmp;

public class SnmpVariableBindingImpl implements SnmpVariableBinding {
	private String oidString;
	private String resolvedPrefix;
	private String resolvedPostfix;
	private String resolvedOid;
	private String valueString;
	private static final String OID_SEPERATOR = ".";
	
	/**
	 * Package-private, so only code in this package creates bindings.
	 */
	SnmpVariableBindingImpl(String oidString, String resolvedPrefix,
			String resolvedPostfix, String valueString) {
		this.oidString = oidString;
		this.resolvedPrefix = resolvedPrefix;
		this.resolvedPostfix = resolvedPostfix;
		// For example, prefix "ifDescr" and postfix "3" give "ifDescr.3". A null part becomes the
		// text "null".
		this.resolvedOid = resolvedPrefix + OID_SEPERATOR + resolvedPostfix;
		this.valueString = valueString;
	}

	public String getOIDString() {
		return oidString;
	}

	public String getResolvedOIDString() {
		return resolvedOid;
	}

	public String getResolvedOIDPostfix() {
		return resolvedPostfix;
	}

	public String getResolvedOIDPrefix() {
		return resolvedPrefix;
	}

	public String getValueString() {
		return valueString;
	}

}
