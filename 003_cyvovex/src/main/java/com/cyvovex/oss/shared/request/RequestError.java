/*
 * Defines the error codes a request can end with, each a RequestError holding a numeric id and a
 * display label that are passed up to EnumSet. The int constants give the ids, and the object
 * constants pair each id with its label. Because the constructor is private, no code outside this
 * class can create more. RequestLog stores one of these objects under "cmdExecError", compares it
 * against caller lists in ignoreErrorsFromList, and reads its label to build error summary text.
 */
package com.cyvovex.oss.shared.request;

import com.cyvovex.oss.shared.type.EnumSet;

public class RequestError extends EnumSet {

	/**
	 * Ids run from 0 to 18 with no gaps, and each object constant below uses exactly one of them.
	 * A new code needs both a fresh id here and a matching object constant.
	 */
	public static final int INSUFFICIENT_PRIVILEGE_ID = 0;
	public static final int UNSUPPORTED_COMMAND_ID = 1;
	public static final int OPERATION_FAILED_ID = 2;
	public static final int INVALID_STATE_ID = 3;
	public static final int NO_ASSOCIATION_ID = 4;
	public static final int PROTOCOL_MESSAGE_SEND_ERROR_ID = 5;
	public static final int NO_WORKER_ID = 6;
	public static final int RESPONSE_ERROR_ID = 7;
	public static final int MISSING_MANDATORY_ATTRIBUTES_ID = 8;
	public static final int INSUFFICENT_PARAMETERS_FOR_REQUEST_ID = 9;
	public static final int REQUEST_TIMEOUT_ID = 10;
	public static final int REQUEST_INITIALIZATION_FAILURE_ID = 11;
	public static final int NO_SUCH_ENTITY_ID = 12;
	public static final int NE_LOCKED_BY_OTHERS_ID = 13;
	public static final int STATUS_ALREADY_ALLOWED_ID = 14;
	public static final int CONNECTION_DOWN_ID = 15;
	public static final int NO_ADAPTER_ID = 16;
	public static final int OUT_OF_CONTACT_ID = 17;
	public static final int AGENT_LOOKUP_FAILURE_ID = 18;
	
	public static final RequestError INSUFFICIENT_PRIVILEGE = new RequestError(INSUFFICIENT_PRIVILEGE_ID, "InsufficientPrivilege");
	public static final RequestError UNSUPPORTED_COMMAND = new RequestError(UNSUPPORTED_COMMAND_ID, "UnsupportedCommand");
	public static final RequestError OPERATION_FAILED = new RequestError(OPERATION_FAILED_ID, "OperationFailed");
	public static final RequestError INVALID_STATE = new RequestError(INVALID_STATE_ID, "InvalidState");
	public static final RequestError NO_ASSOCIATION = new RequestError(NO_ASSOCIATION_ID, "NoAssociation");
	/**
	 * This is declared out of id order; it is identified by the id passed in, 16, not by its
	 * position in this list.
	 */
	public static final RequestError NO_ADAPTER = new RequestError(NO_ADAPTER_ID, "NoAdapter");
	public static final RequestError PROTOCOL_MESSAGE_SEND_ERROR = new RequestError(PROTOCOL_MESSAGE_SEND_ERROR_ID, "ProtocolMessageSendError");
	public static final RequestError NO_WORKER = new RequestError(NO_WORKER_ID, "NoWorker");
	public static final RequestError RESPONSE_ERROR = new RequestError(RESPONSE_ERROR_ID, "ResponseError");
	/**
	 * RequestLog's error summary starts with this label, so a stored message follows it as
	 * "MissingMandatoryAttribute:   " plus the message.
	 */
	public static final RequestError MISSING_MANDATORY_ATTRIBUTES = new RequestError(MISSING_MANDATORY_ATTRIBUTES_ID, "MissingMandatoryAttribute");
	public static final RequestError INSUFFICENT_PARAMETERS_FOR_REQUEST = new RequestError(INSUFFICENT_PARAMETERS_FOR_REQUEST_ID, "InsufficientParametersForRequest");
	public static final RequestError REQUEST_TIMEOUT = new RequestError(REQUEST_TIMEOUT_ID, "RequestTimeout");
	public static final RequestError REQUEST_INITIALIZATION_FAILURE = new RequestError(REQUEST_INITIALIZATION_FAILURE_ID, "RequestInitializationFailure");
	public static final RequestError NO_SUCH_ENTITY = new RequestError(NO_SUCH_ENTITY_ID, "NoSuchEntity");
	public static final RequestError NE_LOCKED_BY_OTHERS = new RequestError(NE_LOCKED_BY_OTHERS_ID, "NELockedByOthers");
	public static final RequestError STATUS_ALREADY_ALLOWED = new RequestError(STATUS_ALREADY_ALLOWED_ID, "StatusAlreadyAllowed");
	public static final RequestError CONNECTION_DOWN = new RequestError(CONNECTION_DOWN_ID, "ConnectionDown");
	public static final RequestError	OUT_OF_CONTACT	= new RequestError(OUT_OF_CONTACT_ID, "OutOfContact");
	public static final RequestError AGENT_LOOKUP_FAILURE = new RequestError(AGENT_LOOKUP_FAILURE_ID, "AgentLookupFailure");

	/**
	 * Private to prevent instantiation of this class outside of this file.
	 */
	private RequestError(int id, String label) {
		// Handing id and label to EnumSet here is the only way instances are made, which keeps the
		// set limited to the values declared above.
		super(id, label);
	}

}
