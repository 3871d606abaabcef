/*
 * Holds seven independent lists of SupportedAttributeCapability, one per resource category. Each
 * setter stores its list as nested data under its own key, and the matching getter reads it back
 * through getAttributes. Validation walks the categories in CATEGORIES order, validates each
 * attribute and rejects a repeat of the same name and subtype within one category. The same name
 * may appear in different categories, or within one category for different subtypes.
 */
package com.cyvovex.adapter.api.capabilities.inventory.resopt;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The attributes the adapter supports, by resource category: managed element, equipment holder,
 * circuit pack, port, transceiver module, TTP (interface) and other resources. Each list is
 * stored as it stands when set.
 */
public class SupportedAttributesCapability extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "SupportedAttributesCapability";

    protected static final String ME_ATTRIBUTES = "meAttributes";
    protected static final String EH_ATTRIBUTES = "ehAttributes";
    protected static final String CP_ATTRIBUTES = "cpAttributes";
    protected static final String PORT_ATTRIBUTES = "portAttributes";
    protected static final String TM_ATTRIBUTES = "tmAttributes";
    protected static final String TTP_ATTRIBUTES = "ttpAttributes";
    protected static final String OTHER_ATTRIBUTES = "otherAttributes";

    /**
     * Lists every category key that validateData checks, so a new category key must be added here
     * too or its attributes are never validated.
     */
    private static final String[] CATEGORIES = { ME_ATTRIBUTES, EH_ATTRIBUTES, CP_ATTRIBUTES, PORT_ATTRIBUTES,
            TM_ATTRIBUTES, TTP_ATTRIBUTES, OTHER_ATTRIBUTES };

    /**
     * Every category starts empty.
     */
    public SupportedAttributesCapability() {
        super();
    }

    public List<SupportedAttributeCapability> getMEAttributes() {
        return getAttributes(ME_ATTRIBUTES);
    }

    public void setMEAttributes(List<SupportedAttributeCapability> attributes) {
        // Replaces whatever the category held before; to change a category, set the full list
        // again, since the getters hand out a new list on each call.
        putNestedAdapterDataList(ME_ATTRIBUTES, attributes);
    }

    public List<SupportedAttributeCapability> getEHAttributes() {
        return getAttributes(EH_ATTRIBUTES);
    }

    public void setEHAttributes(List<SupportedAttributeCapability> attributes) {
        putNestedAdapterDataList(EH_ATTRIBUTES, attributes);
    }

    public List<SupportedAttributeCapability> getCPAttributes() {
        return getAttributes(CP_ATTRIBUTES);
    }

    public void setCPAttributes(List<SupportedAttributeCapability> attributes) {
        putNestedAdapterDataList(CP_ATTRIBUTES, attributes);
    }

    public List<SupportedAttributeCapability> getPortAttributes() {
        return getAttributes(PORT_ATTRIBUTES);
    }

    public void setPortAttributes(List<SupportedAttributeCapability> attributes) {
        putNestedAdapterDataList(PORT_ATTRIBUTES, attributes);
    }

    public List<SupportedAttributeCapability> getTMAttributes() {
        return getAttributes(TM_ATTRIBUTES);
    }

    public void setTMAttributes(List<SupportedAttributeCapability> attributes) {
        putNestedAdapterDataList(TM_ATTRIBUTES, attributes);
    }

    public List<SupportedAttributeCapability> getTTPAttributes() {
        return getAttributes(TTP_ATTRIBUTES);
    }

    public void setTTPAttributes(List<SupportedAttributeCapability> attributes) {
        putNestedAdapterDataList(TTP_ATTRIBUTES, attributes);
    }

    public List<SupportedAttributeCapability> getOtherAttributes() {
        return getAttributes(OTHER_ATTRIBUTES);
    }

    public void setOtherAttributes(List<SupportedAttributeCapability> attributes) {
        putNestedAdapterDataList(OTHER_ATTRIBUTES, attributes);
    }

    /**
     * A new list on every call; empty, never null, for a category never set.
     */
    private List<SupportedAttributeCapability> getAttributes(String category) {
        return getNestedAdapterDataListOrEmpty(category);
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when an attribute is invalid, or a category names the same
     *             attribute twice for the same subtype
     */
    @Override
    public void validateData() throws InvalidDataException {
        for (String category : CATEGORIES) {
            // A fresh set for each category, so duplicates are caught only within one category.
            Set<String> names = new HashSet<String>();
            for (SupportedAttributeCapability attribute : getAttributes(category)) {
                // Runs before the duplicate check, so a blank name is reported as missing rather
                // than as listed twice.
                attribute.validateData();
                // getNameAndSubtype joins name and subtype with a slash. "speed" for subtype "SFP"
                // gives "speed/SFP", and "speed" with no subtype gives "speed/null". Both may sit
                // in one category, but two "speed/null" entries in the port list fail here.
                if (!names.add(attribute.getNameAndSubtype())) {
                    throw new InvalidDataException("Attribute " + attribute.getAttributeName() + " is listed twice in " + category);
                }
            }
        }
    }
}
