/*
 * Carries a list of LAG member ids for an inventory object, stored as an argument entry under
 * "lagMemberIds".
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventoryRetrieveRequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;

import java.util.List;

import org.apache.commons.lang.Validate;

public class LAGActionForActivationRequestArguments extends InventoryRetrieveRequestArguments {

	public LAGActionForActivationRequestArguments() {
		super();
	}

	public LAGActionForActivationRequestArguments(InventoryId inventoryId, List<String> lagMemberIds) {
		super(inventoryId);
		// Runs after super(inventoryId), so a null id reaches the parent constructor before this
		// check throws.
		Validate.notNull(inventoryId);
		this.setLAGMemberIds(lagMemberIds);
	}
	
	@SuppressWarnings("unchecked")
	public List<String> getLAGMemberIds() {
		return (List<String>)get("lagMemberIds", null);
	}
	
	/**
	 * Protected so only subclasses can replace the list. Both a null list and a null element are
	 * rejected with IllegalArgumentException.
	 */
	protected void setLAGMemberIds(List<String> lagMemberIds) {
		Validate.notNull(lagMemberIds);
		Validate.noNullElements(lagMemberIds);
		put("lagMemberIds", lagMemberIds);
	}
}
