/*
 * Abstract base for traffic protection groups, stored as keyed entries in the inherited inventory
 * response map. The main constructor wraps the id with the protection-group managed-object type
 * and passes the parent and the entity id to the superclass. It then stores the protection type as
 * its label and the member list through the nested adapter-data list helper. The deprecated form
 * chains to it and adds the user label, the reversion and the WTR time. Each enum-like value is
 * read back with convertFromString from its stored label.
 */
package com.cyvovex.adapter.api.responsedata.inventory.traffprot;

import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.oss.shared.type.ProtectionReversion;
import com.cyvovex.oss.shared.type.ProtectionType;

import java.util.List;

import org.apache.commons.lang.Validate;

public abstract class TrafficPGResponseData extends InventoryResponseData {
    protected static final String PROTECTION_TYPE = "protectionType";
    protected static final String PG_MEMBERS = "pgMembers";
    protected static final String WTR_TIME_SECONDS = "wtrTimeSeconds";
    protected static final String PROTECTION_REVERSION = "protectionReversion";

    public TrafficPGResponseData() {
    }

    public TrafficPGResponseData(
            InventoryId id,
            InventoryMinimalId parentId,
            ProtectionType pgType,
            List<? extends TrafficPGMResponseData> members) {
        // The entity id of the given id goes to the superclass as its third argument, the same
        // pattern XConResponseData uses with the cross-connect type.
        super(new InventoryFullId(MOType.PROTECTION_GROUP, id), parentId, id.getEntityId());
        setPgType(pgType);
        // Members may be any TrafficPGMResponseData subclass, such as BLSR or linear members. A
        // null list throws IllegalArgumentException here, and an empty list is stored.
        setPgMembers(members);
    }

    @Deprecated
    public TrafficPGResponseData(
            InventoryId id,
            InventoryMinimalId parentId,
            ProtectionType pgType,
            List<? extends TrafficPGMResponseData> members,
            String userLabel,
            ProtectionReversion reversion,
            String wtrTimeSeconds) {
        // The main constructor runs first, so the type and the members are stored before the
        // optional values. setProtectionReversion and setWtrTimeSeconds then reject null with
        // IllegalArgumentException.
        this(id, parentId, pgType, members);
        setUserLabel(userLabel);
        setProtectionReversion(reversion);
        setWtrTimeSeconds(wtrTimeSeconds);
    }

    public ProtectionType getPgType() {
        return (ProtectionType) ProtectionType.convertFromString((String) get(PROTECTION_TYPE));
    }

    public void setPgType(ProtectionType pgType) {
        Validate.notNull(pgType);
        put(PROTECTION_TYPE, pgType.getLabel());
    }

    public List<? extends TrafficPGMResponseData> getPgMembers() {
        return getNestedAdapterDataList(PG_MEMBERS);
    }

    public void setPgMembers(List<? extends TrafficPGMResponseData> pgMembers) {
        Validate.notNull(pgMembers);
        putNestedAdapterDataList(PG_MEMBERS, pgMembers);
    }

    public ProtectionReversion getProtectionReversion() {
        return (ProtectionReversion) ProtectionReversion.convertFromString((String) get(PROTECTION_REVERSION));
    }

    public void setProtectionReversion(ProtectionReversion protectionReversion) {
        Validate.notNull(protectionReversion);
        put(PROTECTION_REVERSION, protectionReversion.getLabel());
    }
    
    public String getWtrTimeSeconds() {
        // The time is kept as the string it was given and is never parsed. A value of "300" is
        // returned as "300".
        return (String) get(WTR_TIME_SECONDS);
    }

    public void setWtrTimeSeconds(String wtrTimeSeconds) {
        Validate.notNull(wtrTimeSeconds);
        put(WTR_TIME_SECONDS, wtrTimeSeconds);
    }
}
