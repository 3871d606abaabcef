package com.cyvovex.shared.type.networkaccess;

/**
 * The agent's connectivity-audit state for one network element, as carried by
 * NetworkElementAuditStatusDetails. No code in the tree names a state yet, so none is
 * defined; the value is null until one is.
 */
public enum AgentNeConnectivityAuditState {
    ;
}
