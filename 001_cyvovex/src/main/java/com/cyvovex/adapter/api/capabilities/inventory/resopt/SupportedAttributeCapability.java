package com.cyvovex.adapter.api.capabilities.inventory.resopt;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;

/**
 * An attribute the adapter can read and set on a kind of resource, optionally only for one config
 * resource subtype (equipment type), and whether setting it affects service.
 */
public abstract class SupportedAttributeCapability extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    protected static final String ATTRIBUTE_NAME = "attributeName";
    protected static final String SERVICE_AFFECTING = "serviceAffecting";
    protected static final String CONFIG_RESOURCE_SUBTYPE = "configResourceSubtype";

    /**
     * For rebuilding from a data map only.
     */
    protected SupportedAttributeCapability() {
        super();
    }

    protected SupportedAttributeCapability(String attributeName, boolean serviceAffecting) {
        super();
        put(ATTRIBUTE_NAME, attributeName);
        put(SERVICE_AFFECTING, serviceAffecting);
    }

    public String getAttributeName() {
        return get(ATTRIBUTE_NAME);
    }

    /**
     * @param configResourceSubtype the subtype the attribute applies to; null for every subtype
     */
    public void setConfigResourceSubtype(String configResourceSubtype) {
        put(CONFIG_RESOURCE_SUBTYPE, configResourceSubtype);
    }

    /**
     * @throws InvalidDataException when the attribute name is null or blank
     */
    @Override
    public void validateData() throws InvalidDataException {
        String name = getAttributeName();
        if (isBlank(name)) {
            throw new InvalidDataException("Supported attribute without a name");
        }
    }

    /**
     * The key under which a name may appear only once in a resource category.
     */
    String getNameAndSubtype() {
        return getAttributeName() + "/" + get(CONFIG_RESOURCE_SUBTYPE);
    }
}
