package com.cyvovex.adapter.api.capabilitiesbuilder.ne;

import com.cyvovex.adapter.api.capabilities.nemanager.NEInterfaceSessionAddressCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.AdapterCapabilitiesBuilder;

/**
 * Builds one session address of an NE interface.
 */
public class NEInterfaceSessionAddressBuilder implements AdapterCapabilitiesBuilder<NEInterfaceSessionAddressCapability> {

    private final String addressKey;
    private final String description;

    /**
     * @param addressKey key of the address in the session address map, for example "MAC"
     * @param description text shown to the user, for example "MAC Address"
     */
    public NEInterfaceSessionAddressBuilder(String addressKey, String description) {
        this.addressKey = addressKey;
        this.description = description;
    }

    @Override
    public NEInterfaceSessionAddressCapability getAdapterCapability() {
        return new NEInterfaceSessionAddressCapability(addressKey, description);
    }
}
