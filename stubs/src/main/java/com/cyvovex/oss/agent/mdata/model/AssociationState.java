// Stand-in for the agent runtime's association states.
package com.cyvovex.oss.agent.mdata.model;

import com.cyvovex.oss.shared.type.EnumSet;

public class AssociationState extends EnumSet {

    private static final long serialVersionUID = 1L;

    public static final int STATE_INACTIVE_ID = 1;
    public static final int STATE_ACTIVE_ID = 2;

    public static final AssociationState STATE_INACTIVE = new AssociationState(STATE_INACTIVE_ID, "Inactive");
    public static final AssociationState STATE_ACTIVE = new AssociationState(STATE_ACTIVE_ID, "Active");

    private AssociationState(int id, String label) {
        super(id, label);
    }
}
