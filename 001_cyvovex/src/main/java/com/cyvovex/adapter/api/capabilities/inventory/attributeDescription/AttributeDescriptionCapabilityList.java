package com.cyvovex.adapter.api.capabilities.inventory.attributeDescription;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The attribute descriptions of one kind of resource (shelves, ports, interfaces...), one per
 * equipment type.
 */
public class AttributeDescriptionCapabilityList extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    protected static final String CAPABILITY_NAME_KEY = "capabilityName";
    protected static final String ATTRIBUTE_DESCRIPTIONS = "attributeDescriptions";

    /**
     * For rebuilding from a data map only.
     */
    private AttributeDescriptionCapabilityList() {
        super();
    }

    /**
     * @param capabilityName name of the capability, which tells the kind of resource
     */
    public AttributeDescriptionCapabilityList(String capabilityName, List<AttributeDescriptionCapability> attributeDescriptions) {
        super();
        put(CAPABILITY_NAME_KEY, capabilityName);
        putNestedAdapterDataList(ATTRIBUTE_DESCRIPTIONS, attributeDescriptions);
    }

    /**
     * @return the descriptions; a new list on every call
     */
    public List<AttributeDescriptionCapability> getAttributeDescriptionCapabilityList() {
        return getNestedAdapterDataListOrEmpty(ATTRIBUTE_DESCRIPTIONS);
    }

    @Override
    public String getCapabilityName() {
        return get(CAPABILITY_NAME_KEY);
    }

    /**
     * @throws InvalidDataException when a description has no equipment type, two descriptions
     *             share one, or a description is invalid
     */
    @Override
    public void validateData() throws InvalidDataException {
        Set<String> equipmentTypes = new HashSet<String>();
        for (AttributeDescriptionCapability description : getAttributeDescriptionCapabilityList()) {
            String equipmentType = description.getEquipmentType();
            if (isBlank(equipmentType)) {
                throw new InvalidDataException(getCapabilityName() + ": attribute description without an equipment type");
            }
            if (!equipmentTypes.add(equipmentType)) {
                throw new InvalidDataException(getCapabilityName() + ": equipment type " + equipmentType + " is described twice");
            }
            description.validateData();
        }
    }
}
