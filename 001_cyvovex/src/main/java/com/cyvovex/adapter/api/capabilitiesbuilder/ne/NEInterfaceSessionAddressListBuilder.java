package com.cyvovex.adapter.api.capabilitiesbuilder.ne;

import com.cyvovex.adapter.api.capabilities.nemanager.NEInterfaceSessionAddressCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.AdapterCapabilitiesBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Builds the session addresses of an NE interface, in the order they are added.
 */
public class NEInterfaceSessionAddressListBuilder implements AdapterCapabilitiesBuilder<List<NEInterfaceSessionAddressCapability>> {

    private final List<NEInterfaceSessionAddressBuilder> builders = new ArrayList<NEInterfaceSessionAddressBuilder>();

    public NEInterfaceSessionAddressListBuilder() {
    }

    /**
     * @throws IllegalArgumentException if sessionAddressBuilder is null
     */
    public void add(NEInterfaceSessionAddressBuilder sessionAddressBuilder) {
        Validate.notNull(sessionAddressBuilder, "sessionAddressBuilder is null");
        builders.add(sessionAddressBuilder);
    }

    /**
     * @return a new list of new session addresses on every call
     */
    @Override
    public List<NEInterfaceSessionAddressCapability> getAdapterCapability() {
        List<NEInterfaceSessionAddressCapability> addresses = new ArrayList<NEInterfaceSessionAddressCapability>(builders.size());
        for (NEInterfaceSessionAddressBuilder builder : builders) {
            addresses.add(builder.getAdapterCapability());
        }
        return addresses;
    }
}
