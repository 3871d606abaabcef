/*
 * Defines the actions that enable or disable a loopback, each with a label, an imperative display
 * text such as "Enable" and a traffic-affecting flag; only DISABLED is flagged as affecting
 * traffic.
 */
package com.cyvovex.shared.type.inventory.maintenance;

public enum LoopbackOperationalStateAction {

    ENABLED("Enabled", "Enable", false),
    DISABLED("Disnabled", "Disable",true);

    private String label;
    private String displatString;
    private boolean trafficAffecting;

    LoopbackOperationalStateAction(String label, String displayString, boolean trafficAffecting)
    {
        this.label = label;
        this.displatString = displayString;
        this.trafficAffecting = trafficAffecting;
    }
    
    public String getLabel(){
        return label;
    }


    public String toDisplayString(){
        return displatString;
    }


    public boolean isTrafficAffecting(){
        return trafficAffecting;
    }
}
