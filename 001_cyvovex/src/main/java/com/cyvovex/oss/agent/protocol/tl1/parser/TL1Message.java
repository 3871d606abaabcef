package com.cyvovex.oss.agent.protocol.tl1.parser;

import com.cyvovex.oss.agent.protocol.ProtocolMessage;

/**
 * Base of the agent's TL1 messages. Parsed messages keep the text they were parsed from.
 */
public abstract class TL1Message extends ProtocolMessage
{
    private String originalMessage;

    protected void setOriginalTL1Message(String message)
    {
        originalMessage = message;
    }

    /**
     * The text as received; null for a message built in code.
     */
    public String getOriginalMessage()
    {
        return originalMessage;
    }
}
