/*
 * Lists ten managed-object kinds as fixed constants on the shared EnumSet base, each with an int
 * id and a label. The private constructor keeps the set closed. Labels surface elsewhere:
 * InventoryMinimalId reports the label as its entity type, and both inventory id classes start
 * their toString with it.
 */
package com.cyvovex.adapter.api.type.inventory.common;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * Kind of managed object an inventory id refers to.
 */
public final class MOType extends EnumSet {

    private static final long serialVersionUID = 1L;

    /**
     * Ids run from 1 to 10 without gaps, and each one is used by exactly one constant below.
     */
    public static final int MANAGED_ELEMENT_ID = 1;
    public static final int CIRCUIT_PACK_ID = 2;
    public static final int PORT_ID = 3;
    public static final int TTP_ID = 4;
    public static final int CTP_ID = 5;
    public static final int CROSS_CONNECT_ID = 6;
    public static final int PROTECTION_GROUP_ID = 7;
    public static final int EQUIPMENT_PROTECTION_GROUP_ID = 8;
    public static final int UPSR_CONFIG_ID = 9;
    public static final int PROTECTION_GROUP_MEMBER_ID = 10;

    /**
     * getLabel returns the second argument, so "ManagedElement" is the entity type of
     * InventoryMinimalId.MANAGED_ELEMENT_ID.
     */
    public static final MOType MANAGED_ELEMENT = new MOType(MANAGED_ELEMENT_ID, "ManagedElement");
    public static final MOType CIRCUIT_PACK = new MOType(CIRCUIT_PACK_ID, "CircuitPack");
    public static final MOType PORT = new MOType(PORT_ID, "Port");
    public static final MOType TTP = new MOType(TTP_ID, "TTP");
    public static final MOType CTP = new MOType(CTP_ID, "CTP");
    public static final MOType CROSS_CONNECT = new MOType(CROSS_CONNECT_ID, "CrossConnect");
    public static final MOType PROTECTION_GROUP = new MOType(PROTECTION_GROUP_ID, "ProtectionGroup");
    public static final MOType EQUIPMENT_PROTECTION_GROUP = new MOType(EQUIPMENT_PROTECTION_GROUP_ID, "EquipmentProtectionGroup");
    public static final MOType UPSR_CONFIG = new MOType(UPSR_CONFIG_ID, "UPSRConfig");
    public static final MOType PROTECTION_GROUP_MEMBER = new MOType(PROTECTION_GROUP_MEMBER_ID, "ProtectionGroupMember");

    /**
     * The id and label go to the EnumSet base, which supplies getLabel.
     */
    private MOType(int id, String label) {
        super(id, label);
    }
}
