/*
 * Gathers the managed element's attribute fields from one or more parameter builders into a single
 * list and wraps them as one attribute description.
 */
package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription;

import com.cyvovex.adapter.api.capabilities.inventory.attributeDescription.AttributeDescriptionCapability;
import com.cyvovex.adapter.api.capabilities.inventory.attributeDescription.ManagedElementAttributeDescriptionCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.AdapterCapabilitiesBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.resopt.ParametersNoSubtypeCapabilityBuilder;
import com.cyvovex.shared.type.inventory.neConfig.AttributeField;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the attribute description of the managed element.
 */
public class ManagedElementAttributeDescriptionCapabilityBuilder implements AdapterCapabilitiesBuilder<ManagedElementAttributeDescriptionCapability> {

    private final List<AttributeField> attributes = new ArrayList<AttributeField>();

    public ManagedElementAttributeDescriptionCapabilityBuilder() {
    }

    /**
     * Adds the fields after those added before.
     */
    public void addAttrs(ParametersNoSubtypeCapabilityBuilder parameters) {
        // getParameters returns a copy, so fields added later to that parameter builder do not
        // reach this list.
        attributes.addAll(parameters.getParameters());
    }

    @Override
    public ManagedElementAttributeDescriptionCapability getAdapterCapability() {
        // The subtype name is null because the managed element has no subtypes; each call wraps
        // the fields gathered so far in new capability objects.
        return new ManagedElementAttributeDescriptionCapability(new AttributeDescriptionCapability(null, attributes));
    }
}
