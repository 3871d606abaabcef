package com.cyvovex.adapter.api.capabilitiesbuilder;

/**
 * Collects the settings of a capability and builds it.
 *
 * @param <C> capability type
 */
public interface AdapterCapabilitiesBuilder<C> {

    /**
     * @return the capability described by the current settings
     */
    C getAdapterCapability();
}
