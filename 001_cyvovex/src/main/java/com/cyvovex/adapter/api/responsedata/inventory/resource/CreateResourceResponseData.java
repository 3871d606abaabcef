/*
 * Collects the result of creating one resource: the new resource's id, an overall success flag
 * with a message, and a per-attribute map from attribute name to the same Boolean/String pair. All
 * three live under string keys in the response's store. The attribute map is created by the first
 * add call, and the lookups fall back to FALSE or an empty string when a status is absent.
 */
package com.cyvovex.adapter.api.responsedata.inventory.resource;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.oss.shared.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang.Validate;

public class CreateResourceResponseData extends ResponseData {

  private static final long serialVersionUID = 1L;
  protected static final String RESOURCE_OPERATION_STATUS = "resourceOperationStatus";
  protected static final String RESOURCE_RAW_ATTRIBUTES_STATUS = "resourceRawAttributesStatus";
  protected static final String RESOURCE_ID = "resourceId";


  @Override
  public void validateData() throws InvalidDataException {
  }

  public ResourceId getResourceId() {
    return get(RESOURCE_ID, null);
  }

  public void setResourceId(ResourceId resourceId) {
    Validate.notNull(resourceId);
    put(RESOURCE_ID, resourceId);
  }
  
  public Pair<Boolean, String> getResourceStatus() {
    return get(RESOURCE_OPERATION_STATUS, null);
  }

  public void setResourceStatus(Pair<Boolean, String> resourceStatus) {
    Validate.notNull(resourceStatus);
    put(RESOURCE_OPERATION_STATUS, resourceStatus);
  }

  public Boolean isResourceSuccess() {
    Pair<Boolean, String> pair = getResourceStatus();
    if (pair != null) {
      return pair.getFirst();
    }
    return Boolean.FALSE;
  }

  public String getResourceErrorMessage() {
    Pair<Boolean, String> pair = getResourceStatus();
    if (pair != null) {
      return pair.getSecond();
    }
    return "";
  }

  
  public Map<String, Pair<Boolean, String>> getResourceRawAttributesStatus() {
    return get(RESOURCE_RAW_ATTRIBUTES_STATUS, null);
  }

  public void setResourceRawAttributesStatus(Map<String, Pair<Boolean, String>> attributesStatusMap) {
    Validate.notNull(attributesStatusMap);
    put(RESOURCE_RAW_ATTRIBUTES_STATUS, attributesStatusMap);
  }

  public void addRawAttributesStatus(Map<String, Pair<Boolean, String>> attributesStatusMap) {
    Validate.notNull(attributesStatusMap);
    // Every key is checked before the stored map is touched. A null or empty name rejects the
    // whole batch with IllegalArgumentException and leaves earlier entries unchanged.
    for (Entry<String, Pair<Boolean, String>> entry : attributesStatusMap.entrySet()) {
      Validate.notEmpty(entry.getKey());
    }
    Map<String, Pair<Boolean, String>> map = this.getResourceRawAttributesStatus();
    if (map == null) {
      // Stores a fresh map, then reads it back so the following put lands in the map the response
      // holds.
      this.setResourceRawAttributesStatus(new HashMap<String, Pair<Boolean, String>>());
      map = this.getResourceRawAttributesStatus();
    }
    // Same-name entries replace existing ones. Stored {a=(true,"")} plus {a=(false,"x"),
    // b=(true,"")} gives a=(false,"x") and b=(true,"").
    map.putAll(attributesStatusMap);
  }

  public Pair<Boolean, String> getRawAttributeStatus(String attributeName) {
    Map<String, Pair<Boolean, String>> nameValuePairs = getResourceRawAttributesStatus();
    // Returns null both when no attribute map exists yet and when the name is absent, so the two
    // cases look the same to callers.
    if (nameValuePairs != null && nameValuePairs.containsKey(attributeName)) {
      return nameValuePairs.get(attributeName);
    }
    return null;
  }

  public void addRawAttributeStatus(String attributeName, Pair<Boolean, String> status) {
    Validate.notEmpty(attributeName);
    Validate.notNull(status);

    Map<String, Pair<Boolean, String>> map = this.getResourceRawAttributesStatus();
    if (map == null) {
      this.setResourceRawAttributesStatus(new HashMap<String, Pair<Boolean, String>>());
      map = this.getResourceRawAttributesStatus();
    }

    map.put(attributeName, status);
  }

  /**
   * An unknown attribute reads as failure: this returns FALSE, and getRawAttributeErrorMessage
   * returns an empty string for it.
   */
  public Boolean isRawAttributeSuccess(String attributeName) {
    Pair<Boolean, String> pair = getRawAttributeStatus(attributeName);
    if (pair != null) {
      return pair.getFirst();
    }
    return Boolean.FALSE;
  }

  public String getRawAttributeErrorMessage(String attributeName) {
    Pair<Boolean, String> pair = getRawAttributeStatus(attributeName);
    if (pair != null) {
      return pair.getSecond();
    }
    return "";
  }

}
