/*
 * Lists the commands that can be applied to a protection switch, from Clear to Exercise.
 */
package com.cyvovex.shared.type.inventory.maintenance;

public enum ProtectionSwitchAction {
    Clear,
    Manual,
    Force,
    Lockout,
    Exercise;
}
