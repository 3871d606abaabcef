package com.cyvovex.adapter.api.capabilities;

/**
 * Strategy class named by a capability profile. The adapter framework instantiates it with its
 * no-argument constructor and asks it for the capability.
 *
 * @param <T> capability type
 */
public interface AdapterCapabilityStrategyInterface<T> {

    /**
     * @param capabilityName name of the capability profile
     * @return the capability of this adapter
     */
    T retrieveCapability(String capabilityName);
}
