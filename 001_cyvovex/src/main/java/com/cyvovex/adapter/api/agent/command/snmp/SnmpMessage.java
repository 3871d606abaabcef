/*
 * Shared base for SNMP commands and responses that holds the correlation tag and returns null for
 * the NE identifier and raw bytes.
 */
package com.cyvovex.adapter.api.agent.command.snmp;

import com.cyvovex.adapter.api.agent.command.Ctag;
import com.cyvovex.adapter.api.agent.command.ProtocolMessage;

/**
 * Subclasses must set snmpCtag, otherwise getRequestCorrelator returns null.
 */
public abstract class SnmpMessage implements ProtocolMessage
{
    /**
     * Set by each SnmpCommand constructor, and by SnmpResponse from the reply's request id.
     */
    protected SnmpCtag snmpCtag;
    
    public String getNEIdentifier()
    {
        return null;
    }

    public byte[] getRawProtocolMessage()
    {
        return null;
    }

    public Ctag getRequestCorrelator()
    {
        return snmpCtag;
    }

}
