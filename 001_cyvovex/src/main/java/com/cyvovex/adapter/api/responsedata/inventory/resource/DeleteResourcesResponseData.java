/*
 * Records per-resource outcomes of a delete as a map from resource id to a Boolean/String pair.
 * The constructor seeds an empty map, so the add and lookup methods work on it directly.
 * setResourcesStatus swaps in a caller-supplied map, and the per-id readers turn a missing entry
 * into FALSE or an empty message.
 */
package com.cyvovex.adapter.api.responsedata.inventory.resource;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.oss.shared.util.Pair;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.Validate;

public class DeleteResourcesResponseData extends ResponseData {

  private static final long serialVersionUID = 1L;
  protected static final String RESOURCES_OPERATION_STATUS = "resourcesOperationStatus";

  public DeleteResourcesResponseData() {
    put(RESOURCES_OPERATION_STATUS, new HashMap<ResourceId, Pair<Boolean, String>>());
  }

  @Override
  public void validateData() throws InvalidDataException {
  }

  public void setResourcesStatus(Map<ResourceId, Pair<Boolean, String>> resourcesStatus) {
    Validate.notNull(resourcesStatus);
    put(RESOURCES_OPERATION_STATUS, resourcesStatus);
  }

  public Map<ResourceId, Pair<Boolean, String>> getResourcesStatus() {
    return get(RESOURCES_OPERATION_STATUS, null);
  }

  public void addResourcesStatus(Map<ResourceId, Pair<Boolean, String>> resourcesStatus) {
    // Unlike the setter, this also rejects an empty map, since Validate.notEmpty throws on null or
    // on size zero. Entries for ids already present are overwritten.
    Validate.notEmpty(resourcesStatus);
    getResourcesStatus().putAll(resourcesStatus);
  }

  public void addResourceStatus(ResourceId resourceId, Pair<Boolean, String> status) {
    // Neither argument is checked here, and a repeated id replaces its earlier status.
    getResourcesStatus().put(resourceId,  status);
  }
  
  public Pair<Boolean, String> getResourceStatus(ResourceId resourceId) {
    return getResourcesStatus().get(resourceId);
  }

  public Boolean isResourceSuccess(ResourceId resourceId) {
    Pair<Boolean, String> pair = getResourceStatus(resourceId);
    if (pair != null) {
      return pair.getFirst();
    }
    return Boolean.FALSE;
  }

  public String getResourceErrorMessage(ResourceId resourceId) {
    Pair<Boolean, String> pair = getResourceStatus(resourceId);
    if (pair != null) {
      return pair.getSecond();
    }
    return "";
  }

}
