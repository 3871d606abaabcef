/*
 * Holds one equipment protection group as keyed entries in the inherited get/put store: the
 * protected resource type, the protection scheme, the protecting and protected member lists, and
 * optional reversion and wait-to-restore settings. The full constructor stamps the id with the
 * EQUIPMENT_PROTECTION_GROUP type and runs the protected setters, which reject null or empty
 * values at once. validateData then checks the combined entries against each other: member types,
 * member counts for the scheme, and overlap between the two lists. The static member-list helpers
 * delegate string conversion to the parent class.
 */
package com.cyvovex.adapter.api.responsedata.inventory.physical;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.oss.shared.type.ProtectionReversion;
import com.cyvovex.shared.type.inventory.EquipmentProtectionType;
import com.cyvovex.shared.type.inventory.ProtectedResourceType;

import java.util.List;

import org.apache.commons.lang.Validate;

public class EquipmentProtectionGroupResponseData extends PhysicalInventoryResponseData {
    private static final long serialVersionUID = 1L;
    /**
     * These keys name the entries in the inherited store; getters cast whatever is stored under
     * them, so each key must hold the type its setter writes.
     */
    protected static final String PROTECTED_RESOURCE_TYPE = "protectedResourceType";
    protected static final String PROTECTION_TYPE = "protectionType";
    protected static final String PROTECTING_LIST = "protectingList";
    protected static final String PROTECTED_LIST = "protectedList";
	protected static final String PROTECTION_REVERSION = "protectionReversion";
	protected static final String WTR_TIME_SECONDS = "wtrTimeSeconds";

    /**
     * The no-argument constructor leaves every entry unset, so getters return null until values
     * are put and validateData would fail its notNull checks.
     */
    public EquipmentProtectionGroupResponseData() {
    }

    public EquipmentProtectionGroupResponseData(InventoryId id, InventoryMinimalId parentId,
                                                ProtectedResourceType pgType, EquipmentProtectionType protectionType,
                                                List<InventoryMinimalId> protectingList, List<InventoryMinimalId> protectedList) {
        // The group's entity id is reused as the third base argument, and the full id is built
        // with the EQUIPMENT_PROTECTION_GROUP type.
        super(new InventoryFullId(MOType.EQUIPMENT_PROTECTION_GROUP, id), parentId, id.getEntityId());
        setPgType(pgType);
        setProtectionType(protectionType);
        setProtectingList(protectingList);
        setProtectedList(protectedList);
    }

    @Override
    public void validateData() throws InvalidDataException {
        // Base checks run first, then the four required entries are checked for null, because the
        // checks that follow dereference them.
        super.validateData();
        Validate.notNull(getPgType());
        Validate.notNull(getProtectionType());
        Validate.notNull(getProtectingList());
        Validate.notNull(getProtectedList());
        // Only the protected list is type-checked: a CIRCUIT_PACK group needs every protected
        // member to be a circuit pack, and a PORT group needs ports. Other resource types skip
        // this step.
        if (getPgType().equals(ProtectedResourceType.CIRCUIT_PACK)) {
            for (InventoryMinimalId id : getProtectedList()) {
                if (!id.getMOType().equals(MOType.CIRCUIT_PACK)) {
                    throw new InvalidDataException("Validation failed for " + getFullId()
                            + ": Circuit Pack PG member " + id + " is not a circuit pack");
                }
            }
        } else if (getPgType().equals(ProtectedResourceType.PORT)) {
            for (InventoryMinimalId id : getProtectedList()) {
                if (!id.getMOType().equals(MOType.PORT)) {
                    throw new InvalidDataException("Validation failed for " + getFullId()
                            + ": Port PG member " + id + " is not a port");
                }
            }
        }
        EquipmentProtectionType protectionType = getProtectionType();
        // Under ONE_FOR_ONE and ONE_FOR_N the protecting list must hold exactly one member.
        // ONE_FOR_ONE also needs exactly one protected member, so protecting [A] with protected
        // [B,C] passes as ONE_FOR_N but fails as ONE_FOR_ONE.
        if (protectionType.equals(EquipmentProtectionType.ONE_FOR_ONE) | protectionType.equals(
                EquipmentProtectionType.ONE_FOR_N)) {
            if (getProtectingList().size() != 1) {
                throw new InvalidDataException("Validation failed for " + getFullId()
                        + ": 1:1 or 1:N PG has more than one protecting member");
            }
            if (protectionType.equals(EquipmentProtectionType.ONE_FOR_ONE) & getProtectedList().size() != 1) {
                throw new InvalidDataException("Validation failed for " + getFullId()
                        + ": 1:1 PG has more than one protected member");
            }
        }
        // Every protected member is compared with every protecting member using equals; any match
        // fails, so no entity may sit in both lists.
        for (InventoryMinimalId id : getProtectedList()) {
            for (InventoryMinimalId id2 : getProtectingList()) {
                if (id.equals(id2)) {
                    throw new InvalidDataException("The following entity is part of both the protected and the " +
                            "protecting list: " + id);
                }
            }
        }
    }

    public ProtectedResourceType getPgType() {
        return (ProtectedResourceType) get(PROTECTED_RESOURCE_TYPE);
    }

    /**
     * The setters throw IllegalArgumentException from commons-lang Validate at once, rather than
     * waiting for validateData.
     */
    protected void setPgType(ProtectedResourceType pgType) {
        Validate.notNull(pgType);
        put(PROTECTED_RESOURCE_TYPE, pgType);
    }

    public EquipmentProtectionType getProtectionType() {
        return (EquipmentProtectionType) get(PROTECTION_TYPE);
    }

    protected void setProtectionType(EquipmentProtectionType protectionType) {
        Validate.notNull(protectionType);
        put(PROTECTION_TYPE, protectionType);
    }

    public List<InventoryMinimalId> getProtectingList() {
        return (List<InventoryMinimalId>) get(PROTECTING_LIST);
    }

    /**
     * Both member-list setters reject an empty list and any null element, and store the list
     * object as passed.
     */
    protected void setProtectingList(List<InventoryMinimalId> protectingList) {
        Validate.notEmpty(protectingList);
        Validate.noNullElements(protectingList);
        put(PROTECTING_LIST, protectingList);
    }

    public List<InventoryMinimalId> getProtectedList() {
        return (List<InventoryMinimalId>) get(PROTECTED_LIST);
    }

    protected void setProtectedList(List<InventoryMinimalId> protectedList) {
        Validate.notEmpty(protectedList);
        Validate.noNullElements(protectedList);
        put(PROTECTED_LIST, protectedList);
    }
    
    /**
     * The reversion setting is stored as its label string and converted back on every read. If it
     * was never set, convertFromString receives null.
     */
    public ProtectionReversion getProtectionReversion() {
    	return (ProtectionReversion) ProtectionReversion.convertFromString((String) get(PROTECTION_REVERSION));
    }
    
    public void setProtectionReversion(ProtectionReversion protectionReversion) {
    	Validate.notNull(protectionReversion);
    	put(PROTECTION_REVERSION, protectionReversion.getLabel());
    }
    
    /**
     * Returns null when no wait-to-restore time was set, because the setter is the only place that
     * writes the entry, autoboxing the int.
     */
    public Integer getWtrTimeSeconds() {
        return (Integer) get(WTR_TIME_SECONDS);
    }
    
    public void setWtrTimeSeconds(int wtrTimeSeconds) {
        put(WTR_TIME_SECONDS, wtrTimeSeconds);
    }
    
    /**
     * Delegates to the parent class's collection formatting, so member lists use the same string
     * form as other physical inventory data.
     */
    public static String memberListToString(List<String> members) {
    	return PhysicalInventoryResponseData.collectionToString(members);
    }
    
    public static List<String> memberListFromString(String membersString) {
    	return PhysicalInventoryResponseData.listFromString(membersString);
    }
    

}
