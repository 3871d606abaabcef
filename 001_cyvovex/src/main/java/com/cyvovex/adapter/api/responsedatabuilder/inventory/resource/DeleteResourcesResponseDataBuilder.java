/*
 * Builds a DeleteResourcesResponseData that maps each ResourceId to a Pair of success flag and
 * error message. Statuses can be added in bulk, one at a time, or through the success and failure
 * shortcuts. isResourceSuccess reads them back during building.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.resource;

import com.cyvovex.adapter.api.responsedata.inventory.resource.DeleteResourcesResponseData;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.oss.shared.util.Pair;

import java.util.Map;

public class DeleteResourcesResponseDataBuilder {

	private DeleteResourcesResponseData response;
	
	public DeleteResourcesResponseDataBuilder() {
		response = new DeleteResourcesResponseData(); 
	}
	
	public DeleteResourcesResponseData getResponse(){
		return response;
	}
	
	public void addResourcesStatus(Map<ResourceId, Pair<Boolean, String>> resourcesStatus) {
		response.addResourcesStatus(resourcesStatus);
	}
	
	public void addResourceStatus(ResourceId resourceId, Pair<Boolean, String> status) {
		response.addResourceStatus(resourceId, status);
	}
	
	public void addResourceSuccessfulStatus(ResourceId resourceId) {
		response.addResourceStatus(resourceId, new Pair<Boolean, String>(Boolean.TRUE, null));
	}
	
	public void addResourceFailureStatus(ResourceId resourceId, String errorMsg) {
		response.addResourceStatus(resourceId, new Pair<Boolean, String>(Boolean.FALSE, errorMsg));
	}
	
	public Boolean isResourceSuccess(ResourceId resourceId){
		// A resource with no recorded status yields FALSE rather than null. A resource missing
		// from the map is therefore reported the same as a failed one.
		Pair<Boolean, String> pair = response.getResourceStatus(resourceId);
		if (pair != null)
			return pair.getFirst();
		return Boolean.FALSE;
	}
}
