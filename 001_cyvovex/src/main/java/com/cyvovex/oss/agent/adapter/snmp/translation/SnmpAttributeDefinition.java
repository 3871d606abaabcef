/*
 * Describes one SNMP attribute built from an XML attribute definition: its name, OID, optional
 * instance, SNMP type, typed default value and attached translators. The constructor resolves the
 * OID and type from either the XML plus an OID manager or the MIB manager, depending on the
 * adapter version. It then converts any default string using the resolved type. Translators are
 * added afterwards through addTranslator. Replacing the instance later changes both
 * getAttributeOid and getAttributeName, and "*" marks a wildcard instance.
 */
package com.cyvovex.oss.agent.adapter.snmp.translation;

import com.cyvovex.oss.agent.adapter.base.ProtocolAdapter;
import com.cyvovex.oss.agent.protocol.snmp.MibManager;
import com.cyvovex.oss.netagent.adapter.xml.SnmpAttribute;
import com.cyvovex.oss.netagent.adapter.xml.SnmpAttributeType;
import com.cyvovex.oss.shared.adapter.translation.Translator;

import java.util.ArrayList;
import java.util.List;

import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Opaque;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;

public class SnmpAttributeDefinition {
	
	protected OID myOid;
	
	protected String myName;
	
	protected String myInstance;
	
	protected boolean myMandatory;
	
	protected List			myTranslators;
	
	protected Variable myDefaultValue;
	
	protected SnmpAttributeType.Enum	myType;
	
	
	public SnmpAttributeDefinition(SnmpAttribute theAtt, 
								   ProtocolAdapter theAdapter) {
		
		myName = theAtt.getName();
		String version = theAdapter.getVersion().toString();
		// Versions whose string starts with "R4" or "R5" take the type from the XML attribute and
		// look the OID up by name. Any other version asks the MIB manager for both the numeric OID
		// and a type name, which convertType maps onto the enum.
		if (version.startsWith("R4") || version.startsWith("R5")) {
			myOid = theAdapter.getOIDManager().findByName(myName).toOID();
			myType = theAtt.getType();
		} else {
			MibManager mgr = theAdapter.getMibManager();
			myOid = new OID(mgr.getOidFromName(myName));
			myType = convertType(mgr.getTypeFromName(myName));
		}
		myInstance = theAtt.getInstance();
		myMandatory = false;
		// This must run after myType is set, because the default string is parsed according to
		// that type.
		if (theAtt.getDefault() == null) {
			myDefaultValue = null;
		} else {
			String strDefaultVal = theAtt.getDefault();
			myDefaultValue = ConvertStringToSnmpType(strDefaultVal, myType);
		}
		myTranslators = new ArrayList();
	}


	public Variable getDefaultValue() {
		return myDefaultValue;
	}


	public SnmpAttributeType.Enum getType() {
		return myType;
	}
	
	
	public OID getOid() {
		return myOid;
	}
	
	
	public String getInstance() {
		return myInstance;
	}
	
	
	public OID getAttributeOid() {
		if (myOid == null) {
			return new OID();
		} else if (myInstance != null && !isWildcardInstance()) {
			return new OID(myOid.toString() + "." + myInstance);
		} else {
			return myOid;
		}
	}
	
	
	public String getName() {
		return myName;
	}
	
	
	public String getAttributeName() {
		if (myName == null) {
			return "";
		} else if (myInstance != null){
			return myName + "." + myInstance;
		} else {
			return myName;
		}
	}
	
	
	/**
	 * Returns the list object held by this definition, so a caller's additions to it show up here.
	 */
	public List getTranslators() {
		return myTranslators;
	}


	public boolean isManadatory() {
		return myMandatory;
	}
		
	
	public void addTranslator(Translator aTrans) {
		myTranslators.add(aTrans);
	}
	
	public boolean isWildcardInstance() {
		if (myInstance != null) {
			return myInstance.equals("*");
		}
		return false;
	}
	
	
	public void setInstance(String newValue) {
		myInstance = newValue;
	}
	
	
	/**
	 * Numeric types fall back to an OctetString holding the raw text when parsing fails; for
	 * example, INTEGER_32 with "abc" gives OctetString "abc". Unsigned 32 is parsed as a signed
	 * int, so "3000000000" also falls back, while the gauge, counter and time-tick types are
	 * parsed as long. OID, Opaque and IP address have no fallback, and an unmatched type yields an
	 * OctetString.
	 */
	public static Variable ConvertStringToSnmpType(String value, SnmpAttributeType.Enum type) {
		Variable snmpValue;
		if (SnmpAttributeType.INTEGER_32 == type) {
			try {
				snmpValue = new Integer32(Integer.parseInt(value));
			} catch (NumberFormatException nfe) {
				snmpValue = new OctetString(value);
			}
		} else if (SnmpAttributeType.UNSIGNED_INTEGER_32 == type) {
			try {
				snmpValue = new UnsignedInteger32(Integer.parseInt(value));
			} catch (NumberFormatException nfe) {
				snmpValue = new OctetString(value);
			}
		} else if (SnmpAttributeType.GAUGE_32 == type) {
			try {
				snmpValue = new Gauge32(Long.parseLong(value));
			} catch (NumberFormatException nfe) {
				snmpValue = new OctetString(value);
			}
		} else if (SnmpAttributeType.COUNTER_32 == type) {
			try {
				snmpValue = new Counter32(Long.parseLong(value));
			} catch (NumberFormatException nfe) {
				snmpValue = new OctetString(value);
			}
		} else if (SnmpAttributeType.COUNTER_64 == type) {
			try {
				snmpValue = new Counter64(Long.parseLong(value));
			} catch (NumberFormatException nfe) {
				snmpValue = new OctetString(value);
			}
		} else if (SnmpAttributeType.TIME_TICKS == type) {
			try {
				snmpValue = new TimeTicks(Long.parseLong(value));
			} catch (NumberFormatException nfe) {
				snmpValue = new OctetString(value);
			}
		} else if (SnmpAttributeType.OID == type) {
			snmpValue = new OID(value);
		} else if (SnmpAttributeType.OCTET_STRING == type) {
		    snmpValue = new OctetString(value);
		} else if (SnmpAttributeType.OPAQUE == type) {
			snmpValue = new Opaque(value.getBytes());
		} else if (SnmpAttributeType.IP_ADDRESS == type) {
			snmpValue = new IpAddress(value);
		} else {
			snmpValue = new OctetString(value);
		}
		return snmpValue;
	}
	

	/**
	 * Maps the MIB manager's type names onto the enum; any name not listed becomes OCTET_STRING.
	 */
	private SnmpAttributeType.Enum convertType(String type) {
		if (type.equals("Integer32")) {
			return SnmpAttributeType.INTEGER_32;
		} else if (type.equals("IpAddress")) {
			return SnmpAttributeType.IP_ADDRESS;
		} else if (type.equals("Counter32")) {
			return SnmpAttributeType.COUNTER_32;
		} else if (type.equals("Gauge32")) {
			return SnmpAttributeType.GAUGE_32;
		} else if (type.equals("Unsigned32")) {
			return SnmpAttributeType.UNSIGNED_INTEGER_32;
		} else if (type.equals("TimeTicks")) {
			return SnmpAttributeType.TIME_TICKS;
		} else if (type.equals("Opaque")) {
			return SnmpAttributeType.OPAQUE;
		} else if (type.equals("Counter64")) {
			return SnmpAttributeType.COUNTER_64;
		} else if (type.equals("OctetString")) {
			return SnmpAttributeType.OCTET_STRING;
		} else if (type.equals("ObjectIdentifier")) {
			return SnmpAttributeType.OID;
		}
		return SnmpAttributeType.OCTET_STRING;
	}


	@Override
	public String toString() {
		// Produces "name.instance = value", using "NULL" when no default was given.
		Variable value = getDefaultValue();
		String val;
		if (value != null) {
			val = value.toString();
		} else {
			val = "NULL";
		}
		return getAttributeName() + " = " + val;
	}

}
