package com.cyvovex.adapter.api.capabilities.inventory.attributeDescription;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;
import com.cyvovex.shared.type.inventory.neConfig.AttributeField;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The attributes of one equipment type, each with its name, type and access flags. The managed
 * element has no equipment type (null).
 */
public class AttributeDescriptionCapability extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "AttributeDescriptionCapability";

    protected static final String EQUIPMENT_TYPE = "equipmentType";
    protected static final String ATTRIBUTES = "attributes";

    /**
     * For rebuilding from a data map only.
     */
    private AttributeDescriptionCapability() {
        super();
    }

    /**
     * Stores a copy of the list.
     */
    public AttributeDescriptionCapability(String equipmentType, List<AttributeField> attributes) {
        super();
        put(EQUIPMENT_TYPE, equipmentType);
        put(ATTRIBUTES, new ArrayList<AttributeField>(attributes));
    }

    public String getEquipmentType() {
        return get(EQUIPMENT_TYPE);
    }

    /**
     * @return the attributes, in the order they were given
     */
    public List<AttributeField> getAttributes() {
        return get(ATTRIBUTES, new ArrayList<AttributeField>());
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when an attribute has a blank name or no type, two attributes
     *             share a name, or an attribute type rejects its own settings (for example a
     *             default value outside its range)
     */
    @Override
    public void validateData() throws InvalidDataException {
        Set<String> names = new HashSet<String>();
        for (AttributeField attribute : getAttributes()) {
            String name = attribute.getName();
            String id = getEquipmentType() == null ? name : getEquipmentType() + "." + name;
            if (isBlank(name)) {
                throw new InvalidDataException("Attribute without a name for equipment type " + getEquipmentType());
            }
            if (!names.add(name)) {
                throw new InvalidDataException("Attribute " + id + " is described twice");
            }
            if (attribute.getType() == null) {
                throw new InvalidDataException("Attribute " + id + " has no type");
            }
            try {
                attribute.getType().validateData(id);
            } catch (IllegalArgumentException e) {
                throw new InvalidDataException(e.getMessage());
            }
        }
    }
}
