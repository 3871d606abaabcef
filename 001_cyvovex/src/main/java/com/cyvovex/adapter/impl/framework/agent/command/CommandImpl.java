/*
 * Binds a request to a command definition and to either a ready protocol message or a map of
 * attributes. It exposes the definition's settings and chooses a worker name from the message
 * type. The map constructor and setMap write into the request's arguments, which the CLI worker
 * reads when filling command templates. appendLog adds entries to the response held by the
 * definition, so the cast in getCommandDefinition must hold.
 */
package com.cyvovex.adapter.impl.framework.agent.command;

import com.cyvovex.adapter.api.agent.command.CommandDefinitionInterface;
import com.cyvovex.adapter.api.agent.command.CommandInterface;
import com.cyvovex.adapter.api.agent.command.Granularity;
import com.cyvovex.adapter.api.agent.command.ProtocolMessage;
import com.cyvovex.adapter.api.agent.command.cli.CLICommand;
import com.cyvovex.adapter.api.agent.command.snmp.SnmpCmdType;
import com.cyvovex.adapter.api.agent.command.snmp.SnmpCommand;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Command;
import com.cyvovex.oss.agent.adapter.base.ProtocolAdapterImpl;
import com.cyvovex.oss.agent.adapter.snmp.command.SnmpWorkerFactory;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.request.RequestLog;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommandImpl implements CommandInterface, ProtocolCommandInterface {
	protected RequestInterface m_request;
	protected CommandDefinitionInterface m_command;
	protected ProtocolMessage m_protocolMessage;
	protected Adapter m_adapter;
	protected String m_neIdentifier;
	protected Map m_attributeMap;
	protected String loggedCommand;

	/**
	 * This constructor leaves the attribute map null and does not touch the request's arguments.
	 */
	public CommandImpl(RequestInterface request, CommandDefinitionInterface cmdDefinition, ProtocolMessage protocolMessage) {
		m_request = request;
		m_command = cmdDefinition;
		m_protocolMessage = protocolMessage;
		// The request must be a Request; otherwise the cast throws ClassCastException.
		Request theRequest = (Request)request;
		m_adapter = theRequest.getAdapter();
		m_neIdentifier = theRequest.getNeName();
		m_attributeMap = null;
	}

	public CommandImpl(RequestInterface request, CommandDefinitionInterface cmdDefinition, Map map) {
		m_request = request;
		m_command = cmdDefinition;
		m_protocolMessage = null;
		Request theRequest = (Request)request;
		m_adapter = theRequest.getAdapter();
		m_neIdentifier = theRequest.getNeName();
		m_attributeMap = map;
		// Merge the given attributes into the request arguments
		Map attributes = theRequest.getArguments();
		// Merging changes the request's own argument map, and a key in the given map overwrites
		// the existing value. Example: arguments {a=1} plus map {a=2,b=3} give {a=2,b=3}. When the
		// request has no arguments, the given map is set as its arguments.
		if (m_attributeMap != null) {
			if (attributes == null) {
				theRequest.setArgs(m_attributeMap);
			} else {
				attributes.putAll(m_attributeMap);
			}
		}
	}

	public CommandImpl(RequestInterface request, CommandDefinitionInterface cmdDefinition) {
		this(request, cmdDefinition, (Map)null);
	}

	/**
	 * Replaces the request's arguments outright instead of merging them as the constructor does.
	 */
	public void setMap(Map map) {
		m_attributeMap = map;
		Request theRequest = (Request)m_request;
		theRequest.setArgs(m_attributeMap);
	}

	public String getCommandName() {
		return m_command.getName();
	}

	public RequestInterface getRequest() {
		return m_request;
	}

	public ProtocolMessage getProtocolMessage() {
		return m_protocolMessage;
	}

	public Granularity getGranularity() {
		if (m_command == null) {
			return null;
		}
		return m_command.getGranularity();
	}

	public int getTimeout() {
		return m_command.getTimeout();
	}

	public String getCollateAttr() {
		return m_command.getCollateAttribute();
	}

	public CommandDefinitionImpl getCommandDefinition() {
		return (CommandDefinitionImpl)m_command;
	}
	/**
	 * TL1 and CLI messages map to fixed names, the CLI one equal to
	 * AdapterApiCLIMessageWorker.DefaultCLIName. No message, or a message of any other type, gives
	 * null.
	 */
	public String getCommandWorkerName() {
		if (m_protocolMessage == null) {
			return null;
		} else if (m_protocolMessage instanceof TL1Command) {
			return "DefaultTL1MessageWorker";
		} else if (m_protocolMessage instanceof CLICommand) {
			return "DefaultCLIMessageWorker";
		} else if (m_protocolMessage instanceof SnmpCommand) {
			SnmpCommand command = (SnmpCommand)m_protocolMessage;
			Adapter adapter = getRequest().getProtocolAdapter().getAdapter();
			Set<String> interfaceNames = adapter.getInterfaceNames();
			boolean v1Supported = false;
			boolean v2Supported = false;
			for (String interfaceName : interfaceNames) {
				ManagementProtocol protocol = adapter.getManagementProtocol(interfaceName);
				if (protocol.equals(ManagementProtocol.SNMPv1)) {
					v1Supported = true;
				} else if (protocol.equals(ManagementProtocol.SNMPv2)) {
					v2Supported = true;
				}
			}
			// v1 is reported only when SNMPv1 is present and SNMPv2 is absent. Example: an adapter
			// with interfaces on both SNMPv1 and SNMPv2 passes false, the same as an SNMPv2-only
			// adapter.
			if (v1Supported && v2Supported) {
				v1Supported = false;
			}
			return SnmpWorkerFactory.getInstance().getWorkerName(v1Supported, SnmpCmdType.convert(command.getType()), new ProtocolAdapterImpl(adapter));
		} else {
			return null;
		}
	}

	/**
	 * @param newLog
	 *            the new log entries to append to the response log
	 */
	public void appendLog(RequestLog newLog, Boolean responseSuccess) {
		// A null log or a null item list adds nothing, not even the summary entry.
		if (newLog == null || newLog.getItems() == null) {
			return;
		}
		Response response = getCommandDefinition().getResponse();
		RequestLog log = response.getRequestLog();
		List newItems = newLog.getItems();
		// The new items are appended to the definition's response log, and one summary entry for
		// this command with the given success flag follows them.
		log.getItems().addAll(newItems);
		log.log(getCommandName(), responseSuccess, (RequestError)null, (String)null, (Map)null);
	}

	/**
	 * Stays null unless setLoggedCommand is called.
	 */
	public String getLoggedCommand() {
		return loggedCommand;
	}

	public void setLoggedCommand(String loggedCommand) {
		this.loggedCommand = loggedCommand;
	}
}
