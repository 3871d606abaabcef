package com.cyvovex.oss.agent.protocol.tl1.parser;

import com.cyvovex.adapter.api.agent.command.tl1.TL1Command;
import com.cyvovex.oss.agent.protocol.Ctag;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;

import java.nio.ByteBuffer;

/**
 * A TL1 command as the agent sends it, made from the adapter API's TL1Command, which builds and
 * parses the command text.
 */
public class TL1CommandMessage extends TL1Message
{
    private final TL1Command command;

    /**
     * Takes the command's timeout and keeps its masked text as the logged command.
     */
    public TL1CommandMessage(TL1Command command)
    {
        this.command = command;
        setTimeout(command.getTimeout());
        setLoggedCommand(command.toString());
    }

    public TL1Command getTL1Command()
    {
        return command;
    }

    /**
     * The command code, e.g. "RTRV-EQPT".
     */
    public String getMessageName()
    {
        return command.getMessageName();
    }

    /**
     * The TID.
     */
    public String getNEId()
    {
        return command.getTID();
    }

    /**
     * The bytes sent, hidden parameters unmasked.
     */
    public ByteBuffer getProtocolMessage()
    {
        return ByteBuffer.wrap(command.getRawProtocolMessage());
    }

    public Ctag getRequestCorrelator()
    {
        return new TL1Ctag(String.valueOf(command.getCTAG().getValue()));
    }

    /**
     * Equivalent to another TL1CommandMessage whose command differs at most in its CTAG.
     */
    public boolean isEquivelentTo(ProtocolMessage message)
    {
        return message instanceof TL1CommandMessage
                && command.equalsIgnoringCTAG(((TL1CommandMessage) message).command);
    }

    /**
     * The command text with hidden parameters masked.
     */
    public String toString()
    {
        return command.toString();
    }
}
