package com.cyvovex.adapter.api.responsedata.inventory.common;

import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.oss.shared.type.AdministrativeState;
import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.type.IfAdminStatus;
import com.cyvovex.oss.shared.type.IfOperStatus;
import com.cyvovex.oss.shared.type.OperationalState;
import com.cyvovex.oss.shared.type.PrimaryState;

import java.util.Set;

/**
 * State of an entity in one of three models: ISO (administrative and operational state),
 * Telcordia (primary state and secondary states) or IETF (ifAdminStatus and ifOperStatus). The
 * states are stored as their labels; a state not given is stored as null.
 */
public class StateResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    public static final String ADMINISTRATIVE_STATE = "administrativeState";
    public static final String OPERATIONAL_STATE = "operationalState";
    public static final String PRIMARY_STATE = "primaryState";
    public static final String SECONDARY_STATES = "secondaryStates";
    public static final String IF_ADMIN_STATUS = "ifAdminStatus";
    public static final String IF_OPER_STATUS = "ifOperStatus";

    /**
     * No state known.
     */
    public StateResponseData() {
        super();
    }

    /**
     * ISO state model.
     */
    public StateResponseData(AdministrativeState administrativeState, OperationalState operationalState) {
        super();
        put(ADMINISTRATIVE_STATE, labelOf(administrativeState));
        put(OPERATIONAL_STATE, labelOf(operationalState));
    }

    /**
     * Telcordia state model.
     *
     * @param secondaryStates display strings of the secondary states
     */
    public StateResponseData(PrimaryState primaryState, Set<String> secondaryStates) {
        super();
        put(PRIMARY_STATE, labelOf(primaryState));
        put(SECONDARY_STATES, secondaryStates);
    }

    /**
     * IETF state model.
     */
    public StateResponseData(IfAdminStatus ifAdminStatus, IfOperStatus ifOperStatus) {
        super();
        put(IF_ADMIN_STATUS, labelOf(ifAdminStatus));
        put(IF_OPER_STATUS, labelOf(ifOperStatus));
    }

    private static String labelOf(EnumSet state) {
        return state == null ? null : state.getLabel();
    }

    /**
     * Any combination of states is valid.
     */
    @Override
    public void validateData() {
    }
}
