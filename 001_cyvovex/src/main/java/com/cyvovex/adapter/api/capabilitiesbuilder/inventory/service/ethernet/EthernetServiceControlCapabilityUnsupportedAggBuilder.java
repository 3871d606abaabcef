/*
 * Builds an aggregator from the given equipment type mappings and also flags the resulting
 * capability as an unsupported aggregator type.
 */
package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet;

import java.util.List;

public class EthernetServiceControlCapabilityUnsupportedAggBuilder extends EthernetServiceControlCapabilityAggBuilder
{
	public EthernetServiceControlCapabilityUnsupportedAggBuilder(List<AggregatorEquipmentTypeInterfaceIdMapping> equipmentTypeInterfaceMappings)
	{
		super(equipmentTypeInterfaceMappings);
		setIsUnsupportedAgg(true);
	}
}
