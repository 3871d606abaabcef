package com.cyvovex.oss.shared.api.rel6.requestdatahelper.crossconnect;

import com.cyvovex.oss.shared.api.rel6.datahelper.AdapterDataHelper;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperFactory;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.InventoryEntityIdDataHelper;
import com.cyvovex.oss.shared.api.rel6.requestdatahelper.BaseInventoryRetrieveRequestDataHelper;
import com.cyvovex.oss.shared.request.Response;

import java.util.Collection;
import java.util.Map;

/**
 * Request attributes for the retrieveXConService() and retrievePartialXConServices() operations.
 * 
 */
public class RetrieveXConServiceRequestDataHelper extends BaseInventoryRetrieveRequestDataHelper {

	private static final long serialVersionUID = 1L;

	// Factory that builds XConService data helpers from maps.
	private class XConServiceHelperFactory implements AdapterDataHelperFactory {
		/**
		 * A map that fails XConServiceDataHelper validation throws here, and that fails the whole
		 * extraction.
		 */
		public AdapterDataHelper createHelper(Map data) throws MissingMandatoryAttrException {
			return new XConServiceDataHelper(data);
		}
		
		public Class getHelperType() {
			return XConServiceDataHelper.class;
		}
	}
		
	/**
	 * Constructor used by base class to deserialize from a Map.
	 * @param data Data to be stored.
	 * @throws MissingMandatoryAttrException Thrown when one of the mandatory attributes is missing.
	 */
	public RetrieveXConServiceRequestDataHelper(final Map data) throws MissingMandatoryAttrException {
		// No checks are added beyond those of the base class.
		super(data);
	}

	/**
	 * Constructor.
	 */
    public RetrieveXConServiceRequestDataHelper() {
    	super();
    }

	/**
     * Constructor.
	 * 
	 * @param serviceId Identifier of the XConService to be retrieved.
	 */
	public RetrieveXConServiceRequestDataHelper(final InventoryEntityIdDataHelper serviceId) {
		super(serviceId);
	}
	
	/**
	 * Inserts this request's response data into the response supplied.
	 * 
	 * @param response Response to insert the data into.
	 * @param oneXConService The XConService to transfer.
	 * @throws MissingMandatoryAttrException Thrown when one of the response data attributes is missing.
	 */
	public static void insertResponseData(final Response response, final XConServiceDataHelper oneXConService) throws MissingMandatoryAttrException {
        // Each call adds one service to the response. extractResponse converts every entry of the
        // successful response list.
        response.addDataHelper(oneXConService);
	}

	/**
	 * Extract's the response data provided by this request.
	 * 
	 * @param response Response to extract the data from.
	 * @return The XCon services.
	 * @throws MissingMandatoryAttrException Thrown when one of the response data attributes is missing.
	 */
    @SuppressWarnings("unchecked")
	public static Collection extractResponse(final Response response) throws MissingMandatoryAttrException {
        // The throwaway instance supplies the enclosing instance the inner factory needs. Each
        // entry of the successful response list becomes an XConServiceDataHelper.
        return mapsToHelpers(extractSuccessfulResponseList(response), (new RetrieveXConServiceRequestDataHelper()).new XConServiceHelperFactory());
    }

}
