package com.cyvovex.shared.type.inventory.neConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A bag of named attributes in a HashMap, so toString order is unspecified. Each instance records
 * its runtime class name under ATTRIBUTE_DATA_CLASS_KEY, so nested maps can later be turned back
 * into objects of that class.
 */
public class AttributeData implements Serializable{

    private static final long serialVersionUID = 1L;
    private HashMap<String, Object> data = new HashMap<String, Object>();

    public static final String ATTRIBUTE_DATA_CLASS_KEY = "attributeDataClass";    

    AttributeData() {
        // getClass() gives the subclass name when a subclass is constructed, and that name is what
        // the nested getters instantiate.
        data.put(ATTRIBUTE_DATA_CLASS_KEY, this.getClass().getName());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, Object>> i = data.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry<String, Object> attr = i.next();
            sb.append("\n");
            sb.append(attr.getKey());
            sb.append(": ");
            sb.append(String.valueOf(attr.getValue()));
        }
        return sb.toString();
    }

    protected void put(String key, Object value) {
        data.put(key, value);
    }

    @SuppressWarnings("unchecked")
    protected <T> T get(String key) {
        return (T) data.get(key);
    }

    /**
     * Nests the attributes of the given AttributeData in with the other object attributes.
     *
     * @param <D> The AttributeData type
     * @param key The key to assign to the group of attributes.
     * @param nestedAttributeData AttributeData which describes the attributes.
     */
    protected <D extends AttributeData> void putNestedAttributeData(String key, D nestedAttributeData) {
        if (nestedAttributeData != null) {
            // Stores the nested object's live map, not a copy, so later changes to that object
            // show through here. A null argument leaves the key untouched.
            data.put(key, nestedAttributeData.getAttributeDataMap());
        }
    }

    /**
     * Returns a map of the current object attributes.
     */
    public Map<String, Object> getAttributeDataMap() {
        // Returns the internal map itself, so a caller's changes alter this object.
        return data;
    }

    /**
     * Creates an AttributeData of the class recorded in the group of object attributes.
     *
     * @param <D> The AttributeData type
     * @param key The key to assoicate with the object attributes.
     * @return AttributeData of the recorded class
     */
    @SuppressWarnings("unchecked")
    protected <D extends AttributeData> D getNestedAttributeData(String key) {
        // Returns null when the key is absent. It also returns null when the recorded class cannot
        // be loaded or created by its no-argument constructor, after printing the stack trace.
        Map<String, Object> dataMap = (Map<String, Object>) data.get(key);
        if (dataMap == null) {
            return null;
        }
        D adapterData = null;
        try {
            Class<?> cls = Class.forName((String)dataMap.get(AttributeData.ATTRIBUTE_DATA_CLASS_KEY));
            adapterData = (D)cls.newInstance();
            adapterData.getAttributeDataMap().putAll(dataMap);

        } catch (InstantiationException e) {
            e.printStackTrace();            
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return adapterData;
    }

    /**
     * Similar to putNestedAttributeData, but handles lists instead of single objects.
     *
     * @param <D> The AttributeData type
     * @param key The key to assign the objects with.
     * @param adapterDataList The list of objects which contain the attributes to put.
     */
    protected <D extends AttributeData> void putNestedAttributeDataList(String key, List<D> adapterDataList) {
        if (adapterDataList != null) {
            // Each element's live map is stored. A null element throws NullPointerException.
            List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>(adapterDataList.size());
            for (D adapterData : adapterDataList) {
                maps.add(adapterData.getAttributeDataMap());
            }
            data.put(key, maps);
        }
    }

    /**
     * Similar to getNestedAttributeData, but handles lists instead of single objects.
     *  
     * @param <D> The AttributeData type
     * @param key The key of the objects attributes. 
     * @return The list of objects of the recorded classes.
     */
    @SuppressWarnings("unchecked")
    protected <D extends AttributeData> List<D> getNestedAttributeDataList(String key) {

        // An element whose class cannot be loaded or created is skipped after its stack trace is
        // printed, so the result can be shorter than the stored list.
        List<Map<String, Object>> maps = (List<Map<String, Object>>) data.get(key);
        if (maps == null) {
            return null;
        }
        List<D> adapterDataList = new ArrayList<D>(maps.size());
        for (Map<String, Object> map : maps) {
            try {
                Class<?> cls = Class.forName((String)map.get(AttributeData.ATTRIBUTE_DATA_CLASS_KEY));
                D adapterData = (D)cls.newInstance();
                adapterData.getAttributeDataMap().putAll(map);
                adapterDataList.add(adapterData);
            } catch (InstantiationException e) {
                e.printStackTrace();            
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return adapterDataList;
    }
}
