package com.cyvovex.shared.type.networkaccess;

/**
 * Whether the business tier can currently reach a network element. An audit that has not yet
 * reported leaves the state null (see NetworkElementAuditStatusDetailsImpl).
 */
public enum NetworkElementConnectivityState {

    IN_CONTACT,

    OUT_OF_CONTACT;
}
