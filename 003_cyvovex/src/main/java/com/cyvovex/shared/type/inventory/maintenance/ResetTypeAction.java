/*
 * Pairs each reset action with its display text and a traffic-affecting flag; WARM_RESET is the
 * only one flagged as not affecting traffic.
 */
package com.cyvovex.shared.type.inventory.maintenance;

public enum ResetTypeAction {

    WARM_RESET("Warm Reset", false),
    COLD_RESET("Cold Reset", true),
    RESET("Reset", true);

    private String displatString;
    private boolean trafficAffecting;

    ResetTypeAction(String displayString, boolean trafficAffecting)
    {
        this.displatString = displayString;
        this.trafficAffecting = trafficAffecting;
    }

    public String toDisplayString()
    {
        return displatString;
    }

    public boolean isTrafficAffecting()
    {
        return trafficAffecting;
    }
}
