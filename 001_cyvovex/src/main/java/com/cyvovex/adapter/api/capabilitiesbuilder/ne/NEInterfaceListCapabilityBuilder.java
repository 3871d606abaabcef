package com.cyvovex.adapter.api.capabilitiesbuilder.ne;

import com.cyvovex.adapter.api.capabilities.nemanager.NEInterfaceCapability;
import com.cyvovex.adapter.api.capabilities.nemanager.NEInterfaceListCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.AdapterCapabilitiesBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Builds the list of NE interfaces, in the order they are added.
 */
public class NEInterfaceListCapabilityBuilder implements AdapterCapabilitiesBuilder<NEInterfaceListCapability> {

    private final List<NEInterfaceCapabilityBuilder> builders = new ArrayList<NEInterfaceCapabilityBuilder>();

    public NEInterfaceListCapabilityBuilder() {
    }

    /**
     * @throws IllegalArgumentException if interfaceBuilder is null
     */
    public NEInterfaceListCapabilityBuilder add(NEInterfaceCapabilityBuilder interfaceBuilder) {
        Validate.notNull(interfaceBuilder, "interfaceBuilder is null");
        builders.add(interfaceBuilder);
        return this;
    }

    /**
     * @return the builders added so far; the list is a copy
     */
    public List<NEInterfaceCapabilityBuilder> getNEInterfaceCapabilityBuilderList() {
        return new ArrayList<NEInterfaceCapabilityBuilder>(builders);
    }

    /**
     * @return a new list capability of the interfaces as they stand now
     */
    @Override
    public NEInterfaceListCapability getAdapterCapability() {
        List<NEInterfaceCapability> neInterfaces = new ArrayList<NEInterfaceCapability>(builders.size());
        for (NEInterfaceCapabilityBuilder builder : builders) {
            neInterfaces.add(builder.getAdapterCapability());
        }
        return new NEInterfaceListCapability(neInterfaces);
    }
}
