package com.cyvovex.adapter.base.capability.api;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapabilityStrategyInterface;
import com.cyvovex.adapter.api.capabilities.nemanager.NEInterfaceListCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceListCapabilityBuilder;

/**
 * Base for the NEInterfaceListCapability strategy of an adapter. Subclasses supply the builder
 * with their interfaces.
 */
public abstract class NEInterfaceListCapabilityBase implements AdapterCapabilityStrategyInterface<NEInterfaceListCapability> {

    public NEInterfaceListCapabilityBase() {
    }

    public abstract NEInterfaceListCapabilityBuilder getCapability();

    /**
     * @throws InvalidDataException when asked for another capability than NEInterfaceListCapability
     */
    public NEInterfaceListCapability retrieveCapability(final String capabilityName) {

        if (!NEInterfaceListCapability.CAPABILITY_NAME.equals(capabilityName)) {
            throw new InvalidDataException(
                    "The capability is incorrect in the capability profile.");
        }

        // Null when the subclass supplies no builder.
        NEInterfaceListCapability capability = null;
        NEInterfaceListCapabilityBuilder builder = this.getCapability();
        if (builder != null)
            capability = builder.getAdapterCapability();
        return capability;
    }
}
