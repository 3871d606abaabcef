package com.cyvovex.shared.type.inventory.logical;

/**
 * Physical medium of an interface, as named by the "mediaType" extra parameter of a request.
 */
public enum InterfaceMediaType {
    COPPER,
    FIBER
}
