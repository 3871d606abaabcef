/*
 * Lists the reset kinds: warm, cold and a plain reset.
 */
package com.cyvovex.shared.type.inventory.maintenance;

public enum ResetType {
    Warm_Reset,
    Cold_Reset,
    Reset;
}
