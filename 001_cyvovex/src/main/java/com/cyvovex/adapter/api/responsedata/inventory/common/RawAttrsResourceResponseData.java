package com.cyvovex.adapter.api.responsedata.inventory.common;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.adapter.api.type.inventory.common.ResourceMinimalId;

import java.util.HashMap;
import java.util.Map;

/**
 * One network resource as raw attributes: its id, its parent, its instance id, native name and
 * config subtype, and a map of attribute name to value.
 */
public class RawAttrsResourceResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    protected static final String RESOURCE_ID = "resourceId";
    protected static final String PARENT_ID = "parentId";
    protected static final String INSTANCE_ID = "instanceId";
    protected static final String NATIVE_NAME = "nativeName";
    protected static final String CONFIG_RESOURCE_SUBTYPE = "configResourceSubType";
    protected static final String RAW_ATTRS = "rawAttrs";

    /**
     * For rebuilding from a data map only.
     */
    protected RawAttrsResourceResponseData() {
        super();
    }

    public RawAttrsResourceResponseData(ResourceId resourceId) {
        super();
        put(RESOURCE_ID, resourceId);
        put(RAW_ATTRS, new HashMap<String, String>());
    }

    public ResourceId getResourceId() {
        return get(RESOURCE_ID);
    }

    /**
     * Copies the entries into this resource's attributes; an entry with the same name replaces the
     * earlier one.
     */
    public void addRawAttrs(Map<String, String> rawAttrs) {
        Map<String, String> attrs = get(RAW_ATTRS);
        attrs.putAll(rawAttrs);
    }

    public void setParentId(ResourceMinimalId parentId) {
        put(PARENT_ID, parentId);
    }

    public void setInstanceId(String instanceId) {
        put(INSTANCE_ID, instanceId);
    }

    public void setNativeName(String nativeName) {
        put(NATIVE_NAME, nativeName);
    }

    public void setConfigResourceSubType(String configResourceSubType) {
        put(CONFIG_RESOURCE_SUBTYPE, configResourceSubType);
    }

    /**
     * @throws InvalidDataException when the resource has no id
     */
    @Override
    public void validateData() throws InvalidDataException {
        if (getResourceId() == null) {
            throw new InvalidDataException("Raw attributes resource without a resource id");
        }
    }
}
