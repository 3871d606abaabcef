package com.cyvovex.oss.agent.adapter.command;

import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.request.RequestLog;

/**
 * Result of one command: the attributes translated from a successful reply (the response
 * context), those from an error reply (the error context), the request log and the reply itself.
 * Attributes go to the response context until setErrorContext is called.
 */
public class ResponseResultContext extends MessageResultContext {
	protected ResultContext responseContext;
	protected ResultContext errorContext;
	protected RequestLog requestLog = new RequestLog();
	protected ProtocolMessage protocolMessage;

	public ResponseResultContext(Granularity granularity, String collateAttr) {
		responseContext = ResultContext.newInstance(granularity, collateAttr);
		errorContext = ResultContext.newInstance(granularity, collateAttr);
		currentContext = responseContext;
	}

	public RequestLog getRequestLog() {
		return requestLog;
	}

	/**
	 * The reply received for the command, or null if none was received.
	 */
	public ProtocolMessage getProtocolMessage() {
		return protocolMessage;
	}

	public void setProtocolMessage(ProtocolMessage message) {
		protocolMessage = message;
	}

	/**
	 * The reply counts as a success: opens a successful log item for the command, which later
	 * log calls fill, and sends the following attributes to the response context.
	 */
	public void setResponseContext(String cmdName) {
		requestLog.log(cmdName, Boolean.TRUE, null, (String) null, null);
		currentContext = responseContext;
	}

	/**
	 * The reply reports an error: opens a failed log item with RESPONSE_ERROR for the command and
	 * sends the following attributes to the error context.
	 */
	public void setErrorContext(String cmdName) {
		requestLog.log(cmdName, Boolean.FALSE, RequestError.RESPONSE_ERROR, (String) null, null);
		currentContext = errorContext;
	}

	/**
	 * Attributes translated from an error reply are also written into its log item, so the log
	 * says why the command failed.
	 */
	public void addAttribute(String attrName, Object attrValue) {
		super.addAttribute(attrName, attrValue);
		if (currentContext == errorContext) {
			requestLog.log(attrName, attrValue);
		}
	}

	public ResultContext getResponseContext() {
		return responseContext;
	}

	public ResultContext getErrorContext() {
		return errorContext;
	}

	public String toString() {
		return "response " + responseContext + ", error " + errorContext;
	}
}
