/*
 * Runs CLI commands for requests. It builds the command text from a definition or from a ready
 * protocol message, sends it over an association or gateway, matches the reply to an expect clause
 * and translates the reply into the result context. A reply can chain on to a timeout command or a
 * next command. executeCommand serializes requests on the same NE through a static table shared by
 * all instances, while executeLockedCommand goes straight to runCommand. Sending chooses a legacy
 * lookup path by adapter version, and send failures are written to the request log rather than
 * thrown.
 */
package com.cyvovex.adapter.impl.framework.agent.command;

import com.cyvovex.adapter.api.agent.command.cli.CLICommand;
import com.cyvovex.oss.agent.adapter.cli.command.CLICommandDefinition;
import com.cyvovex.oss.agent.adapter.cli.command.CLIMessageWorker;
import com.cyvovex.oss.agent.adapter.cli.translation.CLIAttributeDefinition;
import com.cyvovex.oss.agent.adapter.cli.translation.CLIExpectClause;
import com.cyvovex.oss.agent.adapter.cli.translation.CLITranslationContextHelper;
import com.cyvovex.oss.agent.adapter.command.CommandDefinition;
import com.cyvovex.oss.agent.adapter.command.CommandExecutionException;
import com.cyvovex.oss.agent.adapter.command.CommandWorker;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.agent.adapter.command.ResponseResultContext;
import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.agent.mdata.model.Gateway;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.agent.protocol.ProtocolRequestException;
import com.cyvovex.oss.agent.protocol.cli.CLICommandMessage;
import com.cyvovex.oss.agent.protocol.cli.CLIResponseMessage;
import com.cyvovex.oss.agent.protocol.cli.request.CLISynchronousRequest;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.shared.adapter.translation.GranularTranslationContext;
import com.cyvovex.oss.shared.adapter.translation.Transform;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;
import com.cyvovex.oss.shared.adapter.translation.Translator;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.util.Trace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdapterApiCLIMessageWorker extends CLIMessageWorker implements CommandWorker {
	/**
	 * Equals the name CommandImpl.getCommandWorkerName returns for a CLICommand message.
	 */
	public static String DefaultCLIName = "DefaultCLIMessageWorker";
	/**
	 * Static, so shared by every instance. It maps an NE key string to a map from request id to an
	 * Integer count of setLock calls not yet cleared, and a null value counts as unlocked. Every
	 * read and write happens inside synchronized (_lockMap).
	 */
	private static Map _lockMap = new HashMap();
	
	public AdapterApiCLIMessageWorker(String name) throws MessageDefinitionException {
		super(name);
	}
	/**
	 * Returns true only when the NE already has an entry and this request's id is not in it, so
	 * the holder is never blocked and may take the lock again. Example: with the table
	 * {ne1:{A:1}}, A on ne1 gets false and B on ne1 gets true. A null request or NE key gives
	 * false.
	 */
	public boolean requestLocked(Request request) {
		if (request == null) {
			Trace.info(getClass(), "Cli Group request is null");
			return false;
		}
		if (request.getNePK() == null) {
			Trace.info(getClass(), "Cli Group Request Ne Pk is Null - " + request);
			return false;
		}
		
		Map lockValue;
		synchronized (_lockMap) {									//synchronize around getting/setting the map entry
			String lockKey = request.getNePK().toString();
			lockValue = (Map)_lockMap.get(lockKey);
			if (lockValue == null) {
				return false;
			}	
			return !lockValue.containsKey(request.getId());
		}
	}
	
	/**
	 * Adds one to this request's count and starts a new NE entry at 1. Example: A calling twice
	 * gives {ne1:{A:2}}, so clearLock must run twice before other requests on ne1 can proceed.
	 */
	public void setLock(Request request) {
		if (request == null) {
			Trace.info(getClass(), "Cli Group request is null while setting lock");
			return;
		}
		if (request.getNePK() == null) {
			Trace.info(getClass(), "Cli Group Request Ne Pk is Null while setting lock - " + request);
			return; 
		}
		synchronized (_lockMap) {									//synchronize around getting/setting the map entry
			String lockKey = request.getNePK().toString();
			Map lockValue = (Map)_lockMap.get(lockKey);
			if (lockValue == null) {
				lockValue = new HashMap();
				lockValue.put(request.getId(), new Integer(1));
			} else {
				Integer i = (Integer)lockValue.get(request.getId());
				lockValue.put(request.getId(), new Integer(i.intValue() +1));
			}
			// Stores the entry back; for a new map this is what puts it in the table, and for an
			// existing map it is the same object.
			_lockMap.put(lockKey, lockValue);
		}
	}
	
	/**
	 * Counts down one setLock. At zero the NE entry is set to null, which requestLocked reads the
	 * same as no entry, so waiting requests go ahead. A null request or NE key, no entry, or an
	 * entry held by another request leaves the table unchanged.
	 */
	public void clearLock(Request request) {
		
		if (request == null) {
			Trace.info(getClass(), "Cli Group request is null while clearing lock");
			return;
		}
		if (request.getNePK() == null) {
			Trace.info(getClass(), "Cli Group Request Ne Pk is Null while clearing lock - " + request);
			return;
		}
		synchronized (_lockMap) {									//synchronize around getting/setting the map entry
			String lockKey = request.getNePK().toString();
			Map lockValue = (Map)_lockMap.get(lockKey);
			// Requests that skipped locking in executeCommand still reach clearLock from its
			// finally block, and they leave here or at the missing-id check below without changing
			// the table.
			if (lockValue == null) {
				return;
			}
			
			Integer i = (Integer)lockValue.get(request.getId());
			if (i == null) {
				return;
			} 
			int iv = i.intValue() - 1;
			if (iv == 0) {
				_lockMap.put(lockKey, null);
			} else {
				lockValue.put(request.getId(), new Integer(iv));
				_lockMap.put(lockKey, lockValue);
			}
		}
	}
	
	/**
	 * Builds the command, sends it and records the outcome in resultContext. Send failures are
	 * logged there and end the method without throwing. A definition without a protocol message
	 * takes its text from its request template; otherwise the CLICommand supplies the text, the
	 * logged form and the expect clauses.
	 */
	private void runCommand(Request request, CommandDefinition cmdDef, ResponseResultContext resultContext) {
		CLICommandDefinition cliCmd = (CLICommandDefinition)cmdDef;
		
		// Set up request translation context
		TranslationContext reqContext = new TranslationContext();
		CLITranslationContextHelper hlpr = new CLITranslationContextHelper(reqContext);
		hlpr.setRequest(request);
		hlpr.setCLICommandDefinition(cliCmd);
		hlpr.setProtocolAdapter(request.getProtocolAdapter());

		// Get protocol CLI command string and associated patterns
		// which will determine processing attributes
		byte[] binaryCommand = null;
		boolean urgent = false;
		String loggedString = null; 
		ArrayList responsePattern = null;
		if (cmdDef.getProtocolMsg() == null) {
			String commandString = cliCmd.getRequest().getCommandString();
			loggedString = cliCmd.getRequest().getCommandString();
			if (commandString != null) {
				// Get the list of attributes
				List cliAtts = cliCmd.getRequest().getAttributes();
				for(Iterator anIT = cliAtts.iterator(); anIT.hasNext();) {
					CLIAttributeDefinition anAtt = (CLIAttributeDefinition)anIT.next();
					// Placeholders take the form %tag%. Example: the template "show port %port%"
					// with attribute port translated to "3" becomes "show port 3". A hidden
					// attribute shows as ******** in the logged copy only.
					String findVal = "%" + anAtt.getTag() + "%";
					String replaceVal = translateAttrValue(hlpr, anAtt);
					// When no translator gives a value, the placeholder is replaced by an empty
					// string.
					if(replaceVal==null) {
						replaceVal="";
					}
					commandString = commandString.replace(findVal, replaceVal);
					if(true==anAtt.getHidden()) {
						loggedString = loggedString.replace(findVal, "********");
					}else{
						loggedString = loggedString.replace(findVal, replaceVal);
					}
				}
				// Both copies get CRLF so the sent and logged text end alike; a template that
				// already ends in CRLF is left as is.
				if (!commandString.endsWith("\r\n")) {
					commandString = commandString.concat("\r\n");
					loggedString = loggedString.concat("\r\n");
				}
				binaryCommand = commandString.getBytes();
				
				
			} else {
				// Without a text template the definition's raw bytes go out unchanged, and the
				// logged string stays null.
				binaryCommand = cliCmd.getRequest().getBinaryCommand();
			}
			responsePattern = cliCmd.getResponse().getExpectClauses();
			
		} else {
			CLICommand cmd = (CLICommand)cmdDef.getProtocolMsg();
			String commandString = cmd.getCommandString();
			loggedString = cmd.getLoggedCommand(); 
			// String.getBytes uses the platform default charset, here and in the template branch.
			binaryCommand = commandString.getBytes();
			responsePattern = cmd.getPatternList();
		}
		// Send request to CLI node and save response
		CLICommandMessage msg = new CLICommandMessage(binaryCommand, loggedString);
		
		// Every expect pattern is added to the message, and the reply's getPattern is compared
		// with these same clauses below.
		Iterator anIT = responsePattern.iterator();
		while(anIT.hasNext()) {
			CLIExpectClause clause = (CLIExpectClause)anIT.next();
			msg.addPattern(clause.getExpectPattern());
		}
		msg.setTimeout(cmdDef.getTimeout());

		CLIResponseMessage response = null;
		try {
			response = sendCommand(request, msg);
			resultContext.setProtocolMessage(response);
		} catch (CommandExecutionException e) {
			Trace.debug(getClass(), "CommandExecutionException: "+e.getProblem());
			// Only a send error whose root cause starts with "Request Timed Out", on a definition
			// with a timeout command, runs that command. The original command is still logged as
			// failed, but without the problem code. Every other failure logs the problem and the
			// exception.
			if (e.getProblem().equals(RequestError.PROTOCOL_MESSAGE_SEND_ERROR)) {
				String rootCause = (String)e.getAttribute("rootCause");
				if (rootCause.startsWith("Request Timed Out") && 
					cliCmd.getResponse().getTimeoutCommand() != null) {
					CommandDefinition toCmd = getCommandDef(request, cliCmd.getResponse().getTimeoutCommand());
					if (toCmd == null) {
						if (Trace.isErrorEnabled(getClass())) {
							Trace.error(getClass(), "Unable to resolve timeout command: " + 
								cliCmd.getResponse().getTimeoutCommand());
						}
						resultContext.getRequestLog().log(cmdDef.getName(), Boolean.FALSE, null, null);
						resultContext.getRequestLog().ignoreErrorsFromList(cmdDef.getIgnoredErrors());
						resultContext.getRequestLog().log("protocolCommand", msg.toString());
						return;						
					}
					toCmd.executeCommand(request, resultContext);
					resultContext.getRequestLog().log(cmdDef.getName(), Boolean.FALSE, null, null);
					resultContext.getRequestLog().ignoreErrorsFromList(cmdDef.getIgnoredErrors());
					resultContext.getRequestLog().log("protocolCommand", msg.toString());
					return;						
				}
			}
			resultContext.getRequestLog().log(cmdDef.getName(), Boolean.FALSE, e.getProblem(), e);
			resultContext.getRequestLog().ignoreErrorsFromList(cmdDef.getIgnoredErrors());
			resultContext.getRequestLog().log("protocolCommand", msg.toString());
			return;
		}

		// Determine response pattern and save response details
		anIT = responsePattern.iterator();
		CLIExpectClause matchedClause = null;
		while(anIT.hasNext()) {
			CLIExpectClause aClause = (CLIExpectClause)anIT.next();
			if (response.getPattern().equals(aClause.getExpectPattern())) {
				matchedClause = aClause;
				break;
			}
		}
		GranularTranslationContext respContext = new GranularTranslationContext( reqContext, resultContext);
		// Swapping the helper's context means translateAttributeValue below writes to the response
		// context, while translateAttrValue above used the request context.
		hlpr.setTranslationContext(respContext);
		hlpr.setCLIProtocolRequest(msg);
		hlpr.setCLIProtocolResponse(response);

		// The matched clause decides whether this command's name is set as the response context or
		// the error context.
		if (matchedClause.isSuccess()) {
			resultContext.setResponseContext(cmdDef.getName());
		} else {
			resultContext.setErrorContext(cmdDef.getName());
		}

		// Process the response based on the response pattern
		resultContext.getRequestLog().log("protocolCommand", msg.getLoggedCommand());
		resultContext.getRequestLog().log("protocolResponse", response.getResult());
		// Start a new element in the result context for this response
		resultContext.newElement();

		// Translate response attributes
		translateAttributeValue(hlpr, matchedClause, response.getResult());

		// If a response requires sending another command, send the command
		if (matchedClause.getNextCommand() != null) {
			// A next command runs with the same request and resultContext. If its name cannot be
			// resolved, this command is logged as failed.
			CommandDefinition nextCmd = getCommandDef(request, 
				matchedClause.getNextCommand());
			if (nextCmd == null) {
				if (Trace.isErrorEnabled(getClass())) {
					Trace.error(getClass(), "Unable to resolve next command: " + 
						matchedClause.getNextCommand());
				}
				resultContext.getRequestLog().log(cmdDef.getName(), Boolean.FALSE, null, null);
				resultContext.getRequestLog().ignoreErrorsFromList(cmdDef.getIgnoredErrors());
				resultContext.getRequestLog().log("protocolCommand", msg.toString());
				return;
			}

			nextCmd.executeCommand(request, resultContext);
		}	
	}
	
	/**
	 * Only requests without an association wait for and take the NE lock, polling every 200 ms. An
	 * interrupt ends the wait, keeps the interrupt flag and logs the command as failed. Exceptions
	 * are logged and swallowed, and clearLock runs on every path.
	 */
	@Override
	public void executeCommand(Request request, CommandDefinition cmdDef, ResponseResultContext resultContext) {
		
		try {
			if (request.getAssociation() == null) {
				while (true) {
					synchronized (_lockMap) {	// test and take the lock in one step
						// The synchronized blocks inside requestLocked and setLock re-enter this
						// same monitor, since Java monitors are reentrant, so no other thread can
						// take the lock between the test and the set.
						if (!requestLocked(request)) {
							setLock(request);
							break;
						}
					}
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
						Thread.currentThread().interrupt();
						resultContext.getRequestLog().log(cmdDef.getName(), Boolean.FALSE, null, null);
						return;
					}
				}
			}
			runCommand(request, cmdDef, resultContext);
		} catch (Exception e) {
			Trace.error(getClass(), "Exception caught", e);
			resultContext.getRequestLog().log(cmdDef.getName(), Boolean.FALSE, null, null);
			
		}finally {
			clearLock(request);
		}
	}	
				
	@Override
	public boolean handles(Request request, CommandDefinition cmdDef) {
		// Accepts on protocol alone; cmdDef is not consulted.
		return (protocolHandles(request, ManagementProtocol.CLI));
	}
	
	/**
	 * Tries each translator in order and stops at the first non-null value. Each translator reads
	 * its native attribute from the request arguments. With a transform, the result is read back
	 * from the helper's translation context; without one, only a String argument is taken. Returns
	 * null when there are no translators, no arguments or no match.
	 */
	protected String translateAttrValue(CLITranslationContextHelper hlpr, CLIAttributeDefinition attr) {
		String retVar = null;
		List translators = attr.getTranslators();

		if (translators == null) {
			// No translators, just return null as value
			return retVar;
		}

		Map nativeAttrs = hlpr.getRequest().getArguments();
		
		// Loop through translators until success or no more
		Iterator it = translators.iterator();
		while(retVar == null && it.hasNext()) {
			Translator translator = (Translator)it.next();
			hlpr.setNativeAttrName(translator.getNativeAttrName());
		
			// Obtain transform class to transform the value
			Transform transform = hlpr.getProtocolAdapter().getTransform(translator);
			Object paramValue = null;
			if (nativeAttrs != null) {
				paramValue = nativeAttrs.get(translator.getNativeAttrName());
			}

			// If transform, run the transform
			if (transform != null) {
				if (paramValue != null) {
					transform.transform(paramValue, hlpr.getTranslationContext());
					retVar = (String)hlpr.getTranslationContext().getResult();
				}			
			} else {
				// No transform class, simple assignment
				if (paramValue != null && paramValue instanceof String) {
					retVar = (String)paramValue;
				}
			}
		}
		return retVar;
	}
	
	/**
	 * Unlike translateAttrValue, this runs every translator, and each one writes into the helper's
	 * translation context. A translator constant replaces the reply text as input. Example: a
	 * constant "up" feeds "up" whatever the device answered.
	 */
	protected void translateAttributeValue(CLITranslationContextHelper hlpr, CLIExpectClause clause,
			Object paramValue) {
		List translators = clause.getTranslators();

		if (translators == null) {
			// No translators, do nothing
			return;
		}

		// Loop through translators
		Iterator it = translators.iterator();
		while(it.hasNext()) {
			Translator translator = (Translator)it.next();

			// Set the native attribute value for this translation set
			hlpr.setNativeAttrName(translator.getNativeAttrName());
			
			// Obtain transform class to transform the value
			Transform transform = hlpr.getProtocolAdapter().getTransform(translator);
			Object transTarget;
			if (translator.getConstant() == null) {
				transTarget = paramValue;
			} else {
				transTarget = translator.getConstant();
			}

			// If no transform, must be a simple conversion or a constant
			// If transform, run the transform
			if (transform != null) {
				transform.transform(transTarget, hlpr.getTranslationContext());
			} else {
				// No transform class, simple assignment
				hlpr.getTranslationContext().processResult(transTarget);
			}
		}
	}
	
	/**
	 * Adapter versions whose text starts with R4 or R5 use the legacy lookup; all others send over
	 * the request's own association or gateway.
	 */
	protected CLIResponseMessage sendCommand(Request request, CLICommandMessage inMessage) throws CommandExecutionException {
		if (!request.getAdapter().getVersion().toString().startsWith("R5") &&
				!request.getAdapter().getVersion().toString().startsWith("R4")) 
			return send(request, inMessage, request.getAssociation(), request.getGateway());
		else
			return legacySendCommand(request, inMessage);
	}
	
	/**
	 * Framework and gateway requests use their own association and gateway. Other requests look up
	 * the NE's CLI interface group and use its association with no gateway. No group leaves both
	 * null, and send then throws NO_ASSOCIATION.
	 */
	private CLIResponseMessage legacySendCommand(Request request, CLICommandMessage inMessage) throws CommandExecutionException {
		
		Association cliAssoc = null;
		Gateway cliGateway = null;

		if(request.isFrameworkRequest() || request.isGatewayRequest()) {
			cliAssoc=request.getAssociation();
			cliGateway = request.getGateway();
		} else {
			InterfaceGroup gp = 
				mdc.getInterfaceGroupManager().lookup(request.getNePK(), ManagementProtocol.CLI);
			if (gp != null) {
				cliAssoc = gp.getAssociation();
			}
		}
	
		return send(request, inMessage, cliAssoc, cliGateway);
	}
	
	/**
	 * The association is used over the gateway when both exist, and checkEnsureAssociationActive
	 * supplies the flag passed with the request priority. A ProtocolRequestException is logged at
	 * warn level and rethrown as CommandExecutionException, which runCommand turns into log
	 * entries.
	 */
	private CLIResponseMessage send(Request request, CLICommandMessage inMessage, Association cliAssoc, Gateway gateway) throws CommandExecutionException {
		if (cliAssoc == null && gateway == null) {
			throw getExecException(RequestError.NO_ASSOCIATION, "Could not find valid association or connection");
		}
	
		try {
			CLISynchronousRequest syncRequest = new CLISynchronousRequest(inMessage);
			
			CLIResponseMessage reply = null;
			if (cliAssoc != null) {
				boolean ensureAssociationActive = checkEnsureAssociationActive(request, cliAssoc);
				reply = (CLIResponseMessage)cliAssoc.sendMsg(syncRequest, ensureAssociationActive, request.getRequestPriority());
			} else {
				reply = (CLIResponseMessage)gateway.syncSendMsg(syncRequest);
			}
			return reply;
		} catch (ProtocolRequestException ex) {
			if (Trace.isWarnEnabled(getClass()) && (ex.getMessage() != null)) {
				Trace.warn(getClass(), ex.getMessage());
			}
			throw getExecException(ex);
		}
	}
	
	/**
	 * Goes straight to runCommand: no NE lock is tested, taken or cleared, and exceptions are not
	 * caught here.
	 */
	@Override
	public void executeLockedCommand(Request request, CommandDefinition definition,
			ResponseResultContext resultContext) {
		runCommand(request, definition, resultContext);
	}
}
