package com.cyvovex.oss.shared.adapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps adapters in memory, keyed by adapter name. Storing an adapter whose name is already
 * present replaces the earlier one. Nothing survives the process.
 */
public class MemoryAdapterDataStore implements AdapterDataStore {

    private final Map<String, Adapter> myAdapters = new ConcurrentHashMap<String, Adapter>();

    public void storeAdapter(Adapter thisAdapter) throws AdapterException {
        myAdapters.put(thisAdapter.getName(), thisAdapter);
    }

    /**
     * @throws AdapterDoesNotExistException when no adapter has that name
     */
    public void deleteAdapter(String adapterName) throws AdapterException {
        if (null == myAdapters.remove(adapterName)) {
            throw new AdapterDoesNotExistException(adapterName);
        }
    }

    public boolean exists(String adapterName) {
        return myAdapters.containsKey(adapterName);
    }

    /**
     * @throws AdapterDoesNotExistException when no adapter has that name
     */
    public Adapter getAdapter(String adapterName) throws AdapterException {
        Adapter adapter = myAdapters.get(adapterName);
        if (null == adapter) {
            throw new AdapterDoesNotExistException(adapterName);
        }
        return adapter;
    }

    /**
     * A new array on each call, in no particular order.
     */
    public Adapter[] getAllAdapters() {
        return myAdapters.values().toArray(new Adapter[0]);
    }
}
