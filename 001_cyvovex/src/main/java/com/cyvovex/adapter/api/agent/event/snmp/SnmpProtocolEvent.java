package com.cyvovex.adapter.api.agent.event.snmp;

import com.cyvovex.adapter.api.agent.event.ProtocolEvent;

import java.util.List;

/**
 * An SNMP trap as a protocol event.
 */
public interface SnmpProtocolEvent extends ProtocolEvent {

    /**
     * @return the trap's variable bindings, each resolved through the adapter's MIBs
     */
    public List<SnmpVariableBinding> getVariableBindings();
}
