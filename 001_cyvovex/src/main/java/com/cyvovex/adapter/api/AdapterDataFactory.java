package com.cyvovex.adapter.api;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * Turns a data map back into the AdapterData object it came from. The class named under
 * AdapterData.ADAPTER_DATA_CLASS_KEY is instantiated through its no-argument constructor (which may
 * be private) and then shares the given map, so nothing is copied.
 */
public class AdapterDataFactory {

    /**
     * Uses the class loader of the ADK, which sees the ADK classes only. Adapter classes need the
     * two-argument form with the adapter's class loader.
     *
     * @return the rebuilt object, or null for a null or empty map
     * @throws IllegalArgumentException when the map names no class, or a class that cannot be
     *             loaded or built
     */
    public static AdapterData createAdapterDataObject(Map<String, Object> dataMap) {
        return createAdapterDataObject(dataMap, AdapterDataFactory.class.getClassLoader());
    }

    /**
     * @param dataMap map of an AdapterData object
     * @param classLoader loader used to find the recorded class
     * @return the rebuilt object, or null for a null or empty map
     * @throws IllegalArgumentException when the map names no class, or a class that cannot be
     *             loaded or built
     */
    @SuppressWarnings("unchecked")
    public static AdapterData createAdapterDataObject(Map dataMap, ClassLoader classLoader) {
        if (dataMap == null || dataMap.isEmpty()) {
            return null;
        }
        Object className = dataMap.get(AdapterData.ADAPTER_DATA_CLASS_KEY);
        if (!(className instanceof String)) {
            throw new IllegalArgumentException("No " + AdapterData.ADAPTER_DATA_CLASS_KEY + " in data map " + dataMap);
        }
        try {
            Class<?> cls = Class.forName((String) className, true, classLoader);
            if (!AdapterData.class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException(className + " is not an AdapterData");
            }
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            AdapterData adapterData = (AdapterData) constructor.newInstance();
            adapterData.setAdapterDataMap((Map<String, Object>) dataMap);
            return adapterData;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot build " + className + " from its data map", e);
        }
    }
}
