package com.cyvovex.adapter.api.eventdescriptor;

import com.cyvovex.adapter.api.shared.event.AdapterEventType;

/**
 * One event an event handler made from a protocol event, ready to be sent to the NMS.
 *
 * @param <T> type of the data the event carries
 */
public interface EventDescriptorInterface<T> {

    /**
     * @return the kind of event, e.g. FAULT_ALARM or INVENTORY_EVENT
     */
    AdapterEventType getEventType();

    /**
     * @return the data sent with the event
     */
    T getEventData();
}
