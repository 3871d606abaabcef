package com.cyvovex.oss.agent.protocol.tl1.parser;

import com.cyvovex.adapter.api.agent.command.tl1.TL1ParserException;
import com.cyvovex.oss.agent.protocol.Ctag;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;

import java.nio.ByteBuffer;

/**
 * An acknowledgement received from a TL1 element, such as "IP 123\r\n<". The adapter API's
 * TL1AcknowledgementMessage parses it.
 */
public class TL1AcknowledgementMessage extends TL1Message
{
    private final com.cyvovex.adapter.api.agent.command.tl1.TL1AcknowledgementMessage ack;

    /**
     * @throws TL1ParserException UNKNOWN_ACKNOWLEDGEMENT_CODE for a code other than IP, NG, RL,
     *             OK, PF or NA
     */
    public TL1AcknowledgementMessage(String orgMessage) throws TL1ParserException
    {
        setOriginalTL1Message(orgMessage);
        ack = new com.cyvovex.adapter.api.agent.command.tl1.TL1AcknowledgementMessage(orgMessage);
    }

    /**
     * An index into the API class's codes, e.g. InProgress (0) for "IP".
     */
    public int getAckType()
    {
        return ack.getAckType();
    }

    public String getAckString()
    {
        return ack.getAckString();
    }

    /**
     * Null when the text has no tag, e.g. "IP" alone.
     */
    public TL1Ctag getCTAG()
    {
        if (ack.getCTAG() == null)
        {
            return null;
        }
        return new TL1Ctag((String) ack.getCTAG().getValue());
    }

    public String getMessageName()
    {
        return ack.getMessageName();
    }

    public String getNEId()
    {
        return null;
    }

    public ByteBuffer getProtocolMessage()
    {
        return ByteBuffer.wrap(getOriginalMessage().getBytes());
    }

    public Ctag getRequestCorrelator()
    {
        return getCTAG();
    }

    public boolean isEquivelentTo(ProtocolMessage message)
    {
        return false;
    }

    public String toString()
    {
        return ack.toString();
    }
}
