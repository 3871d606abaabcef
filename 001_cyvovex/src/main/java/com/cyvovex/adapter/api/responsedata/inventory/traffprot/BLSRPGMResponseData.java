/*
 * Abstract base for BLSR protection-group members. It adds a TTP reference and a member direction
 * to the traffic member data. Both setters store the TTP under ttpEntityId as an
 * InventoryMinimalId: the deprecated string form wraps the entity id with the TTP managed-object
 * type, and the newer form stores the given id. The direction is stored as its label. The
 * six-argument constructors chain to the four-argument ones and then set the direction and the
 * user label.
 */
package com.cyvovex.adapter.api.responsedata.inventory.traffprot;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.oss.shared.type.BLSRMemberDirection;

import org.apache.commons.lang.Validate;

public abstract class BLSRPGMResponseData extends TrafficPGMResponseData {
    /**
     * A public key, whose value both setters write as an InventoryMinimalId even though the name
     * says entity id.
     */
    public static final String TTP_ENTITY_ID = "ttpEntityId";
    public static final String BLSR_MEMBER_DIRECTION = "blsrMemberDirection";

    public BLSRPGMResponseData() {
    }

    @Deprecated
    public BLSRPGMResponseData(
            InventoryId id,
            InventoryMinimalId parentId,
            String instanceId,
            String ttpEntityId) {
        super(id, parentId, instanceId);
        setTTPEntityId(ttpEntityId);
    }

    public BLSRPGMResponseData(
            InventoryId id,
            InventoryMinimalId parentId,
            String instanceId,
            InventoryMinimalId ttpId) {
        super(id, parentId, instanceId);
        setTTPId(ttpId);
    }

    @Deprecated
    public BLSRPGMResponseData(
            InventoryId id,
            InventoryMinimalId parentId,
            String instanceId,
            String ttpEntityId,
            BLSRMemberDirection direction,
            String userLabel) {
        this(id, parentId, instanceId, ttpEntityId);
        setBlsrMemberDirection(direction);
        setUserLabel(userLabel);
    }

    @Deprecated
    public BLSRPGMResponseData(
            InventoryId id,
            InventoryMinimalId parentId,
            String instanceId,
            InventoryMinimalId ttpId,
            BLSRMemberDirection direction,
            String userLabel) {
        this(id, parentId, instanceId, ttpId);
        setBlsrMemberDirection(direction);
        setUserLabel(userLabel);
    }
    
    @Deprecated
    public String getTTPEntityId() {
        // Handles both an InventoryMinimalId and a plain String under the key. For example, after
        // setTTPEntityId("T1") the stored value is InventoryMinimalId(TTP, "T1"), and this method
        // returns "T1".
        Object id = get(TTP_ENTITY_ID);
        if (id instanceof InventoryMinimalId) {
            return ((InventoryMinimalId) get(TTP_ENTITY_ID)).getEntityId();
        } else {
            return (String) id;
        }
    }
    
    public InventoryMinimalId getTTPId() {
        // A direct cast, which matches what both setters here store.
        return (InventoryMinimalId) get(TTP_ENTITY_ID);
    }
    
    @Deprecated
    public void setTTPEntityId(String ttpEntityId) {
        Validate.notNull(ttpEntityId);
        // Wrapping the string with MOType.TTP means getTTPId also returns an id for objects built
        // by the deprecated string constructors.
        put(TTP_ENTITY_ID, new InventoryMinimalId(MOType.TTP, ttpEntityId));
    }
    
    public void setTTPId(InventoryMinimalId ttpId) {
        Validate.notNull(ttpId);
        put(TTP_ENTITY_ID, ttpId);
    }

    public BLSRMemberDirection getBlsrMemberDirection() {
        return (BLSRMemberDirection) BLSRMemberDirection.convertFromString((String) get(BLSR_MEMBER_DIRECTION));
    }

    public void setBlsrMemberDirection(BLSRMemberDirection blsrMemberDirection) {
        Validate.notNull(blsrMemberDirection);
        // Stored as the label, and getBlsrMemberDirection converts it back with convertFromString.
        put(BLSR_MEMBER_DIRECTION, blsrMemberDirection.getLabel());
    }
}
