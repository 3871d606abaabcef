package com.cyvovex.adapter.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keyed store shared by request arguments, response data and capabilities. Values are kept by
 * reference, so a list or map read back is the one that was put, and changes to it show here.
 * Null values are allowed. Every instance records its class name under ADAPTER_DATA_CLASS_KEY, so
 * the map alone is enough to rebuild the object (see AdapterDataFactory). Nested data are kept as
 * their maps, which keeps the whole store made of plain maps, lists and values.
 */
public abstract class AdapterData implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String ADAPTER_DATA_CLASS_KEY = "adapterDataClass";

    private static final AdapterDataFactory FACTORY = new AdapterDataFactory();

    private Map<String, Object> data = new HashMap<String, Object>();

    protected AdapterData() {
        // getClass() names the concrete subclass, which is what the factory instantiates.
        data.put(ADAPTER_DATA_CLASS_KEY, this.getClass().getName());
    }

    /**
     * @return the factory that turns a data map back into its object
     */
    public static AdapterDataFactory getAdapterDataFactory() {
        return FACTORY;
    }

    /**
     * Returns the internal map itself, not a copy.
     */
    public Map<String, Object> getAdapterDataMap() {
        return data;
    }

    /**
     * Used by the factory: the rebuilt object shares the given map.
     */
    void setAdapterDataMap(Map<String, Object> dataMap) {
        this.data = dataMap;
    }

    protected void put(String key, Object value) {
        data.put(key, value);
    }

    @SuppressWarnings("unchecked")
    protected <T> T get(String key) {
        return (T) data.get(key);
    }

    /**
     * Returns defaultValue when the key is absent or holds null; the stored value otherwise. The
     * default is not stored.
     */
    @SuppressWarnings("unchecked")
    protected <T> T get(String key, T defaultValue) {
        Object value = data.get(key);
        if (value == null) {
            return defaultValue;
        }
        return (T) value;
    }

    /**
     * Stores the live map of the nested object. A null object stores null.
     */
    protected void putNestedAdapterData(String key, AdapterData nestedAdapterData) {
        data.put(key, nestedAdapterData == null ? null : nestedAdapterData.getAdapterDataMap());
    }

    /**
     * Rebuilds the nested object from its map; null when the key is absent or holds null. The
     * rebuilt object shares the stored map.
     */
    @SuppressWarnings("unchecked")
    protected <D extends AdapterData> D getNestedAdapterData(String key) {
        Map<String, Object> nestedMap = (Map<String, Object>) data.get(key);
        if (nestedMap == null) {
            return null;
        }
        return (D) AdapterDataFactory.createAdapterDataObject(nestedMap, this.getClass().getClassLoader());
    }

    /**
     * Stores the live maps of the nested objects, in list order. A null list stores null.
     */
    protected void putNestedAdapterDataList(String key, List<? extends AdapterData> adapterDataList) {
        if (adapterDataList == null) {
            data.put(key, null);
            return;
        }
        List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>(adapterDataList.size());
        for (AdapterData adapterData : adapterDataList) {
            maps.add(adapterData.getAdapterDataMap());
        }
        data.put(key, maps);
    }

    /**
     * Rebuilds each nested object in stored order; null when nothing is stored under the key. The
     * list is new, so adding to it does not change this object.
     */
    @SuppressWarnings("unchecked")
    protected <D extends AdapterData> List<D> getNestedAdapterDataList(String key) {
        List<Map<String, Object>> maps = (List<Map<String, Object>>) data.get(key);
        if (maps == null) {
            return null;
        }
        List<D> adapterDataList = new ArrayList<D>(maps.size());
        for (Map<String, Object> map : maps) {
            adapterDataList.add((D) AdapterDataFactory.createAdapterDataObject(map, this.getClass().getClassLoader()));
        }
        return adapterDataList;
    }

    /**
     * As getNestedAdapterDataList, but an empty new list, never null, when nothing is stored under
     * the key.
     */
    protected <D extends AdapterData> List<D> getNestedAdapterDataListOrEmpty(String key) {
        List<D> adapterDataList = getNestedAdapterDataList(key);
        return adapterDataList == null ? new ArrayList<D>() : adapterDataList;
    }

    /**
     * @return true when the value is null, empty or only characters that String.trim() removes
     */
    protected static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + data;
    }
}
