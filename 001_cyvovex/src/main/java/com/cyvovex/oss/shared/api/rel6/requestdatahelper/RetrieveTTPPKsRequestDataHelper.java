package com.cyvovex.oss.shared.api.rel6.requestdatahelper;

import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.NetworkLayer;
import com.cyvovex.oss.shared.type.NetworkLayerRate;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Request data for retrieving far-end TTP keys. The map always holds networkLayerString,
 * networkLayerRateString, farEndNEId, farEndTTPEntityId and moVersion. The network element
 * addresses, entity ID and far-end address and data are optional and only stored when non-null.
 */
public class RetrieveTTPPKsRequestDataHelper extends AdapterDataHelperImpl 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor for RetrieveTTPPKsRequestDataHelper that takes in a hash map.
	 * @param data the map containing the network layer, the network layer rate, the far end network element ID,
	 * the far end TTP entity ID and the far end TTP version, plus optional network element and far end attributes.
	 * @throws MissingMandatoryAttrException
	 */
	public RetrieveTTPPKsRequestDataHelper(Map data) throws MissingMandatoryAttrException
	{
		super(data);
		
		// These are the map keys, not the setter or attribute names. The far-end TTP version lives
		// under "moVersion", and a map built by hand must use these exact keys to pass.
		enforceMandatoryAttr("networkLayerString");
		enforceMandatoryAttr("networkLayerRateString");
		enforceMandatoryAttr("farEndNEId");
		enforceMandatoryAttr("farEndTTPEntityId");
		enforceMandatoryAttr("moVersion");
	}
	
	/**
	 * Constructor for RetrieveTTPPKsRequestDataHelper that takes in the network layer, the network layer rate, the far end network element ID,
	 * the far end TTP entity ID, and the far end TTP version.
	 * @param networkLayer the network layer.
	 * @param networkLayerRate the network layer rate.
	 * @param farEndNEID the far end network element ID.
	 * @param farEndTTPEntityId the far end TTP entity ID.
	 * @param farEndTTPVersion the far end TTP version.
	 * @throws MissingMandatoryAttrException
	 */
	public RetrieveTTPPKsRequestDataHelper(String networkLayer, String networkLayerRate, String farEndNEID, String farEndTTPEntityId, String farEndTTPVersion) throws MissingMandatoryAttrException 
	{
		// Each setter rejects null with MissingMandatoryAttrException, so the first null argument
		// aborts construction and a half-filled helper is never returned.
		setNetworkLayer(networkLayer);
		setNetworkLayerRate(networkLayerRate);
		setFarEndNEID(farEndNEID);
		setFarEndTTPEntityId(farEndTTPEntityId);
		setFarEndTTPVersion(farEndTTPVersion);
	}
	
	/**
	 * Constructor for RetrieveTTPPKsRequestDataHelper that takes in the network element ID, the network element IP address, the network element OSI address, the entity ID,
	 * the network layer, the network layer rate, the far end network element ID, the far end network element IP address, the far end OSI address, the far end TTP entity ID,
	 * the far end TTP Version, and the far end TTP entity Data.
	 * @param neId the network element ID.
	 * @param neIpAddr the network element IP address.
	 * @param neOSIAddr the network element OSI address.
	 * @param entityId the entity ID.
	 * @param networkLayer the network layer.
	 * @param networkLayerRate the network layer rate.
	 * @param farEndNEID the far end network element ID.
	 * @param farEndNEIPAddr the far end network element IP address.
	 * @param farEndOSIAddr the far end OSI address.
	 * @param farEndTTPEntityId the far end TTP entity ID.
	 * @param farEndTTPVersion the far end TTP Version.
	 * @param farEndTTPEntityData the far end TTP entity Data.
	 * @throws MissingMandatoryAttrException
	 */
	@Deprecated
	public RetrieveTTPPKsRequestDataHelper(String neId, String neIpAddr, String neOSIAddr, String entityId, String networkLayer, String networkLayerRate, String farEndNEID, String farEndNEIPAddr, String farEndOSIAddr, String farEndTTPEntityId, String farEndTTPVersion, String farEndTTPEntityData) throws MissingMandatoryAttrException 
	{
		// The mandatory fields are validated by the five-argument constructor before any optional
		// field is stored.
		this(networkLayer, networkLayerRate, farEndNEID, farEndTTPEntityId, farEndTTPVersion);
		
		// The optional setters skip null, so an omitted value leaves its key absent and its getter
		// returns null.
		setNeId(neId);
		setNeIPAddr(neIpAddr);
		setNeOSIAddr(neOSIAddr);
		setEntityId(entityId);
		setFarEndNEIPAddr(farEndNEIPAddr);
		setFarEndOSIAddr(farEndOSIAddr);
		setFarEndTTPEntityData(farEndTTPEntityData);
	}
	
	/**
	 * Constructor for RetrieveTTPPKsRequestDataHelper that takes in the network layer, the network layer rate, the far end network element ID,
	 * the far end TTP entity ID, and the far end TTP version.
	 * @param networkLayer the network layer.
	 * @param networkLayerRate the network layer rate.
	 * @param farEndNEID the far end network element ID.
	 * @param farEndTTPEntityId the far end TTP entity ID.
	 * @param farEndTTPVersion the far end TTP version.
	 * @throws MissingMandatoryAttrException
	 */
	@Deprecated
	public RetrieveTTPPKsRequestDataHelper(NetworkLayer networkLayer, NetworkLayerRate networkLayerRate, String farEndNEID, String farEndTTPEntityId, String farEndTTPVersion) throws MissingMandatoryAttrException 
	{
		// The enum overloads store only the label string, so the stored form is the same as with
		// the String constructor and the map constructor accepts it.
		setNetworkLayer(networkLayer);
		setNetworkLayerRate(networkLayerRate);
		setFarEndNEID(farEndNEID);
		setFarEndTTPEntityId(farEndTTPEntityId);
		setFarEndTTPVersion(farEndTTPVersion);
	}
	
	/**
	 * Constructor for RetrieveTTPPKsRequestDataHelper that takes in the network element ID, the network element IP address, the network element OSI address, the entity ID,
	 * the network layer, the network layer rate, the far end network element ID, the far end network element IP address, the far end OSI address, the far end TTP entity ID,
	 * the far end TTP Version, and the far end TTP entity Data.
	 * @param neId the network element ID.
	 * @param neIpAddr the network element IP address.
	 * @param neOSIAddr the network element OSI address.
	 * @param entityId the entity ID.
	 * @param networkLayer the network layer.
	 * @param networkLayerRate the network layer rate.
	 * @param farEndNEID the far end network element ID.
	 * @param farEndNEIPAddr the far end network element IP address.
	 * @param farEndOSIAddr the far end OSI address.
	 * @param farEndTTPEntityId the far end TTP entity ID.
	 * @param farEndTTPVersion the far end TTP Version.
	 * @param farEndTTPEntityData the far end TTP entity Data.
	 * @throws MissingMandatoryAttrException
	 */
	@Deprecated
	public RetrieveTTPPKsRequestDataHelper(String neId, String neIpAddr, String neOSIAddr, String entityId, NetworkLayer networkLayer, NetworkLayerRate networkLayerRate, String farEndNEID, String farEndNEIPAddr, String farEndOSIAddr, String farEndTTPEntityId, String farEndTTPVersion, String farEndTTPEntityData) throws MissingMandatoryAttrException 
	{
		this(networkLayer, networkLayerRate, farEndNEID, farEndTTPEntityId, farEndTTPVersion);
		
		setNeId(neId);
		setNeIPAddr(neIpAddr);
		setNeOSIAddr(neOSIAddr);
		setEntityId(entityId);
		setFarEndNEIPAddr(farEndNEIPAddr);
		setFarEndOSIAddr(farEndOSIAddr);
		setFarEndTTPEntityData(farEndTTPEntityData);
	}

	/**
	 * Method to get the entity ID from the map container.
	 * @return the entity ID.
	 */
	public String getEntityId() 
	{
		return (String) data.get("entityID");
	}

	/**
	 * Method to set the entity ID to the map container.
	 * @param entityID the entity ID.
	 * @throws MissingMandatoryAttrException
	 */
	public void setEntityId(String entityID) throws MissingMandatoryAttrException 
	{
		// A null argument leaves any earlier value in place; this setter cannot clear the key.
		// Note the key spelling "entityID".
		if(entityID != null) data.put("entityID", entityID);
	}

	/**
	 * Method to get the far end network element ID from the map container.
	 * @return the far end network element ID.
	 */
	public String getFarEndNEID() 
	{
		return (String) data.get("farEndNEId");
	}

	/**
	 * Method to set the far end element ID to the map container.
	 * @param farEndNEID the far end network element ID.
	 * @throws MissingMandatoryAttrException
	 */
	public void setFarEndNEID(String farEndNEID) throws MissingMandatoryAttrException 
	{
		// The check runs before the put, so the map never holds a null far-end NE ID.
		enforceNonNullAttr("farEndNEId", farEndNEID);
		data.put("farEndNEId", farEndNEID);
	}

	/**
	 * Method to get the far end network element IP address from the map container.
	 * @return the far end network element IP address.
	 */
	public String getFarEndNEIPAddr() 
	{
		return (String) data.get("farEndNEIPAddr");
	}

	/**
	 * Method to set the far end network element IP address to the map container.
	 * @param farEndNEIPAddr the far end network element IP address.
	 */
	public void setFarEndNEIPAddr(String farEndNEIPAddr) 
	{
		if(farEndNEIPAddr != null) data.put("farEndNEIPAddr", farEndNEIPAddr);
	}

	/**
	 * Method to get the far end OSI address from the map container.
	 * @return the far end OSI address.
	 */
	public String getFarEndOSIAddr() 
	{
		// The key is "farEndNEOSIAddr", not the getter's name; a hand-built map must use this
		// spelling.
		return (String) data.get("farEndNEOSIAddr");
	}

	/**
	 * Method to set the far end OSI address to the map container.
	 * @param farEndNEOSIAddr the far end OSI address.
	 */

	public void setFarEndOSIAddr(String farEndNEOSIAddr) 
	{
		if(farEndNEOSIAddr != null) data.put("farEndNEOSIAddr", farEndNEOSIAddr);
	}

	/**
	 * Method to get the far end TTP entity Data from the map container.
	 * @return the far end TTP entity data.
	 */
	public String getFarEndTTPEntityData() 
	{
		return (String) data.get("farEndTTPEntityData");
	}

	/**
	 * Method for setting the far end TTP entity data to the map container.
	 * @param farEndTTPEntityData the far end TTP entity data.
	 */
	public void setFarEndTTPEntityData(String farEndTTPEntityData) 
	{
		if(farEndTTPEntityData != null) data.put("farEndTTPEntityData", farEndTTPEntityData);
	}

	/**
	 * Method for getting the far end TTP entity ID from the map container.
	 * @return the far end TTP entity ID.
	 */
	public String getFarEndTTPEntityId() 
	{
		return (String) data.get("farEndTTPEntityId");
	}

	/**
	 * Method for setting the far end TTP entity ID to the map container.
	 * @param farEndTTPEntityId the far end TTP entity ID.
	 * @throws MissingMandatoryAttrException
	 */
	public void setFarEndTTPEntityId(String farEndTTPEntityId) throws MissingMandatoryAttrException 
	{
		enforceNonNullAttr("farEndTTPEntityId", farEndTTPEntityId);
		data.put("farEndTTPEntityId", farEndTTPEntityId);
	}

	/**
	 * Method for getting the far end TTP version from the map container.
	 * @return the far end TTP version.
	 */
	public String getFarEndTTPVersion() 
	{
		// The far-end TTP version is kept under the generic "moVersion" key, which is also the key
		// the map constructor checks.
		return (String) data.get("moVersion");
	}

	/**
	 * Method for setting the far end TTP version to the map container.
	 * @param farEndTTPVersion the far end TTP version.
	 * @throws MissingMandatoryAttrException
	 */
	public void setFarEndTTPVersion(String farEndTTPVersion) throws MissingMandatoryAttrException 
	{
		enforceNonNullAttr("moVersion", farEndTTPVersion);
		data.put("moVersion", farEndTTPVersion);
	}

	/**
	 * Method for getting the network element ID from the map container.
	 * @return the network element ID.
	 */
	public String getNeId() 
	{
		return (String) data.get("neId");
	}

	/**
	 * Method for setting the network element ID to the map container.
	 * @param neId the network element ID.
	 */
	public void setNeId(String neId) 
	{
		if(neId != null) data.put("neId", neId);
	}

	/**
	 * Method for getting the network element IP address from the map container.
	 * @return the network element IP address.
	 */
	public String getNeIPAddr() 
	{
		return (String) data.get("neIPAddr");
	}

	/**
	 * Method for setting the network element IP address to the map container.
	 * @param neIPAddr the network element IP address.
	 */
	public void setNeIPAddr(String neIPAddr) 
	{
		if(neIPAddr != null) data.put("neIPAddr", neIPAddr);
	}

	/**
	 * Method for getting the the network element OSI address from the map container.
	 * @return the network element OSI address.
	 */
	public String getNeOSIAddr() 
	{
		return (String) data.get("neOSIAddr");
	}

	/**
	 * Method for setting the network element OSI address to the map container.
	 * @param neOSIAddr the network element OSI address.
	 */
	public void setNeOSIAddr(String neOSIAddr) 
	{
		if(neOSIAddr != null) data.put("neOSIAddr", neOSIAddr);
	}

	/**
	 * Method for getting the network layer rate.
	 * @return the network layer rate.
	 */
	@Deprecated
	public NetworkLayerRate getNetworkLayerRate() 
	{
		// Only the label is stored, so the enum is rebuilt from the string on every call.
		return (NetworkLayerRate) NetworkLayerRate.convertFromString(getNetworkLayerRateString());
	}

	/**
	 * Method for getting the network layer rate as a string.
	 * @return the network layer rate as a string.
	 */
	public String getNetworkLayerRateString() 
	{
		return (String) data.get("networkLayerRateString");
	}

	/**
	 * Method for setting the network layer rate.
	 * @param networkLayerRate the network layer rate.
	 * @throws MissingMandatoryAttrException
	 */
	@Deprecated
	public void setNetworkLayerRate(NetworkLayerRate networkLayerRate) throws MissingMandatoryAttrException 
	{
		// The enum is checked first so that getLabel is never called on null. Errors report
		// "networkLayerRate", while the value is stored under "networkLayerRateString".
		enforceNonNullAttr("networkLayerRate", networkLayerRate);
		setNetworkLayerRate(networkLayerRate.getLabel());
	}

	/**
	 * Method for setting the network layer rate.
	 * @param networkLayerRate the network layer rate.
	 * @throws MissingMandatoryAttrException
	 */
	public void setNetworkLayerRate(String networkLayerRate) throws MissingMandatoryAttrException 
	{
		enforceNonNullAttr("networkLayerRate", networkLayerRate);
		data.put("networkLayerRateString", networkLayerRate);
	}

	/**
	 * Method for getting the network layer.
	 * @return the network layer.
	 */
	@Deprecated
	public NetworkLayer getNetworkLayer() 
	{
		return (NetworkLayer) NetworkLayer.convertFromString(getNetworkLayerString());
	}

	/**
	 * Method for getting the network layer as a string.
	 * @return the network layer as a string.
	 */
	public String getNetworkLayerString() 
	{
		return (String) data.get("networkLayerString");
	}

	/**
	 * Method for setting the network layer.
	 * @param networkLayer the network layer.
	 * @throws MissingMandatoryAttrException
	 */
	@Deprecated
	public void setNetworkLayer(NetworkLayer networkLayer) throws MissingMandatoryAttrException 
	{
		// The enum is checked before getLabel; errors name "networkLayer", while the value is
		// stored under "networkLayerString".
		enforceNonNullAttr("networkLayer", networkLayer);
		setNetworkLayer(networkLayer.getLabel());
	}

	/**
	 * Method for setting the network layer.
	 * @param networkLayer the network layer.
	 * @throws MissingMandatoryAttrException
	 */
	public void setNetworkLayer(String networkLayer) throws MissingMandatoryAttrException 
	{
		enforceNonNullAttr("networkLayer", networkLayer);
		data.put("networkLayerString", networkLayer);
	}

	/**
	 * Method for getting the far end data.
	 * @return the far end data.
	 */
	public String getFarEndData() 
	{
		// This is another name for the far-end TTP entity data and reads and writes the same
		// "farEndTTPEntityData" key.
		return getFarEndTTPEntityData();
	}

	/**
	 * Method for setting the far end data.
	 * @param farEndData the far end data.
	 * @throws MissingMandatoryAttrException
	 */
	public void setFarEndData(String farEndData) throws MissingMandatoryAttrException 
	{
		setFarEndTTPEntityData(farEndData);
	}

	/**
	 * Method for extracting the response.
	 * @param response
	 * @return farEndTTPPKs
	 * @throws MissingMandatoryAttrException
	 */
	public static Collection extractResponse(Response response) throws MissingMandatoryAttrException 
	{
		// The response must be successful and carry a list of exactly one element. That element is
		// cast to Map, so any other element type fails with ClassCastException.
		List resp = extractSuccessfulResponseListOfSize1(response);
		
		Collection pks = (Collection) ((Map) resp.iterator().next()).get("farEndTTPPKs");
		// A missing key is reported with the same exception type as a missing request attribute.
		if(pks == null) throw new MissingMandatoryAttrException("Missing farEndTTPPKs attr in response");
		return pks;
	}
}
