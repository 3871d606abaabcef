/*
 * Describes one command an adapter supports, adding a timeout, an edit-tag flag, an attached
 * protocol message and logging text to the base message definition. Execution, locked execution,
 * setting a lock and clearing a lock each fetch the CommandWorker and delegate to it. When no
 * worker is set, each of these instead logs a NO_WORKER failure under the command name in the
 * result context's request log and returns. handles first checks the request name against this
 * command's message types, then lets the worker make the final decision.
 */
package com.cyvovex.oss.agent.adapter.command;

import com.cyvovex.adapter.api.agent.command.ProtocolMessage;
import com.cyvovex.oss.agent.adapter.base.ProtocolAdapter;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.type.RequestName;

import java.util.Iterator;
import java.util.List;

public class CommandDefinition extends MessageDefinition {

	/**
	 * Public, static and not final, so assigning to it changes the fallback for every
	 * CommandDefinition constructed afterwards.
	 */
	public static int DefaultTimeout = 30000;
	
	protected boolean _editTag;
	protected int _timeout;
	protected ProtocolMessage _protocolMsg = null;
	
	/** Text shown when messages related to this command are logged. */
	protected String myLoggedCmd;
	
	public CommandDefinition(String name, Granularity granularity,
			List msgTypes, List msgErrorsIgnored, String collateAttr,
			CommandWorker commandWorker, List msgPrivilegeLevels,
			Integer msgTimeout) throws MessageDefinitionException {
		super(name, granularity, msgTypes, msgErrorsIgnored, collateAttr,
				commandWorker, msgPrivilegeLevels);

		_editTag = false;
		// A null msgTimeout falls back to DefaultTimeout, so null gives 30000 while 5000 keeps
		// 5000.
		setTimeout(msgTimeout, DefaultTimeout);
	}

	public CommandWorker getCommandWorker() {
		// The constructor only accepts a CommandWorker, so the cast holds for the worker it
		// stored.
		return (CommandWorker) getMessageWorker();
	}

	public void setTimeout(Integer timeout, int defaultTimeout) {
		if (timeout == null)
			_timeout = defaultTimeout;
		else
			_timeout = timeout.intValue();
	}

	public int getTimeout() {
		return _timeout;
	}

	public void executeCommand(RequestInterface request, ResponseResultContext resultContext)
			throws ClassCastException {
		try {
			// The cast throws ClassCastException for any RequestInterface that is not a Request,
			// and the catch rethrows it unchanged.
			executeCommand((Request) request, resultContext);
		} catch (ClassCastException exception) {
			throw exception;
		}
	}

	public void executeCommand(Request request, ResponseResultContext resultContext) {
		CommandWorker worker = getCommandWorker();
		// A missing worker is reported through the request log rather than thrown, so callers
		// learn that the command did not run only from the log.
		if (worker == null) {
			resultContext
					.getRequestLog()
					.log(
							getName(),
							Boolean.FALSE,
							RequestError.NO_WORKER,
							"No command worker defined for this command",
							null);
			return;
		}

		worker.executeCommand(request, this, resultContext);
	}

	public void executeLockedCommand(Request request, ResponseResultContext resultContext) {
		CommandWorker worker = getCommandWorker();
		if (worker == null) {
			resultContext
					.getRequestLog()
					.log(
							getName(),
							Boolean.FALSE,
							RequestError.NO_WORKER,
							"No command worker defined for this command",
							null);
			return;
		}

		worker.executeLockedCommand(request, this, resultContext);
	}

	public void setLock(Request request, ResponseResultContext resultContext) {
		CommandWorker worker = getCommandWorker();
		if (worker == null) {
			resultContext
					.getRequestLog()
					.log(
							getName(),
							Boolean.FALSE,
							RequestError.NO_WORKER,
							"No command worker defined for this command",
							null);
			return;
		}

		// Only the request reaches the worker; this definition is not passed along with the lock.
		worker.setLock(request);
	}

	public void clearLock(Request request, ResponseResultContext resultContext) {
		CommandWorker worker = getCommandWorker();
		if (worker == null) {
			resultContext
					.getRequestLog()
					.log(
							getName(),
							Boolean.FALSE,
							RequestError.NO_WORKER,
							"No command worker defined for this command",
							null);
			return;
		}

		worker.clearLock(request);
	}

	public boolean handles(Request request) {
		if (handles(request.getRequestName())) {
			// With no worker, a matching request name alone is enough to claim the request.
			if (getCommandWorker() == null)
				return true;

			return getCommandWorker().handles(request, this);
		}

		return false;
	}

	public boolean handles(RequestName msgType) {
		RequestName reqType;
		// The cast means messageTypes must hold RequestName objects for this overload, while the
		// String overload below needs String entries; a null list throws NullPointerException.
		for (Iterator it = messageTypes.iterator(); it.hasNext();) {
			reqType = (RequestName) it.next();
			if (reqType.equals(msgType))
				return true;
		}
		return false;
	}

	public boolean handles(String msgType) {
		String reqType;
		for (Iterator it = messageTypes.iterator(); it.hasNext();) {
			reqType = (String) it.next();
			if (reqType.equals(msgType))
				return true;
		}
		return false;
	}

	/**
	 * The body is empty, so every definition passes unless a subclass overrides this method.
	 */
	public void validate(ProtocolAdapter adapter)
			throws MessageDefinitionException {
	}

	public void validateCommand(String cmdName, ProtocolAdapter adapter)
			throws MessageDefinitionException {
		MessageDefinition msgDef = adapter.getMsgDef(cmdName);
		// instanceof is false for null, so a missing name and a non-command definition both raise
		// OBJECT_DOES_NOT_EXIST.
		if (!(msgDef instanceof CommandDefinition)) {
			throw new MessageDefinitionException(MessageDefinitionError.OBJECT_DOES_NOT_EXIST, "Could not find command: " + cmdName);
		}
	}

	public CommandExecutionException getExecException(RequestError error, String msg) {
 
		CommandExecutionException ex = new CommandExecutionException(error, msg);
		// Stores this command's name under the exception's cmdName attribute.
		ex.setCmdName(getName());
		return ex;
	}

	public CommandExecutionException getExecException(RequestError error, Throwable t) {
		CommandExecutionException ex = new CommandExecutionException(error, t);
		ex.setCmdName(getName());
		return ex;
	}

	public boolean hasEditTag() {
		return _editTag;
	}

	public void setEditTag(boolean val) {
		_editTag = val;	
	}
	
	public boolean hasPrivilege(String aPrivilege) {	
		// A null or empty privilege list means no restriction, and any privilege is accepted.
		if (msgPrivilegeLevels == null || msgPrivilegeLevels.size() == 0) {
			return true;
		}
		
		Iterator anIT = msgPrivilegeLevels.iterator();
		
		while (anIT.hasNext()) {
			String aLevel = (String)anIT.next();
			// A listed level must equal aPrivilege exactly, including letter case.
			if (aLevel.equals(aPrivilege)) {
				return true;
			}
		}
		
		
		return false;
	}
	
	public ProtocolMessage getProtocolMsg() {
		return _protocolMsg;
	}
	
	public void setProtocolMsg(ProtocolMessage msg) {
		_protocolMsg = msg;
	}
	
	/**
	 * Store text representing this command.
	 */
	public void setLoggedCommand(String loggedCmd) { myLoggedCmd = loggedCmd; }
	
	/**
	 * Used to retrieve text displayed when messages related to this 
	 * command are logged.
	 */
	public String getLoggedCommand() {
		return myLoggedCmd;
	}
}
