package com.cyvovex.oss.shared.api.rel6;

import com.cyvovex.oss.shared.api.rel6.datahelper.AdapterDataHelper;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.InventoryEntityIdDataHelper;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.util.Trace;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base for helpers that keep their attributes in one map, with static checks that throw the
 * checked MissingMandatoryAttrException. The class is Serializable, so serializing a helper also
 * serializes the data map, and every key and value in it must be serializable for that to succeed.
 */
public abstract class AdapterDataHelperImpl implements AdapterDataHelper, Serializable {
	/**
	 * Every constructor and setData store a fresh HashMap here, which is what lets getData cast it
	 * back to HashMap.
	 */
	protected Map data;

	/**
	 * Throw a MissingMandatoryAttrException if the <i>attrId</i> is not present
	 * in the <i>data</i> member of this object, or the associated value is
	 * null.
	 * 
	 * @param attrId
	 */
	protected void enforceMandatoryAttr(String attrId)
			throws MissingMandatoryAttrException {
		// A key that is present but mapped to null counts as missing, the same as an absent key.
		if ((!data.containsKey(attrId)) || (data.get(attrId) == null)) {
			throw new MissingMandatoryAttrException(
					"Invalid attributes specified for object; "
							+ "at least one mandatory attribute is missing: "
							+ attrId);
		}
	}

	/**
	 * Throw a MissingMandatoryAttrException if the <i>attr</i> supplied is
	 * null.
	 * 
	 * @param attrId
	 * @param attr
	 */
	protected static void enforceNonNullAttr(String attrId, Object attr)
			throws MissingMandatoryAttrException {
		if (attr == null) {
			throw new MissingMandatoryAttrException(
					"Invalid attributes specified for object; "
							+ "mandatory attribute is null: " + attrId);
		}
	}

	/**
	 * Throw a MissingMandatoryAttrException if the <i>objs</i> supplied are
	 * null, or if the first entry does not have a class that is the same as
	 * or a subclass of <i>objType</i>. Empty collections are valid.
	 * 
	 * @param objs
	 * @param objType
	 */
	protected static void enforceCollectionOfType(Collection objs,
			Class objType) throws MissingMandatoryAttrException {
		// Only the first entry's class is tested, so later entries of another type pass. A null
		// collection fails, but an empty one passes.
		if ((objs != null) && ((objs.size() <= 0) ||
			(objType.isAssignableFrom(objs.iterator().next().getClass())))) {
			// supplied collection is valid...
		} else {
			throw new MissingMandatoryAttrException(
					"Invalid attributes specified for object; "
							+ "entries must be of type: " + objType.getName());
		}
	}

	/**
	 * Throw a MissingMandatoryAttrException if the <i>objs</i> supplied have
	 * class(es) that are not the same as or subclass(es) of the supplied
	 * <i>objType</i>, or if the <i>objs</i> are null or empty.
	 * 
	 * @param objs
	 * @param objType
	 */
	protected static void enforceNonEmptyCollectionOfType(
			Collection objs, Class objType)
			throws MissingMandatoryAttrException {
		//delegate first part of the check to the earlier method:
		enforceCollectionOfType(objs, objType);
		
		//then check for emptiness:
		if (objs.size() == 0) {
			// Reached only after enforceCollectionOfType has returned, so objs is known to be
			// non-null here and size() is safe to call.
			throw new MissingMandatoryAttrException(
					"Invalid attributes specified for object; "
							+ "must have at least one entry of type: "
							+ objType.getName());
		}
	}

	/**
	 * Extract the list of entries in the <i>response</i> object's
	 * <i>responseData</i> List.
	 *  
	 */
	protected static List extractSuccessfulResponseList(Response response)
		throws MissingMandatoryAttrException {

		// A null response and a response that is not successful are reported with the same
		// message.
		if ((response == null) || (!response.isSuccess())) {
			throw new MissingMandatoryAttrException(
					"Unexpected failed response");	
		}
		
		List respList = response.getResponseData();
		
		if (respList == null) {
			throw new MissingMandatoryAttrException(
				"Unexpected null response list");
		}
		
		return respList;
	}

	/**
	 * Extract the single entry in the <i>response</i> object's
	 * <i>responseData</i> List.
	 *  
	 */
	protected static List extractSuccessfulResponseListOfSize1(Response response)
		throws MissingMandatoryAttrException {
		// Returns the whole one-entry list, not the entry itself; callers take the entry with
		// iterator().next().
		List respList = extractSuccessfulResponseList(response);
		
		if (respList.size() != 1) {
			throw new MissingMandatoryAttrException(
					"Unexpected response list size: " + respList.size());
		}
		
		return respList;
	}

	protected static Collection mapsToHelpers(Collection maps,
			AdapterDataHelperFactory factory)
			throws MissingMandatoryAttrException {
		// Each element must be a Map, or the cast throws ClassCastException. The output keeps the
		// input's iteration order, one helper per map.
		Collection helpers = new ArrayList(maps.size());
		Iterator i = maps.iterator();
		while (i.hasNext()) {
			helpers.add(factory.createHelper((Map) i.next()));
		}
		return helpers;
	}

	protected static Collection helpersToMaps(Collection helpers)
			throws MissingMandatoryAttrException {
		Collection maps = new ArrayList(helpers.size());
		Iterator i = helpers.iterator();
		while (i.hasNext()) {
			// For AdapterDataHelperImpl elements getData returns the helper's own backing map, so
			// later changes to the helper show in these maps.
			maps.add((Map) ((AdapterDataHelper) i.next()).getData());
		}
		return maps;
	}

	protected static void insertEntityId(Response response,
			InventoryEntityIdDataHelper xconServiceId)
			throws MissingMandatoryAttrException {
		// Writes the id under the keys "entityID" and "entityType" on the response.
		response.addAttribute("entityID",
				xconServiceId.getEntityID());
		response.addAttribute("entityType",
				xconServiceId.getEntityType());
	}
	
	protected static InventoryEntityIdDataHelper extractEntityId(Response response)
		throws MissingMandatoryAttrException {
		
		List respList = extractSuccessfulResponseListOfSize1(response);
		
		// Safe to take the first entry because the call above has already rejected any list whose
		// size is not 1.
		return new InventoryEntityIdDataHelper((Map) respList.iterator().next());
	}

	/**
	 * this constructor creates a new, empty, HashMap latches on to it and
	 * purportedly informs AdapterDataHelperManager of the same.
	 * 
	 */
	public AdapterDataHelperImpl() {
		// getClass() reports the runtime subclass, so the manager sees the concrete helper type.
		// This call runs before any subclass field initializers.
		data = new HashMap();
		AdapterDataHelperManager.onlyInstance().setMap(
				(Map) data, this.getClass());
	}

	/**
	 * this constructor creates a new HashMap that duplicates the keys and
	 * values from a provided Map. Then latches on to this new HashMap and
	 * purportedly informs AdapterDataHelperManager of the same.
	 * 
	 */
	public AdapterDataHelperImpl(Map data) {
		// Copies the map, so later changes to the caller's map do not reach this helper.
		this.data = new HashMap(data);
		AdapterDataHelperManager.onlyInstance().setMap(
				(Map) (this.data), this.getClass());
	}

	public HashMap getData() { return (HashMap)data;}

	public void setData(Map data) { this.data = new HashMap(data); }

	/**
	 * Keys already present are overwritten by the values in rawDataMap.
	 */
	public void appendRawDataMap(Map rawDataMap) { data.putAll(rawDataMap); }

	public void putRawDataElement(Object rawDataKey, Object rawData) { 
		data.put(rawDataKey, rawData);
	}

	public Object getRawDataElement(Object rawDataKey) { 
		return data.get(rawDataKey);
	}

	/**
	 * Returns true only for a non-empty String that is in valueList, or for any non-empty String
	 * when valueList is null. mandatory is only recorded, not used in the decision. The result is
	 * stored under attrId and replaces any earlier entry for that id.
	 */
	public boolean checkStringAttribute(String attrId, Map attributes,
			List valueList, boolean mandatory, Map resultMap) {
		Object attrValue = null;
		AdapterAttributeReturnCode resultCode = null;
		boolean result = false;

		if (attributes.containsKey(attrId)) {
			attrValue = attributes.get(attrId);
			if (attrValue == null) {
				resultCode = AdapterAttributeReturnCode.NULL_VALUE;
			} else if (attributes.get(attrId) instanceof String) {
				String value = (String) attributes.get(attrId);
				if (value.length() == 0) {
					resultCode = AdapterAttributeReturnCode.ZERO_LENGTH_STRING;
				} else if (valueList == null) {
					resultCode = AdapterAttributeReturnCode.VALID_CLASS;
					result = true;
				} else if (valueList.contains(value)) {
					resultCode = AdapterAttributeReturnCode.VALID_VALUE;
					result = true;
				} else {
					resultCode = AdapterAttributeReturnCode.INVALID_VALUE;
				}
			} else {
				resultCode = AdapterAttributeReturnCode.INVALID_CLASS;
			}
		} else {
			resultCode = AdapterAttributeReturnCode.ATTRIBUTE_MISSING;
		}
		AdapterAttributeInfo info = new AdapterAttributeInfo(mandatory,
				String.class, valueList, attrId, attrValue, resultCode);
		resultMap.put(attrId, info);
		return result;

	}

	public boolean checkClassAttribute(String attrId, Map attributes,
			Class attrClass, List valueList, boolean mandatory, Map resultMap) {
		/*
		 * function returns true if attribute exists and is of correct type or is
		 * from list of valid values
		 */
		Object attrValue = null;
		AdapterAttributeReturnCode resultCode = null;
		boolean result = false;
		// When both checks run, the class test runs second and sets the final return code.
		if (attributes.containsKey(attrId)) {
			attrValue = attributes.get(attrId);
			if (attrValue == null) {
				resultCode = AdapterAttributeReturnCode.NULL_VALUE;
				result = false;
			} else {
				if (valueList != null) {
					if (checkValue(attrValue, valueList)) {
						resultCode = AdapterAttributeReturnCode.VALID_VALUE;
						result = true;
					} else {
						resultCode = AdapterAttributeReturnCode.INVALID_VALUE;
					}
				}
				if (attrClass != null) {
					if (attrClass.isInstance(attrValue)) {
						resultCode = AdapterAttributeReturnCode.VALID_CLASS;
						result = true;
					} else {
						resultCode = AdapterAttributeReturnCode.INVALID_CLASS;
					}
				}
			}
		} else {
			resultCode = AdapterAttributeReturnCode.ATTRIBUTE_MISSING;
			result = false;
		}
		AdapterAttributeInfo info = new AdapterAttributeInfo(mandatory,
				attrClass, valueList, attrId, attrValue, resultCode);
		resultMap.put(attrId, info);
		return result;
	}

	private boolean checkValue(Object returnedValue, List valueList) {
		if (valueList != null) {
			Object value;
			Class valueClass;
			Iterator it = valueList.iterator();
			while (it.hasNext()) {
				value = it.next();
				// An entry that is a Class matches any instance of that class. Any other entry
				// matches through equals.
				if (value instanceof Class) {
					valueClass = (Class) value;
					if (valueClass.isInstance(returnedValue)) {
						return true;
					}
				}
				if (value.equals(returnedValue)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public boolean checkStringAsEnumAttribute(String attrId, Map attributes,
			List enumList, boolean mandatory, Map resultMap) {
		//checks that a given String value matches the label of an enumList
		//enumList is an Arraylist of EnumSet objects that matches the type of attribute
		
		Object attrValue = null;
		AdapterAttributeReturnCode resultCode = null;
		boolean result = false;
		
		if (attributes.containsKey(attrId)) {
			attrValue = attributes.get(attrId);
			if (attrValue == null) {
				resultCode = AdapterAttributeReturnCode.NULL_VALUE;
			} else if (attributes.get(attrId) instanceof String) {
				String value = (String) attributes.get(attrId);
				if (value.length() == 0) {
					resultCode = AdapterAttributeReturnCode.ZERO_LENGTH_STRING;
				} else if (enumList != null) {
				    Iterator it = enumList.iterator();
					while (it.hasNext()) {
					    EnumSet enumvalue = (EnumSet) it.next();
					    if (value.equals(enumvalue.getLabel())){
					    	resultCode = AdapterAttributeReturnCode.VALID_VALUE;
							result = true;
					        break;
					    }
					}
					if (result == false) {
						resultCode = AdapterAttributeReturnCode.INVALID_VALUE;
					}
				} else {
					//no enumList supplied to compare so do nothing in particular
					resultCode = AdapterAttributeReturnCode.VALID_CLASS;
					result = true;
				}
			} else {
				resultCode = AdapterAttributeReturnCode.INVALID_CLASS;
			}
		} else {
			resultCode = AdapterAttributeReturnCode.ATTRIBUTE_MISSING;
		}
		AdapterAttributeInfo info = new AdapterAttributeInfo(mandatory,
				String.class, enumList, attrId, attrValue, resultCode);
		resultMap.put(attrId, info);
		return result;
	}
	
	public boolean checkAddressAttribute(String attrId, Map attributes, boolean mandatory, Map resultMap){
		boolean returnValue = false;
		AdapterAttributeReturnCode resultCode = null;
		String addrValue = null;
		
		// checkStringAttribute has already written an entry under attrId, and the put below
		// replaces it when that check passes. An IP address needs dots and an OSI address allows none, so at most one of
		// the two tests can succeed.
		if (checkStringAttribute(attrId, attributes, null, mandatory, resultMap)) {
			addrValue = (String)attributes.get(attrId);
			if(isIPAddr(addrValue)) {
				resultCode = AdapterAttributeReturnCode.VALID_IP_ADDRESS;
				returnValue = true;
			}else if(isOSIAddr(addrValue)) {
				resultCode = AdapterAttributeReturnCode.VALID_OSI_ADDRESS; 
				returnValue = true;
			}else {
				resultCode = AdapterAttributeReturnCode.INVALID_ADDRESS; 
			}
		} else {
			return false;
		}
		AdapterAttributeInfo info = new AdapterAttributeInfo(mandatory,
				null, null, attrId, addrValue, resultCode);
		resultMap.put(attrId, info);
		return returnValue;
	}
	public boolean checkIPAddress(String attrId, Map attributes, boolean mandatory, Map resultMap){
		boolean returnValue = false;
		AdapterAttributeReturnCode resultCode = null;
		String addrValue = null;

		// The string check records its own entry first, and that entry is then replaced under the
		// same key.
		if (checkStringAttribute(attrId, attributes, null, mandatory, resultMap)) {
			addrValue = (String)attributes.get(attrId);
			if(isIPAddr(addrValue)) {
				resultCode = AdapterAttributeReturnCode.VALID_IP_ADDRESS;
				returnValue = true;
			}else {
				resultCode = AdapterAttributeReturnCode.INVALID_IP_ADDRESS; 
			}
		} else {
			resultCode = AdapterAttributeReturnCode.INVALID_IP_ADDRESS;
		}
		AdapterAttributeInfo info = new AdapterAttributeInfo(mandatory,
				null, null, attrId, addrValue, resultCode);
		resultMap.put(attrId, info);
		return returnValue;
	}
	public boolean checkOSIAddress(String attrId, Map attributes, boolean mandatory, Map resultMap){
		boolean returnValue = false;
		AdapterAttributeReturnCode resultCode = null;
		String addrValue = null;

		if (checkStringAttribute(attrId, attributes, null, mandatory, resultMap)) {
			addrValue = (String)attributes.get(attrId);
			if(isOSIAddr(addrValue)){
				resultCode = AdapterAttributeReturnCode.VALID_OSI_ADDRESS;
				returnValue = true;
			}else {
				resultCode = AdapterAttributeReturnCode.INVALID_OSI_ADDRESS; 
			}
		} else {
			resultCode = AdapterAttributeReturnCode.INVALID_OSI_ADDRESS;
		}
		AdapterAttributeInfo info = new AdapterAttributeInfo(mandatory,
				null, null, attrId, addrValue, resultCode);
		resultMap.put(attrId, info);
		return returnValue;
	}

	/**
	 * Accepts 1 to 40 hex digits with no separators: "39840F" passes, while "39.84" and "" fail.
	 */
	public boolean isOSIAddr(String value){
		if(value==null) return false;
		if(value.length()<=0 || value.length()>40) return false;
		for(int i=0;i<value.length();i++){
			char c = value.charAt(i);
			if(Character.digit(c,16)==-1) return false;
		}
		return true;
	}
	public boolean isIPAddr(String value){
		if(value==null) return false;
		for(int i=0;i<4;i++){
			int pos = value.indexOf(".");
			String nibble;
			if(pos==-1){
				if(i!=3) return false;//needs to be the last one(i=3)
				nibble = value;
			}else {
				if(i==3) return false;//no more than four parts allowed
				nibble = value.substring(0, pos);
			}
			try{
				Integer nibbleValue = new Integer(nibble);		
				if(nibbleValue.intValue()>255 || nibbleValue.intValue()<0 ) return false;
			}catch (NumberFormatException e){
				return false;
			}	
			// When pos is -1 this takes the whole string again, which happens only on the final
			// pass.
			value = value.substring(pos+1);
		}
		return true;
	}
	
	public List getEnumStringList(Class enumSetClass){
		//returns a List of the valid Enum type values for the requested Enum Set
		//within the EnumSet classes (must be passed as its Class).
		ArrayList stringValues = new ArrayList();
		// Adds one label per element that EnumSet.elements yields, in the order it yields them.
		Iterator it = EnumSet.elements(enumSetClass);
		while (it.hasNext()) {
			EnumSet type = (EnumSet) it.next();
			stringValues.add(type.getLabel());
		}
		return stringValues;
	}

	/**
	 * Returns null, after logging through Trace.debug, when the class entry is absent or the
	 * helper cannot be constructed. The class needs a public constructor that takes a Map.
	 */
	protected AdapterResponseDataHelper createDataHelper(Map attrMap){
		// Create the data helper object using the dataHelperClass attribute.
		AdapterResponseDataHelper helper = null;
		// The value must be a Class object. Any other non-null value throws ClassCastException
		// here, outside the try blocks below.
		Class dataHelperClass = (Class)attrMap.get(AdapterDataHelperManager.DATA_HELPER_CLASS_ID);

		if (dataHelperClass != null){
			Class[] classList = new Class[1];
			classList[0] = Map.class;

			Object[] helperArgs = new Object[1];
			helperArgs[0] = attrMap;

			try{
				Constructor helperConstructor = dataHelperClass.getConstructor(classList);
				if( helperConstructor != null){
					try{
						helper = (AdapterResponseDataHelper)helperConstructor.newInstance(helperArgs);
					}catch(ClassCastException e){
						Trace.debug(this.getClass(), "ERROR: could not instantiate data helper " + dataHelperClass + ": object is not an AdapterResponseDataHelper");
					}catch (Exception e){
						Trace.debug(this.getClass(), "ERROR: could not instantiate data helper " + dataHelperClass + ": Exception " + e);
					}
				} else{
					Trace.debug(this.getClass(), "ERROR: data helper constructor for " + dataHelperClass + " could not be found.");
				}
			} catch (Exception e) {
				Trace.debug(this.getClass(), "ERROR: data helper class could not be created");
				e.printStackTrace();
			}
		} else{
			Trace.debug(this.getClass(), "ERROR: data helper class could not be found in the attribute map");
		}

		return helper;
	}
}
