/*
 * Exception that records a command failure as named attributes on BaseException. The RequestError
 * is stored under "cmdExecError", together with either a message or the cause's text. Adapter,
 * command, NE and attribute names can be added afterwards.
 */
package com.cyvovex.oss.agent.adapter.command;

import com.cyvovex.oss.agent.base.BaseException;
import com.cyvovex.oss.shared.request.RequestError;

public class CommandExecutionException extends BaseException {
	private static final long serialVersionUID = 1L;

	public CommandExecutionException(RequestError problem, Throwable cause) {
		setAttribute("cmdExecError", problem);
		// Only the cause's toString text is kept, and a null cause throws NullPointerException
		// here.
		setAttribute("rootCause", cause.toString());
	}

	public CommandExecutionException(RequestError problem, String message) {
		setAttribute("cmdExecError", problem);
		setAttribute("message", message);
	}

	public void setAdapterName(String adapterName) {
		setAttribute("adapterName", adapterName);
	}

	public void setCmdName(String cmdName) {
		setAttribute("cmdName", cmdName);
	}

	public void setNEName(String neName) {
		// The NE name is stored under the key "neId".
		setAttribute("neId", neName);
	}

	public void setAttrName(String attrName) {
		setAttribute("attrName", attrName);
	}
	
	public RequestError getProblem() {
		return (RequestError)getAttribute("cmdExecError");
	}
}
