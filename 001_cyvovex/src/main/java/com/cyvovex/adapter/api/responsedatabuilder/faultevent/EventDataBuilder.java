package com.cyvovex.adapter.api.responsedatabuilder.faultevent;

import com.cyvovex.adapter.api.eventdata.inventory.common.InventoryEventData;
import com.cyvovex.adapter.api.eventdata.inventory.common.StateChangeEventData;
import com.cyvovex.adapter.api.eventdata.inventory.physical.EquipmentInsertionEventData;
import com.cyvovex.adapter.api.eventdata.inventory.physical.EquipmentRemovalEventData;
import com.cyvovex.adapter.api.eventdata.inventory.physical.ProtectionSwitchEventData;
import com.cyvovex.adapter.api.responsedata.fault.AlarmAdapterResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.ResponseDataBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects events into six lists by kind. Uses plain ArrayLists with no synchronization.
 */
public class EventDataBuilder extends ResponseDataBuilder {
	List<AlarmAdapterResponseData> alarmEventList;
	List<AlarmAdapterResponseData> tcaEventList;
	List<AlarmAdapterResponseData> infoEventList;
	List<AlarmAdapterResponseData> loginEventList;
	List<StateChangeEventData> stateChangeEventList;
	List<InventoryEventData> inventoryEventList;

	/**
	 * Constructor
	 */
	public EventDataBuilder() {
		super();
		alarmEventList = new ArrayList<AlarmAdapterResponseData>();
		tcaEventList = new ArrayList<AlarmAdapterResponseData>();
		infoEventList = new ArrayList<AlarmAdapterResponseData>();
		loginEventList = new ArrayList<AlarmAdapterResponseData>();
		stateChangeEventList = new ArrayList<StateChangeEventData>();
		inventoryEventList = new ArrayList<InventoryEventData>();
	}

	/**
	 * Used to add an alarm to the list
	 * 
	 * @param alarm
	 *            - the alarm to add
	 */
	public void addAlarm(AlarmAdapterResponseData alarm) {
		// ArrayList accepts null, but a null entry makes toString throw when it calls toString on
		// each element.
		alarmEventList.add(alarm);
	}

	/**
	 * Used to add a tca to the list
	 * 
	 * @param tca
	 *            - the tca to add
	 */
	public void addTCA(AlarmAdapterResponseData tca) {
		tcaEventList.add(tca);
	}

	/**
	 * Used to add an info event to the list
	 * 
	 * @param infoEvent
	 *            - the event to add
	 */
	public void addInfoEvent(AlarmAdapterResponseData infoEvent) {
		infoEventList.add(infoEvent);
	}

	public void addLoginEvent(AlarmAdapterResponseData loginEvent) {
		loginEventList.add(loginEvent);
	}

	public void addStateChangeEvent(StateChangeEventData stateChangeEvent) {
		stateChangeEventList.add(stateChangeEvent);
	}

	/**
	 * Insertion, removal and protection switch events share one list. They keep their add order
	 * and print under a single heading.
	 */
	public void addEquipmentInsertionEvent(EquipmentInsertionEventData event) {
		inventoryEventList.add(event);
	}

	public void addEquipmentRemovalEvent(EquipmentRemovalEventData event) {
		inventoryEventList.add(event);
	}

	public void addProtectionSwitchEvent(ProtectionSwitchEventData event) {
		inventoryEventList.add(event);
	}

	/**
	 * Returns the list of alarm events
	 * 
	 * @return list ( {@link AlarmAdapterResponseData})
	 */
	protected List<AlarmAdapterResponseData> getAlarmList() {
		// Returns the live list, not a copy; changes made by the caller alter this builder.
		return alarmEventList;
	}

	/**
	 * Returns the list of tca events
	 * 
	 * @return list ( {@link AlarmAdapterResponseData})
	 */
	protected List<AlarmAdapterResponseData> getTCAList() {
		return tcaEventList;
	}

	/**
	 * Returns the list of info events
	 * 
	 * @return list ( {@link AlarmAdapterResponseData})
	 */
	protected List<AlarmAdapterResponseData> getInfoEventList() {
		return infoEventList;
	}

	/**
	 * Returns the list of login events
	 * 
	 * @return list ( {@link AlarmAdapterResponseData})
	 */
	protected List<AlarmAdapterResponseData> getLoginEventList() {
		return loginEventList;
	}

	/**
	 * Returns the list of state change events
	 * 
	 * @return list ( {@link StateChangeEventData})
	 */
	protected List<StateChangeEventData> getStateChangeEventList() {
		return stateChangeEventList;
	}

	/**
	 * Returns the list of inventory events
	 * 
	 * @return list ( {@link InventoryEventData})
	 */
	protected List<InventoryEventData> getInventoryEventList() {
		return inventoryEventList;
	}

	/**
	 * Used to merge alarm events builders
	 * 
	 * @param newBuilder
	 *            - the new alarm events builder to merge
	 */
	public void addBuilder(EventDataBuilder newBuilder) {
		// Appends the other builder's entries after this one's, keeping their order. The other
		// builder is left unchanged, and both then refer to the same event objects.
		alarmEventList.addAll((newBuilder.getAlarmList()));
		tcaEventList.addAll((newBuilder.getTCAList()));
		infoEventList.addAll((newBuilder.getInfoEventList()));
		loginEventList.addAll((newBuilder.getLoginEventList()));
		stateChangeEventList.addAll((newBuilder.getStateChangeEventList()));
		inventoryEventList.addAll((newBuilder.getInventoryEventList()));
	}

	/**
	 * Every entry is followed by a newline; an empty list gives an empty string.
	 */
	protected String displayEventList(List<AlarmAdapterResponseData> eventList) {
		StringBuffer output = new StringBuffer();

		for (AlarmAdapterResponseData eventData : eventList) {
			output.append(eventData.toString());
			output.append("\n");
		}

		return output.toString();
	}

	protected String displayStateChangeEventList(List<StateChangeEventData> eventList) {
		StringBuffer output = new StringBuffer();

		for (StateChangeEventData eventData : eventList) {
			output.append(eventData.toString());
			output.append("\n");
		}

		return output.toString();
	}

	protected String displayInventoryEventList(List<InventoryEventData> eventList) {
		StringBuffer output = new StringBuffer();

		for (InventoryEventData eventData : eventList) {
			output.append(eventData.toString());
			output.append("\n");
		}

		return output.toString();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// A heading appears only for a non-empty list, in fixed order: alarm, TCA, info, login,
		// state change, inventory. For example, one alarm a and one TCA t give "Alarm Event List:
		// a\nTCA Event List: t\n"; with no events at all the result is empty.
		StringBuffer buffer = new StringBuffer();

		if (!alarmEventList.isEmpty()) {
			buffer.append("Alarm Event List: ");
			buffer.append(displayEventList(alarmEventList));
		}

		if (!tcaEventList.isEmpty()) {
			buffer.append("TCA Event List: ");
			buffer.append(displayEventList(tcaEventList));
		}

		if (!infoEventList.isEmpty()) {
			buffer.append("Info Event List: ");
			buffer.append(displayEventList(infoEventList));
		}

		if (!loginEventList.isEmpty()) {
			buffer.append("Login Event List: ");
			buffer.append(displayEventList(loginEventList));
		}

		if (!stateChangeEventList.isEmpty()) {
			buffer.append("State Change Event List: ");
			buffer.append(displayStateChangeEventList(stateChangeEventList));
		}

		if (!inventoryEventList.isEmpty()) {
			buffer.append("Inventory Event List: ");
			buffer.append(displayInventoryEventList(inventoryEventList));
		}

		return buffer.toString();
	}

}
