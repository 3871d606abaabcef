/*
 * Reports a fixed resource-retrieval capability covering facilities, aggregated facilities and
 * endpoints, and turns resource deletion off for cloud aggregators. Every inherited define method
 * that would register a type or subtype throws, so nothing beyond these three types can be
 * registered. getAdapterCapability builds a fresh map and capability on each call. The
 * cloud-aggregator flag is read only inside getAdapterCapability, so setIsCloudAgg must be called
 * before it to have any effect.
 */
package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.resource.twc;

import com.cyvovex.adapter.api.capabilities.inventory.resource.ResourceCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resource.ResourceSubtypeCapability;
import com.cyvovex.adapter.api.capabilities.inventory.resource.ResourceTypeCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.inventory.resource.ResourceCapabilityBuilder;
import com.cyvovex.shared.extension.type.inventory.ResourceType;
import com.cyvovex.shared.type.inventory.NetworkResourceType;
import com.cyvovex.shared.type.inventory.service.EthernetServiceConstants;

import java.util.HashMap;

/**
 * Resource capability builder with a fixed set of resource types.
 */
public class TWCResourceCapabilityBuilder extends ResourceCapabilityBuilder {

	/**
	 * Defaults to false, which leaves the deletion settings as ResourceCapability sets them.
	 */
	private boolean isCloudAgg = false;
	
	public TWCResourceCapabilityBuilder() {
		super(true);
	}

	public void setIsCloudAgg(boolean isCloudAgg) {
		this.isCloudAgg = isCloudAgg;
	}

	@Override
	public void defineResourceType(ResourceType resourceType, Boolean supportSingleRetrieval, Boolean supportBulkRetrieval) {
		// Throws so that callers cannot register types that getAdapterCapability would never
		// report.
		throw new UnsupportedOperationException();
	}

	@Override
	public void defineResourceSubType(ResourceType resourceType, String resourceSubType, Boolean supportSingleRetrieval, Boolean supportBulkRetrieval) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void defineCustomResourceType(String resourceType, Boolean supportSingleRetrieval, Boolean supportBulkRetrieval) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void defineCustomResourceSubType(String resourceType, String resourceSubType, Boolean supportSingleRetrieval, Boolean supportBulkRetrieval) {
		throw new UnsupportedOperationException();
	}

	@Override
	public ResourceCapability getAdapterCapability() {
		// Reports the FACILITY, aggregated facility and ENDPOINT resource types.
		HashMap<NetworkResourceType, ResourceTypeCapability> resourceTypeMap = new HashMap<NetworkResourceType, ResourceTypeCapability>();

		// Each of the three entries is keyed by the same type it describes, gets the flags TRUE
		// then FALSE, and has an empty subtype map, so no subtypes are ever reported.
		resourceTypeMap.put(
				NetworkResourceType.FACILITY,
				new ResourceTypeCapability(
						NetworkResourceType.FACILITY,
						Boolean.TRUE,
						Boolean.FALSE,
						new HashMap<String, ResourceSubtypeCapability>()
						)
				);

		resourceTypeMap.put(
				EthernetServiceConstants.AGGREGATED_FACILITY_NETWORK_RESOURCE_TYPE,
				new ResourceTypeCapability(
						EthernetServiceConstants.AGGREGATED_FACILITY_NETWORK_RESOURCE_TYPE, 
						Boolean.TRUE, 
						Boolean.FALSE, 
						new HashMap<String, ResourceSubtypeCapability>()
				)
		);
		
		resourceTypeMap.put(
				EthernetServiceConstants.ENDPOINT_RESOURCE_TYPE,
				new ResourceTypeCapability(
						EthernetServiceConstants.ENDPOINT_RESOURCE_TYPE, 
						Boolean.TRUE, 
						Boolean.FALSE, 
						new HashMap<String, ResourceSubtypeCapability>()
				)
		);
		
		// The map is rebuilt on every call, so later callers cannot see changes made to a
		// capability returned earlier.
		ResourceCapability retrievalCap = new ResourceCapability(Boolean.TRUE, resourceTypeMap);
		
		// Cloud aggregators do not perform deletion
		if(isCloudAgg){
			// Turns off deletion both in general and while a snapshot is being taken.
			retrievalCap.setAllowResourceDeletion(false);
			retrievalCap.setDeleteResourcesWhileSnapshooting(false);
		}

		return retrievalCap;
	}
}
