// Stand-in for the agent runtime's exception of a failed association state change.
package com.cyvovex.oss.agent.mdata.model;

public class AssociationStateChangeException extends Exception {

    private static final long serialVersionUID = 1L;

    public AssociationStateChangeException(String message) {
        super(message);
    }
}
