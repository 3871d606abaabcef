package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.resopt;

import com.cyvovex.shared.type.inventory.neConfig.AttributeField;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Collects the attribute fields of a resource that has no subtypes (the managed element).
 */
public class ParametersNoSubtypeCapabilityBuilder {

    private final List<AttributeField> parameters = new ArrayList<AttributeField>();

    public ParametersNoSubtypeCapabilityBuilder() {
    }

    /**
     * @throws IllegalArgumentException if parameter is null
     */
    public ParametersNoSubtypeCapabilityBuilder addParameter(AttributeField parameter) {
        Validate.notNull(parameter, "parameter is null");
        parameters.add(parameter);
        return this;
    }

    /**
     * @return the fields in the order they were added; the list is a copy
     */
    public List<AttributeField> getParameters() {
        return new ArrayList<AttributeField>(parameters);
    }
}
