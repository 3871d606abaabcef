/*
 * Tracks raw-attribute outcomes for many resources as a two-level map: resource id, then attribute
 * name, then a Boolean/String pair. The constructor seeds the outer map.
 * getResourceRawAttributesStatus creates an inner map the first time an id is used, and the
 * per-resource adds and lookups go through it. The success and message readers default to FALSE
 * and an empty string when no pair exists.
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

public class ResourcesRawAttributesResponseData extends ResponseData {
  private static final long serialVersionUID = 1L;
  protected static final String RESOURCES_RAW_ATTRIBUTES_STATUS = "resourcesRawAttributesStatus";

  public ResourcesRawAttributesResponseData() {
    put(RESOURCES_RAW_ATTRIBUTES_STATUS, new HashMap<ResourceId, Map<String, Pair<Boolean, String>>>());
  }

  public Map<ResourceId, Map<String, Pair<Boolean, String>>> getAllResourcesRawAttributesStatus() {
    Map<ResourceId, Map<String, Pair<Boolean, String>>> map = get(RESOURCES_RAW_ATTRIBUTES_STATUS, null);
    return map;
  }

  public void addResourcesRawAttributesStatus(Map<ResourceId, Map<String, Pair<Boolean, String>>> resourcesAndAttributesStatusMap) {
    Validate.notNull(resourcesAndAttributesStatusMap);

    // Only the resource ids are checked; inner maps and their attribute names pass through
    // unvalidated.
    for (Entry<ResourceId, Map<String, Pair<Boolean, String>>> entry : resourcesAndAttributesStatusMap.entrySet()) {
      Validate.notNull(entry.getKey());
    }
    Map<ResourceId, Map<String, Pair<Boolean, String>>> map = this.getAllResourcesRawAttributesStatus();
    // Whole inner maps are replaced, not merged. Stored r1={a=...} plus r1={b=...} leaves
    // r1={b=...}; addResourceRawAttributesStatus is the method that merges attribute by attribute.
    map.putAll(resourcesAndAttributesStatusMap);

  }

  /**
   * This has a side effect: an id with no inner map gets a new empty one stored. So even a
   * read-only lookup adds the id to getAllResourcesRawAttributesStatus.
   */
  public Map<String, Pair<Boolean, String>> getResourceRawAttributesStatus(ResourceId resourceId) {
    Map<ResourceId, Map<String, Pair<Boolean, String>>> resourcesNameValuePairs = getAllResourcesRawAttributesStatus();
    Map<String, Pair<Boolean, String>> resourceNameValuePairs = resourcesNameValuePairs.get(resourceId);
    if (resourceNameValuePairs == null) {
      resourcesNameValuePairs.put(resourceId, new HashMap<String, Pair<Boolean, String>>());
      // Reads back the stored map so callers change the one the response holds.
      resourceNameValuePairs = resourcesNameValuePairs.get(resourceId);
    }

    return resourceNameValuePairs;
  }

  public void addResourceRawAttributesStatus(ResourceId resourceId, Map<String, Pair<Boolean, String>> attributesStatusMap) {
    Validate.notNull(resourceId);
    Validate.notNull(attributesStatusMap);
    // All names are checked first, so one null or empty name rejects the batch before any entry is
    // merged.
    for (Entry<String, Pair<Boolean, String>> entry : attributesStatusMap.entrySet()) {
      Validate.notEmpty(entry.getKey());
    }
    Map<String, Pair<Boolean, String>> map = this.getResourceRawAttributesStatus(resourceId);
    map.putAll(attributesStatusMap);
  }

  public Pair<Boolean, String> getRawAttributeStatus(ResourceId resourceId, String attributeName) {
    Map<String, Pair<Boolean, String>> nameValuePairs = getResourceRawAttributesStatus(resourceId);
    // An unknown id or name gives null here, but the id is left registered with an empty map as a
    // result.
    return nameValuePairs.get(attributeName);
  }

  public void addRawAttributeStatus(ResourceId resourceId, String attributeName, Pair<Boolean, String> status) {
    Validate.notNull(resourceId);
    Validate.notEmpty(attributeName);
    Validate.notNull(status);

    Map<String, Pair<Boolean, String>> map = this.getResourceRawAttributesStatus(resourceId);

    map.put(attributeName, status);
  }

  public Boolean isResourceRawAttributeSuccess(ResourceId resourceId, String attributeName) {
    Pair<Boolean, String> pair = getRawAttributeStatus(resourceId, attributeName);
    if (pair != null) {
      return pair.getFirst();
    }
    return Boolean.FALSE;
  }

  public String getResourceRawAttributeErrorMessage(ResourceId resourceId, String attributeName) {
    Pair<Boolean, String> pair = getRawAttributeStatus(resourceId, attributeName);
    if (pair != null) {
      return pair.getSecond();
    }
    return "";
  }

  @Override
  public void validateData() throws InvalidDataException {
  }

}
