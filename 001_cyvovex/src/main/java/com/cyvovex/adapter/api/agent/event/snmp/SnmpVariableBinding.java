package com.cyvovex.adapter.api.agent.event.snmp;

/**
 * One variable binding of an SNMP trap: the OID as received, its name from the adapter's MIBs
 * split into the object name and the instance, and the value as text.
 */
public interface SnmpVariableBinding {

    /**
     * @return the OID as received, e.g. "1.3.6.1.2.1.2.2.1.1.2"
     */
    public String getOIDString();

    /**
     * @return prefix and postfix joined by '.', e.g. "ifIndex.2"
     */
    public String getResolvedOIDString();

    /**
     * @return the name of the longest OID prefix the MIBs know, e.g. "ifIndex"; null if none
     */
    public String getResolvedOIDPrefix();

    /**
     * @return the rest of the OID after that prefix (the instance), e.g. "2"
     */
    public String getResolvedOIDPostfix();

    public String getValueString();
}
