/*
 * Builds RequestDetails objects that describe a request aimed at one managed network element. Each
 * builder resolves the element's name through the management-data local service, and
 * RequestDetails later returns that name from getDestination. The overloads differ in which fields
 * they fill. Builders without a user-name parameter use RequestDetails.INTERNAL_USERNAME. The
 * raw-attribute builders fix the request name and leave the command string and cookie null. Every
 * method is static, so calls share no state and need no particular order.
 */
package com.cyvovex.oss.shared.request;

import com.cyvovex.adapter.AdapterClientInterface;
import com.cyvovex.oss.server.local.service.adapter.IAdapterLocalService;
import com.cyvovex.oss.server.local.service.mdata.ManagementDataLocalServiceLocal;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.adapter.AdapterProblem;
import com.cyvovex.oss.shared.adapter.AdapterServiceBeanLocator;
import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.exception.ServiceException;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.util.JMSMessageInfo;
import com.cyvovex.oss.shared.util.JMSMessageInfoTopic;
import com.cyvovex.oss.shared.util.ResourceInfoImpl;
import com.cyvovex.oss.shared.util.ResourceLocator;

import java.rmi.MarshalledObject;
import java.util.HashMap;
import java.util.Map;

public final class ApplicationRequestDetailsFactory {

	/**
	 * The checks form one else-if chain, so each call reports at most one error, the first in the
	 * order listed. A null arguments map is swapped for an empty HashMap instead of being
	 * rejected.
	 */
	public static final RequestDetails buildRequestDetails(ManagedElementPK nePK, String messageType, ApplicationType applicationType, String userName, Map arguments) throws IllegalArgumentException {
		//
		// check input parameters
		//
		String error = null;
		if (nePK == null) { error = "nePK = NULL"; }
		else
		if (messageType == null) { error = "messageType = NULL"; }
		else
		if (applicationType == null) { error = "applicationType = NULL"; }
		else
		if (arguments == null) { arguments = new HashMap(); }
		else
		if (userName == null) { error = "userName = NULL"; }
		
		if (error != null) { throw new IllegalArgumentException(error); }
		
		// This lookup runs only after validation passes, so rejected calls never reach the
		// management-data service. An unknown nePK still fails here with IllegalArgumentException.
		String neIdentifier = getNEIdentifier(nePK);
		return new RequestDetails(nePK, neIdentifier, messageType, applicationType, userName, arguments);
	}
	
	/**
	 * This overload serves system requests that carry a command and a reply destination. The user
	 * name is fixed to the internal one and the cookie stays null.
	 */
	public static final RequestDetails buildRequestDetails(ManagedElementPK nePK, String messageType, ApplicationType applicationType, Map arguments, String commandString, JMSMessageInfo responseMessageInfo) throws IllegalArgumentException {
		//
		// check input parameters
		//
		String error = null;
		if (nePK == null) { error = "nePK = NULL"; }
		else
		if (messageType == null) { error = "messageType = NULL"; }
		else
		if (applicationType == null) { error = "applicationType = NULL"; }
		else
		if (arguments == null) { arguments = new HashMap(); }
		else
		if (commandString == null) { error = "commandString = NULL"; }
		else
		if (responseMessageInfo == null) { error = "responseMessageInfo = NULL"; }
		
		if (error != null) { throw new IllegalArgumentException(error); }
		
		String neIdentifier = getNEIdentifier(nePK);
		return new RequestDetails(nePK, neIdentifier, messageType, applicationType, RequestDetails.INTERNAL_USERNAME, arguments, commandString, responseMessageInfo, null);
	}
	
	/**
	 * Like the overload above, but it also requires and stores a cookie. commandString is not
	 * among the checked values, so it may be null.
	 */
	public static final RequestDetails buildRequestDetails(ManagedElementPK nePK, String messageType, ApplicationType applicationType, Map arguments, String commandString, JMSMessageInfo responseMessageInfo, MarshalledObject cookie) throws IllegalArgumentException {
		//
		// check input parameters
		//
		String error = null;
		if (nePK == null) { error = "nePK = NULL"; }
		else
		if (messageType == null) { error = "messageType = NULL"; }
		else
		if (applicationType == null) { error = "applicationType = NULL"; }
		else
		if (arguments == null) { arguments = new HashMap(); }
		else
		if (responseMessageInfo == null) { error = "responseMessageInfo = NULL"; }
		else
		if (cookie == null) { error = "cookie = NULL"; }
		
		if (error != null) { throw new IllegalArgumentException(error); }
		
		String neIdentifier = getNEIdentifier(nePK);
		return new RequestDetails(nePK, neIdentifier, messageType, applicationType, RequestDetails.INTERNAL_USERNAME, arguments, commandString, responseMessageInfo, cookie);
	}
	
	/**
	 * Resolves the NE name itself and then delegates to the overload below for the null checks.
	 * Because of that order, the lookup runs before nePK has been checked.
	 */
	public static final RequestDetails buildRequestDetails(ManagedElementPK nePK, String messageType, ApplicationType applicationType, Map arguments) throws IllegalArgumentException {
		String neIdentifier = getNEIdentifier(nePK);
		return buildRequestDetails(nePK, neIdentifier, messageType, applicationType, arguments);
	}
	
	/**
	 * Takes the NE identifier from the caller instead of looking it up, so no service call is
	 * made. The identifier is stored unchecked, even when null.
	 */
	public static final RequestDetails buildRequestDetails(ManagedElementPK nePK, String neIdentifier, String messageType, ApplicationType applicationType, Map arguments) throws IllegalArgumentException {
		//
		// check input parameters
		//
		String error = null;
		if (nePK == null) { error = "nePK = NULL"; }
		else
		if (messageType == null) { error = "messageType = NULL"; }
		else
		if (applicationType == null) { error = "applicationType = NULL"; }
		else
		if (arguments == null) { arguments = new HashMap(); }
		
		if (error != null) { throw new IllegalArgumentException(error); }
		
		return new RequestDetails(nePK, neIdentifier, messageType, applicationType,  RequestDetails.INTERNAL_USERNAME, arguments);
	}	
	
	/**
	 * Unlike the builders above, the raw-attribute builders do no null checks. userName and
	 * additionalArguments are stored as given, commandString and cookie are null, and the
	 * topic-based response info fills the JMSMessageInfo slot.
	 */
	public static final RequestDetails buildRtrvRawNeAttributesRequestDetails(ManagedElementPK nePK, ApplicationType applicationType, String userName, JMSMessageInfoTopic responseMessageInfo, Map additionalArguments) throws IllegalArgumentException {
		String neIdentifier = getNEIdentifier(nePK);
		return new RequestDetails(nePK, 
				neIdentifier,
				"RetrieveNERawDetailsRequest", 
				applicationType,
				userName,
				additionalArguments,
				null,
				responseMessageInfo,
				null);
	}

	/**
	 * Same shape as the NE builder above, with the shelf request name.
	 */
	public static final RequestDetails buildRtrvRawShelfAttributesRequestDetails(ManagedElementPK nePK, ApplicationType applicationType, String userName, JMSMessageInfoTopic responseMessageInfo, Map additionalArguments) throws IllegalArgumentException {
		String neIdentifier = getNEIdentifier(nePK);
		return new RequestDetails(nePK, 
				neIdentifier,
				"RetrieveShelfRawDetailsRequest", 
				applicationType, 
				userName,
				additionalArguments,
				null,
				responseMessageInfo,
				null);
	}

	/**
	 * Same shape, with the slot request name.
	 */
	public static final RequestDetails buildRtrvRawSlotAttributesRequestDetails(ManagedElementPK nePK, ApplicationType applicationType, String userName, JMSMessageInfoTopic responseMessageInfo, Map additionalArguments) throws IllegalArgumentException {
		String neIdentifier = getNEIdentifier(nePK);
		return new RequestDetails(nePK, 
				neIdentifier,
				"RetrieveSlotRawDetailsRequest", 
				applicationType, userName,
				additionalArguments,
				null,
				responseMessageInfo,
				null);
	}
	
	/**
	 * Same shape, with the circuit-pack request name.
	 */
	public static final RequestDetails buildRtrvRawCircuitPackAttributesRequestDetails(ManagedElementPK nePK, ApplicationType applicationType, String userName, JMSMessageInfoTopic responseMessageInfo, Map additionalArguments) throws IllegalArgumentException {
		String neIdentifier = getNEIdentifier(nePK);
		return new RequestDetails(nePK, 
				neIdentifier,
				"RetrieveCircuitPackRawDetailsRequest", 
				applicationType, userName,
				additionalArguments,
				null,
				responseMessageInfo,
				null);
	}	
	
	
	/**
	 * Same shape, with the port request name.
	 */
	public static final RequestDetails buildRtrvRawPortAttributesRequestDetails(ManagedElementPK nePK, ApplicationType applicationType, String userName, JMSMessageInfoTopic responseMessageInfo, Map additionalArguments) throws IllegalArgumentException {
		String neIdentifier = getNEIdentifier(nePK);
		return new RequestDetails(nePK, 
				neIdentifier,
				"RetrievePortRawDetailsRequest", 
				applicationType, 
				userName,
				additionalArguments,
				null,
				responseMessageInfo,
				null);
	}	
	
	private static AdapterClientInterface getNeAdapter(ManagedElementPK nePK) throws AdapterException {
		AdapterClientInterface adapter = null;
		
		try {
			IAdapterLocalService adapterService = AdapterServiceBeanLocator.lookupAdapterLocalService();
			adapter = adapterService.getAdapterByNEPK(nePK);
		} catch (ResourceException e) {
			throw new AdapterException(AdapterProblem.SERVICE_LOOKUP_ERROR, "Cannot locate adapter service");
		}
		if (adapter == null) {
			throw new AdapterException(AdapterProblem.LOOKUP_ERROR, "No Adapter assigned to NE");
		}
		
		return adapter;
	}
	
	/**
	 * Finds the management-data local bean through ResourceLocator, fetches the element's details
	 * and returns the element name. A failed bean lookup becomes IllegalStateException. Both a
	 * ServiceException and a null result become IllegalArgumentException naming the nePK, so
	 * callers see one exception type for an unknown element.
	 */
	private static String getNEIdentifier(ManagedElementPK nePK) {
		ManagementDataLocalServiceLocal mgmtDatalocalService = null;
		try {
			mgmtDatalocalService = (ManagementDataLocalServiceLocal)ResourceLocator.getInstance().getLocalBean(new ResourceInfoImpl("ManagementDataLocalServiceLocalHome"));
		} catch (ResourceException e) {
			throw new IllegalStateException("Cannot locate ManagementDataLocalService: "+e.getMessage());
		} 
		NetworkElementDetails neDetails = null;
		try {
			neDetails = mgmtDatalocalService.getNeData(nePK);
		} catch (ServiceException e) {
			throw new IllegalArgumentException("Network Element not found:"+nePK);
		}
		if (neDetails == null) {
			throw new IllegalArgumentException("Network Element not found:"+nePK);
		}
		return neDetails.getNeName();
	}
}
