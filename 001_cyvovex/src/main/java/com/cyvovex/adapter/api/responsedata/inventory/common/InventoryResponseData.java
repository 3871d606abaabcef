package com.cyvovex.adapter.api.responsedata.inventory.common;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Base of the inventory response data: one managed object, named by its full id, placed under its
 * parent, and told apart from its siblings by its instance id.
 */
public abstract class InventoryResponseData extends ResponseData {

    private static final long serialVersionUID = 1L;

    protected static final String FULL_ID = "fullId";
    protected static final String PARENT_ID = "parentId";
    protected static final String INSTANCE_ID = "instanceId";
    protected static final String USER_LABEL = "userLabel";

    /**
     * Separator of the string form of a collection.
     */
    private static final String SEPARATOR = ",";

    protected InventoryResponseData() {
        super();
    }

    /**
     * @param fullId id of the object with its managed object type
     * @param parentId id of the object that directly contains this one
     * @param instanceId id of this object among the children of its parent
     */
    protected InventoryResponseData(InventoryFullId fullId, InventoryMinimalId parentId, String instanceId) {
        super();
        put(FULL_ID, fullId);
        put(PARENT_ID, parentId);
        put(INSTANCE_ID, instanceId);
    }

    public InventoryFullId getFullId() {
        return get(FULL_ID);
    }

    public InventoryMinimalId getParentId() {
        return get(PARENT_ID);
    }

    public String getInstanceId() {
        return get(INSTANCE_ID);
    }

    public void setUserLabel(String userLabel) {
        put(USER_LABEL, userLabel);
    }

    /**
     * @throws InvalidDataException when the object has no full id or no parent
     */
    @Override
    public void validateData() throws InvalidDataException {
        if (getFullId() == null) {
            throw new InvalidDataException(getClass().getSimpleName() + " without a full id");
        }
        if (getParentId() == null) {
            throw new InvalidDataException("Validation failed for " + getFullId() + ": no parent id");
        }
    }

    /**
     * Joins the entries with commas in iteration order, for example [a, b] gives "a,b". Null gives
     * null and an empty collection gives "".
     */
    public static String collectionToString(Collection<String> collection) {
        return StringUtils.join(collection, SEPARATOR);
    }

    /**
     * Inverse of collectionToString, keeping the order of the entries. Null gives null and "" gives
     * an empty list.
     */
    public static List<String> listFromString(String collectionString) {
        if (collectionString == null) {
            return null;
        }
        List<String> list = new ArrayList<String>();
        if (collectionString.length() == 0) {
            return list;
        }
        for (String entry : collectionString.split(SEPARATOR, -1)) {
            list.add(entry);
        }
        return list;
    }

    /**
     * Like listFromString, with repeated entries kept once.
     */
    public static Set<String> setFromString(String collectionString) {
        List<String> list = listFromString(collectionString);
        return list == null ? null : new LinkedHashSet<String>(list);
    }
}
