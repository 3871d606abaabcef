package com.cyvovex.shared.type.networkaudit;

/**
 * Enumeration of the managed object types that can be audited
 */
public enum AuditMOType
{
    /**
     * Declaration order fixes ordinal() and the natural compareTo order.
     */
    ManagedElement,
    Shelf,
    Slot,
    CircuitPack,
    Port,
    TransceiverModule,
    Facility,
    /** Catch-all type. */
    Other;

}
