/*
 * Requests an administrative state change for one inventory entity, keeping the entity id in the
 * parent retrieve arguments and the requested action under its own string key. The two-argument
 * constructor rejects a null id or action through Validate. The no-argument constructor sets
 * neither, so getAdministrativeAction then returns null.
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventoryRetrieveRequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.inventory.maintenance.AdministrativeStateChangeAction;

import org.apache.commons.lang.Validate;

public class EditEndpointAdministrativeStateRequestArguments extends InventoryRetrieveRequestArguments {

	protected static final String CHANGE_ENDPOINT_ADMINISTRATIVE_STATE_ACTION = "changeEndpointAdministrativeStateAction";

	public EditEndpointAdministrativeStateRequestArguments() {
		super();
	}

	/**
	 * 
	 * @param inventoryId
	 *            - id of entity to be edited
	 * @param action
	 *            - administrative state change to apply
	 */
	public EditEndpointAdministrativeStateRequestArguments(InventoryId inventoryId, AdministrativeStateChangeAction action) {
		super(inventoryId);
		Validate.notNull(inventoryId);
		setAdministrativeAction(action);
	}

	public AdministrativeStateChangeAction getAdministrativeAction() {
		AdministrativeStateChangeAction action = get(CHANGE_ENDPOINT_ADMINISTRATIVE_STATE_ACTION, null);
		return action;
	}

	/**
	 * Protected, so outside callers can set the action only through the constructor, while
	 * subclasses may replace it.
	 */
	protected void setAdministrativeAction(AdministrativeStateChangeAction action) {
		Validate.notNull(action);
		put(CHANGE_ENDPOINT_ADMINISTRATIVE_STATE_ACTION, action);
	}

}
