package com.cyvovex.adapter.api.agent.event.tl1;

import com.cyvovex.adapter.api.agent.event.ProtocolEvent;

import java.util.List;

/**
 * A TL1 autonomous message as a protocol event: its header fields and its response lines.
 */
public interface TL1ProtocolEvent extends ProtocolEvent {

    public String getSid();

    public String getDate();

    public String getTime();

    public String getModifier2();

    public List<String> getResponseLines();
}
