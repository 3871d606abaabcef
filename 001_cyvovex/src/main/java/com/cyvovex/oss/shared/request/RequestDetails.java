package com.cyvovex.oss.shared.request;

import com.cyvovex.oss.server.local.service.mdata.ManagementDataLocalServiceLocal;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;
import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.exception.ServiceException;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.type.MessageType;
import com.cyvovex.oss.shared.util.JMSMessageInfo;
import com.cyvovex.oss.shared.util.ResourceInfoImpl;
import com.cyvovex.oss.shared.util.ResourceLocator;

import java.io.Serializable;
import java.rmi.MarshalledObject;
import java.util.Map;

/**
 * <p>
 * 
 * The RequestDetails class implements the {@link RequestDetailsInterface} which
 * is used in the Request/Response mechanism throughout the platform. This
 * interface (and the class which implements it) provides details about the
 * original request being made, e.g. originating NE (Network Element),user
 * details, etc.
 * </p>
 * 
 * @see RequestDetailsInterface
 */

public class RequestDetails implements Serializable, RequestDetailsInterface {

	/** Serial Version UID */
	static final long serialVersionUID = 6241791415077457L;

	/**
	 * User name recorded whenever a request is built without a caller-supplied user.
	 */
	public static final String INTERNAL_USERNAME = "System";

	protected ManagedElementPK nePK = null;

	/**
	 * Stays null until setId is called. Response copies the id when it is constructed, so setId
	 * must run before a Response is built from this object.
	 */
	protected RequestId id = null;

	/**
	 * Holds the request name as a plain string. getRequestType maps it to a MessageType.
	 */
	protected String messageType = null;

	protected ApplicationType applicationType = null;

	protected String userName = null;

	protected String commandString = null;

	protected Map arguments = null;

	protected boolean includeProgressReports = false;

	protected MarshalledObject cookie = null;

	// Where the response is to be sent
	protected JMSMessageInfo responseMessageInfo = null;

	/**
	 * NE name resolved from nePK and returned by getDestination.
	 */
	protected String neIdentifier = null;

	/**
	 * Defaults to ALWAYS_ENABLED; only setLoggingType changes it.
	 */
	protected RequestLoggingType loggingType = RequestLoggingType.ALWAYS_ENABLED;

	/**
	 * <p>
	 * Constructs a RequestDetails object named after the label of the given
	 * message type, with a 'System' user name and using a map containing the
	 * parameters of the request.
	 * </p>
	 * 
	 * @param nePK
	 * @param messageType
	 * @param applicationType
	 * @param arguments
	 * @deprecated use
	 *             {@link #RequestDetails(ManagedElementPK, String, ApplicationType, String, Map)}
	 *             instead.
	 */
	@Deprecated
	public RequestDetails(ManagedElementPK nePK, MessageType messageType, ApplicationType applicationType, Map arguments) {
		// A null messageType throws NullPointerException here, before any lookup runs.
		this(nePK, messageType.getLabel(), applicationType, INTERNAL_USERNAME, arguments);
	}

	/**
	 * <p>
	 * Constructs a RequestDetails object using the parameters specified.
	 * </p>
	 * 
	 * @param nePK
	 * @param messageType
	 * @param applicationType
	 * @param username
	 * @param arguments
	 * @deprecated use
	 *             {@link #RequestDetails(ManagedElementPK, String, String, ApplicationType, String, Map)}
	 *             instead.
	 */
	@Deprecated
	protected RequestDetails(ManagedElementPK nePK, String messageType, ApplicationType applicationType, String username, Map arguments) {
		this.nePK = nePK;
		this.messageType = messageType;
		this.applicationType = applicationType;
		this.userName = username;
		this.arguments = arguments;
		// This constructor performs the NE lookup itself, so construction throws
		// IllegalStateException or IllegalArgumentException when the service or the NE cannot be
		// found.
		this.neIdentifier = getNEIdentifier(nePK);
	}

	/**
	 * Takes an already resolved NE name, does no lookup and checks nothing.
	 */
	protected RequestDetails(ManagedElementPK nePK, String neIdentifier, String messageType, ApplicationType applicationType, String username, Map arguments) {
		this.nePK = nePK;
		this.messageType = messageType;
		this.applicationType = applicationType;
		this.userName = username;
		this.arguments = arguments;
		this.neIdentifier = neIdentifier;
	}

	/**
	 * 
	 * @param nePK
	 * @param neIdentifier
	 * @param messageType
	 * @param applicationType
	 * @param username
	 * @param arguments
	 * @param commandString
	 * @param responseMessageInfo
	 * @param cookie
	 */
	protected RequestDetails(ManagedElementPK nePK, String neIdentifier, String messageType, ApplicationType applicationType, String username, Map arguments, String commandString, JMSMessageInfo responseMessageInfo, MarshalledObject cookie) {
		// Chains to the constructor without lookup, so the supplied neIdentifier is kept as given.
		this(nePK, neIdentifier, messageType, applicationType, username, arguments);
		this.commandString = commandString;
		this.responseMessageInfo = responseMessageInfo;
		this.cookie = cookie;
	}

	/**
	 * <p>
	 * Constructs a RequestDetails object using the parameters specified.
	 * </p>
	 * 
	 * @param nePK
	 * @param messageType
	 * @param applicationType
	 * @param username
	 * @param arguments
	 * @param neIdentifier
	 */
	protected RequestDetails(ManagedElementPK nePK, String messageType, ApplicationType applicationType, String username, Map arguments, String neIdentifier) {
		// Same assignments as the constructor above, but neIdentifier comes last instead of
		// second. The argument order decides which overload is called.
		this.nePK = nePK;
		this.messageType = messageType;
		this.applicationType = applicationType;
		this.userName = username;
		this.arguments = arguments;
		this.neIdentifier = neIdentifier;
	}

	/**
	 * <p>
	 * Constructs a RequestDetails object using the parameters specified.
	 * </p>
	 * 
	 * @param nePK
	 * @param messageType
	 * @param applicationType
	 * @param username
	 * @param arguments
	 * @param commandString
	 * @param responseMessageInfo
	 * @param cookie
	 * @deprecated use
	 *             {@link #RequestDetails(ManagedElementPK, String, String, ApplicationType, String, Map, String, JMSMessageInfo, MarshalledObject)}
	 *             instead.
	 */
	@Deprecated
	protected RequestDetails(ManagedElementPK nePK, String messageType, ApplicationType applicationType, String username, Map arguments, String commandString, JMSMessageInfo responseMessageInfo, MarshalledObject cookie) {
		// Chains to the deprecated constructor, which resolves the NE name through the service.
		this(nePK, messageType, applicationType, username, arguments);
		this.commandString = commandString;
		this.responseMessageInfo = responseMessageInfo;
		this.cookie = cookie;
	}

	/**
	 * <p>
	 * Constructs a RequestDetails object using the parameters specified.
	 * </p>
	 * 
	 * @param nePK
	 * @param messageType
	 * @param applicationType
	 * @param commandString
	 * @param arguments
	 * @param responseMessageInfo
	 * @param includeProgressReports
	 * @param cookie
	 * @deprecated use
	 *             {@link #RequestDetails(ManagedElementPK, String, String, ApplicationType, String, Map, String, JMSMessageInfo, MarshalledObject)}
	 *             instead.
	 */
	@Deprecated
	public RequestDetails(ManagedElementPK nePK, MessageType messageType, ApplicationType applicationType, String commandString, Map arguments, JMSMessageInfo responseMessageInfo, boolean includeProgressReports, MarshalledObject cookie) {
		// The MessageType is reduced to its label, the user becomes INTERNAL_USERNAME, and the NE
		// name is looked up during construction.
		this(nePK, messageType.getLabel(), applicationType, INTERNAL_USERNAME, arguments, commandString, responseMessageInfo, cookie);
		this.includeProgressReports = includeProgressReports;
	}

	@Override
	public String getName() {
		// For "UserRequest" the name is the command text, which may be null; otherwise it is the
		// stored name. For example, messageType "UserRequest" with commandString "X" yields "X". A
		// null messageType throws NullPointerException.
		return messageType.equals("UserRequest") ? commandString : messageType;
	}

	@Override
	public String getCommandString() {
		return commandString;
	}

	@Override
	public ApplicationType getApplicationType() {
		return applicationType;
	}

	@Deprecated
	public ApplicationType getAppType() {
		return applicationType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public Map<String, Object> getArguments() {
		// Returns the stored map itself, so changes made by callers are visible in this request.
		return arguments;
	}

	@Deprecated
	public Map getArgs() {
		return arguments;
	}

	public RequestId getId() {
		return id;
	}

	public void setId(RequestId id) {
		this.id = id;
	}

	@Override
	public ManagedElementPK getNePK() {
		return nePK;
	}

	@Override
	@Deprecated
	public String getMessageType() {
		// Goes through MessageType and back, so the result is that type's toString rather than the
		// stored string.
		return getRequestType().toString();
	}

	@Override
	public String getRequestName() {
		return messageType;
	}

	@Deprecated
	public MessageType getRequestType() {
		return (MessageType) MessageType.lookup(MessageType.class, messageType);
	}

	public JMSMessageInfo getResponseMessageInfo() {
		return responseMessageInfo;
	}

	public MarshalledObject getCookie() {
		return cookie;
	}

	public boolean getIncludeProgressReports() {
		return includeProgressReports;
	}

	@Override
	public String getDestination() {
		return neIdentifier;
	}

	@Override
	public RequestLoggingType getLoggingType() {
		return loggingType;
	}

	@Override
	public void setLoggingType(RequestLoggingType loggingType) {
		this.loggingType = loggingType;
	}

	private String getNEIdentifier(ManagedElementPK nePK) {
		ManagementDataLocalServiceLocal mgmtDatalocalService = null;
		try {
			mgmtDatalocalService = (ManagementDataLocalServiceLocal) ResourceLocator.getInstance().getLocalBean(new ResourceInfoImpl("ManagementDataLocalServiceLocalHome"));
		} catch (ResourceException e) {
			throw new IllegalStateException("Cannot locate ManagementDataLocalService: " + e.getMessage());
		}
		NetworkElementDetails neDetails = null;
		try {
			neDetails = mgmtDatalocalService.getNeData(nePK);
		} catch (ServiceException e) {
			throw new IllegalArgumentException("Network Element not found:" + nePK);
		}
		if (neDetails == null) {
			throw new IllegalArgumentException("Network Element not found:" + nePK);
		}
		return neDetails.getNeName();
	}

	@Override
	public String toString() {

		// Requires a non-null applicationType; the raw-attribute builders do not check for it.
		return "RequestId=" + id + ", nePK=" + nePK + ", requestType=" + messageType + ", ApplicationType=" + applicationType.getLabel() + ", userName=" + userName + ", args=" + arguments + ", commandString=" + commandString + ", responseTopic=" + responseMessageInfo;
	}

}
