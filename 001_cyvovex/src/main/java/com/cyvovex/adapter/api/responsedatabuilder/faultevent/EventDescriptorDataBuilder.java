package com.cyvovex.adapter.api.responsedatabuilder.faultevent;

import com.cyvovex.adapter.api.eventdata.inventory.common.InventoryEventData;
import com.cyvovex.adapter.api.eventdescriptor.EventDescriptorInterface;
import com.cyvovex.adapter.api.responsedata.fault.ActiveAlarmsContainerResponseData;
import com.cyvovex.adapter.api.responsedata.fault.AlarmAdapterResponseData;
import com.cyvovex.adapter.api.shared.event.AdapterEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects events like EventDataBuilder and hands them out as event descriptors, as the protocol
 * event handlers return them: each non-empty alarm, TCA, info and login list becomes one
 * descriptor holding the whole list, and each state change and inventory event one descriptor of
 * its own.
 */
public class EventDescriptorDataBuilder extends EventDataBuilder {

    public EventDescriptorDataBuilder() {
        super();
    }

    /**
     * @return a new list in the order alarms, TCAs, info events, login events, state changes,
     *         inventory events; empty when nothing was added
     */
    public List<? extends EventDescriptorInterface<?>> getEventDescriptorList() {
        List<EventDescriptor<?>> descriptors = new ArrayList<EventDescriptor<?>>();
        addAlarmDescriptor(descriptors, AdapterEventType.FAULT_ALARM, getAlarmList());
        addAlarmDescriptor(descriptors, AdapterEventType.FAULT_TCA, getTCAList());
        addAlarmDescriptor(descriptors, AdapterEventType.FAULT_INFO, getInfoEventList());
        addAlarmDescriptor(descriptors, AdapterEventType.LOGIN_EVENT, getLoginEventList());
        for (InventoryEventData event : getStateChangeEventList()) {
            descriptors.add(new EventDescriptor<InventoryEventData>(AdapterEventType.INVENTORY_EVENT, event));
        }
        for (InventoryEventData event : getInventoryEventList()) {
            descriptors.add(new EventDescriptor<InventoryEventData>(AdapterEventType.INVENTORY_EVENT, event));
        }
        return descriptors;
    }

    private static void addAlarmDescriptor(List<EventDescriptor<?>> descriptors, AdapterEventType type,
            List<AlarmAdapterResponseData> alarms) {
        if (!alarms.isEmpty()) {
            descriptors.add(new EventDescriptor<ActiveAlarmsContainerResponseData>(type,
                    new ActiveAlarmsContainerResponseData(new ArrayList<AlarmAdapterResponseData>(alarms))));
        }
    }

    private static final class EventDescriptor<T> implements EventDescriptorInterface<T> {

        private final AdapterEventType eventType;
        private final T eventData;

        EventDescriptor(AdapterEventType eventType, T eventData) {
            this.eventType = eventType;
            this.eventData = eventData;
        }

        @Override
        public AdapterEventType getEventType() {
            return eventType;
        }

        @Override
        public T getEventData() {
            return eventData;
        }

        @Override
        public String toString() {
            return eventType + ": " + eventData;
        }
    }
}
