/*
 * Generic base for builders whose response holds raw attribute statuses per resource, as
 * ResourceId to attribute name to a Pair of success flag and error message. Subclasses choose the
 * concrete response type by implementing intializeResponseObject. The constructor calls it once
 * and every add method then writes into that one instance. isRawAttributeSuccess queries the
 * response so far.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.resource;

import com.cyvovex.adapter.api.responsedata.inventory.resource.ResourcesRawAttributesResponseData;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.oss.shared.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class ReconcileResourcesRawAttributesResponseDataBuilder<D extends ResourcesRawAttributesResponseData> {

	private D response;
	
	public ReconcileResourcesRawAttributesResponseDataBuilder() {
		// This calls an overridable method from the constructor, so it runs before the subclass's
		// own field initializers. An override must not depend on subclass fields.
		response = intializeResponseObject(); 
	}

	public abstract D intializeResponseObject();
	
	public D getResponseData(){
		return response;
	}
	
	public void addResourcesRawAttributesStatus(Map<ResourceId, Map<String, Pair<Boolean, String>>> rawAttributesStatus) {
		response.addResourcesRawAttributesStatus(rawAttributesStatus);
	}
	
	public void addResourceRawAttributesStatus(ResourceId resourceId, Map<String, Pair<Boolean, String>> rawAttributesStatus) {
		response.addResourceRawAttributesStatus(resourceId, rawAttributesStatus);
	}
	
	public void addResourceRawAttributeStatus(ResourceId resourceId, String attributeName, Pair<Boolean, String> status) {
		response.addRawAttributeStatus(resourceId, attributeName, status);
	}
	
	public void addRawAttributeSuccessfulStatus(ResourceId resourceId, String attributeName) {
		response.addRawAttributeStatus(resourceId, attributeName, new Pair<Boolean, String>(Boolean.TRUE, null));
	}
	
	public void addRawAttributeFailureStatus(ResourceId resourceId, String attributeName, String errorMsg) {
		response.addRawAttributeStatus(resourceId, attributeName, new Pair<Boolean, String>(Boolean.FALSE, errorMsg));
	}
	
	public void addRawAttributesFailureStatus(ResourceId resourceId, Set<String> attributeNames, String errorMsg) {
		// Gives every listed attribute the same failure message and records them for the resource
		// in one call. For example, names {a, b} with message m produce a→(false, m) and b→(false,
		// m). An empty set passes an empty map.
		Map<String, Pair<Boolean, String>> rawAttributesStatus = new HashMap<String, Pair<Boolean,String>>(attributeNames.size());
		for (String attrName : attributeNames) {
			rawAttributesStatus.put(attrName, new Pair<Boolean, String>(false, errorMsg));
		}
		response.addResourceRawAttributesStatus(resourceId, rawAttributesStatus);
	}
	
	public Boolean isRawAttributeSuccess(ResourceId resourceId, String attributeName){
		return response.isResourceRawAttributeSuccess(resourceId, attributeName);
	}
}
