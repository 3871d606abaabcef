package com.cyvovex.adapter.base.agent.api.base.command.soap;

/**
 * Describes how a SOAP request travels to the NE: the transport's own headers and address. A
 * SOAPCommand takes the SOAPOverHttpHeaderBuilder kind.
 */
public interface SOAPTransportProtocolHeaderBuilder {
}
