/*
 * Persistence for adapters keyed by name: store one, delete by name, check whether a name exists,
 * fetch one, or list all.
 */
package com.cyvovex.oss.shared.adapter;

public interface AdapterDataStore {
    
    public void storeAdapter(Adapter thisAdapter) throws AdapterException;

    public void deleteAdapter(String adapterName) throws AdapterException;

    public boolean exists(String adapterName);

    public Adapter getAdapter(String adapterName) throws AdapterException;

    public Adapter[] getAllAdapters();   

}
