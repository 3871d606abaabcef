/*
 * Wraps a received snmp4j PDU as a ProtocolMessage for subclasses such as replies and traps. The
 * PDU is kept as given. Its BER encoding is built on demand to serve as the protocol bytes, and
 * its variable bindings are read by position. The NE id is null until setNEId is called.
 */
package com.cyvovex.oss.agent.protocol.snmp;

import com.cyvovex.oss.agent.protocol.ProtocolMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.snmp4j.PDU;
import org.snmp4j.smi.VariableBinding;

/**
 * An SNMP message received by the agent, held as its snmp4j PDU.
 */
public abstract class SnmpMessage extends ProtocolMessage
{
    /**
     * Protected so subclasses can read the PDU directly, for example its error status or request
     * id.
     */
    protected final PDU pdu;
    private String neId;

    protected SnmpMessage(PDU pdu)
    {
        this.pdu = pdu;
    }

    public PDU getPDU()
    {
        return pdu;
    }

    public String getNEId()
    {
        return neId;
    }

    public void setNEId(String theNEId)
    {
        neId = theNEId;
    }

    /**
     * The PDU BER-encoded.
     */
    public byte[] getRawPDU()
    {
        // Encoded afresh on each call, so a change to the PDU shows in the next result.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            pdu.encodeBER(out);
        }
        catch (IOException e)
        {
            // A ByteArrayOutputStream does not fail; encodeBER declares the exception for other streams.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public ByteBuffer getProtocolMessage()
    {
        return ByteBuffer.wrap(getRawPDU());
    }

    /**
     * Returns false for every message, including this one.
     */
    public boolean isEquivelentTo(ProtocolMessage message)
    {
        return false;
    }

    public int getVarCount()
    {
        return pdu.size();
    }

    /**
     * The index runs from 0 to getVarCount() - 1, in PDU order.
     */
    public VariableBinding getVarBinding(int index)
    {
        return pdu.get(index);
    }
}
