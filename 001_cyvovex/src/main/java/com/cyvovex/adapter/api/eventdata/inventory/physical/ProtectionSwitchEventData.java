package com.cyvovex.adapter.api.eventdata.inventory.physical;

import com.cyvovex.adapter.api.eventdata.inventory.common.InventoryEventData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;

import org.apache.commons.lang.Validate;

/**
 * A protection group switched: the member given now carries the traffic.
 */
public class ProtectionSwitchEventData extends InventoryEventData {

    private static final long serialVersionUID = 1L;

    protected static final String ACTIVE_MEMBER_ID = "activeMemberId";

    /**
     * For rebuilding from a data map only.
     */
    private ProtectionSwitchEventData() {
        super();
    }

    /**
     * @throws IllegalArgumentException if either argument is null
     */
    public ProtectionSwitchEventData(InventoryFullId protectionGroupId, InventoryMinimalId activeMemberId) {
        super(protectionGroupId);
        Validate.notNull(activeMemberId, "activeMemberId is null");
        put(ACTIVE_MEMBER_ID, activeMemberId);
    }
}
