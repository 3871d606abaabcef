/*
 * Lists the operational states a loopback can report, including Unsupported and Unknown.
 */
package com.cyvovex.shared.type.inventory.maintenance;

public enum LoopbackOperationalState {

    Enabled,
    Disabled,
    Unsupported,
    Unknown;
}
