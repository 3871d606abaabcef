/*
 * Collects the outcome of a request: a success flag, a list of result elements, and a request log.
 * It also carries the request id and cookie copied from the originating request. Callers fill the
 * result list with newElement and addAttribute or with data helpers, and can merge other responses
 * or command responses into this one. The list and the log are created lazily, and their getters
 * create them on demand, so those getters never return null.
 */
package com.cyvovex.oss.shared.request;

import com.cyvovex.adapter.api.agent.command.CommandResponseInterface;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.impl.framework.agent.command.CommandResponseImpl;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;
import com.cyvovex.oss.shared.api.rel6.datahelper.AdapterDataHelper;

import java.io.Serializable;
import java.rmi.MarshalledObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Response implements ResponseInterface, Serializable {

	/** serial version UID */
	static final long serialVersionUID = -4233768461010046997L;

	private RequestId id = null;

	private boolean success = false;

	/**
	 * Holds one entry per result element. addAttribute treats the last entry as a HashMap of
	 * attribute name to value.
	 */
	private List responseData = null;

	private RequestLog requestLog = null;

	private MarshalledObject cookie = null;

	/**
	 * Set only by the Request constructor and the copy constructor; the other constructors leave
	 * it null.
	 */
	private String requestName;

	// empty constructor
	private Response() {
	}

	// copy
	protected Response(Response response) {
		// Copies references, not contents, so the new response shares the same data list and
		// request log. Appending through either response changes both.
		this.id = response.getId();
		this.cookie = response.getCookie();

		this.success = response.success;
		this.responseData = response.responseData;
		this.requestLog = response.requestLog;
		this.requestName = response.requestName;
	}

	// takes an agent request object
	public Response(Request request) {

		this.id = request.getId();
		cookie = request.getCookie();
		this.requestName = request.getRequestName();
	}

	public Response(RequestDetails request) {

		this.id = request.getId();
		cookie = request.getCookie();
	}

	/**
	 * Accepts only RequestDetails instances. Any other implementation turns the ClassCastException
	 * into an IllegalArgumentException with no message.
	 */
	public Response(RequestDetailsInterface requestInterface) throws IllegalArgumentException {
		try {
			RequestDetails request = (RequestDetails) requestInterface;
			this.id = request.getId();
			cookie = request.getCookie();
		} catch (ClassCastException e) {
			throw new IllegalArgumentException();
		}
	}

	public Response(RequestInterface request) {
		this((Request) request);
	}

	@Override
	public RequestId getId() {
		return id;
	}

	@Override
	public void setResponseData(List responseData) {
		this.responseData = responseData;
	}

	@Override
	public boolean isSuccess() {
		return success;
	}

	@Override
	public void setSuccess(boolean success) {
		this.success = success;
	}

	@Override
	public List getResponseData() {
		if (responseData == null) {
			responseData = new ArrayList();
		}
		return responseData;
	}

	public RequestLog getRequestLog() {
		if (requestLog == null)
			requestLog = new RequestLog();
		return requestLog;
	}

	public void setRequestLog(RequestLog requestLog) {
		this.requestLog = requestLog;
	}

	// takes over the success flag, log items and response data of another
	// response
	@SuppressWarnings("unchecked")
	public void appendResponse(Response newResp) {
		// The merged response's flag replaces this one, so after several appends the flag reflects
		// only the last response appended.
		setSuccess(newResp.isSuccess());

		// append request log items
		if (requestLog == null)
			requestLog = new RequestLog();
		// Reading newResp's log and data through its getters creates empty containers on newResp
		// when it had none.
		if (newResp.getRequestLog() != null) {
			List newItems = newResp.getRequestLog().getItems();
			if (newItems != null)
				requestLog.getItems().addAll(newItems);
		}

		// append responseData objects
		if (responseData == null) {
			responseData = new ArrayList();
		}
		if (newResp.getResponseData() != null)
			responseData.addAll(newResp.getResponseData());
	}

	@Override
	public MarshalledObject getCookie() {
		return cookie;
	}

	@Override
	public void setCookie(MarshalledObject s) {
		cookie = s;
	}

	@Override
	public String toString() {

		StringBuffer retStr = new StringBuffer();

		retStr.append("requestid=" + id);

		retStr.append(", success=" + success);

		// Successful responses print their data and failed ones print their log. Each element is
		// followed by a comma, so two elements a and b print as responseData={a,b,}.
		if (success) {
			retStr.append(", responseData={");
			if (responseData != null) {
				for (int i = 0; i < responseData.size(); i++) {
					retStr = retStr.append(responseData.get(i).toString());
					retStr = retStr.append(",");
				}
			}
			retStr.append("}");
		} else {
			// if unsuccessful,show request log info
			if (requestLog != null) {
				retStr.append(", requestLog={");
				retStr = retStr.append(requestLog.toString());
				retStr.append("}");
			}
		}

		return retStr.toString();
	}

	@Override
	public void appendResponse(ResponseInterface newResp) {
		appendResponse((Response) newResp);
	}

	@Override
	public void newElement() {
		HashMap element = new HashMap();
		if (responseData == null) {
			responseData = new ArrayList();
		}
		responseData.add(element);
	}

	/**
	 * On an empty response, addAttribute("x",1) first adds a new map and puts x into it. A
	 * following addAttribute("y",2) goes into the same map until newElement starts another one.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void addAttribute(Object attributeName, Object attributeValue) {
		// create element if not present yet
		if (responseData == null || responseData.isEmpty()) {
			newElement();
		}

		// The list must hold at least one element. newElement is called when the list is
		// null or empty, so an existing empty list is filled in here.
		int lastIndex = responseData.size() - 1;
		HashMap element = (HashMap) responseData.get(lastIndex);

		// add attribute to last element
		element.put(attributeName, attributeValue);
	}

	@Override
	public void addDataHelper(AdapterDataHelper dataHelper) {
		HashMap element = dataHelper.getData();
		if (responseData == null) {
			responseData = new ArrayList();
		}
		responseData.add(element);
	}

	@Override
	public void addLog(String commandName, Boolean success, RequestError errorCode, String errorMsg) {
		getRequestLog().log(commandName, success, errorCode, errorMsg, null);
	}

	@SuppressWarnings("unchecked")
	public void addCommandLog(String command, Boolean success, String response) {
		HashMap resp = new HashMap();
		// The command output is stored under the key "Response: ", colon and trailing space
		// included. No error code or message is recorded.
		resp.put("Response: ", response);
		getRequestLog().log(command, success, null, null, resp);
	}

	@Override
	public String getRequestLogString() {
		return getRequestLog().toString();
	}

	@Override
	public void appendCommandResponse(CommandResponseInterface cmdResponse) {
		if (cmdResponse == null) {
			return;
		} else {
			CommandResponseImpl commandResponse = (CommandResponseImpl) cmdResponse;
			// Only a failure changes the flag, so a command response can never turn a failed
			// response back into a successful one.
			if (!commandResponse.isSuccess())
				setSuccess(false);
			// append request log items
			if (requestLog == null)
				requestLog = new RequestLog();
			if (commandResponse.getRequestLog() != null) {
				List newItems = commandResponse.getRequestLog().getItems();
				if (newItems != null)
					requestLog.getItems().addAll(newItems);
			}

			// append responseData objects
			if (responseData == null) {
				responseData = new ArrayList();
			}
			if (commandResponse.getAttributeList() != null)
				responseData.addAll(commandResponse.getAttributeList());
		}

	}

	@Override
	@SuppressWarnings("unchecked")
	public void addDataHelper(com.cyvovex.oss.shared.api.datahelper.AdapterDataHelper dataHelper) {
		Map element = dataHelper.getData();
		if (responseData == null) {
			responseData = new ArrayList();
		}
		responseData.add(element);
	}

	public String getRequestName() {
		return requestName;
	}

	public String getErrorSummaryFromRequestLog() {
		return getRequestLog().getErrorSummaryStringFromCurrentLogItem();
	}

}
