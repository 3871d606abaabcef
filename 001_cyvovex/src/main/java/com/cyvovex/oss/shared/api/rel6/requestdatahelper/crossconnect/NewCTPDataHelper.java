package com.cyvovex.oss.shared.api.rel6.requestdatahelper.crossconnect;

import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.InventoryEntityIdDataHelper;
import com.cyvovex.oss.shared.type.NetworkLayer;
import com.cyvovex.oss.shared.type.NetworkLayerRate;

import java.util.Map;

/**
 * Request attributes for the newCTP() operation.
 * 
 */
public class NewCTPDataHelper extends AdapterDataHelperImpl {

	private static final long serialVersionUID = 1;

        /**
	 * Constructor used by base class to deserialize from a Map.
	 * @param data Data to be stored.
	 * @throws MissingMandatoryAttrException Thrown when one of the mandatory attributes is missing.
	 */
	public NewCTPDataHelper(final Map data) throws MissingMandatoryAttrException {
		super(data);
		
		// Checked before the cast, so a missing id raises MissingMandatoryAttrException. The next
		// line then validates the nested map and discards the helper.
		enforceMandatoryAttr("supportingTTPId");
		new InventoryEntityIdDataHelper((Map)data.get("supportingTTPId"));
		// supportingTTPPK, layer, rate and channel must also be present; usrLbl stays optional.
		enforceMandatoryAttr("supportingTTPPK");
		enforceMandatoryAttr("networkLayerString");
		enforceMandatoryAttr("networkLayerRateString");
		enforceMandatoryAttr("channel");
	}

        /**
	 * Common initialization routine called by constructors.
	 * @param supportingPK The supportingTTPPK of the CTP to be created.
	 * @param supportingTTPId The supporting TTP Id of the CTP to be created.
	 * @param layer The Layer of the CTP to be created as a string.
	 * @param rate The Layer rate of the CTP to be created as a string.
	 * @param channel	The channel Id of the container ctp. e.g. if STS-3c, channel 1 means the 3rd sts-1
	 * @throws MissingMandatoryAttrException Thrown when one of the mandatory attributes is missing.
	 */
	private void initializeClassSpecific(final TTPPK supportingPK, final InventoryEntityIdDataHelper supportingTTPId, final String layer, final String rate,final String channel) throws MissingMandatoryAttrException {
        	// Set supportingTTPPK, if its null will throw an exception.
		setSupportingTTPPK(supportingPK);
		// Set supportingTTPId.
		setSupportingTTPId(supportingTTPId);
		// Set layer, if its null will throw an exception.
		setNetworkLayer(layer);
		// Set layer rate, if its null will throw an exception.
		setNetworkLayerRate(rate);
		// Set the channel
		setChannel(channel);
	}

	/**
	 * Constructor.
	 * @param supportingPK The supportingTTPPK of the CTP to be created.
	 * @param supportingTTPId The supporting TTP Id of the CTP to be created.
	 * @param layer The Layer of the CTP to be created as a string.
	 * @param rate The Layer rate of the CTP to be created as a string.
	 * @param channel The channel Id of the container ctp.
	 * @throws MissingMandatoryAttrException Thrown when one of the mandatory attributes is missing.
	 */
	public NewCTPDataHelper(final TTPPK supportingPK, final InventoryEntityIdDataHelper supportingTTPId, final String layer, final String rate,final String channel) throws MissingMandatoryAttrException {
		// initializeClassSpecific throws at the first null argument, so no partly filled helper is
		// ever returned.
		initializeClassSpecific(supportingPK, supportingTTPId, layer, rate, channel);
	}

	/**
	 * Constructor.
	 * @param supportingPK The supportingTTPPK of the CTP to be created.
	 * @param supportingTTPId The supporting TTP Id of the CTP to be created.
	 * @param layer The Layer of the CTP to be created as a string.
	 * @param rate The Layer rate of the CTP to be created as a string.
	 * @param channel The channel Id of the container ctp.
 	 * @param ctpLabel The human-readable name of the CTP.
	 * @throws MissingMandatoryAttrException Thrown when one of the mandatory attributes is missing.
	 */
	public NewCTPDataHelper(final TTPPK supportingPK, final InventoryEntityIdDataHelper supportingTTPId, final String layer, final String rate,final String channel, final String ctpLabel) throws MissingMandatoryAttrException {
		initializeClassSpecific(supportingPK, supportingTTPId, layer, rate, channel);
		setUserLabel(ctpLabel);
	}

	/**
	 * Constructor.
	 * @param supportingPK The supportingTTPPK of the CTP to be created.
	 * @param supportingTTPId The supporting TTP Id of the CTP to be created.
	 * @param layer The Layer of the CTP to be created.
	 * @param rate The Layer rate of the CTP to be created.
	 * @param channel The channel Id of the container ctp.
	 * @throws MissingMandatoryAttrException Thrown when one of the mandatory attributes is missing.
	 */
	@Deprecated
	public NewCTPDataHelper(final TTPPK supportingPK, final InventoryEntityIdDataHelper supportingTTPId, final NetworkLayer layer, final NetworkLayerRate rate, final String channel) throws MissingMandatoryAttrException {
		// A null layer or rate throws NullPointerException from getLabel before any non-null check
		// runs.
		initializeClassSpecific(supportingPK, supportingTTPId, layer.getLabel(), rate.getLabel(), channel);
	}

	/**
	 * Constructor.
	 * @param supportingPK The supportingTTPPK of the CTP to be created.
	 * @param supportingTTPId The supporting TTP Id of the CTP to be created.
	 * @param layer The Layer of the CTP to be created.
	 * @param rate The Layer rate of the CTP to be created.
	 * @param channel The channel Id of the container ctp.
 	 * @param ctpLabel The human-readable name of the CTP.
	 * @throws MissingMandatoryAttrException Thrown when one of the mandatory attributes is missing.
	 */
	@Deprecated
	public NewCTPDataHelper(final TTPPK supportingPK, final InventoryEntityIdDataHelper supportingTTPId, final NetworkLayer layer, final NetworkLayerRate rate, final String channel, final String ctpLabel) throws MissingMandatoryAttrException {
		initializeClassSpecific(supportingPK, supportingTTPId, layer.getLabel(), rate.getLabel(), channel);
		setUserLabel(ctpLabel);
	}

    	/**
	 * Get the supportingTTPPK of the CTP to be created.
	 *
	 * @return The supportingTTPPK of the CTP to be created.
	 */
	public TTPPK getSupportingTTPPK() {
		return (TTPPK) data.get("supportingTTPPK");
	}

	/**
	 * Set the supportingTTPPK of the CTP to be created.
	 * 
	 * @param supportingTTPPK The supportingTTPPK of the CTP to be created.
	 * @throws MissingMandatoryAttrException Thrown when attribute is null.
	 */
	public void setSupportingTTPPK(final TTPPK supportingTTPPK) throws MissingMandatoryAttrException {
		enforceNonNullAttr("supportingTTPPK", supportingTTPPK);
		data.put("supportingTTPPK", supportingTTPPK);
	}

	/**
	 * Get the supporting TTP id of the CTP to be created.
	 * 
	 * @return The supporting TTP id of the CTP to be created.
	 */
	public InventoryEntityIdDataHelper getSupportingTTPId() {
		try {
			// Returns null instead of throwing if the nested map fails validation.
			return new InventoryEntityIdDataHelper((Map)data.get("supportingTTPId"));
		} catch (MissingMandatoryAttrException e) {
			return null;
		}
	}

	/**
	 * Set the supporting TTP id of the CTP to be created.
	 * 
	 * @param supportingTTPId The supporting TTP id of the CTP to be created.
	 * @throws MissingMandatoryAttrException Thrown when attribute is null.
	 */
	public void setSupportingTTPId(final InventoryEntityIdDataHelper supportingTTPId) throws MissingMandatoryAttrException {
		enforceNonNullAttr("supportingTTPId", supportingTTPId);
		// Stored as a nested map under supportingTTPId, the form the Map constructor validates.
		data.put("supportingTTPId", supportingTTPId.getData());
	}

 	/**
	 * Get the Layer of the CTP to be created as a string.
	 * 
	 * @return The Layer of the CTP to be created.
	 */
	public String getNetworkLayerString() {
		return (String) data.get("networkLayerString");
	}

 	/**
	 * Set the Layer of the CTP to be created as a string.
	 * 
	 * @param networkLayer The Layer of the CTP to be created.
	 * @throws MissingMandatoryAttrException Thrown when attribute is null.
	 */
	public void setNetworkLayer(final String networkLayer) throws MissingMandatoryAttrException {
		enforceNonNullAttr("networkLayer", networkLayer);
		data.put("networkLayerString", networkLayer);
	}

	/**
	 * Get the Layer of the CTP to be created.
	 * 
	 * @return The Layer of the CTP to be created.
	 */
	@Deprecated
	public NetworkLayer getNetworkLayer() {
		// Converted from the stored string on every call.
		return (NetworkLayer) NetworkLayer.convertFromString(getNetworkLayerString());
	}

 	/**
	 * Set the Layer of the CTP to be created.
	 * 
	 * @param networkLayer The Layer of the CTP to be created.
	 * @throws MissingMandatoryAttrException Thrown when attribute is null.
	 */
	@Deprecated
	public void setNetworkLayer(final NetworkLayer networkLayer) throws MissingMandatoryAttrException {
		enforceNonNullAttr("networkLayer", networkLayer);
		// Only the label is stored. The null check comes before getLabel, so null fails with
		// MissingMandatoryAttrException.
		setNetworkLayer(networkLayer.getLabel());
	}

	/**
	 * Get the Layer rate of the CTP to be created as a String.
	 * 
	 * @return The Layer rate of the CTP to be created.
	 */
	public String getNetworkLayerRateString() {
		return (String) data.get("networkLayerRateString");
	}

	/**
	 * Set the Layer rate of the CTP to be created.
	 * 
	 * @param networkLayerRate The Layer rate of the CTP to be created as a String.
	 * @throws MissingMandatoryAttrException Thrown when attribute is null.
	 */
	public void setNetworkLayerRate(final String networkLayerRate) throws MissingMandatoryAttrException {
		enforceNonNullAttr("networkLayerRate", networkLayerRate);
		data.put("networkLayerRateString", networkLayerRate);
	}

    /**
	 * Get the Layer rate of the CTP to be created.
	 *
	 * @return The Layer rate of the CTP to be created.
	 */
	@Deprecated
	public NetworkLayerRate getNetworkLayerRate() {
		return (NetworkLayerRate) NetworkLayerRate.convertFromString(getNetworkLayerRateString());
	}

 	/**
	 * Set the Layer rate of the CTP to be created.
	 * 
	 * @param networkLayerRate The Layer rate of the CTP to be created.
	 * @throws MissingMandatoryAttrException Thrown when attribute is null.
	 */
	@Deprecated
	public void setNetworkLayerRate(final NetworkLayerRate networkLayerRate) throws MissingMandatoryAttrException {
		enforceNonNullAttr("networkLayerRate", networkLayerRate);
		setNetworkLayerRate(networkLayerRate.getLabel());
	}

	/**
	 * Get the channel Id of the container ctp.
	 * For the rates whose channels are numbered across groups, this is the
	 * 1-based group number the stored channel falls in.
	 * 
	 * @return The channel Id of the container ctp.
	 */
	public String getChannel() {
		String channel;
		// The stored rate decides the grouping. For rates 10, 11, 56 and 12 the stored channel
		// must parse as an integer, or NumberFormatException is thrown.
		int rateId = getNetworkLayerRate().getId();
		if ( rateId == 10 )
		{
			// Groups of 28: a stored "30" gives (29 / 28) + 1 = group 2, and "28" gives group 1. A
			// stored "0" also gives group 1, because integer division truncates toward zero.
			channel = Integer.toString( ((Integer.parseInt( (String) data.get("channel")) - 1 )/28) + 1);
		}
		else if( rateId == 11 )
		{
			channel = Integer.toString( ((Integer.parseInt( (String) data.get("channel")) - 1 )/21) + 1);
		}
		else if ( rateId == 56 )
		{
			channel = Integer.toString( ((Integer.parseInt( (String) data.get("channel")) - 1 )/14) + 1);
		}
		else if ( rateId == 12 )
		{
			// Groups of 7: a stored "7" gives group 1 and "8" gives group 2.
			channel = Integer.toString( ((Integer.parseInt( (String) data.get("channel")) - 1 )/7) + 1);
		}
		else
			channel = (String) data.get("channel");
		
		return channel;
	}
	
	/**
	 * Get the VT channel Id of the container ctp.
	 * This is the 1-based position of the stored channel within its group,
	 * or null for rates that are not grouped.
	 * 
	 * @return The VT channel Id of the container ctp.
	 */
	public String getVTChannel() {
		// Stays null for every rate other than the four grouped ones.
		String channel = null;
		int rateId = getNetworkLayerRate().getId();
		if( rateId == 10 )
		{
			// Position within a group of 28: a stored "30" gives (29 % 28) + 1 = 2, so together
			// with getChannel it reads as group 2, position 2. A stored "0" gives position 0.
			channel =Integer.toString( ((Integer.parseInt( (String)data.get("channel")) - 1 ) % 28) + 1);
		}
		else if ( rateId ==11 )
		{
			channel =Integer.toString( ((Integer.parseInt( (String)data.get("channel")) - 1 ) % 21) + 1);
		}
		else if ( rateId == 56 )
		{
			channel =Integer.toString( ((Integer.parseInt( (String)data.get("channel")) - 1 ) % 14) + 1);
		}
		else if ( rateId == 12 )
		{
			// Groups of 7: a stored "8" gives position 1.
			channel =Integer.toString( ((Integer.parseInt( (String)data.get("channel")) - 1 ) % 7) + 1);
		}
		
		return channel;
	}

	/**
	 * Set the channel Id of the container ctp.
	 * e.g. if STS-3c, channel 1 means the 3rd sts-1
	 *
	 * @param channel The channel Id of the container ctp.
	 * @throws MissingMandatoryAttrException Thrown when attribute is null.
	 */
	public void setChannel(final String channel) throws MissingMandatoryAttrException {
        enforceNonNullAttr("channel", channel);
		// The raw value is stored. For grouped rates getChannel returns the group number, so
		// setChannel(getChannel()) changes the stored value.
		data.put("channel", channel);
	}

    /**
	 * Get the human-readable name of the CTP to be created.
	 * 
	 * @return The human-readable name of the CTP to be created.
	 */
	public String getUserLabel() {
		return (String) data.get("usrLbl");
	}

   	/**
	 * Set the human-readable name of the CTP to be created.
	 * 
	 * @param ctpLabel The human-readable name of the CTP to be created.
	 */
	public void setUserLabel(final String ctpLabel) {
		// The label is optional, and null is stored without a check.
		data.put("usrLbl", ctpLabel);
	}

}
