/*
 * Holds one administrative and one operational state, either set directly or derived from a PST
 * string. The one-argument constructors fill the missing half with UNKNOWN. The string constructor
 * first sets both halves to UNKNOWN and then overwrites both from the text. Every constructor
 * stores its values through the public setters, which accept any value, including null.
 */
package com.cyvovex.oss.shared.type;

/**
 * This class models a pairing of Administrative and Operational State.
 */
public class StateData {

    /** The administrative state */
    protected AdministrativeState administrativeState;

    /** The operational state */
    protected OperationalState operationalState;

    /**
     * Class constructor.
     */
    public StateData() {
        this(AdministrativeState.UNKNOWN, OperationalState.UNKNOWN);
    }

    /**
     * Class constructor.
     */
    public StateData(AdministrativeState administrativeState) {
        this(administrativeState, OperationalState.UNKNOWN);
    }

    /**
     * Class constructor.
     */
    public StateData(OperationalState operationalState) {
        this(AdministrativeState.UNKNOWN, operationalState);
    }

    /**
     * Class constructor.
     */
    public StateData(AdministrativeState administrativeState, OperationalState operationalState) {
        setAdministrativeState(administrativeState);
        setOperationalState(operationalState);
    }

    /**
     * Class constructor.
     */
    public StateData(String telcordiaPST) {
        // Delegating to the no-argument constructor sets both states to UNKNOWN before parsing.
        // The parse then replaces both on every branch, so these defaults are always overwritten.
        this();
        setStateDataFromTelcordiaPST(telcordiaPST);
    }

    /**
     * Calculate the pairing Administrative and Operational States from a Telcordia PST value.
     */
    public void setStateDataFromTelcordiaPST(String telcordiaPST) {
        // Null and the empty string are handled alike and leave both states UNKNOWN. Any other
        // text, even text that matches nothing, yields UNLOCKED and ENABLED.
        if (telcordiaPST == null || telcordiaPST.equals("")) {
            setAdministrativeState(AdministrativeState.UNKNOWN);
            setOperationalState(OperationalState.UNKNOWN);
        } else {
            // Both tests are plain substring searches anywhere in the text, not token matches, and
            // the two halves are decided independently. For example, "OOS-AUMA" gives LOCKED and
            // DISABLED, "OOS-MA" gives LOCKED and ENABLED, and "IS-NR" gives UNLOCKED and ENABLED.
            if (telcordiaPST.indexOf("OOS") != -1 && telcordiaPST.indexOf("MA") != -1) {
                setAdministrativeState(AdministrativeState.LOCKED);
            } else {
                setAdministrativeState(AdministrativeState.UNLOCKED);
            }
            if (telcordiaPST.indexOf("OOS") != -1 && telcordiaPST.indexOf("AU") != -1) {
                setOperationalState(OperationalState.DISABLED);
            } else {
                setOperationalState(OperationalState.ENABLED);
            }
        }
    }

    public void setAdministrativeState(AdministrativeState administrativeState) {
        this.administrativeState = administrativeState;
    }

    public AdministrativeState getAdministrativeState() {
        return administrativeState;
    }

    public void setOperationalState(OperationalState operationalState) {
        this.operationalState = operationalState;
    }

    public OperationalState getOperationalState() {
        return operationalState;
    }
}
