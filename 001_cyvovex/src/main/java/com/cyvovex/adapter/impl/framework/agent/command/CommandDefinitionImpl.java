/*
 * Holds one command's definition: its name, also compiled as a regular expression, the result
 * granularity, an optional collation attribute, a timeout and the response whose log
 * CommandImpl.appendLog extends. The constructor checks and fills these through init, and the
 * result context is only set later through its setter.
 */
package com.cyvovex.adapter.impl.framework.agent.command;

import com.cyvovex.adapter.api.agent.command.CommandDefinitionInterface;
import com.cyvovex.adapter.api.agent.command.Granularity;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.oss.agent.adapter.command.ResponseResultContext;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.shared.request.Response;

import java.util.regex.Pattern;

public class CommandDefinitionImpl implements CommandDefinitionInterface {
	protected Response m_response;
	protected String name;
	protected Pattern pattern;
	protected Granularity resultGranularity;
	/**
	 * Used when the constructor gets a null timeout; since it is static and read in init, a change
	 * affects only definitions built afterwards.
	 */
	public static int DefaultTimeout = 30000;
	protected int timeout;
	/**
	 * Required only when the granularity is ATTRIBUTE; otherwise it may be null.
	 */
	protected String collateAttribute;
	protected ResponseResultContext m_resultContext;
	
	/**
	 * A name that is not a valid regular expression makes Pattern.compile throw
	 * PatternSyntaxException. Granularity defaults to ELEMENT. ATTRIBUTE without a collation
	 * attribute is rejected with an Exception, so such a definition is never built.
	 */
	private void init(ResponseInterface response, String cmdName, Granularity granularity, String collateAttr, Integer timeout) throws Exception {
		m_response = (Response)response;
		name = cmdName;

		// compile the command name as a Java pattern
		pattern = Pattern.compile(name);

		// if granularity is null, set its value to default
		if (granularity == null) {
			resultGranularity = Granularity.ELEMENT; // default
		} else {
			resultGranularity = granularity;
		}
		// check if collation attribute has been specified when granularity was at
		// ATTRIBUTE level
		if (resultGranularity.equals(Granularity.ATTRIBUTE)) {
			if (collateAttr == null) {
				Trace.error(getClass(), "Illegal argument: collation attribute needs to be specified");
				throw new Exception("Illegal argument: collation attribute needs to be specified");
			}
		}
		collateAttribute = collateAttr;

		if (timeout == null) {
			this.timeout = DefaultTimeout;
		} else {
			this.timeout = timeout;
		}		
	}
	
	public CommandDefinitionImpl( RequestInterface request, ResponseInterface response, 
		String cmdName, Granularity granularity,
		String collateAttr, Integer timeout) throws Exception 
	{
		init( response, cmdName, granularity, collateAttr, timeout);
	}
	
	/** 
	 * Getters
	 */
	public String getName() {
		return name;
	}
	public Pattern getPattern() {
		return pattern;
	}
	public Granularity getGranularity() {
		return resultGranularity;
	}
	public int getTimeout() {
		return timeout;
	}
	public String getCollateAttribute() {
		return collateAttribute;
	}
	public ResponseResultContext getResultContext() {
		return m_resultContext;
	}
	public void setResultContext(ResponseResultContext context) {
		m_resultContext = context;
	}
	protected Response getResponse() {
		return m_response;
	}
}
