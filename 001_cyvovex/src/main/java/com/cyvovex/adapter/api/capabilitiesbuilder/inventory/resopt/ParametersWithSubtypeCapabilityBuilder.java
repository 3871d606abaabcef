package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.resopt;

import com.cyvovex.shared.type.inventory.neConfig.AttributeField;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Collects the attribute fields of a kind of resource per subtype (equipment type).
 */
public class ParametersWithSubtypeCapabilityBuilder {

    private final Map<String, List<AttributeField>> parameters = new LinkedHashMap<String, List<AttributeField>>();

    public ParametersWithSubtypeCapabilityBuilder() {
    }

    /**
     * @param subtype the equipment type the field belongs to
     * @throws IllegalArgumentException if either argument is null
     */
    public ParametersWithSubtypeCapabilityBuilder addParameter(String subtype, AttributeField parameter) {
        Validate.notNull(subtype, "subtype is null");
        Validate.notNull(parameter, "parameter is null");
        List<AttributeField> fields = parameters.get(subtype);
        if (fields == null) {
            fields = new ArrayList<AttributeField>();
            parameters.put(subtype, fields);
        }
        fields.add(parameter);
        return this;
    }

    /**
     * @return the fields by subtype, subtypes and fields in the order they were first added; a copy
     */
    public Map<String, List<AttributeField>> getParameters() {
        Map<String, List<AttributeField>> copy = new LinkedHashMap<String, List<AttributeField>>();
        for (Map.Entry<String, List<AttributeField>> entry : parameters.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<AttributeField>(entry.getValue()));
        }
        return copy;
    }
}
