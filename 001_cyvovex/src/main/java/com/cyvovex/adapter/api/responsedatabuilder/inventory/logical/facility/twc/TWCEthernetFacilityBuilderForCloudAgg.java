package com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.twc;

import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.ResponseDataBuilder;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.adapter.api.type.inventory.common.ResourceMinimalId;
import com.cyvovex.shared.extension.type.inventory.ResourceType;
import com.cyvovex.shared.type.inventory.NetworkResourceAttributeName;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a facility builder that sets the raw attributes for a Cloud Aggregation Points port.
 * 
 * This class is given the EntityId of the facility.
 */
public class TWCEthernetFacilityBuilderForCloudAgg extends ResponseDataBuilder {

	/**
	 * Package-private and reassignable; getRawAttrsResponseData reads it on every call.
	 */
	String entityId = null;

	public TWCEthernetFacilityBuilderForCloudAgg(String entityId) {
		this.entityId = entityId;
	}

	@Override
	public List<RawAttrsResourceResponseData> getRawAttrsResponseData() {
		// The facility type "ETH" is fixed here, matching
		// TWCEthernetFacilityBuilder.getFacTypeName though this class is not in that hierarchy.
		ResourceId resourceId = new ResourceId(entityId, "ETH", 
				ResourceType.FACILITY.getLabel());
		RawAttrsResourceResponseData respData = new RawAttrsResourceResponseData(resourceId);
		
		// Add user label
		rawAttrs.put(NetworkResourceAttributeName.DESCRIPTION.toString(), entityId);
		
		//Add all of the raw attrs from this object
		respData.addRawAttrs(getRawAttrs());

		//Set the parent
		ResourceMinimalId parentResourceId = new ResourceMinimalId(InventoryMinimalId.MANAGED_ELEMENT_ID.getEntityId(), InventoryMinimalId.MANAGED_ELEMENT_ID.getEntityType(), ResourceType.ME.getLabel());
		respData.setParentId(parentResourceId);
		
		// The Technology Resource is responsible for the Instance Id, so repeat for convenience and stitching
		respData.setInstanceId(entityId);
		
		// The Technology Resource is responsible for the Native Name, so repeat for convenience and stitching
		respData.setNativeName(entityId);

		//Save the resource list to return
		List<RawAttrsResourceResponseData> respDataList = new ArrayList<RawAttrsResourceResponseData>();
		// Always returns a list with exactly one entry.
		respDataList.add(respData);

		
		return respDataList; 
	}
}
