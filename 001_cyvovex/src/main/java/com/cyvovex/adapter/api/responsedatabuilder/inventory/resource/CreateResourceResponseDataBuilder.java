/*
 * Collects the outcome of creating one resource into a single CreateResourceResponseData. The
 * outcome has an overall resource status, per raw attribute statuses keyed by attribute name, and
 * the resource id. Each status is a Pair whose first element is the success flag and whose second
 * is an error message, null on success. Callers fill it in through the setters and add methods,
 * can query success while building, and read the object back through getResponse.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.resource;

import com.cyvovex.adapter.api.responsedata.inventory.resource.CreateResourceResponseData;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.oss.shared.util.Pair;

import java.util.Map;

public class CreateResourceResponseDataBuilder {

	private CreateResourceResponseData response;
	
	public CreateResourceResponseDataBuilder() {
		response = new CreateResourceResponseData();
	}
	
	public CreateResourceResponseData getResponse(){
		return response;
	}
	
	public void setResourceStatus(Pair<Boolean, String> resourceStatus){
		response.setResourceStatus( resourceStatus); 
	}
	
	public void setResourceSuccessfulStatus(){
		response.setResourceStatus( new Pair<Boolean, String>(Boolean.TRUE, null) ); 
	}
	
	public void setResourceFailureStatus(String errorMsg) {
		response.setResourceStatus( new Pair<Boolean, String>(Boolean.FALSE, errorMsg) ); 		
	}
	
	public void addRawAttributesStatus(Map<String, Pair<Boolean, String>> rawAttributesStatus){
		response.addRawAttributesStatus (rawAttributesStatus); 
	}
	
	public void addRawAttributeStatus(String attributeName, Pair<Boolean, String> status){
		response.addRawAttributeStatus (attributeName, status); 
	} 
	
	public void addRawAttributeSuccessfulStatus(String attributeName){
		response.addRawAttributeStatus (attributeName, new Pair<Boolean, String>(Boolean.TRUE, null) ); 
	} 
	
	public void addRawAttributeFailureStatus(String attributeName, String errorMsg){
		response.addRawAttributeStatus (attributeName, new Pair<Boolean, String>(Boolean.FALSE, errorMsg) ); 
	} 
	
	/**
	 * Gives FALSE when no resource status has been set yet, so "not recorded" and "failed" read
	 * the same. Otherwise it returns whatever flag the stored pair holds.
	 */
	public Boolean isResourceOerationSuccess(){
		Pair<Boolean, String> pair = response.getResourceStatus();
		if (pair != null)
			return pair.getFirst();
		return Boolean.FALSE;
	}
	
	public Boolean isRawAttributeSuccess(String attributeName){
		return response.isRawAttributeSuccess(attributeName);
	}
	
	public void setResourceId(ResourceId resourceId) {
		response.setResourceId(resourceId);
	}
}
