package com.cyvovex.adapter.api.agent.command;

/**
 * A TL1, CLI or SNMP message as the adapter API sees it: commands the adapter builds and the
 * responses and events the agent hands back.
 */
public interface ProtocolMessage
{
    /**
     * For commands the command code or command text, for responses the name the framework gives.
     */
    public String getMessageName();

    /**
     * The bytes as sent or received, with hidden values unmasked. May be null where a message has
     * no wire form of its own (SNMP).
     */
    public byte[] getRawProtocolMessage();

    /**
     * The tag that ties a response to its command. Null for unsolicited messages.
     */
    public Ctag getRequestCorrelator();
}
