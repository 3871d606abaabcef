// Stand-in for the agent application's record of network-element events an adapter processed: one
// raw event from an NE and the events the adapter's event strategy made of it.
package com.cyvovex.agent.application.networkevents.event;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterProcessedNEEvents implements Serializable {

    private static final long serialVersionUID = 1L;

    private final ManagedElementPK nePK;
    private final String eventName;
    private final Object rawEvent;
    private final List<Object> processedEvents;

    /**
     * @param eventName the event profile that matched the raw event
     * @param processedEvents the events made of it, in order (copied)
     */
    public AdapterProcessedNEEvents(ManagedElementPK nePK, String eventName, Object rawEvent, List<?> processedEvents) {
        this.nePK = nePK;
        this.eventName = eventName;
        this.rawEvent = rawEvent;
        this.processedEvents = processedEvents == null ? new ArrayList<Object>() : new ArrayList<Object>(processedEvents);
    }

    public ManagedElementPK getNePK() {
        return nePK;
    }

    public String getEventName() {
        return eventName;
    }

    public Object getRawEvent() {
        return rawEvent;
    }

    public List<Object> getProcessedEvents() {
        return Collections.unmodifiableList(processedEvents);
    }

    @Override
    public String toString() {
        return "AdapterProcessedNEEvents [ne=" + nePK + ", event=" + eventName + ", processed=" + processedEvents.size() + "]";
    }
}
