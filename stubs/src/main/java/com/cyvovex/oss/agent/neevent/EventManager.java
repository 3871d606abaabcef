// Stand-in for the agent runtime's NE event manager: raw-event listeners per NE, and the translated
// events handed on to the NMS server (kept here in the order they came).
package com.cyvovex.oss.agent.neevent;

import com.cyvovex.oss.agent.adapter.command.EventResultContext;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventManager {

    private static final EventManager instance = new EventManager();

    private final Map<ManagedElementPK, List<RawEventListener>> listeners = new HashMap<ManagedElementPK, List<RawEventListener>>();
    private final List<Object[]> handledEvents = new ArrayList<Object[]>();

    private EventManager() {
    }

    public static EventManager onlyInstance() {
        return instance;
    }

    public synchronized void registerForEvents(ManagedElementPK nePK, RawEventListener listener) {
        List<RawEventListener> list = listeners.get(nePK);
        if (list == null) {
            list = new ArrayList<RawEventListener>();
            listeners.put(nePK, list);
        }
        list.add(listener);
    }

    public synchronized void deregisterForEvents(ManagedElementPK nePK, RawEventListener listener) {
        List<RawEventListener> list = listeners.get(nePK);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Hands a raw event of the NE to its listeners, on this thread, in registration order. */
    public void rawEvent(ManagedElementPK nePK, ProtocolMessage event) {
        List<RawEventListener> copy;
        synchronized (this) {
            List<RawEventListener> list = listeners.get(nePK);
            copy = list == null ? new ArrayList<RawEventListener>() : new ArrayList<RawEventListener>(list);
        }
        for (RawEventListener l : copy) {
            l.eventNotify(nePK, event);
        }
    }

    /** Takes a translated event for the NMS server: {nePK, eventName, msgTypes, result}. */
    public synchronized void handleEvent(ManagedElementPK nePK, String eventName, List msgTypes, EventResultContext result) {
        handledEvents.add(new Object[] {nePK, eventName, msgTypes, result});
    }

    public synchronized List<Object[]> getHandledEvents() {
        return new ArrayList<Object[]>(handledEvents);
    }
}
