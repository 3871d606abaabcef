/*
 * Describes a member of this BLSR protection-group variant. It adds a protection member role,
 * stored as its label, on top of the TTP and direction data of BLSRPGMResponseData. The deprecated
 * seven-argument constructors pass everything except the role to the parent and then set the role.
 * The other constructors leave the role unset.
 */
package com.cyvovex.adapter.api.responsedata.inventory.traffprot;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.oss.shared.type.BLSRMemberDirection;
import com.cyvovex.oss.shared.type.ProtectionMemberRole;

import org.apache.commons.lang.Validate;

public class BLSR4FPGMResponseData extends BLSRPGMResponseData {
    private static final long serialVersionUID = 1L;
    
    protected static final String PROTECTION_MEMBER_ROLE = "protectionMemberRole";

    public BLSR4FPGMResponseData() {
    }

    @Deprecated
    public BLSR4FPGMResponseData(InventoryId id, InventoryMinimalId parentId, String instanceId,
            String facilityEntityId) {
        super(id, parentId, instanceId, facilityEntityId);
    }
    
    public BLSR4FPGMResponseData(InventoryId id, InventoryMinimalId parentId, String instanceId,
            InventoryMinimalId facilityId) {
        super(id, parentId, instanceId, facilityId);
    }

    @Deprecated
    public BLSR4FPGMResponseData(InventoryId id, InventoryMinimalId parentId, String instanceId, String ttpEntityId,
            BLSRMemberDirection direction, ProtectionMemberRole role, String userLabel) {
        // The parent stores the TTP, the direction and the user label before the role. A null role
        // therefore throws here after those values are already on this object.
        super(id, parentId, instanceId, ttpEntityId, direction, userLabel);
        setProtectionMemberRole(role);
    }
    
    @Deprecated
    public BLSR4FPGMResponseData(InventoryId id, InventoryMinimalId parentId, String instanceId, InventoryMinimalId ttpId,
            BLSRMemberDirection direction, ProtectionMemberRole role, String userLabel) {
        super(id, parentId, instanceId, ttpId, direction, userLabel);
        setProtectionMemberRole(role);
    }
    
    public ProtectionMemberRole getProtectionMemberRole() {
        // Only setProtectionMemberRole writes this key, and it stores role.getLabel(). That label
        // is converted back here with convertFromString.
        return (ProtectionMemberRole) ProtectionMemberRole.convertFromString((String) get(PROTECTION_MEMBER_ROLE));
    }
    
    public void setProtectionMemberRole(ProtectionMemberRole protectionMemberRole) {
        Validate.notNull(protectionMemberRole);
        // Uses the same key string as Linear1P1PGMResponseData, so both member kinds carry their
        // role under "protectionMemberRole".
        put(PROTECTION_MEMBER_ROLE, protectionMemberRole.getLabel());
    }

	@Override
	public void validateData() {
	}

}
