/*
 * Sets the base builder to the aggregator role only and loads the per-equipment-type interface id
 * maps from the given mappings.
 */
package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet;

import java.util.List;

public class EthernetServiceControlCapabilityAggBuilder extends EthernetServiceControlCapabilityBuilder
{	
    public EthernetServiceControlCapabilityAggBuilder(List<AggregatorEquipmentTypeInterfaceIdMapping> equipmentTypeInterfaceMappings)
	{
		super(false, true, false);
		setNormalisedToNativeInterfaceIdsPerType(equipmentTypeInterfaceMappings);
	}	
}
