package com.cyvovex.adapter.api.agent.event;

/**
 * An event an NE sent on its own, as the agent hands it to the adapter's event handlers.
 */
public interface ProtocolEvent {

    /**
     * @return the name the event is dispatched by, e.g. a TL1 message name or an SNMP trap name
     */
    public String getEventName();

    /**
     * @return the event as text, for logs and for handlers that read it line by line
     */
    public String getEventDisplayString();

    /**
     * @return the event as the NE sent it
     */
    public byte[] getRawEvent();
}
