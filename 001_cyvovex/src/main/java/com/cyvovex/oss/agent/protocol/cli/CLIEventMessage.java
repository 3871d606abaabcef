package com.cyvovex.oss.agent.protocol.cli;

import com.cyvovex.oss.agent.protocol.Ctag;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;

import java.nio.ByteBuffer;
import java.util.regex.Pattern;

/**
 * Unsolicited text from a CLI element that matched the pattern of an event.
 */
public class CLIEventMessage extends ProtocolMessage
{
    private final String eventName;
    private final Pattern pattern;
    private final String text;
    private String neId;

    /**
     * @param eventName the name of the event whose pattern matched
     * @param pattern that pattern
     * @param text the text received
     */
    public CLIEventMessage(String eventName, Pattern pattern, String text)
    {
        this.eventName = eventName;
        this.pattern = pattern;
        this.text = text;
    }

    public Pattern getPattern()
    {
        return pattern;
    }

    public String getMessageName()
    {
        return eventName;
    }

    public String getNEId()
    {
        return neId;
    }

    public void setNEId(String theNEId)
    {
        neId = theNEId;
    }

    public ByteBuffer getProtocolMessage()
    {
        return ByteBuffer.wrap(text.getBytes());
    }

    /**
     * Null: an event answers no request.
     */
    public Ctag getRequestCorrelator()
    {
        return null;
    }

    public boolean isEquivelentTo(ProtocolMessage message)
    {
        return false;
    }

    public String toString()
    {
        return text;
    }
}
