/*
 * Maps each loopback type action, including OTHER, to the display text toDisplayString returns,
 * such as "Local Loopback".
 */
package com.cyvovex.shared.type.inventory.maintenance;

public enum LoopbackTypeAction {

    LOCAL("Local Loopback"),
    NETWORK("Network Loopback"),
    REMOTE("Remote Loopback"),
    OTHER("Other Loopback");

    private String displatString;

    private LoopbackTypeAction(String displayString)
    {
        this.displatString = displayString;
    }
    public String toDisplayString()
    {
        return displatString;
    }
}
