package com.cyvovex.oss.agent.protocol.cli;

import com.cyvovex.oss.agent.protocol.Ctag;
import com.cyvovex.oss.agent.protocol.IntegerCtagGenerator;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A CLI command as the agent sends it: the bytes to send, the text to log in their place, and the
 * expect patterns that end the reply.
 */
public class CLICommandMessage extends ProtocolMessage
{
    private static IntegerCtagGenerator generator = new IntegerCtagGenerator();

    private final byte[] command;
    private final List<String> patterns = new ArrayList<String>();
    private final Ctag ctag;
    private String neId;

    /**
     * @param command the bytes sent, hidden values included
     * @param loggedCommand the text shown in logs, hidden values masked
     */
    public CLICommandMessage(byte[] command, String loggedCommand)
    {
        this.command = command;
        setLoggedCommand(loggedCommand);
        ctag = new Ctag(generator.generateNextCtag());
    }

    /**
     * Adds an expect pattern (a regular expression). The reply ends at the first text one of them
     * matches.
     */
    public void addPattern(String regex)
    {
        patterns.add(regex);
    }

    public List<String> getPatterns()
    {
        return patterns;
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
     * The logged command.
     */
    public String getMessageName()
    {
        return getLoggedCommand();
    }

    public ByteBuffer getProtocolMessage()
    {
        return ByteBuffer.wrap(command);
    }

    public Ctag getRequestCorrelator()
    {
        return ctag;
    }

    /**
     * Equivalent to a CLICommandMessage with the same bytes and patterns.
     */
    public boolean isEquivelentTo(ProtocolMessage message)
    {
        if (!(message instanceof CLICommandMessage))
        {
            return false;
        }
        CLICommandMessage other = (CLICommandMessage) message;
        return Arrays.equals(command, other.command) && patterns.equals(other.patterns);
    }

    /**
     * The logged command, so hidden values stay out of traces.
     */
    public String toString()
    {
        return String.valueOf(getLoggedCommand());
    }
}
