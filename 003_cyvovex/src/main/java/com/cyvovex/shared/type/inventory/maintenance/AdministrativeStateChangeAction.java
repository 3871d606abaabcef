/*
 * Defines the two administrative state changes, each with a display text and a flag telling
 * whether it affects traffic; only LOCKED, which removes the entity from service, is flagged.
 */
package com.cyvovex.shared.type.inventory.maintenance;

public enum AdministrativeStateChangeAction {
    LOCKED("Remove from service", true),
    UNLOCKED("Put in service",false);

    private String displatString;
    private boolean trafficAffecting;

    AdministrativeStateChangeAction(String displayString, boolean trafficAffecting)
    {
        this.displatString = displayString;
        this.trafficAffecting = trafficAffecting;
    }

    public String toDisplayString()
    {
        return displatString;
    }
    
    public boolean isTrafficAffecting() {
        return trafficAffecting;
    }
}
