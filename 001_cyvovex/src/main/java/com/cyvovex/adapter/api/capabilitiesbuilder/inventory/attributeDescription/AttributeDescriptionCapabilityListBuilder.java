package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.attributeDescription;

import com.cyvovex.adapter.api.capabilities.inventory.attributeDescription.AttributeDescriptionCapability;
import com.cyvovex.adapter.api.capabilities.inventory.attributeDescription.AttributeDescriptionCapabilityList;
import com.cyvovex.adapter.api.capabilitiesbuilder.AdapterCapabilitiesBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.resopt.ParametersWithSubtypeCapabilityBuilder;
import com.cyvovex.shared.type.inventory.neConfig.AttributeField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the attribute descriptions of one kind of resource, one per subtype. Each subclass names
 * its kind.
 */
public abstract class AttributeDescriptionCapabilityListBuilder implements AdapterCapabilitiesBuilder<AttributeDescriptionCapabilityList> {

    private final List<AttributeDescriptionCapability> descriptions = new ArrayList<AttributeDescriptionCapability>();

    protected AttributeDescriptionCapabilityListBuilder() {
    }

    /**
     * @return the name of the capability built, which tells the kind of resource
     */
    protected abstract String getCapabilityName();

    /**
     * Adds one description per subtype of the parameters, after those added before.
     */
    public void addAttrs(ParametersWithSubtypeCapabilityBuilder parameters) {
        for (Map.Entry<String, List<AttributeField>> entry : parameters.getParameters().entrySet()) {
            descriptions.add(new AttributeDescriptionCapability(entry.getKey(), entry.getValue()));
        }
    }

    @Override
    public AttributeDescriptionCapabilityList getAdapterCapability() {
        return new AttributeDescriptionCapabilityList(getCapabilityName(), descriptions);
    }
}
