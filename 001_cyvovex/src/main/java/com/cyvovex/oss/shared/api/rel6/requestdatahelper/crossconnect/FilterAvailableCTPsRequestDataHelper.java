package com.cyvovex.oss.shared.api.rel6.requestdatahelper.crossconnect;

import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;
import com.cyvovex.oss.shared.api.rel6.datahelper.AdapterDataHelper;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperFactory;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.NetworkLayer;
import com.cyvovex.oss.shared.type.NetworkLayerRate;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Request attributes for the filterAvailbleCTPs() operation.
 * 
 */
public class  FilterAvailableCTPsRequestDataHelper extends AdapterDataHelperImpl {

	private static final long serialVersionUID = 1L;

	/**
	 * This class is inner, not static, so each factory needs an enclosing
	 * FilterAvailableCTPsRequestDataHelper. The static extractResponse builds one through the
	 * private constructor for that reason.
	 */
	private class NewCTPHelperFactory implements AdapterDataHelperFactory {
		public AdapterDataHelper createHelper(Map data)
				throws MissingMandatoryAttrException {
			return new NewCTPDataHelper(data);
		}
		public Class getHelperType() {
			return NewCTPDataHelper.class;
		}
	}

	private FilterAvailableCTPsRequestDataHelper() 
	{
		super();
	}
	
	/**
	 * Constructor used by base class to deserialize from a Map.
	 * @param data Data to be stored.
	 * 
	 */
	public FilterAvailableCTPsRequestDataHelper(final Map data) throws MissingMandatoryAttrException {
		super(data);
		
		// A map deserializes only when all four of these keys are present.
		enforceMandatoryAttr("supportingTTPPK");
		enforceMandatoryAttr("networkLayerString");
		enforceMandatoryAttr("networkLayerRateString");
		enforceMandatoryAttr("availableCTPs");
		
		Collection ctps = (Collection) data.get("availableCTPs");
		// Each element must be a Map before conversion. The helpers built are discarded.
		// Converting runs every CTP through NewCTPDataHelper's checks, so one incomplete CTP
		// rejects the whole request.
		enforceCollectionOfType(ctps, Map.class);
		mapsToHelpers(ctps, new NewCTPHelperFactory());
	}
	
	/**
	 * Constructor.
	 * 
	 * @param supportingTTPPK The supporting TTPPK of the CTPs.
	 * @param ctpLayer The layer of the CTPs to be returned.
	 * @param ctpRate The rate of the layer of the CTPs to be returned.
	 * @param ctpsToBeFiltered The CTPs to be filtered.
	 * 
	 * @throws MissingMandatoryAttrException Thrown when non-null is not provided.
	 */
	public FilterAvailableCTPsRequestDataHelper(final TTPPK supportingTTPPK, final String ctpLayer, final String ctpRate, final Collection ctpsToBeFiltered) throws MissingMandatoryAttrException {
		setSupportingTTPPK(supportingTTPPK);
		setCTPLayer(ctpLayer);
		setCTPRate(ctpRate);
		setCTPsToBeFiltered(ctpsToBeFiltered);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param supportingTTPPK The supporting TTPPK of the CTPs.
	 * @param ctpLayer The layer of the CTPs to be returned.
	 * @param ctpRate The rate of the layer of the CTPs to be returned.
	 * @param ctpsToBeFiltered The CTPs to be filtered.
	 * 
	 * @throws MissingMandatoryAttrException Thrown when non-null is not provided.
	 */
	@Deprecated
	public FilterAvailableCTPsRequestDataHelper(final TTPPK supportingTTPPK, final NetworkLayer ctpLayer, final NetworkLayerRate ctpRate, final Collection ctpsToBeFiltered) throws MissingMandatoryAttrException {
		setSupportingTTPPK(supportingTTPPK);
		setCTPLayer(ctpLayer);
		setCTPRate(ctpRate);
		setCTPsToBeFiltered(ctpsToBeFiltered);
	}
	
	/**
	 * Get the supporting TTPPK of the CTPs to be returned.
	 * 
	 * @return The supporting TTPPK of the CTPs to be returned.
	 */
	public TTPPK getSupportingTTPPK() {
		return (TTPPK) data.get("supportingTTPPK");
	}

	/**
	 * Set the supporting TTPPK of the CTPs to be returned.
	 * 
	 * @param supportingTTPPK The supporting TTPPK of the CTPs to be returned.
	 * @throws MissingMandatoryAttrException Thrown when non-null is not provided.
	 */
	public void setSupportingTTPPK(final TTPPK supportingTTPPK) throws MissingMandatoryAttrException {
		enforceNonNullAttr("supportingTTPPK", supportingTTPPK);
		data.put("supportingTTPPK", supportingTTPPK);
	}
	
	/**
	 * Get the layer of the CTPs to be returned as a String.
	 * 
	 * @return The layer of the CTPs to be returned.
	 */
	public String getCTPLayerString() {
		return (String) data.get("networkLayerString");
	}

	/**
	 * Set the layer of the CTPs to be returned.
	 * 
	 * @param ctpLayer The layer of the CTPs to be returned.
	 * @throws MissingMandatoryAttrException Thrown when non-null is not provided.
	 */
	public void setCTPLayer(final String ctpLayer) throws MissingMandatoryAttrException {
		enforceNonNullAttr("networkLayer", ctpLayer);
		// Stored under networkLayerString, the key the Map constructor requires.
		data.put("networkLayerString", ctpLayer);
	}
	
	/**
	 * Get the layer of the CTPs to be returned.
	 * 
	 * @return The layer of the CTPs to be returned.
	 */
	@Deprecated
	public NetworkLayer getCTPLayer() {
		// Converted from the stored string on every call; the map never holds the NetworkLayer
		// object.
		return (NetworkLayer) NetworkLayer.convertFromString(getCTPLayerString());
	}

	/**
	 * Set the layer of the CTPs to be returned.
	 * 
	 * @param ctpLayer The layer of the CTPs to be returned.
	 * @throws MissingMandatoryAttrException Thrown when non-null is not provided.
	 */
	@Deprecated
	public void setCTPLayer(final NetworkLayer ctpLayer) throws MissingMandatoryAttrException {
		enforceNonNullAttr("networkLayer", ctpLayer);
		// Only the label is stored. The null check runs first, so a null layer fails before
		// getLabel is called.
		setCTPLayer(ctpLayer.getLabel());
	}
	
	/**
	 * Get the rate of the layer of the CTPs to be returned as a String.
	 * 
	 * @return The rate of the layer of the CTPs to be returned.
	 */
	public String getCTPRateString() {
		return (String) data.get("networkLayerRateString");
	}

	/**
	 * Set the rate of the layer of the CTPs to be returned.
	 * 
	 * @param ctpRate The rate of the layer of the CTPs to be returned as a String.
	 * @throws MissingMandatoryAttrException Thrown when non-null is not provided.
	 */
	public void setCTPRate(final String ctpRate) throws MissingMandatoryAttrException {
		enforceNonNullAttr("networkLayerRate", ctpRate);
		data.put("networkLayerRateString", ctpRate);
	}
	
	/**
	 * Get the rate of the layer of the CTPs to be returned.
	 * 
	 * @return The rate of the layer of the CTPs to be returned.
	 */
	@Deprecated
	public NetworkLayerRate getCTPRate() {
		return (NetworkLayerRate) NetworkLayerRate.convertFromString(getCTPRateString());
	}

	/**
	 * Set the rate of the layer of the CTPs to be returned.
	 * 
	 * @param ctpRate The rate of the layer of the CTPs to be returned.
	 * @throws MissingMandatoryAttrException Thrown when non-null is not provided.
	 */
	@Deprecated
	public void setCTPRate(final NetworkLayerRate ctpRate) throws MissingMandatoryAttrException {
		enforceNonNullAttr("networkLayerRate", ctpRate);
		// Stores only the label, as setCTPLayer does for the layer.
		setCTPRate(ctpRate.getLabel());
	}
	
	/**
	 * Get the CTPs to be filtered.
	 * 
	 * @return The CTPs to be filtered.
	 */
	@SuppressWarnings("unchecked")
	public Collection getCTPsToBeFiltered() {
		try {
			// New helpers are built from the stored maps on every call. The result is null if any
			// stored map fails validation.
			return mapsToHelpers((Collection) data.get("availableCTPs"), new NewCTPHelperFactory());
		} catch (MissingMandatoryAttrException e) {
			return null;
		}
	}

	/**
	 * Set the CTPs to be filtered.
	 * 
	 * @param ctpsToBeFiltered The CTPs to be filtered.
	 * @throws MissingMandatoryAttrException Thrown when non-null is not provided.
	 */
	@SuppressWarnings("unchecked")
	public void setCTPsToBeFiltered(final Collection ctpsToBeFiltered) throws MissingMandatoryAttrException {
		enforceNonNullAttr("availableCTPs", ctpsToBeFiltered);
		// Elements must be NewCTPDataHelper here, but they are stored as maps, the form the Map
		// constructor checks for.
		enforceCollectionOfType(ctpsToBeFiltered, NewCTPDataHelper.class);
		data.put("availableCTPs", helpersToMaps(ctpsToBeFiltered));
	}

	/**
	 * Inserts this request's response data into the response supplied.
	 * @param response Response to insert the data into.
	 * @param filteredCTPs The filtered available CTPs.
	 * @throws MissingMandatoryAttrException Thrown when one of the response data attributes is missing.
	 */
	@SuppressWarnings("unchecked")
	public static void insertResponseData(final Response response, final Collection filteredCTPs) throws MissingMandatoryAttrException {
		enforceCollectionOfType(filteredCTPs, NewCTPDataHelper.class);
        // Written as maps, matching what extractResponse converts back.
        response.addAttribute("availableCTPs", helpersToMaps(filteredCTPs));
	}

	/**
	 * Extract's the response data provided by this request.
	 * @param response Response to extract the data from.
	 * @return The filtered available CTPs.
	 * @throws MissingMandatoryAttrException Thrown when one of the response data attributes is missing.
	 */
	@SuppressWarnings("unchecked")
	public static Collection extractResponse(final Response response) throws MissingMandatoryAttrException {
		List respList = extractSuccessfulResponseListOfSize1(response);
		// Only the first response entry is read. Its availableCTPs value must be a Collection of
		// maps.
		Collection filteredCTPs = (Collection) ((Map) respList.iterator().next()).get("availableCTPs"); 
		enforceNonNullAttr("availableCTPs", filteredCTPs);
		// The throwaway instance exists only to supply the enclosing instance the inner factory
		// needs.
		return mapsToHelpers(filteredCTPs, (new FilterAvailableCTPsRequestDataHelper()).new NewCTPHelperFactory());
	}

}
