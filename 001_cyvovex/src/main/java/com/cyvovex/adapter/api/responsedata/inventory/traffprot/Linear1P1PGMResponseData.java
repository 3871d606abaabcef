/*
 * Describes a member of this linear protection-group variant: a TTP reference plus a protection
 * member role, on top of the traffic member data. As in the BLSR member classes, the TTP is kept
 * under ttpEntityId as an InventoryMinimalId. When only an entity id string is given, it is built
 * with the TTP managed-object type. The role is kept as its label. The deprecated six-argument
 * constructors chain to the four-argument ones and then set the role and the user label.
 */
package com.cyvovex.adapter.api.responsedata.inventory.traffprot;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.oss.shared.type.ProtectionMemberRole;

import org.apache.commons.lang.Validate;

public class Linear1P1PGMResponseData extends TrafficPGMResponseData {
    private static final long serialVersionUID = 1L;

    protected static final String PROTECTION_MEMBER_ROLE = "protectionMemberRole";
    public static final String TTP_ENTITY_ID = "ttpEntityId";

    public Linear1P1PGMResponseData() {
    }

    @Deprecated
    public Linear1P1PGMResponseData(
            InventoryId id,
            InventoryMinimalId parentId,
            String instanceId,
            String ttpEntityId) {
        // TrafficPGMResponseData receives only the id, parent and instance id. The TTP is stored
        // afterwards by this class.
        super(id, parentId, instanceId);
        setTTPEntityId(ttpEntityId);
    }

    public Linear1P1PGMResponseData(
            InventoryId id,
            InventoryMinimalId parentId,
            String instanceId,
            InventoryMinimalId ttpId) {
        super(id, parentId, instanceId);
        setTTPId(ttpId);
    }

    @Deprecated
    public Linear1P1PGMResponseData(
            InventoryId id,
            InventoryMinimalId parentId,
            String instanceId,
            String ttpEntityId,
            ProtectionMemberRole role,
            String userLabel) {
        this(id, parentId, instanceId, ttpEntityId);
        // A null role throws IllegalArgumentException here, after the TTP has already been stored.
        setProtectionMemberRole(role);
        setUserLabel(userLabel);
    }
    
    @Deprecated
    public Linear1P1PGMResponseData(
            InventoryId id,
            InventoryMinimalId parentId,
            String instanceId,
            InventoryMinimalId ttpId,
            ProtectionMemberRole role,
            String userLabel) {
        this(id, parentId, instanceId, ttpId);
        setProtectionMemberRole(role);
        setUserLabel(userLabel);
    }

    public ProtectionMemberRole getProtectionMemberRole() {
        return (ProtectionMemberRole) ProtectionMemberRole.convertFromString((String) get(PROTECTION_MEMBER_ROLE));
    }

    public void setProtectionMemberRole(ProtectionMemberRole protectionMemberRole) {
        Validate.notNull(protectionMemberRole);
        put(PROTECTION_MEMBER_ROLE, protectionMemberRole.getLabel());
    }
    
    @Deprecated
    public String getTTPEntityId() {
        // Casts straight to InventoryMinimalId, which both setters store. After
        // setTTPEntityId("T1") this returns "T1".
        return ((InventoryMinimalId) get(TTP_ENTITY_ID)).getEntityId();
    }
    
    public InventoryMinimalId getTTPId() {
        return (InventoryMinimalId) get(TTP_ENTITY_ID);
    }
    
    @Deprecated
    public void setTTPEntityId(String ttpEntityId) {
        Validate.notNull(ttpEntityId);
        // Uses the same key string and MOType.TTP wrapping as BLSRPGMResponseData, so both member
        // kinds store TTPs the same way.
        put(TTP_ENTITY_ID, new InventoryMinimalId(MOType.TTP, ttpEntityId));
    }
    
    public void setTTPId(InventoryMinimalId ttpId) {
        Validate.notNull(ttpId);
        put(TTP_ENTITY_ID, ttpId);
    }

    @Override
    public void validateData() {
    }
}
