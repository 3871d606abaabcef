package com.cyvovex.oss.agent.protocol.cli;

import com.cyvovex.oss.agent.protocol.Ctag;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;

import java.nio.ByteBuffer;

/**
 * The text a CLI element sent back for a command, up to and including what matched one of the
 * command's expect patterns.
 */
public class CLIResponseMessage extends ProtocolMessage
{
    private final String messageName;
    private final Ctag ctag;
    private final String result;
    private final String pattern;
    private String neId;

    /**
     * @param command the command answered
     * @param result the text received
     * @param pattern the expect pattern that matched, as given to the command
     */
    public CLIResponseMessage(CLICommandMessage command, String result, String pattern)
    {
        this.messageName = command.getMessageName();
        this.ctag = command.getRequestCorrelator();
        this.neId = command.getNEId();
        this.result = result;
        this.pattern = pattern;
    }

    public String getResult()
    {
        return result;
    }

    /**
     * The matched expect pattern; the worker picks the expect clause whose pattern equals it.
     */
    public String getPattern()
    {
        return pattern;
    }

    /**
     * The name of the command answered.
     */
    public String getMessageName()
    {
        return messageName;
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
        return ByteBuffer.wrap(result.getBytes());
    }

    /**
     * The command's tag.
     */
    public Ctag getRequestCorrelator()
    {
        return ctag;
    }

    public boolean isEquivelentTo(ProtocolMessage message)
    {
        return false;
    }

    public String toString()
    {
        return result;
    }
}
