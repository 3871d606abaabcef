/*
 * Describes changes to a link aggregation group's membership: one list of member ids to add and
 * one to remove, each held under its own string key on top of the singleton inventory arguments.
 * Both getters pass a new empty ArrayList as the default on every call. Both setters reject a null
 * list or a null id before storing.
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.common.InventorySingletonRequestArguments;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;

public class EditLinkAggregationGroupRequestArguments extends InventorySingletonRequestArguments {
	
	private static final long serialVersionUID = 1L;
	protected static final String LAG_MEMBER_IDS_TO_ADD_ID = "LAG_MEMBER_IDS_TO_ADD";
	protected static final String LAG_MEMBER_IDS_TO_REMOVE_ID = "LAG_MEMBER_IDS_TO_REMOVE";
	
	public EditLinkAggregationGroupRequestArguments() {
		super();
	}
	
	
	public EditLinkAggregationGroupRequestArguments(InventoryId inventoryId) {
		super(inventoryId);
	}
	
	
	public List<String> getMemberIdsToAdd() {
		List<String> ids = get(LAG_MEMBER_IDS_TO_ADD_ID, new ArrayList<String>());
		return ids;
	}
	
	public List<String> getMemberIdsToRemove() {
		List<String> ids = get(LAG_MEMBER_IDS_TO_REMOVE_ID, new ArrayList<String>());
		return ids;
	}
	
	
	public void setMemberIdsToAdd(List<String> idsToAdd) {
		// notNull runs first so that a null list fails with its own message before the
		// null-element check.
		Validate.notNull(idsToAdd, "idsToAdd is null");
		Validate.noNullElements(idsToAdd, "idsToAdd has null element"); 
		put(LAG_MEMBER_IDS_TO_ADD_ID, idsToAdd);
	}
	
	public void setMemberIdsToRemove(List<String> idsToRemove) {
		Validate.notNull(idsToRemove, "idsToRemove is null");
		Validate.noNullElements(idsToRemove, "idsToRemove has null element"); 
		put(LAG_MEMBER_IDS_TO_REMOVE_ID, idsToRemove);
	}
}
