/*
 * Collects optional edits for an Ethernet service endpoint, each stored under a string key through
 * the inherited put and read back with a null default, so a null from a getter means that value
 * was not given. Setters check their input before storing it; this covers the legacy bandwidth
 * string, VLAN tag type, service level, priority, customer VLAN ids and maintenance endpoint ids.
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.inventory.service.VLANTagType;

import java.util.Set;

import org.apache.commons.lang.Validate;

public class EditEthernetServiceEndpointRequestArguments extends EthernetServiceEndpointRequestArguments {

	private static final long serialVersionUID = 1L;

	@Deprecated
	private static final String BANDWIDTH = "bandwidth";
	private static final String VLAN_TAG_TYPE = "vlanTagType";
	private static final String SERVICE_LEVEL = "serviceLevel";
	private static final String PRIORITY = "priority";
	private static final String CUSTOMER_VLAN_IDS = "customerVlanIDs";
	private static final String MEP_INVENTORY_IDS = "maintenanceEndpointIDs";

	public EditEthernetServiceEndpointRequestArguments() {
		super();
	}
	
	public EditEthernetServiceEndpointRequestArguments(InventoryId serviceId) {
		super(serviceId);
	}

	@Deprecated
	public EditEthernetServiceEndpointRequestArguments(InventoryId serviceId, String bandwidth) {
		this(serviceId);
		setBandwidth(bandwidth);
	}

	@Deprecated
	public String getBandwidth() {
		return this.get(BANDWIDTH, null);
	}

	/**
	 * @param bandwidth - must parse as a long
	 */
	@Deprecated
	public void setBandwidth(String bandwidth) {
		Validate.notNull(bandwidth, "bandwidth is null");
		// The parsed value is discarded; the call only makes a non-numeric string such as "10M"
		// fail with NumberFormatException before it is stored, while "100" is kept as the string
		// "100".
		Long.parseLong(bandwidth);
		this.put(BANDWIDTH, bandwidth);
	}

	public VLANTagType getVlanTagType() {
		String tagType = get(VLAN_TAG_TYPE, null);
		// The tag type is held as its enum name and turned back into the constant here; a stored
		// name matching no constant makes valueOf throw IllegalArgumentException.
		return (tagType != null) ? VLANTagType.valueOf(tagType) : null;
	}

	public void setVlanTagType(VLANTagType vlanTagType) {
		Validate.notNull(vlanTagType, "vlanTagType is null");
		this.put(VLAN_TAG_TYPE, vlanTagType.name());
	}

	public String getServiceLevel() {
		return this.get(SERVICE_LEVEL, null);
	}
	public void setServiceLevel(String serviceLevel) {
		Validate.notNull(serviceLevel, "serviceLevel is null");
		this.put(SERVICE_LEVEL, serviceLevel);
	}

	public Byte getPriority() {
		return this.get(PRIORITY, null);
	}
	public void setPriority(byte priority) {
		// Priority must lie in 0 to 7: 7 is stored, while 8 or -1 throws before anything is
		// written.
		if(priority < 0 | priority > 7)
			throw new IllegalArgumentException("priority value not valid: " + priority);
		this.put(PRIORITY, priority);
	}

	public Set<Integer> getCustomerVlanIDs() {
		return this.get(CUSTOMER_VLAN_IDS, null);
	}
	public void setCustomerVlanIDs(Set<Integer> customerVlanIDs) {
		// Both checks are needed: noNullElements rejects a null set or a null member, then
		// notEmpty rejects an empty set, which the maintenance endpoint setter below still
		// accepts.
		Validate.noNullElements(customerVlanIDs, "customerVlanIDs is null or has null elements");
		Validate.notEmpty(customerVlanIDs, "customerVlanIDs is empty");
		this.put(CUSTOMER_VLAN_IDS, customerVlanIDs);
	}

	public Set<InventoryId> getMaintenanceEndpointIDs() {
		return this.get(MEP_INVENTORY_IDS, null);
	}
	public void setMaintenanceEndpointIDs(Set<InventoryId> mepIDs) {
		Validate.noNullElements(mepIDs, "mepIDs is null or has null elements");
		this.put(MEP_INVENTORY_IDS, mepIDs);
	}
}
