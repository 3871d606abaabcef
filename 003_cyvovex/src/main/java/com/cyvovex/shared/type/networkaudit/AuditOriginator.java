package com.cyvovex.shared.type.networkaudit;

/**
 * Declaration order fixes ordinal() and the natural compareTo order.
 */
public enum AuditOriginator {
    /** Audit was requested by the client */
    Client,

    /** Audit was started by the scheduler */
    Schedule

}
