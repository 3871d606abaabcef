package com.cyvovex.adapter.api.responsedatabuilder;

import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the response data builders: collects raw attributes by name. Subclasses turn them into
 * response data in getRawAttrsResponseData().
 */
public class ResponseDataBuilder {

    /**
     * The attributes collected so far, by name.
     */
    protected Map<String, String> rawAttrs = new HashMap<String, String>();

    public ResponseDataBuilder() {
    }

    /**
     * Returns the live map, so entries put into it are kept.
     */
    public Map<String, String> getRawAttrs() {
        return rawAttrs;
    }

    public String getRawAttr(String name) {
        return rawAttrs.get(name);
    }

    public void addRawAttr(String name, String value) {
        rawAttrs.put(name, value);
    }

    public void addRawAttrs(Map<String, String> attrs) {
        rawAttrs.putAll(attrs);
    }

    /**
     * @return a new, modifiable list; empty here, subclasses add their resources to it
     */
    public List<RawAttrsResourceResponseData> getRawAttrsResponseData() {
        return new ArrayList<RawAttrsResourceResponseData>();
    }

    /**
     * @return the config subtype of the built resource; null here
     */
    public String getConfigResourceSubtype() {
        return null;
    }

    /**
     * @return the entity id of the built resource; null here
     */
    public String getEntityId() {
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + rawAttrs;
    }
}
