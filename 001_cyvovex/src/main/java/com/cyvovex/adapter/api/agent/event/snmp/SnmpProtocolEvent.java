package com.cyvovex.adapter.api.agent.event.snmp;

import com.cyvovex.adapter.api.agent.event.ProtocolEvent;

/**
 * An SNMP trap as a protocol event.
 */
public interface SnmpProtocolEvent extends ProtocolEvent {
}
