package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.resource;

import com.cyvovex.adapter.api.capabilities.inventory.resource.ResourceCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resource.ResourceSubtypeCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resource.ResourceTypeCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.AdapterCapabilitiesBuilder;
import com.cyvovex.shared.extension.type.inventory.ResourceType;
import com.cyvovex.shared.type.inventory.NetworkResourceType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Builds the resource capability from the resource types and subtypes defined on it. A type must
 * be defined before its subtypes; defining a type again replaces its flags and keeps its subtypes.
 */
public class ResourceCapabilityBuilder implements AdapterCapabilitiesBuilder<ResourceCapability> {

    private final boolean supportsBulkRetrievalByNE;
    private final Map<String, Boolean[]> typeFlags = new LinkedHashMap<String, Boolean[]>();
    private final Map<String, Map<String, Boolean[]>> subtypeFlags = new LinkedHashMap<String, Map<String, Boolean[]>>();

    /**
     * @param supportsBulkRetrievalByNE whether all resources of the NE can be retrieved at once
     */
    public ResourceCapabilityBuilder(boolean supportsBulkRetrievalByNE) {
        this.supportsBulkRetrievalByNE = supportsBulkRetrievalByNE;
    }

    public void defineResourceType(ResourceType resourceType, Boolean supportSingleRetrieval, Boolean supportBulkRetrieval) {
        Validate.notNull(resourceType, "resourceType is null");
        defineCustomResourceType(resourceType.getLabel(), supportSingleRetrieval, supportBulkRetrieval);
    }

    public void defineResourceSubType(ResourceType resourceType, String resourceSubType, Boolean supportSingleRetrieval, Boolean supportBulkRetrieval) {
        Validate.notNull(resourceType, "resourceType is null");
        defineCustomResourceSubType(resourceType.getLabel(), resourceSubType, supportSingleRetrieval, supportBulkRetrieval);
    }

    /**
     * @param resourceType type string of the resources, which need not be a known NetworkResourceType
     */
    public void defineCustomResourceType(String resourceType, Boolean supportSingleRetrieval, Boolean supportBulkRetrieval) {
        Validate.notNull(resourceType, "resourceType is null");
        typeFlags.put(resourceType, new Boolean[] { supportSingleRetrieval, supportBulkRetrieval });
        if (!subtypeFlags.containsKey(resourceType)) {
            subtypeFlags.put(resourceType, new LinkedHashMap<String, Boolean[]>());
        }
    }

    /**
     * @throws IllegalArgumentException when the resource type was not defined before
     */
    public void defineCustomResourceSubType(String resourceType, String resourceSubType, Boolean supportSingleRetrieval, Boolean supportBulkRetrieval) {
        Validate.notNull(resourceSubType, "resourceSubType is null");
        Validate.isTrue(typeFlags.containsKey(resourceType), "resource type " + resourceType + " is not defined");
        subtypeFlags.get(resourceType).put(resourceSubType, new Boolean[] { supportSingleRetrieval, supportBulkRetrieval });
    }

    /**
     * Builds a new capability from the definitions made so far.
     */
    @Override
    public ResourceCapability getAdapterCapability() {
        Map<NetworkResourceType, ResourceTypeCapability> types = new HashMap<NetworkResourceType, ResourceTypeCapability>();
        for (Map.Entry<String, Boolean[]> type : typeFlags.entrySet()) {
            Map<String, ResourceSubtypeCapability> subtypes = new HashMap<String, ResourceSubtypeCapability>();
            for (Map.Entry<String, Boolean[]> subtype : subtypeFlags.get(type.getKey()).entrySet()) {
                subtypes.put(subtype.getKey(), new ResourceSubtypeCapability(subtype.getKey(), subtype.getValue()[0], subtype.getValue()[1]));
            }
            NetworkResourceType networkResourceType = new NetworkResourceType(type.getKey());
            types.put(networkResourceType, new ResourceTypeCapability(networkResourceType, type.getValue()[0], type.getValue()[1], subtypes));
        }
        return new ResourceCapability(supportsBulkRetrievalByNE, types);
    }
}
