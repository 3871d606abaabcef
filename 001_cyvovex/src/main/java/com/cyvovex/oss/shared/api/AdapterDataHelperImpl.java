package com.cyvovex.oss.shared.api;

import com.cyvovex.oss.shared.api.datahelper.AdapterDataHelper;
import com.cyvovex.oss.shared.request.Response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base class for a helper object which simplifies the creation
 * of a request. A concrete helper class for a type of request
 * (e.g. ObjectCreateRequest) would have methods that operate on
 * the data Map to provide setters and getters of the various attributes
 * of the request.
 */
public abstract class AdapterDataHelperImpl implements AdapterDataHelper
{
  /**
   * The container for the interface-specific request data.
   */
  protected Map data;
  
  // helper methods for throwing exceptions, or helping do
  // casts or type checks

  /**
   * Throws an exception if the data Map does not contain the specified
   * key or maps it to null. This method is used to enforce
   * that specific (top level) attributes must exist.
   * @param   attrId  mandatory key
   */
  protected void enforceMandatoryAttr(String attrId) throws MissingMandatoryAttrException
  {
    // A key that is present but mapped to null counts as missing.
    if (!data.containsKey(attrId) || (data.get(attrId) == null))
    {
       throw new MissingMandatoryAttrException(
          "Invalid attributes specified for object; at least one mandatory " +
          "attribute is missing: "+attrId);
    }
  }

  /**
   * Throws an exception if the given object is null.
   * This is intended for use in situations where the attribute MUST exist,
   * but the key is unknown.
   * @param   attrId  identifier of mandatory attribute
   * @param   attr    attribute to be checked
   */
  protected static void enforceNonNullAttr(String attrId, Object attr) throws MissingMandatoryAttrException
  {
    if (attr == null)
    {
       throw new MissingMandatoryAttrException(
          "Invalid attributes specified for object; mandatory " +
          "attribute is null: "+attrId);
    }
  }

  /**
   * Throws an exception if the given Collection is null or if its first
   * element is not of the desired type.
   * @param   objs    collection to be checked
   * @param   objType type of each element of the collection
   */
  protected static void enforceCollectionOfType(Collection objs, Class objType) throws MissingMandatoryAttrException
  {
    if (objs == null)
    {
      throw new MissingMandatoryAttrException(
         "Invalid attributes specified for object; " +
         "entries must be of type: "+objType.getName());
    }
    // Only the first element's type is checked. An empty collection passes here.
    if (objs.size() > 0)
    {
      Object e = objs.iterator().next();
      if (!objType.isAssignableFrom(e.getClass()))
      {
        throw new MissingMandatoryAttrException(
           "Invalid attributes specified for object; " +
           "entries must be of type: "+objType.getName());
      }
    }
  }

  /**
   * Throws an exception if the given Collection does not contain at least
   * one element or if its first element is not the specified type.
   * @param   objs    collection to be checked
   * @param   objType type of each element of the collection
   */
  protected static void enforceNonEmptyCollectionOfType(Collection objs, Class objType) throws MissingMandatoryAttrException
  {
    // The type check runs before the size check. A null collection therefore fails with the type
    // message, and size() is never called on null.
    enforceCollectionOfType(objs, objType);
    if (objs.size() == 0)
    {
      throw new MissingMandatoryAttrException(
        "Invalid attributes specified for object; " +
        "must have at least one entry of type: "+objType.getName());
    }
  }

  /**
   * Extracts the successful response data list, or throws an exception
   * if any of the member or data is null or if the response was
   * a failure. All responses are expected to contain a non-null
   * list, but it may be empty.
   * @param   response    non-null response with non-null list to be extracted
   * @return  non-null list from the response
   */
  protected static List extractSuccessfulResponseList(Response response) throws MissingMandatoryAttrException
  {
    List respList = null;
    // A null response and a failed response produce the same exception message.
    if ((response == null) || (!response.isSuccess()))
    {
      throw new MissingMandatoryAttrException("Unexpected failed response");
    }
    else
    {
      respList = response.getResponseData();
      if (respList == null)
      {
        throw new MissingMandatoryAttrException("Unexpected null response list");
      }
    }
    return respList;
  }

  /**
   * Extracts the successful response data list which should contain exactly
   * one element, or throws an exception if any of the member or data is null
   * or if the response was a failure or if the wrong number of elements was returned.
   * @param   response    non-null response with non-null list to be extracted
   * @return  non-null list with one element from the response
   */
  protected static List extractSuccessfulResponseListOfSize1(Response response) throws MissingMandatoryAttrException
  {
    List respList = extractSuccessfulResponseList(response);
    // Both an empty list and a list of two or more are rejected. The message carries the actual
    // size, e.g. 0 or 2.
    if (respList.size() != 1)
    {
      throw new MissingMandatoryAttrException(
        "Unexpected response list size: " + respList.size());
    }
    return respList;
  }

  /**
   * Converts a collection of helpers to a collection of maps.
   * @param helpers    list of helpers to be converted into maps
   * @return converted list of maps
   */
  protected static Collection helpersToMaps(Collection helpers) throws MissingMandatoryAttrException
  {
    Collection maps = new ArrayList(helpers.size());
    Iterator i = helpers.iterator();
    while (i.hasNext())
    {
      // Every element must be an AdapterDataHelper, or a ClassCastException is thrown.
      AdapterDataHelper helper = (AdapterDataHelper)i.next();
      // This adds each helper's own data map, as returned by getData, not a copy. Changing a
      // returned map changes that helper.
      maps.add(helper.getData());
    }
    return maps;
  }

  // public methods and constructors

  /**
   * Constructs a helper with the raw data as an empty HashMap.
   */
  public AdapterDataHelperImpl()
  {
    // Every path that assigns data creates a HashMap, which keeps the cast in getData valid.
    data = new HashMap();
  }

  /**
   * Constructs a helper with a copy of the given rawData Map embedded in it.
   */
  public AdapterDataHelperImpl(Map rawData)
  {
    // create a copy of the Map so that manipulating the
    // data in this helper does not affect the original Map
    data = new HashMap(rawData);
  }

  /**
   * Fetches the map representing this helper.
   * @return  the raw Map containing the helper data
   */
  public HashMap getData()
  {
    // This returns the live map. Changes made by the caller alter this helper's data.
    return (HashMap) data;
  }

  /**
   * Sets the raw data for this helper.
   * @param   inData  incoming data in the native format
   */
  public void setData(Map inData)
  {
    // create a copy of the Map so that (internal) manipulating the
    // data in this helper does not affect the (external) original Map
    this.data = new HashMap(inData);
  }

  /**
   * Appends a Map of raw data to the helper.
   * @param   rawDataMap raw data in request-type-specific data structure
   */
  public void appendRawDataMap(Map rawDataMap)
  {
    // Keys already present are overwritten by the values in rawDataMap. Unlike setData, the
    // incoming map is not copied first.
    data.putAll(rawDataMap);
  }

  /**
   * Adds new raw data element to the underlying Map
   */
  public void putRawDataElement(Object rawDataKey, Object rawData)
  {
    data.put(rawDataKey, rawData);
  }

  /**
   * Gets raw data element from the underlying map
   */
  public Object getRawDataElement(Object rawDataKey)
  {
    return data.get(rawDataKey);
  }
}
