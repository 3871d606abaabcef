package com.cyvovex.adapter.base.agent.api.base;

import java.util.List;

/**
 * Thrown by a handler that carried out an edit except for some attributes the NE does not let it
 * set. AgentBaseStrategy reports the request as successful with a log entry naming them; it is
 * therefore no RequestFailure.
 */
public class CannotEditAttribute extends Exception {

    private static final long serialVersionUID = 1L;

    private final List<String> attributeList;

    /**
     * @param attributeList the names of the attributes that were not set
     */
    public CannotEditAttribute(List<String> attributeList) {
        super("The following attributes could not be set on the network element: " + attributeList);
        this.attributeList = attributeList;
    }

    public List<String> getAttributeList() {
        return attributeList;
    }
}
