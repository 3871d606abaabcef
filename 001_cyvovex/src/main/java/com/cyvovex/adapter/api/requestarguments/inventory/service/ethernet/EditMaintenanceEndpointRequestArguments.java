/*
 * Holds the arguments for editing a maintenance endpoint as keyed entries in the inherited
 * argument store, with typed getters and setters over string keys. There are three update
 * collections: remote MEP ids to add (a list), maintenance association scopes to add (a list) and
 * remote MEP ids to remove (a set). The service level and priority can be set only through the
 * two-argument constructor, because their setters are private. Each collection setter rejects a
 * null collection or a null element before storing it.
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventorySingletonRequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class EditMaintenanceEndpointRequestArguments extends InventorySingletonRequestArguments {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Protected, unlike the scope and service-level keys, so subclasses can read or write the MEP
	 * id entries directly.
	 */
	protected static final String REMOTE_MEP_IDS_TO_ADD_ID = "REMOTE_MEP_IDS_TO_ADD";
	
	private static final String MAINTENANCE_ASSOCIATION_SCOPES_TO_ADD_ID = "MAINTENANCE_ASSOCIATION_SCOPES_TO_ADD";
	
	protected static final String REMOTE_MEP_IDS_TO_REMOVE_ID = "REMOTE_MEP_IDS_TO_REMOVE";

	private static final String SERVICE_LEVEL = "serviceLevel";
	
	private static final String PRIORITY = "priority";
	
	public EditMaintenanceEndpointRequestArguments() {
		super();
	}
	
	public EditMaintenanceEndpointRequestArguments(InventoryId inventoryId, String serviceLevel, Byte priority) {
		super(inventoryId);
		// Priority is range-checked inside its setter, so an out-of-range value fails construction
		// after the service level has already been stored.
		this.setUnchangedServiceLevel(serviceLevel);
		this.setUnchangedPriority(priority);
	}

	@SuppressWarnings("unchecked")
	public List<String> getRemoteMEPIdsToAdd() {
		// A fresh empty ArrayList is passed as the fallback on each call, so callers get an empty
		// list rather than null when nothing was stored.
		return get(REMOTE_MEP_IDS_TO_ADD_ID, new ArrayList<String>());
	}
	
	public void setRemoteMEPIdsToAdd(List<String> idsToAdd) {
		Validate.notNull(idsToAdd, "idsToAdd is null");
		Validate.noNullElements(idsToAdd, "idsToAdd has null element");
		put(REMOTE_MEP_IDS_TO_ADD_ID, idsToAdd);
	}
	
	@SuppressWarnings("unchecked")
	public List<String> getMaintenanceAssociationScopesToAdd() {
		return get(MAINTENANCE_ASSOCIATION_SCOPES_TO_ADD_ID, new ArrayList<String>());
	}
	
	public void setMaintenanceAssociationScopesToAdd(List<String> maintenanceAssociationScopesToAdd) {
		Validate.notNull(maintenanceAssociationScopesToAdd, "maintenanceAssociationScopesToAdd is null");
		Validate.noNullElements(maintenanceAssociationScopesToAdd, "maintenanceAssociationScopesToAdd has a null");
		put(MAINTENANCE_ASSOCIATION_SCOPES_TO_ADD_ID, maintenanceAssociationScopesToAdd);
	}
	
	@SuppressWarnings("unchecked")
	public Set<String> getRemoteMEPIdsToRemove() {
		// Removals use a Set, so duplicate ids collapse, while the add collections are Lists and
		// keep duplicates.
		return get(REMOTE_MEP_IDS_TO_REMOVE_ID, new HashSet<String>());
	}
	
	public void setRemoteMEPIdsToRemove(Set<String> idsToRemove) {
		Validate.notNull(idsToRemove, "idsToRemove is null");
		Validate.noNullElements(idsToRemove, "idsToRemove has null element");
		put(REMOTE_MEP_IDS_TO_REMOVE_ID, idsToRemove);
	}
	
	public String getUnchangedServiceLevel() {
		// Null is the fallback, so this returns null both when the no-argument constructor was
		// used and when null was passed in.
		return (String)get(SERVICE_LEVEL, null);
	}
	
	private void setUnchangedServiceLevel(String serviceLevel) {
       put(SERVICE_LEVEL, serviceLevel);
	}
	public Byte getUnchangedPriority() {
		return (Byte) get(PRIORITY, null);
	}

	private void setUnchangedPriority(Byte priority) {
		// Accepts null or 0 through 7 inclusive. For example, 7 is stored, while -1 or 8 throws.
		if (priority != null && (priority < 0 | priority > 7)) {
			throw new IllegalArgumentException("priority value not valid: " + priority);
		}
		put(PRIORITY, priority);
	}
}
