package com.cyvovex.oss.shared.api.rel6.datahelper.inventory;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.CTPPK;
import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.NetworkLayer;
import com.cyvovex.oss.shared.type.NetworkLayerRate;

import java.util.Map;

/**
 * AdapterDataHelper subclass that specifies a CTP managed entity. This is used by the adapter to notify the NMS of
 * the creation, setup and deletion of such an object on the actual GNE EMS.
 * This inherits from {@link AdapterInventoryDataHelper}.
 */
public class CTPDataHelper extends AdapterInventoryDataHelper {
	private static final long serialVersionUID = 1L;

	/**
	 * Creates a CTPDataHelper object from a set of attributes. Valid attributes are:
	 * <ul>
	 * <li><em>moPK</em>: (<em>mandatory</em>) {@link CTPPK}. Identifies this CTP.</li>
	 * <li><em>networkLayerString</em>: (<em>mandatory</em>) String. The "string representation" of this CTP's {@link NetworkLayer}.</li>
	 * <li><em>networkLayerRateString</em>: (<em>mandatory</em>) String. The "string representation" of this CTP's {@link NetworkLayerRate}.</li>
	 * <li><em>supportingTTPPK</em>: (<em>mandatory</em>) {@link TTPPK}. The PK of the supporting TTP.</li>
	 * <li><em>channel</em>: (<em>mandatory</em>) String. The channel number of the supporting TTP that this CTP is cross-connected to.</li>
	 * <li><em>usrLbl</em>: (<em>optional</em>) String. The user label for this CTP. Defaults to "Not reported".</li>
	 * </ul>
	 * @param data Map with the above key-value pairs
	 * @throws MissingMandatoryAttrException if a mandatory key is not present.
	 */
	public CTPDataHelper(Map data) throws MissingMandatoryAttrException {
		// The four CTP keys are checked only after super(data) has enforced entityID and
		// entityType. A map missing keys of both kinds therefore fails on the entity key first.
		super(data);
		enforceMandatoryAttr("supportingTTPPK");
		enforceMandatoryAttr("networkLayerString");
		enforceMandatoryAttr("networkLayerRateString");
		enforceMandatoryAttr("channel");
		// Default values:
		if (getUserLabel() == null)
			setUserLabel("Not reported");
	}

	/**
	 * Each setter that checks for null throws MissingMandatoryAttrException, so a null argument
	 * stops construction at that step. setChannel also clears vtChannelSet.
	 */
	private void initializeClassSpecific(String networkLayer, String networkLayerRate, CTPPK pk, TTPPK supportingTTPPK,
			String channel, String userLabel) throws MissingMandatoryAttrException {
		setNetworkLayer(networkLayer);
		setNetworkLayerRate(networkLayerRate);
		setPk(pk);
		setSupportingTTPPK(supportingTTPPK);
		setChannel(channel);
		setUserLabel(userLabel);
	}
	
	/**
	 * This flag is kept outside data, so it is not part of the attribute map. A CTPDataHelper
	 * built from another one's map starts with it false, and getChannel then returns the full
	 * stored channel. Only setVTChannel sets it; setChannel clears it.
	 */
	private boolean vtChannelSet = false;

	/**
	 * Creates a CTPDataHelper object from the given parameters, with user label assumed as "Not reported"
	 * @param entityID
	 * @param entityType
	 * @param networkLayer string representation of the network layer of this CTP
	 * @param networkLayerRate string representation of the network layer rate of this CTP
	 * @param pk the {@link CTPPK} object identifying this object
	 * @param supportingTTPPK the {@link TTPPK} of the supporting TTP
	 * @param channel the channel number of the supporting TTP that this CTP is cross-connected to
	 * @throws MissingMandatoryAttrException if a mandatory attribute is not present
	 */
	public CTPDataHelper(String entityID, String entityType, String networkLayer, String networkLayerRate,
			CTPPK pk, TTPPK supportingTTPPK, String channel) throws MissingMandatoryAttrException {
		super(entityID, entityType);
		initializeClassSpecific(networkLayer, networkLayerRate, pk, supportingTTPPK, channel, "Not reported");
	}

	/**
	 * Creates a CTPDataHelper object from the given parameters
	 * @param entityID
	 * @param entityType
	 * @param networkLayer string representation of the network layer of this CTP
	 * @param networkLayerRate string representation of the network layer rate of this CTP
	 * @param pk the {@link CTPPK} object identifying this object
	 * @param supportingTTPPK the {@link TTPPK} of the supporting TTP
	 * @param channel the channel number of the supporting TTP that this CTP is cross-connected to
	 * @param userLabel The user label, optional
	 * @throws MissingMandatoryAttrException if a mandatory attribute is not present
	 */
	public CTPDataHelper(String entityID, String entityType, String networkLayer, String networkLayerRate,
			CTPPK pk, TTPPK supportingTTPPK, String channel, String userLabel) throws MissingMandatoryAttrException {
		super(entityID, entityType);
		initializeClassSpecific(networkLayer, networkLayerRate, pk, supportingTTPPK, channel, userLabel);
	}
	
	/**
	 * Creates a CTPDataHelper object from the given parameters, with user label assumed as "Not reported"
	 * @param entityID
	 * @param entityType
	 * @param networkLayer the {@link NetworkLayer} of this CTP
	 * @param networkLayerRate the {@link NetworkLayerRate} of this CTP
	 * @param pk the {@link CTPPK} object identifying this object
	 * @param supportingTTPPK the {@link TTPPK} of the supporting TTP
	 * @param channel the channel number of the supporting TTP that this CTP is cross-connected to
	 * @throws MissingMandatoryAttrException if a mandatory attribute is not present
	 */
	@Deprecated
	public CTPDataHelper(String entityID, String entityType, NetworkLayer networkLayer, NetworkLayerRate networkLayerRate,
			CTPPK pk, TTPPK supportingTTPPK, String channel) throws MissingMandatoryAttrException {
		super(entityID, entityType);
		// The deprecated typed constructors reduce NetworkLayer and NetworkLayerRate to their
		// labels. They store the same keys as the String forms.
		initializeClassSpecific(networkLayer.getLabel(), networkLayerRate.getLabel(), pk, supportingTTPPK, channel, "Not reported");
	}

	/**
	 * Creates a CTPDataHelper object from the given parameters
	 * @param entityID
	 * @param entityType
	 * @param networkLayer the {@link NetworkLayer} of this CTP
	 * @param networkLayerRate the {@link NetworkLayerRate} of this CTP
	 * @param pk the {@link CTPPK} object identifying this object
	 * @param supportingTTPPK the {@link TTPPK} of the supporting TTP
	 * @param channel the channel number of the supporting TTP that this CTP is cross-connected to
	 * @param userLabel The user label, optional
	 * @throws MissingMandatoryAttrException if a mandatory attribute is not present
	 */
	@Deprecated
	public CTPDataHelper(String entityID, String entityType, NetworkLayer networkLayer, NetworkLayerRate networkLayerRate,
			CTPPK pk, TTPPK supportingTTPPK, String channel, String userLabel) throws MissingMandatoryAttrException {
		super(entityID, entityType);
		initializeClassSpecific(networkLayer.getLabel(), networkLayerRate.getLabel(), pk, supportingTTPPK, channel, userLabel);
	}
	
	/**
	 * Returns the pk of this object
	 * @return the pk of this object
	 */
	public CTPPK getPk() {
		return (CTPPK)data.get("moPK");
	}

	/**
	 * Sets the pk of this object
	 * @param pk the {@link CTPPK} object identifying this object
	 * @throws MissingMandatoryAttrException if the pk parameter is null or cannot be put into the Map of this object
	 */
	public void setPk(CTPPK pk) throws MissingMandatoryAttrException {
		// The null check comes before the put, so a rejected pk leaves any earlier value in place.
		enforceNonNullAttr("moPK", pk);
		data.put("moPK", pk);
	}

	/**
	 * returns the user label of this object, or "Not reported" if not instantiated and if a value was not specified by caller.
	 * @return the user label of this object, or "Not reported" if not instantiated and if a value was not specified by caller.
	 */
	public String getUserLabel() {
		return (String)data.get("usrLbl");
	}

	/**
	 * Sets the user label of this object
	 * @param userLabel "the" user-assigned label for the CTP in question
	 */
	public void setUserLabel(String userLabel) {
		data.put("usrLbl", userLabel);
	}

	/**
	 * Returns the channel number of the supporting TTP that this CTP is cross-connected to. 
	 * If a VT channel was set with {@link #setVTChannel(String)} on a VT1.5, VT2, VT3 or VT6 mapping,
	 * only the part of the channel above the VT number is returned.
	 * @return the channel number of the supporting TTP that this CTP is cross-connected to
	 */
	public String getChannel() {
		// Until a VT channel has been set, the stored value is returned unchanged, whatever the
		// rate.
		if (!vtChannelSet)
			return (String)data.get("channel");
		else {
			String channel;
			// The divisor depends on the rate id: 10 uses 28, 11 uses 21, 56 uses 14 and 12 uses
			// 7. The stored channel is one-based across all VT slots. For example, with 28, a
			// stored 57 gives (57 - 1) / 28 + 1 = 3. Any other rate id returns the stored value.
			// Integer.parseInt throws NumberFormatException if the stored channel is not numeric.
			int rateId = getNetworkLayerRate().getId();
			if (rateId == 10)
				channel = Integer.toString((Integer.parseInt((String)data.get("channel"))-1)/28 + 1);
			else if (rateId == 11)
				channel = Integer.toString((Integer.parseInt((String)data.get("channel"))-1)/21 + 1);
			else if (rateId == 56)
				channel = Integer.toString((Integer.parseInt((String)data.get("channel"))-1)/14 + 1);
			else if (rateId == 12)
				channel = Integer.toString((Integer.parseInt((String)data.get("channel"))-1)/7 + 1);
			else
				channel = (String)data.get("channel");
			return channel;
		}
	}

	/**
	 * Returns the VT number in case this object's TTP supports VT1.5, VT2, VT3 or VT6 mappings, null otherwise
	 * @return the VT number in case this object's TTP supports VT1.5, VT2, VT3 or VT6 mappings, null otherwise
	 */
	public String getVTChannel() {
		String channel = null;
		// Unlike getChannel, this ignores vtChannelSet and always splits the stored channel for
		// these four rates; any other rate returns null. With divisor 28, a stored 57 gives (57 -
		// 1) % 28 + 1 = 1, and a stored 56 gives 28.
		int rateId = getNetworkLayerRate().getId();
		
		if (rateId == 10) {
			channel = Integer.toString((Integer.parseInt((String)data.get("channel"))-1)%28 + 1);
		} else if (rateId == 11) {
			channel = Integer.toString((Integer.parseInt((String)data.get("channel"))-1)%21 + 1);
		} else if (rateId == 56) {
			channel = Integer.toString((Integer.parseInt((String)data.get("channel"))-1)%14 + 1);
		} else if (rateId == 12) {
			channel = Integer.toString((Integer.parseInt((String)data.get("channel"))-1)%7 + 1);
		}

		return channel;
	}

	/**
	 * Sets the channel number of the supporting TTP that this CTP is cross-connected to
	 * @param channel the channel number of the supporting TTP that this CTP is cross-connected to
	 * @throws MissingMandatoryAttrException if channel is null
	 */
	public void setChannel(String channel) throws MissingMandatoryAttrException {
		enforceNonNullAttr("channel", channel);
		data.put("channel", channel);
		vtChannelSet = false;
	}

	/**
	 * Sets the VT number in case this object's TTP supports VT1.5, VT2, VT3 or VT6 mappings.
	 * Needs to be used after calling {@link #setChannel(String)}
	 * @param vtChannel the VT channel
	 * @throws MissingMandatoryAttrException if vtChannel is null
	 */
	public void setVTChannel(String vtChannel) throws MissingMandatoryAttrException {
		enforceNonNullAttr("channel", vtChannel);
		// The STS part is read through getChannel. Calling this again after an earlier
		// setVTChannel therefore replaces the VT number instead of compounding it. Right after
		// setChannel, the whole stored value is taken as the STS part.
		String stsPart = getChannel();
		String fullChannel = stsPart;
		// This is the inverse of getChannel and getVTChannel. With divisor 28, STS part 3 and VT 1
		// give (3 - 1) * 28 + 1 = 57. vtChannel needs to lie in 1..divisor: a VT of 29 gives 85,
		// which reads back as STS 4, VT 1. For other rate ids, the STS part is stored back and
		// vtChannel is not used.
		int rateId = getNetworkLayerRate().getId();
		if (rateId == 10)
			fullChannel = Integer.toString((Integer.parseInt(stsPart)-1)*28 + Integer.parseInt(vtChannel));
		else if (rateId == 11)
			fullChannel = Integer.toString((Integer.parseInt(stsPart)-1)*21 + Integer.parseInt(vtChannel));
		else if (rateId == 56)
			fullChannel = Integer.toString((Integer.parseInt(stsPart)-1)*14 + Integer.parseInt(vtChannel));
		else if (rateId == 12)
			fullChannel = Integer.toString((Integer.parseInt(stsPart)-1)*7 + Integer.parseInt(vtChannel));
		data.put("channel", fullChannel);
		// Set after the write, so from now on getChannel returns the STS part rather than the
		// combined number.
		vtChannelSet = true;
	}

	/**
	 * Returns the string representation of the {@link NetworkLayer} associated to this CTP
	 * @return the string representation of the {@link NetworkLayer} associated to this CTP
	 */
	public String getNetworkLayerString() {
		return (String)data.get("networkLayerString");
	}

	/**
	 * Sets the network layer of this CTP, given its string representation
	 * @param networkLayer string representation of the network layer of this CTP
	 * @throws MissingMandatoryAttrException if networkLayer is null
	 */
	public void setNetworkLayer(String networkLayer) throws MissingMandatoryAttrException {
		enforceNonNullAttr("networkLayer", networkLayer);
		data.put("networkLayerString", networkLayer);
	}

	/**
	 * Returns the {@link NetworkLayer} associated to this CTP
	 * @return the {@link NetworkLayer} associated to this CTP
	 */
	@Deprecated
	public NetworkLayer getNetworkLayer() {
		return (NetworkLayer)NetworkLayer.convertFromString(getNetworkLayerString());
	}

	/**
	 * Sets the network layer of this CTP
	 * @param networkLayer the {@link NetworkLayer} of this CTP
	 * @throws MissingMandatoryAttrException if networkLayer is null
	 */
	@Deprecated
	public void setNetworkLayer(NetworkLayer networkLayer) throws MissingMandatoryAttrException {
		enforceNonNullAttr("networkLayer", networkLayer);
		data.put("networkLayerString", networkLayer.getLabel());
	}

	/**
	 * Returns the string representation of the {@link NetworkLayerRate} associated to this object
	 * @return the string representation of the {@link NetworkLayerRate} associated to this object
	 */
	public String getNetworkLayerRateString() {
		return (String)data.get("networkLayerRateString");
	}

	/**
	 * Sets the network layer rate of this CTP, given its string representation
	 * @param networkLayerRate string representation of the network layer rate of this CTP
	 * @throws MissingMandatoryAttrException if networkLayerRate is null
	 */
	public void setNetworkLayerRate(String networkLayerRate) throws MissingMandatoryAttrException {
		enforceNonNullAttr("networkLayerRate", networkLayerRate);
		data.put("networkLayerRateString", networkLayerRate);
	}

	/**
	 * Returns the {@link NetworkLayerRate} associated to this CTP
	 * @return the {@link NetworkLayerRate} associated to this CTP
	 */
	@Deprecated
	public NetworkLayerRate getNetworkLayerRate() {
		// All channel arithmetic takes its rate id from converting this stored label, so
		// networkLayerRateString must be set before any channel method is used.
		return (NetworkLayerRate)NetworkLayerRate.convertFromString((String)data.get("networkLayerRateString"));
	}

	/**
	 * Sets the network layer rate of this CTP
	 * @param networkLayerRate the {@link NetworkLayerRate} of this CTP
	 * @throws MissingMandatoryAttrException if networkLayerRate is null
	 */
	@Deprecated
	public void setNetworkLayerRate(NetworkLayerRate networkLayerRate) throws MissingMandatoryAttrException {
		enforceNonNullAttr("networkLayerRate", networkLayerRate);
		data.put("networkLayerRateString", networkLayerRate.getLabel());
	}

	/**
	 * Returns the supportingTTPPK of this object (the TTP that this CTP is cross-connected to)
	 * @return the supportingTTPPK of this object
	 */
	public TTPPK getSupportingTTPPK() {
		return (TTPPK)data.get("supportingTTPPK");
	}

	/**
	 * Sets the supportingTTPPK of this object
	 * @param supportingTTPPK the {@link TTPPK} object identifying the TTP that this CTP is cross-connected to
	 * @throws MissingMandatoryAttrException if the supportingTTPPK parameter is null or cannot be put into the Map of this object
	 */
	public void setSupportingTTPPK(PrimaryKey supportingTTPPK) throws MissingMandatoryAttrException {
		// This accepts any PrimaryKey, but getSupportingTTPPK casts to TTPPK and
		// checkAllAttributes expects that class. Any other key type makes the getter throw
		// ClassCastException.
		enforceNonNullAttr("supportingTTPPK", supportingTTPPK);
		data.put("supportingTTPPK", supportingTTPPK);
	}

	/**
	 * Returns a {@link Map} describing the results of the checking of all the attributes of the specified {@link Map}
	 * or of this {@link AdapterDataHelper} object.
	 * @return the {@link Map} of the parameters with specification of whether they're mandatory or not, including
	 * the class and the result (OK, missing, null, wrong class or invalid value).
	 */
	@Override
	public Map checkAllAttributes(Map dataMap) {
		if (dataMap == null)
			dataMap = data;
		// Starts from the inventory entity results and appends to them, so result order is
		// entityType, entityID, entityIDType, then the CTP keys. Only the stored channel is
		// checked; vtChannelSet is not examined.
		Map returnMap = adapterInventoryCheckAllAttributes(dataMap);
		checkClassAttribute("moPK", dataMap, CTPPK.class, null, true, returnMap);
		checkStringAsEnumAttribute("networkLayerString", dataMap, null, true, returnMap);
		checkStringAsEnumAttribute("networkLayerRateString", dataMap, null, true, returnMap);
		checkClassAttribute("supportingTTPPK", dataMap, TTPPK.class, null, true, returnMap);
		checkStringAttribute("channel", dataMap, null, true, returnMap);
		checkStringAttribute("usrLbl", dataMap, null, false, returnMap);
		return returnMap;
	}
}
