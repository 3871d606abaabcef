/*
 * Turns an edit-parameters request into commands for each entity. execute reads the AID and type
 * maps for the request name and walks each EntityInfo argument. For each one it finds a
 * parameter-to-command map by entity ID or entity type and hands the parameters to
 * buildAndSendRequests, which groups them by command and passes the groups to sendRequests. Names
 * with no mapping are collected in missingParms and reported in the final log entry, and the
 * overall success is the AND over all entities.
 */
package com.cyvovex.adapter.api.shared.util;

import com.cyvovex.adapter.api.agent.AgentRequestService;
import com.cyvovex.adapter.api.agent.AgentRequestStrategyInterface;
import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.agent.command.AgentCommandFactory;
import com.cyvovex.adapter.api.agent.command.CommandDefinitionInterface;
import com.cyvovex.adapter.api.agent.command.CommandInterface;
import com.cyvovex.adapter.api.agent.command.CommandResponseInterface;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.request.info.EntityInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class EditParametersStrategyHelper implements AgentRequestStrategyInterface{

	private Trace logger = new Trace(getClass());
	/**
	 * Request name → (entity ID → (parameter ID → command name)); entity IDs may be stored without
	 * their entry number, see getParameterMap.
	 */
	protected HashMap aidMap = null;
	/**
	 * Request name → (entity type → (parameter ID → command name)); this is the fallback when the
	 * entity-ID map has no entry.
	 */
	protected HashMap typeMap = null;
    /**
     * Command name → TL1 command string, used by sendSyncCommand to build the command definition.
     */
    protected HashMap tl1CommandMap = null;
	/**
	 * Command name → code that sendSyncCommand puts under "commandname" in the arguments.
	 */
	protected HashMap commandCodeMap = null;


	
    /**
     * @param adapterAidMap - AID map
     * @param adapterTypeMap - type map
     * @param adapterTl1CommandMap - TL1 command map
     * @param adapterCommandCodeMap - TL1 command code map
     */
    public void setMaps(HashMap adapterAidMap, HashMap adapterTypeMap, 
    HashMap adapterTl1CommandMap, HashMap adapterCommandCodeMap) {
        aidMap = adapterAidMap;
        typeMap = adapterTypeMap;
        tl1CommandMap = adapterTl1CommandMap;
        commandCodeMap = adapterCommandCodeMap;
    }
	
    public ResponseInterface execute(RequestInterface aRequest, AdapterInterface adapter) {
    	

		AgentRequestService rs = AgentServiceLocator.onlyInstance().getAgentRequestService();
    	ResponseInterface response = rs.createResponse(aRequest);
    	HashMap missingParms = new HashMap();
		response.setSuccess(true);


		
    	ManagedElementPK destinationPK  = null;
    	Map args = new HashMap();    	
    	String neId = null;
    	
    	try {
    		destinationPK = aRequest.getNePK();
    		args = aRequest.getArguments();
    		neId = (String)args.get("neId");
    	}
    	catch (ClassCastException anE) {
    		// Reached when neId is not a String; unlike the missing-attribute case below, no log
    		// entry is added.
    		response.setSuccess(false);

    		logger.error("cast error in trying to read request attributes", anE);
    		
    		return response;
    	}    	
    	// All three are mandatory; an empty argument map fails even when the PK is present.
    	if ((destinationPK == null) || (args.isEmpty()) || (neId==null)) {
    		
    		response.setSuccess(false);
    		response.addLog(aRequest.getCommandString(), Boolean.FALSE, RequestError.MISSING_MANDATORY_ATTRIBUTES, "missing request attribute(s)");
    		logger.error("missing request attribute(s)");

    		return response;
    	}

    	String entityID = null;
    	EntityInfo info = null;
    	String entityType = null;
    	boolean success=true;
    	
    	String command = aRequest.getRequestName();
    	logger.info("REQUEST TYPE LABEL is: " + command);

	    // aidMap and typeMap are dereferenced without a check, so setMaps must run before execute;
	    // the inner maps may be null and are tested before use.
	    HashMap currentAIDMap = (HashMap)aidMap.get(aRequest.getRequestName());
	    HashMap currentTypeMap = (HashMap)typeMap.get(aRequest.getRequestName());

	    
    	Set keySet = args.keySet();
    	
    	// iterate over a copy of the key set
    	HashSet newKeySet = new HashSet(keySet);
    	
    	Iterator argIt = newKeySet.iterator();
    	while (argIt.hasNext()) {
    		entityID = (String)argIt.next();
    		if (entityID == null) continue;
    		// Only values whose class is exactly EntityInfo are treated as entities; neId itself,
    		// other arguments and subclasses of EntityInfo are skipped.
    		if (args.get(entityID) == null || args.get(entityID).getClass() != EntityInfo.class) continue;
    		info = (EntityInfo)args.get(entityID);
    		// The argument keyed by the NE's own ID is looked up, and reported in missingParms,
    		// under "NE".
    		if (entityID.equals(neId)) entityID = "NE"; 
			logger.debug("EditParametersStrategyHelper: EntityID is: " + entityID);
    		if (info == null) continue;
    		entityType = info.getEntityType();
    		if (entityType == null) continue;
    		HashMap parmMap = null;
    		if (currentAIDMap != null) parmMap = getParameterMap(currentAIDMap, entityID); 
    		HashMap parmTypeMap = null;
    		if (currentTypeMap != null) parmTypeMap = (HashMap)currentTypeMap.get(entityType);
    		
    		// Either map is enough; an entity found in neither fails the request, but the loop
    		// goes on with the remaining entities.
    		if ((parmMap == null) && (parmTypeMap == null)) {
    			missingParms.put(entityID, "EntityID/EntityType not found " + entityID + "/" + entityType);
				success = false;
    			continue;
    		}
    		HashMap parameters = info.getParameters();
    		buildAndSendRequests(response, aRequest, parmMap, parmTypeMap, parameters, entityID, entityType, missingParms);
    		// buildAndSendRequests overwrites the response flag for each entity, so its result is
    		// folded in here; once false, success stays false.
    		if (response.isSuccess() == false) success=false;
    		
    		// print parameters to log for debugging
			printParameters(parameters);

    	}
        
    	// missingParms prints as e.g. {NE.port-3=Parameter not found}, or {} when every name
    	// mapped.
    	response.addLog(command, new Boolean(success), null, missingParms.toString());
    	// Restores the aggregate flag, since the response holds only the last entity's result.
    	response.setSuccess(success);

    	
		logger.info("EditParametersStrategyHelper: REQUEST TYPE LABEL is: " + command);
		logger.info("EditParametersStrategyHelper: FINAL RESPONSE IS: " + response);
    	return response;
		
    }


	/**
	 * Sends one command synchronously, resolving the logical command name through tl1CommandMap
	 * and commandCodeMap. The code is written into the caller's args map before the command is
	 * built, so this call changes args.
	 */
	protected CommandResponseInterface sendSyncCommand(RequestInterface aRequest, String command, 
	HashMap args) {
	
		String tl1command = (String)tl1CommandMap.get(command);
		String commandCode = (String)commandCodeMap.get(command);
		args.put("commandname", commandCode);
		Trace.debug(getClass(), "sendSyncCommand: Sending command " 
		+ commandCode + " to NE " + aRequest.getDestination());
		
		AgentRequestService rs = AgentServiceLocator.onlyInstance().getAgentRequestService();
		ResponseInterface response = rs.createResponse(aRequest);
		CommandDefinitionInterface cmdDef = AgentCommandFactory.buildCommandDefinition(aRequest, response, tl1command);
		CommandInterface cmd = AgentCommandFactory.buildCommandWithNewMap(aRequest, cmdDef, args);
		CommandResponseInterface cmdResponse = rs.sendCommand(cmd);
	
		return cmdResponse;
	}
	
	
	/**
	 * Groups an entity's parameters by the command that sets them. It then passes the groups, with
	 * an args map holding only entityid, to sendRequests, whose result becomes the response's
	 * success flag.
	 */
	protected void buildAndSendRequests(ResponseInterface resp, RequestInterface aRequest, HashMap parmMap, HashMap parmTypeMap, HashMap parameters, String entityID, String entityType, HashMap missingParms) {
		
		boolean success=true;
    	String parmId = null;
		String parmValue =null;
		String command = null;
		String tl1command = null;
		String commandCode = null;
		Iterator parmIt = parameters.keySet().iterator();
	
		HashMap commandsMap = new HashMap();
		int numberParms=0;
		HashMap args=null;
		
		
		args = new HashMap();
		args.put("entityid",entityID);
		
		String missing = "";
		//build map of values for each command
		while (parmIt.hasNext() == true) {
			command=null;
			
			if ((parmId = (String)parmIt.next()) == null) {
				success = false;
				continue;
			}
			if ((parmValue= (String)parameters.get(parmId)) == null) {
				success = false;
				continue;
			}
			if (parmValue.trim().length() == 0) {
				success = false;
				continue;
			}
			
			if (parmMap != null) command = (String)parmMap.get(parmId);
			// Lookup order is the entity map by full ID, then the entity map with the last "-n"
			// removed, then the type map the same two ways. For example, "port-3" tries "port-3"
			// and then "port". With lastIndexOf > 0, an ID starting with '-' is never stripped.
			if (command == null) {
				// if command not found for parmId, try to strip off entry number and find
				// mapping to command with no number at end
				if (parmId.lastIndexOf("-") > 0 && parmMap != null) {
					command = (String)parmMap.get(parmId.substring(0, parmId.lastIndexOf("-")));
				} 
				if (command == null) {
					if (parmTypeMap != null) command = (String)parmTypeMap.get(parmId);
					if (command == null) {
						if (parmId.lastIndexOf("-") > 0 && parmTypeMap != null) {
							command = (String)parmTypeMap.get(parmId.substring(0, parmId.lastIndexOf("-")));
						} 
						if (command == null) {
							missingParms.put(entityID+"."+parmId, "Parameter not found");
							success=false;
							continue;
						}
					}
				}
			}

			// Parameters a=1 and b=2 that both map to cmdX give commandsMap {cmdX={a=1, b=2}}.
			if (commandsMap.containsKey(command) == false)  commandsMap.put(command, new HashMap());
			//add parm to entry for command
			((HashMap)commandsMap.get(command)).put(parmId,parmValue);
		}
		Trace.debug(getClass(), "buildAndSendRequests: Calling sendRequests for NE " 
		+ aRequest.getDestination() + ", commandMap: " + commandsMap);
		success = sendRequests(commandsMap, resp, aRequest, args, entityID, entityType, missingParms);
		resp.setSuccess(success);
		
	}

	
	protected boolean sendRequests(HashMap commandsMap, ResponseInterface resp, RequestInterface aRequest, HashMap args, String entityID, String entityType, HashMap missingParms) {
		// dummy method
		boolean success = true;
		return success;
	}

	
	/**
	 * Stores a positional argument under the decimal string of number. addArg(2, "mode", "A",
	 * args) puts "2" → "mode=A"; with a null name only the value is stored, with a name and a null
	 * value it stores "mode=null", and with both null it stores nothing.
	 */
	protected void addArg(int number, String name, String value, HashMap args) {
		if (name != null) {
			args.put(Integer.toString(number), name+"="+value);
		} else if (value != null) {
			args.put(Integer.toString(number), value);
		}
		return;
	}


	/**
	 * Builds a fresh response that mirrors one command result: its attribute list, its success
	 * flag, and a log entry under commandName.
	 */
	protected ResponseInterface createResponse(RequestInterface request, String commandName, CommandResponseInterface cmdResponse) {
		AgentRequestService rs = AgentServiceLocator.onlyInstance().getAgentRequestService();
		ResponseInterface response = rs.createResponse(request);
		response.setResponseData(cmdResponse.getAttributeList());
		response.setSuccess(cmdResponse.isSuccess());
		response.addLog(commandName, new Boolean(cmdResponse.isSuccess()), cmdResponse.getRequestError(), cmdResponse.getRequestLogString());
		return response;
	}
	
	
	/**
	 * Returns the same generalResponse object, merged with subResponse unless that is null.
	 */
	protected ResponseInterface appendResponse(ResponseInterface generalResponse, ResponseInterface subResponse) {
		if (subResponse == null) return generalResponse;
		
		
		generalResponse.appendResponse(subResponse);
		return generalResponse;
	}
	
	
	/**
	 * For a non-null cmdResponse, adds it to generalResponse's command responses; the same
	 * generalResponse is returned either way.
	 */
	protected ResponseInterface appendResponse(RequestInterface request, ResponseInterface generalResponse, String commandName, CommandResponseInterface cmdResponse) {
		if (cmdResponse == null) return generalResponse;
		
		AgentRequestService rs = AgentServiceLocator.onlyInstance().getAgentRequestService();
		ResponseInterface subResponse = rs.createResponse(request);
		if (cmdResponse.isSuccess() == false) subResponse.addLog(commandName, Boolean.FALSE, cmdResponse.getRequestError(), cmdResponse.getRequestLogString());
		subResponse.setSuccess(cmdResponse.isSuccess());
		subResponse.appendCommandResponse(cmdResponse);
		generalResponse.appendCommandResponse(cmdResponse);
		return generalResponse;
	}
	
	
	/**
	 * Tries the full ID, then the text before the first '-', so "card-1-2" falls back to "card";
	 * parameter IDs in buildAndSendRequests are cut at the last dash instead.
	 */
	protected HashMap getParameterMap(HashMap currentAIDMap, String entityID) {
		HashMap parmMap=null;
		parmMap = (HashMap)currentAIDMap.get(entityID);
		if (parmMap == null) {
			// strip the entry number from entity name
			String entity = entityID.split("-")[0];
			parmMap = (HashMap)currentAIDMap.get(entity);
		}
		return parmMap;
	}

	
	/**
	 * Logs at info level the non-null, non-blank entries, the same filter buildAndSendRequests
	 * applies.
	 */
	protected void printParameters(HashMap parameters) {
    	String parmId = null;
		String parmValue =null;
    	Iterator parmIt = parameters.keySet().iterator();
		while (parmIt.hasNext() == true) {
			if ((parmId = (String)parmIt.next()) == null) continue;
			if ((parmValue= (String)parameters.get(parmId)) == null) continue;
			if (parmValue.trim().length() == 0) continue;
			logger.info(parmId+": "+parmValue);
		}
		
	}
	
}
