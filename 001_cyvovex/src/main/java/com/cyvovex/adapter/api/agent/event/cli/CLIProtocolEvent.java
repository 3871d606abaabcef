package com.cyvovex.adapter.api.agent.event.cli;

import com.cyvovex.adapter.api.agent.event.ProtocolEvent;

/**
 * Unsolicited CLI text that matched an event pattern, as a protocol event.
 */
public interface CLIProtocolEvent extends ProtocolEvent {
}
