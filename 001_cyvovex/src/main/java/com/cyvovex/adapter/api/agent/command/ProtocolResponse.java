package com.cyvovex.adapter.api.agent.command;

/**
 * A reply to a command, with its parsed form.
 */
public interface ProtocolResponse extends ProtocolMessage
{
    /**
     * The parsed reply: a TL1ParsedResponse, CLIParsedResponse or SnmpTable. May be null when the
     * reply has no parsed form, such as an SNMP reply that is not a table.
     */
    public ParsedProtocolResponse getParsedProtocolMessage();
}
