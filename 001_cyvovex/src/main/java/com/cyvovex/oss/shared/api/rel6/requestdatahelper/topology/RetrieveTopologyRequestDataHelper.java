package com.cyvovex.oss.shared.api.rel6.requestdatahelper.topology;

import com.cyvovex.oss.shared.api.rel6.datahelper.AdapterDataHelper;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperFactory;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperImpl;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.NetworkLayer;
import com.cyvovex.oss.shared.type.TrafficDirection;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Data helper class for RetrieveTopology operation. Used by the inventory
 * service response
 * 
 * Table Representation of this Data Helper
 *-------------------- 
 *|Required Attr|Type|
 *|-------------|----|
 *|---------------------
 * 
 * Table Representation of Attributes inserted by RetrieveTopology Operation
 * -------------------------------- 
 *|Inserted Attr|Type             |
 *|-------------|-----------------|
 *|neId         |String           |
 *|-------------------------------- 
 *
 */
public class RetrieveTopologyRequestDataHelper extends AdapterDataHelperImpl {

	private static final long serialVersionUID = 1L;

	// Private factory class
	private class NE2NELinkHelperFactory implements AdapterDataHelperFactory {
		/**
		 * Used by extractResponse to turn each successful response map into an
		 * NE2NELinkDataHelper. That constructor requires neId and fills in the default layer and
		 * direction.
		 */
		@Override
		public AdapterDataHelper createHelper(Map m) throws MissingMandatoryAttrException {
			return new NE2NELinkDataHelper(m);
		}

		@Override
		@SuppressWarnings("rawtypes")
		public Class getHelperType() {
			return NE2NELinkDataHelper.class;
		}
	}

	public RetrieveTopologyRequestDataHelper(Map data) throws MissingMandatoryAttrException {
		super(data);
	}
	
	/**
	 * Lets extractResponse create the enclosing instance that the inner factory class needs.
	 */
	public RetrieveTopologyRequestDataHelper() {
	}

	/**
	 * @param response a Response object to which NE2NELinkDataHelper objects will be
	 * added as successful helpers
	 * @param neIds a Collection of Strings, each represnting a neId
	 * @param layer the layer to set on each of the newly created helper objects
	 * @param trafficDirection the traffic direction to set on each of the newly created helper objects
	 * @throws MissingMandatoryAttrException if any input is invalid or null
	 */
	@SuppressWarnings("rawtypes")
	public static void insertResponseData(Response response, Collection neIds, NetworkLayer layer, TrafficDirection trafficDirection) throws MissingMandatoryAttrException {
		// The type check runs before the loop, so a non-String element is rejected before any
		// helper is added. A null layer or direction fails on the first element. Each neId adds
		// one helper to the response.
		enforceCollectionOfType(neIds, String.class);
		for (Iterator i = neIds.iterator(); i.hasNext(); ) {
			response.addDataHelper(new NE2NELinkDataHelper((String)i.next(), layer, trafficDirection));
		}
	}

	/**
	 * @param response a Response object to which NE2NELinkDataHelper objects will be
	 * added as successful helpers
	 * @param neIds a Collection of Strings, each represnting a neId
	 * @param layer the layer to set on each of the newly created helper objects
	 * @throws MissingMandatoryAttrException if any input is invalid or null
	 */
	@SuppressWarnings("rawtypes")
	public static void insertResponseData(Response response, Collection neIds, NetworkLayer layer) throws MissingMandatoryAttrException {
		// Same as the four-argument form, with the direction set to BIDIRECTIONAL for every
		// helper.
		enforceCollectionOfType(neIds, String.class);
		for (Iterator i = neIds.iterator(); i.hasNext(); ) {
			response.addDataHelper(new NE2NELinkDataHelper((String)i.next(), layer));
		}
	}

	/**
	 * @param response the Response to extract the NE2NELinkDataHelper objects from
	 * @return a Collection of NE2NELinkDataHelper object instances that provide
	 * access to the data set into the Response by this request type
	 * @throws MissingMandatoryAttrException if the Response.getDetail is not properly constructed
	 */
	@SuppressWarnings("rawtypes")
	public static Collection extractResponse(Response response) throws MissingMandatoryAttrException {
		// NE2NELinkHelperFactory is a non-static inner class. A throwaway outer instance is
		// therefore created just to build the factory.
		return mapsToHelpers(extractSuccessfulResponseList(response), new RetrieveTopologyRequestDataHelper().new NE2NELinkHelperFactory());
	}

}
