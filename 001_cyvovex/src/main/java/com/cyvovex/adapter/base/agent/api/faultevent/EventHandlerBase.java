/*
 * Dispatches one raw event: the subclass's processEvent turns it into an EventDataBuilder, and
 * eventNotify reads six kinds of data from it through EventDataExtractor and sends each non-empty
 * kind to the agent event manager as AdapterEvents. Alarms, TCAs, info and login events each go
 * out as a single event that wraps the whole list in an ActiveAlarmsContainerResponseData. State
 * change and inventory data go out as one INVENTORY_EVENT per item. Every sent event carries the
 * original raw event, and its attribute map repeats the event type under "adapterEventType".
 */
package com.cyvovex.adapter.base.agent.api.faultevent;

import com.cyvovex.adapter.api.agent.AgentEventManager;
import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.agent.event.RawEventInterface;
import com.cyvovex.adapter.api.agent.event.RawEventStrategy;
import com.cyvovex.adapter.api.eventdata.inventory.common.InventoryEventData;
import com.cyvovex.adapter.api.eventdata.inventory.common.StateChangeEventData;
import com.cyvovex.adapter.api.responsedata.fault.ActiveAlarmsContainerResponseData;
import com.cyvovex.adapter.api.responsedata.fault.AlarmAdapterResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.faultevent.EventDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.faultevent.EventDataExtractor;
import com.cyvovex.adapter.api.shared.event.AdapterEvent;
import com.cyvovex.adapter.api.shared.event.AdapterEventType;
import com.cyvovex.adapter.api.shared.util.Trace;

import java.util.HashMap;
import java.util.List;

/**
 * Base class for raw event handlers. Subclasses turn a raw event into an
 * EventDataBuilder; the collected alarms, TCAs, info, login, state change and
 * inventory events are then sent out as adapter events.
 */
public abstract class EventHandlerBase extends RawEventStrategy {

	/**
	 * Subclasses implement this; the returned builder is the only source eventNotify reads to
	 * decide what to send.
	 */
	public abstract EventDataBuilder processEvent(RawEventInterface event);

	@Override
	public void eventNotify(String neIdentifier,
			RawEventInterface rawEvent) {		
		// The manager is looked up from the service locator on every notification rather than held
		// in a field.
		AgentEventManager mgr = AgentServiceLocator.onlyInstance().getAgentEventManager();
		String eventName = rawEvent.getEventName();
		Trace.info(getClass()," eventNotify: neId: "+neIdentifier+" event name: "+eventName);
		// Processing finishes before anything is sent, so the extractor calls below all read the
		// same completed builder.
		EventDataBuilder eventBuilder = processEvent(rawEvent);

		List<AlarmAdapterResponseData> alarmList = EventDataExtractor.getAlarmResponseDataList(eventBuilder);
		if (!alarmList.isEmpty()) {
			// One event is sent per kind rather than per entry; three alarms become one
			// FAULT_ALARM event whose container holds all three.
			ActiveAlarmsContainerResponseData con = new ActiveAlarmsContainerResponseData(alarmList);
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The map's "adapterEventType" must match the type given to the AdapterEvent
			// constructor just below.
			map.put("adapterEventType", AdapterEventType.FAULT_ALARM);
			map.put("eventContainerResponseData", con);
			AdapterEvent processedEvent = new AdapterEvent(AdapterEventType.FAULT_ALARM, rawEvent);
			processedEvent.addAttributeMap(map);
			mgr.sendEvent(processedEvent);
		}

		// Same shape as the alarm block, tagged FAULT_TCA.
		List<AlarmAdapterResponseData> tcaList = EventDataExtractor.getTCAResponseDataList(eventBuilder);
		if (!tcaList.isEmpty()) {
			ActiveAlarmsContainerResponseData con = new ActiveAlarmsContainerResponseData(tcaList);
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("adapterEventType", AdapterEventType.FAULT_TCA);
			map.put("eventContainerResponseData", con);
			AdapterEvent processedEvent = new AdapterEvent(AdapterEventType.FAULT_TCA, rawEvent);
			processedEvent.addAttributeMap(map);
			mgr.sendEvent(processedEvent);
		}

		// Same shape again, tagged FAULT_INFO.
		List<AlarmAdapterResponseData> infoEventList = EventDataExtractor.getInfoEventResponseDataList(eventBuilder);
		if (!infoEventList.isEmpty()) {
			ActiveAlarmsContainerResponseData con = new ActiveAlarmsContainerResponseData(infoEventList);
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("adapterEventType", AdapterEventType.FAULT_INFO);
			map.put("eventContainerResponseData", con);
			AdapterEvent processedEvent = new AdapterEvent(AdapterEventType.FAULT_INFO, rawEvent);
			processedEvent.addAttributeMap(map);
			mgr.sendEvent(processedEvent);
		}

		// Login events reuse the alarm container type but are tagged LOGIN_EVENT.
		List<AlarmAdapterResponseData> loginEventList = EventDataExtractor.getLoginEventResponseDataList(eventBuilder);
		if (!loginEventList.isEmpty()) {
			ActiveAlarmsContainerResponseData con = new ActiveAlarmsContainerResponseData(loginEventList);
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("adapterEventType", AdapterEventType.LOGIN_EVENT);
			map.put("eventContainerResponseData", con);
			AdapterEvent processedEvent = new AdapterEvent(AdapterEventType.LOGIN_EVENT, rawEvent);
			processedEvent.addAttributeMap(map);
			mgr.sendEvent(processedEvent);
		}
		
		// State changes are sent individually under the "eventData" key with no container; two
		// state changes produce two INVENTORY_EVENT sends.
		List<StateChangeEventData> stateChangeEventList = EventDataExtractor.getStateChangeEventDataList(eventBuilder);
		if(!stateChangeEventList.isEmpty()){
			// The loop variable is typed InventoryEventData, so each StateChangeEventData is
			// handled as the same kind of payload as the inventory items below.
			for(InventoryEventData stateChangeEvent: stateChangeEventList) {
				HashMap<String,Object> map = new HashMap<String, Object>();
				map.put("adapterEventType", AdapterEventType.INVENTORY_EVENT);
				map.put("eventData", stateChangeEvent);
				AdapterEvent processedEvent = new AdapterEvent(AdapterEventType.INVENTORY_EVENT, rawEvent);
				processedEvent.addAttributeMap(map);
				mgr.sendEvent(processedEvent);
			}
		}
		
		// Inventory items use the same type and key as state changes and are sent after them, one
		// event per item.
		List<InventoryEventData> inventoryEventList = EventDataExtractor.getInventoryEventDataList(eventBuilder);
		if(!inventoryEventList.isEmpty()){
			for(InventoryEventData inventoryEvent: inventoryEventList) {
				HashMap<String,Object> map = new HashMap<String, Object>();
				map.put("adapterEventType", AdapterEventType.INVENTORY_EVENT);
				map.put("eventData", inventoryEvent);
				AdapterEvent processedEvent = new AdapterEvent(AdapterEventType.INVENTORY_EVENT, rawEvent);
				processedEvent.addAttributeMap(map);
				mgr.sendEvent(processedEvent);
			}
		}
	}

	@Override
	public String getNEId(RawEventInterface event) {
		// The NE id comes from the raw event itself; the neIdentifier argument of eventNotify is
		// only written to the trace.
		return event.getNEIdentifier();
	}

}
