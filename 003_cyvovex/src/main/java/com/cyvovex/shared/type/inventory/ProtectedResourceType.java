/*
 * Names two protected resource kinds, circuit pack and port, without display labels.
 */
package com.cyvovex.shared.type.inventory;

public enum ProtectedResourceType {
    CIRCUIT_PACK,
    PORT;
}
