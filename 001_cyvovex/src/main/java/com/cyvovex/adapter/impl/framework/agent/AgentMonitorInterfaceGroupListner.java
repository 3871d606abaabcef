package com.cyvovex.adapter.impl.framework.agent;

import com.cyvovex.oss.agent.event.EventBase;
import com.cyvovex.oss.agent.event.EventDispatcher;
import com.cyvovex.oss.agent.event.EventGenerator;
import com.cyvovex.oss.agent.event.EventListener;
import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.agent.mdata.model.AssociationState;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.shared.mdata.AssociationStateChangeEvent;
import com.cyvovex.oss.shared.request.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple event listener for monitoring association state change.
 * 
 * 
 */
public class AgentMonitorInterfaceGroupListner implements EventListener {

    private Association assoc;
    /**
     * Set once the association reaches the inactive state and never reset.
     */
    private boolean isAssociationInactiveDetected;
    private Response response;
    private Request request;

    /**
     * Constructor
     * 
     * @param assoc
     *            the association to listen on
     * @param request
     *            the request being served
     * @param response
     *            the response to fill in when the association goes inactive
     */
    public AgentMonitorInterfaceGroupListner(Association assoc, Request request, Response response) {
        this.assoc = assoc;
        this.request = request;
        this.response = response;
        isAssociationInactiveDetected = false;
    }

    /**
     * Get the association listening on
     * 
     * @return the association listening on
     */
    public Association getAssoc() {
        return assoc;
    }

    /**
     * Check if the association goes to state inactive
     * 
     * @return true if the association goes to state inactive
     */
    public boolean isAssociationInactiveDetected() {
        return isAssociationInactiveDetected;
    }

    /**
     * Event listener implementation.
     * 
     * @param anEvent
     *            the event
     * @param anEventSource
     *            source of the event
     */
    @Override
    public void handleEvent(EventBase anEvent, EventGenerator anEventSource) {
        // Ignores any event that is not an association state change coming from an Association.
        if (!((Object) anEvent instanceof AssociationStateChangeEvent)) {
            // not an association state change event
            return;
        }
        if (!(anEventSource instanceof Association)) {
            return;
        }
        AssociationStateChangeEvent event = (AssociationStateChangeEvent) (Object) anEvent;
        AssociationState newState = event.getNewState();
        
        // Only a change to inactive is acted on. Other states leave the listener registered.
        if (newState.equals(AssociationState.STATE_INACTIVE)) {
            // the association is down
            isAssociationInactiveDetected = true;
            
            // The drop is reported as a successful response whose data is a list holding the new
            // state. The listener then removes itself, so later state changes of this association
            // are not handled.
            notifyBT(response, request, newState);
            // unregister from association
            EventDispatcher.onlyInstance().removeListener(anEventSource, this);
        }
    }

    /**
     * Notify BT so it can update its state
     */
    private void notifyBT(Response response, Request request, AssociationState state) {
        // set return arguments
        response.setSuccess(true);
        List responseData = new ArrayList();
        responseData.add(state);
        response.setResponseData(responseData);
    }
}
