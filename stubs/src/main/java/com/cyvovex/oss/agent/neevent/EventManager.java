// Stand-in for the agent runtime's NE event manager: raw-event listeners per NE, and the translated
// events handed on to the NMS server (kept here in the order they came). A raw event (from the
// NEEventDispatcher) goes to the NE's listeners; a trap is first prepared (named from its OID, its
// bindings resolved) by the first RawTrapStrategy among them. Then, if the NE's adapter has an event
// profile of the event's name whose class is an AgentAdapterEventHandlerInterface, a new instance
// of it gets the event as a protocol event (TL1, SNMP or CLI), and each event descriptor it returns
// goes to the NMS server as one command {adapterEventType, eventContainerResponseData (alarm
// lists) or eventData (the rest)}.
package com.cyvovex.oss.agent.neevent;

import com.cyvovex.adapter.api.agent.event.AgentAdapterEventHandlerInterface;
import com.cyvovex.adapter.api.agent.event.ProtocolEvent;
import com.cyvovex.adapter.api.agent.event.ProtocolEventImpl;
import com.cyvovex.adapter.api.agent.event.RawTrapStrategy;
import com.cyvovex.adapter.api.agent.event.cli.CLIProtocolEventImpl;
import com.cyvovex.adapter.api.agent.event.snmp.SnmpProtocolEventImpl;
import com.cyvovex.adapter.api.agent.event.tl1.TL1ProtocolEventImpl;
import com.cyvovex.adapter.api.eventdescriptor.EventDescriptorInterface;
import com.cyvovex.adapter.api.responsedata.fault.ActiveAlarmsContainerResponseData;
import com.cyvovex.adapter.impl.framework.agent.event.RawAdapterEventImpl;
import com.cyvovex.oss.agent.adapter.command.EventResultContext;
import com.cyvovex.oss.agent.adapter.command.Granularity;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.NetworkElement;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.agent.protocol.cli.CLIEventMessage;
import com.cyvovex.oss.agent.protocol.snmp.SnmpTrap;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1AutonomousMessage;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.requestmap.AdapterEventProfile;
import com.cyvovex.oss.shared.util.Trace;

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

    /** The raw-event listeners registered for the NE, in registration order. */
    public synchronized List<RawEventListener> getListeners(ManagedElementPK nePK) {
        List<RawEventListener> list = listeners.get(nePK);
        return list == null ? new ArrayList<RawEventListener>() : new ArrayList<RawEventListener>(list);
    }

    /**
     * Hands a raw event of the NE to its listeners, on this thread, in registration order (a trap
     * prepared first), then to the adapter's event handler for it, if any.
     */
    public void rawEvent(ManagedElementPK nePK, ProtocolMessage event) {
        List<RawEventListener> copy = getListeners(nePK);
        if (event instanceof SnmpTrap) {
            for (RawEventListener l : copy) {
                if (l instanceof RawTrapStrategy) {
                    ((RawTrapStrategy) l).prepareEventData(nePK, event);
                    break;
                }
            }
        }
        for (RawEventListener l : copy) {
            l.eventNotify(nePK, event);
        }
        handleWithAdapterHandler(nePK, event);
    }

    /** The handler named by the event profile of the NE's adapter, if any, with its events sent on. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void handleWithAdapterHandler(ManagedElementPK nePK, ProtocolMessage event) {
        NetworkElement ne = ManagementDataController.onlyInstance().getNetworkElementManager().lookup(nePK);
        AdapterEventProfile profile = ne == null || ne.getAdapter() == null ? null : ne.getAdapter().getEventProfile(event.getMessageName());
        if (profile == null) {
            return;
        }
        Object handler;
        try {
            handler = ne.getAdapter().getClassLoader().loadClass(profile.getStrategyClass()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Trace.warn(getClass(), "No handler for event " + event.getMessageName() + ": " + e);
            return;
        }
        if (!(handler instanceof AgentAdapterEventHandlerInterface)) {
            return;
        }
        RawAdapterEventImpl raw = new RawAdapterEventImpl(event.getMessageName(), event);
        ProtocolEvent protocolEvent = event instanceof TL1AutonomousMessage ? new TL1ProtocolEventImpl(raw)
                : event instanceof SnmpTrap ? new SnmpProtocolEventImpl(raw)
                : event instanceof CLIEventMessage ? new CLIProtocolEventImpl(raw) : new ProtocolEventImpl(raw);
        String neName = ne.getNeName();
        List<? extends EventDescriptorInterface<?>> descriptors =
                ((AgentAdapterEventHandlerInterface) handler).handleEvent(protocolEvent, () -> neName);
        if (descriptors == null) {
            return;
        }
        for (EventDescriptorInterface<?> descriptor : descriptors) {
            EventResultContext result = new EventResultContext(Granularity.COMMAND, null);
            result.newCommand();
            result.addAttribute("adapterEventType", descriptor.getEventType());
            result.addAttribute(descriptor.getEventData() instanceof ActiveAlarmsContainerResponseData
                    ? "eventContainerResponseData" : "eventData", descriptor.getEventData());
            List<String> msgTypes = new ArrayList<String>();
            msgTypes.add(descriptor.getEventType().getLabel());
            handleEvent(nePK, event.getMessageName(), msgTypes, result);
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
