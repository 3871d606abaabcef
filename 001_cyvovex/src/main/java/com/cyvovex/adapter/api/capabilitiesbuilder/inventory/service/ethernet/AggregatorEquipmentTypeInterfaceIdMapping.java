/*
 * Pairs one equipment type name with its map from normalised integer interface ids to native
 * interface name strings. setNormalisedToNativeInterfaceIdsPerType in the capability builder reads
 * both through the protected getters.
 */
package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet;

import java.util.Map;

public class AggregatorEquipmentTypeInterfaceIdMapping
{
    private String equipmentType = null;
    private Map<Integer, String> normalisedToNativeInterfaceIds;

    public AggregatorEquipmentTypeInterfaceIdMapping(String equipmentType, Map<Integer, String> normalisedToNativeInterfaceIds)
    {
        this.equipmentType = equipmentType;
        this.normalisedToNativeInterfaceIds = normalisedToNativeInterfaceIds;
    }

    protected String getEquipmentType()
    {
        return equipmentType;
    }
    protected Map<Integer, String> getNormalisedToNativeInterfaceIds()
    {
        return normalisedToNativeInterfaceIds;
    }
}
