/*
 * Declares one lookup that returns inventory ids for an NE identifier and an MOType.
 */
package com.cyvovex.adapter.api.server;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;

import java.util.Collection;

public interface BTInventoryService {
	public Collection<InventoryId> lookupAllInventoryIds(String neId,
			MOType type);
}
