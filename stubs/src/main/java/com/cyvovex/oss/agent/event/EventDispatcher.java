// Stand-in for the agent runtime's event dispatcher: listeners register per event source, and an
// event raised by a source goes to its listeners on the raising thread, in registration order.
package com.cyvovex.oss.agent.event;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class EventDispatcher {

    private static final EventDispatcher instance = new EventDispatcher();

    private final Map<EventGenerator, List<EventListener>> listeners = new IdentityHashMap<EventGenerator, List<EventListener>>();

    private EventDispatcher() {
    }

    public static EventDispatcher onlyInstance() {
        return instance;
    }

    public synchronized void addListener(EventGenerator source, EventListener listener) {
        List<EventListener> list = listeners.get(source);
        if (list == null) {
            list = new ArrayList<EventListener>();
            listeners.put(source, list);
        }
        list.add(listener);
    }

    public synchronized void removeListener(EventGenerator source, EventListener listener) {
        List<EventListener> list = listeners.get(source);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Listeners may remove themselves while they handle the event. */
    public void dispatch(EventBase event, EventGenerator source) {
        List<EventListener> copy;
        synchronized (this) {
            List<EventListener> list = listeners.get(source);
            copy = list == null ? new ArrayList<EventListener>() : new ArrayList<EventListener>(list);
        }
        for (EventListener l : copy) {
            l.handleEvent(event, source);
        }
    }
}
