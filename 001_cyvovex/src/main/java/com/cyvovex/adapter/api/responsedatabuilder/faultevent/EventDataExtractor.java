package com.cyvovex.adapter.api.responsedatabuilder.faultevent;

import com.cyvovex.adapter.api.eventdata.inventory.common.InventoryEventData;
import com.cyvovex.adapter.api.eventdata.inventory.common.StateChangeEventData;
import com.cyvovex.adapter.api.responsedata.fault.AlarmAdapterResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the events collected by an EventDataBuilder, one kind at a time. Each list is a copy in
 * the order the events were added; it is empty, never null, when there are none.
 */
public final class EventDataExtractor {

    private EventDataExtractor() {
    }

    public static List<AlarmAdapterResponseData> getAlarmResponseDataList(EventDataBuilder builder) {
        return new ArrayList<AlarmAdapterResponseData>(builder.getAlarmList());
    }

    public static List<AlarmAdapterResponseData> getTCAResponseDataList(EventDataBuilder builder) {
        return new ArrayList<AlarmAdapterResponseData>(builder.getTCAList());
    }

    public static List<AlarmAdapterResponseData> getInfoEventResponseDataList(EventDataBuilder builder) {
        return new ArrayList<AlarmAdapterResponseData>(builder.getInfoEventList());
    }

    public static List<AlarmAdapterResponseData> getLoginEventResponseDataList(EventDataBuilder builder) {
        return new ArrayList<AlarmAdapterResponseData>(builder.getLoginEventList());
    }

    public static List<StateChangeEventData> getStateChangeEventDataList(EventDataBuilder builder) {
        return new ArrayList<StateChangeEventData>(builder.getStateChangeEventList());
    }

    /**
     * Equipment insertions, removals and protection switches, in the order they were added.
     */
    public static List<InventoryEventData> getInventoryEventDataList(EventDataBuilder builder) {
        return new ArrayList<InventoryEventData>(builder.getInventoryEventList());
    }
}
