/*
 * Runs one adapter command through the agent's command machinery and returns its result and
 * request log. agentSendCommand gets a CommandDefinition either by building one from the command's
 * own protocol message, picking the TL1, CLI or SNMP kind by the message's type, or by looking up
 * a predefined definition on the protocol adapter by command name. It then executes that
 * definition against the command's request into a ResponseResultContext. Each path that returns a
 * response also appends its log to the CommandImpl. The other members merge attribute lists and
 * request logs and create empty responses.
 */
package com.cyvovex.adapter.impl.framework.agent;

import com.cyvovex.adapter.api.agent.AgentRequestService;
import com.cyvovex.adapter.api.agent.command.CommandInterface;
import com.cyvovex.adapter.api.agent.command.CommandResponseInterface;
import com.cyvovex.adapter.api.agent.command.ProtocolMessage;
import com.cyvovex.adapter.api.agent.command.cli.CLIMessage;
import com.cyvovex.adapter.api.agent.command.snmp.SnmpCmdType;
import com.cyvovex.adapter.api.agent.command.snmp.SnmpCommand;
import com.cyvovex.adapter.api.agent.command.snmp.SnmpMessage;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Message;
import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponse;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.adapter.impl.framework.agent.command.CommandImpl;
import com.cyvovex.adapter.impl.framework.agent.command.CommandResponseImpl;
import com.cyvovex.oss.agent.adapter.cli.command.CLICommandDefinition;
import com.cyvovex.oss.agent.adapter.command.CommandDefinition;
import com.cyvovex.oss.agent.adapter.command.CommandWorker;
import com.cyvovex.oss.agent.adapter.command.Granularity;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.agent.adapter.command.ResponseResultContext;
import com.cyvovex.oss.agent.adapter.snmp.command.SnmpCommandDefinition;
import com.cyvovex.oss.agent.adapter.tl1.command.TL1CommandDefinition;
import com.cyvovex.oss.agent.adapter.tl1.command.TL1MessageWorker;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.request.RequestLog;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.util.Trace;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AgentRequestServiceImpl implements AgentRequestService {

	/***************************************************************************
	 * 1) Identify message worker and message type name<br>
	 * 2) Create a command Definition<br>
	 * 3) Execute<br>
	 * 4) Pull out result (attributes + request log)
	 **************************************************************************/
	private static final CommandResponseInterface agentSendCommand(
			CommandInterface command) {
		// A null command returns null and logs nothing.
		if (command == null) {
			return null;
		}

		CommandResponseImpl cmdResponse = new CommandResponseImpl();
		// The command must be a CommandImpl, since the worker name, definition and log come from
		// that class.
		CommandImpl cmdImpl = (CommandImpl) command;

		Granularity granularity = null;
		// Granularity defaults to COMMAND when the command gives none; otherwise a new Granularity
		// is built from the command's value.
		if (command.getGranularity() == null) {
			granularity = Granularity.COMMAND;
		} else {
			granularity = new Granularity(command.getGranularity());
		}

		ResponseResultContext resultContext = ((CommandImpl) command)
				.getCommandDefinition().getResultContext();
		if (resultContext == null) {
			resultContext = new ResponseResultContext(granularity, null);
		}

		CommandDefinition cmdDef = null;
		// A command that carries its own protocol message gets a definition built here; one
		// without a message uses a predefined definition found by command name.
		if (command.getProtocolMessage() != null) {

			try {
				String cmdWorkerName = ((CommandImpl) command)
						.getCommandWorkerName();

				Trace.debug(AgentRequestServiceImpl.class,
						"command worker name: " + cmdWorkerName);

				// The worker is found by name on the request's protocol adapter and must be a
				// CommandWorker.
				CommandWorker cmdWorker = (CommandWorker) command.getRequest()
						.getProtocolAdapter().getMsgWorker(cmdWorkerName);
				Trace.debug(AgentRequestServiceImpl.class, "cmdWorker: "
						+ cmdWorker.getName());

				ProtocolMessage message = command.getProtocolMessage();
				// Only the TL1 branch narrows the worker to TL1MessageWorker; CLI and SNMP take
				// the generic worker, and each passes the command's timeout boxed as an Integer.
				if (message instanceof TL1Message) {
					cmdDef = new TL1CommandDefinition(command.getCommandName(),
							granularity, null, null, command.getCollateAttr(),
							(TL1MessageWorker) cmdWorker, null, new Integer(
									command.getTimeout()));
				} else if (message instanceof CLIMessage) {
					cmdDef = new CLICommandDefinition(
							command.getCommandName(), granularity, null, null,
							command.getCollateAttr(), cmdWorker, null, new Integer(
									command.getTimeout()));

				} else if (message instanceof SnmpMessage) {
					// The SnmpMessage is cast to SnmpCommand so that its type can be converted to
					// an SnmpCmdType for the definition.
					SnmpCommand snmpCmd = (SnmpCommand) message;
					cmdDef = new SnmpCommandDefinition(
							command.getCommandName(), granularity, null, null,
							command.getCollateAttr(), cmdWorker, SnmpCmdType.convert(snmpCmd.getType()), null, new Integer(
									command.getTimeout()));

				} else {
					// An unknown message type fails with OPERATION_FAILED before anything runs,
					// and the same log goes on both the response and the command.
					Trace.error(AgentRequestServiceImpl.class,
							"Protocol message cannot be identified: "
									+ command.getProtocolMessage().getClass());
					cmdResponse.setSuccess(false);

					RequestLog log = new RequestLog();
					String errorMsg = "Protocol message cannot be identified: "
							+ command.getProtocolMessage().getClass();
					log.log(command.getCommandName(), Boolean.FALSE,
							RequestError.OPERATION_FAILED, errorMsg, null);
					cmdResponse.setRequestLog(log);
					cmdImpl.appendLog(log, Boolean.FALSE);
					return cmdResponse;
				}

				// The built definition carries the caller's message.
				cmdDef.setProtocolMsg(message);
			} catch (MessageDefinitionException e) {
				e.printStackTrace();

				// A definition that cannot be built fails with PROTOCOL_MESSAGE_SEND_ERROR and is
				// logged the same way as an unknown type.
				cmdResponse.setSuccess(false);
				RequestLog requestLog = new RequestLog();
				String errorMsg = command.getCommandName()
						+ " could not create the message definition (MessageDefinitionException).";
				requestLog.log(command.getCommandName(), Boolean.FALSE,
						RequestError.PROTOCOL_MESSAGE_SEND_ERROR, errorMsg,
						null);
				cmdResponse.setRequestLog(requestLog);

				cmdImpl.appendLog(requestLog, Boolean.FALSE);

				return cmdResponse;
			}

		} else {
			// command name of the static command
			cmdDef = (CommandDefinition) command.getRequest()
					.getProtocolAdapter().getMsgDef(command.getCommandName());
			// When no definition is registered under the name, cmdDef stays null and the command
			// fails below as unsupported.
			if (cmdDef != null) {
				// override command timeout of adapter method invocation
				cmdDef.setTimeout(new Integer(command.getTimeout()), 60000);
			}
		}

		if (cmdDef != null) {
			// The context is rebuilt from the definition's own granularity and collate attribute,
			// so for a predefined definition those values override the command's.
			resultContext = new ResponseResultContext(
					cmdDef.getGranularity(), cmdDef.getCollateAttr());
			
			Trace.debug(AgentRequestServiceImpl.class, "cmdDef name: "
					+ cmdDef.getName() + ", granularity: "
					+ cmdDef.getGranularity() + ", collate attr: "
					+ cmdDef.getCollateAttr());

			// The logged command is set before execution, and execution fills resultContext, which
			// becomes the response's result.
			cmdDef.setLoggedCommand(command.getLoggedCommand());
			cmdDef.executeCommand(command.getRequest(), resultContext);

			Trace.debug(AgentRequestServiceImpl.class, "result context: "
					+ resultContext);
			cmdResponse.setResult(resultContext);
		} else {
			// Reached only when no definition was found by name, reported as UNSUPPORTED_COMMAND.
			cmdResponse.setSuccess(false);
			RequestLog requestLog = new RequestLog();
			String errorMsg = command.getCommandName() + " could not be found.";
			requestLog.log(command.getCommandName(), Boolean.FALSE,
					RequestError.UNSUPPORTED_COMMAND, errorMsg, null);
			cmdResponse.setRequestLog(requestLog);

			cmdImpl.appendLog(requestLog, Boolean.FALSE);
			return cmdResponse;
		}

		// Whatever success flag and log cmdResponse holds after setResult are appended to the
		// command's log.
		Boolean responseSuccess = new Boolean(cmdResponse.isSuccess());

		cmdImpl.appendLog(cmdResponse.getRequestLog(), responseSuccess);

		return cmdResponse;
	}

	/*******************************************************************************************************************************************************************************************************************************************
	 * API
	 ******************************************************************************************************************************************************************************************************************************************/

	/***************************************************************************
	 * Send the command(s) synchronously and return the result.
	 **************************************************************************/
	public CommandResponseInterface sendCommand(CommandInterface command) {
		// Runs synchronously: the call returns only after agentSendCommand has executed the
		// definition.
		return agentSendCommand(command);
	}

	/**
	 * Merges every attribute map into one, later maps overwriting earlier keys: [{a=1},{a=2,b=3}]
	 * gives {a=2,b=3}. A null list gives an empty map, a null response null.
	 */
	protected final static HashMap getAttributes(
			CommandResponseInterface cmdResponse) {
		if (cmdResponse == null) {
			return null;
		}
		HashMap responseAttrs = new HashMap();
		List responseList = cmdResponse.getAttributeList();
		if (responseList != null) {
			for (Iterator it = responseList.iterator(); it.hasNext();) {
				HashMap attrs = (HashMap) it.next();
				responseAttrs.putAll(attrs);
			}
		}
		return responseAttrs;
	}

	/**
	 * Appends the new log's items onto the first log, creating that log when null, and returns it;
	 * e.g. null plus a log of two items gives a fresh log with those two, so callers must keep the
	 * return value.
	 */
	protected final static RequestLog appendRequestLog(
			RequestLog returnRequestLog, RequestLog newLog) {
		if (returnRequestLog == null) {
			returnRequestLog = new RequestLog();
		}

		if (newLog != null) {
			List newItems = newLog.getItems();
			if (newItems != null) {
				// Items are added directly to the list returned by getItems, so the passed log is
				// changed in place.
				returnRequestLog.getItems().addAll(newItems);
			}
		}

		return returnRequestLog;
	}

	/**
	 * Wraps the request in a new, empty Response; null gives null.
	 */
	public ResponseInterface createResponse(RequestInterface request) {
		if (request == null) {
			return null;
		}

		Response response = new Response(request);
		return response;
	}

	/**
	 * The caller picks the response data type D; the request only fixes the argument type A.
	 */
	public <A extends RequestArgumentsInterface, D extends ResponseDataInterface> AdapterResponseInterface<D> createAdapterResponse(
			AdapterRequestInterface<A> request) {
		if (request == null) {
			return null;
		}

		AdapterResponseInterface<D> response = new AdapterResponse<D>(
				request);
		return response;
	}
}
