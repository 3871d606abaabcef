// Stand-in for the NMS event an association raises when its state changes.
package com.cyvovex.oss.shared.mdata;

import com.cyvovex.oss.agent.event.EventBase;
import com.cyvovex.oss.agent.mdata.model.AssociationState;

public class AssociationStateChangeEvent extends EventBase {

    private final AssociationState oldState;
    private final AssociationState newState;

    public AssociationStateChangeEvent(AssociationState oldState, AssociationState newState) {
        this.oldState = oldState;
        this.newState = newState;
    }

    public AssociationState getOldState() {
        return oldState;
    }

    public AssociationState getNewState() {
        return newState;
    }
}
