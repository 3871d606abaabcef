package com.cyvovex.adapter.impl.framework.agent.command;

import com.cyvovex.adapter.api.agent.command.CommandResponseInterface;
import com.cyvovex.adapter.api.agent.command.ProtocolResponse;
import com.cyvovex.adapter.api.agent.command.cli.CLIResponse;
import com.cyvovex.adapter.api.agent.command.snmp.SnmpResponse;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Response;
import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.oss.agent.adapter.command.ResponseResultContext;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.agent.protocol.cli.CLIResponseMessage;
import com.cyvovex.oss.agent.protocol.snmp.SnmpReplyMessage;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1ResponseMessage;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.request.RequestLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Wraps the outcome of one executed command: the request log, the protocol-specific response, a
 * success flag and a list of attribute maps. Most add methods also copy values into the result
 * context, so setResult must be called first.
 */
public class CommandResponseImpl implements CommandResponseInterface {
	
	ResponseResultContext m_resultContext = null;
	RequestLog			  m_requestLog = null;
	List				  m_attributeList = null;
	boolean				  m_success = false;
    ProtocolResponse      m_responseMessage = null;
    
    public CommandResponseImpl() {
    	super();
    	m_requestLog = new RequestLog();
     }

	/**
	 * Set the result of an executed command.
	 * @param results the result context of the executed command.
	 */
	public void setResult(ResponseResultContext results) {
		this.m_resultContext = results;
		
		// Only TL1, CLI and SNMP messages are wrapped. For any other type, or a null message,
		// m_responseMessage keeps its previous value.
		ProtocolMessage frameworkResponseMessage = m_resultContext.getProtocolMessage();
		if(frameworkResponseMessage!=null) {
			if (frameworkResponseMessage instanceof TL1ResponseMessage) {
	          m_responseMessage=new TL1Response((TL1ResponseMessage)frameworkResponseMessage);
	        }else if (frameworkResponseMessage instanceof CLIResponseMessage) {
	          m_responseMessage=new CLIResponse((CLIResponseMessage)frameworkResponseMessage);
	        }else if (frameworkResponseMessage instanceof SnmpReplyMessage) {
	          m_responseMessage=new SnmpResponse((SnmpReplyMessage)frameworkResponseMessage);
	        }
		}else Trace.debug(this.getClass(), "setResult: protocol message = null");

		// This replaces the log created by the constructor and may leave it null.
		m_requestLog = m_resultContext.getRequestLog();
		
		// look in the buffer for the result element/attribute list. Set it in this object
		m_attributeList = m_resultContext.getResponseContext().getData();
		
		// With no request log, m_success keeps whatever value it had before.
		if (m_requestLog != null)
		  m_success = m_requestLog.currentRequestSuccessful();
	}
	
	public ResponseResultContext getResultContext() {
		return m_resultContext;
	}

	/**
	 * Set the request log for an executed command.
	 * @param log the request log.
	 */
	public void setRequestLog(RequestLog log) {
		this.m_requestLog = log;
	}
	
	/**
	 * Get the request log of an executed command.
	 * @return the request log.
	 */
	public RequestLog getRequestLog() {

		return m_requestLog;
	}
	/**
	 * Get the current request log.
	 * @return a string containing the current request log entry.
	 */
	public String getRequestLogString() {
		// Throws NullPointerException if setResult left the request log null.
		return m_requestLog.toString();
	}
	/**
	 * Set a request attribute list.
	 * @param newAttributes a List
	 */
	public void setAttributeList(List newAttributes) {
		this.m_attributeList = newAttributes;
	}
	/**
	 * Add an attribute to the request attribute list.
	 * @param key the key value of the attribute.
	 * @param value the value of the attribute.
	 */
	public void addCommandAttribute(Object key, Object value) {
		// The first list entry holds the command attributes and is created on first use.
		if(m_attributeList==null)
			m_attributeList = new ArrayList<Map>();
		Map attrMap = m_attributeList.isEmpty() ? null : (Map)m_attributeList.get(0);
		if(attrMap==null) {
			attrMap = new HashMap();
			m_attributeList.add(attrMap);
		}
		attrMap.put(key,value);
		// The key must be a String. The cast fails only after the local map has already been
		// updated, and a null result context fails here too.
		m_resultContext.addAttribute((String)key, value);
	}

	/**
	 * Add an attribute map to the request attribute list.
	 * @param map a map of attribute values.
	 */
	public void addCommandMap(Map map) {
		if(m_attributeList==null)
			m_attributeList = new ArrayList<Map>();
		Map attrMap = m_attributeList.isEmpty() ? null : (Map)m_attributeList.get(0);
		if(attrMap==null) {
			// The caller's map itself becomes the first entry, so later additions write into that
			// same map.
			m_attributeList.add(map);
		}
		else {
			attrMap.putAll(map);
		}
	}
	
	/**
	 * Add an element attribute map to the request attribute list.
	 * @param map a map of attribute values.
	 */
	public void addElementMap(Map map) {
		if(m_attributeList==null) {
			m_attributeList = new ArrayList<Map>();
		}
		m_attributeList.add(map);
	}
	
	/**
	 * Add an attribute map to a list of attribute maps.
	 * Locate the map in this list associated with the key and add/overlay the new attribute map.
	 * @param key the element key value of the attribute.
	 * @param map a map of attribute values.
	 */
	public void addAttributeMap(Object key, Map map) {

		// Each list entry maps one element key to its attribute map. For example, with
		// [{k1:{a:1}}], adding (k1,{b:2}) gives [{k1:{a:1,b:2}}], and adding (k2,{c:3}) appends
		// {k2:{c:3}}.
		HashMap pairMap = new HashMap();
		pairMap.put(key, map);

		if(m_attributeList==null) 
			m_attributeList = new ArrayList<Map>();
		
		if(m_attributeList.isEmpty()) {
	      // create a new entry in the list
			m_attributeList.add(pairMap);
		}
		else {

			Map thisMap = (Map)m_attributeList.get(0);
			// When the first entry is null, the search is skipped and a new pair is appended.
			if(thisMap != null) {
			  Iterator<Map> iterator = m_attributeList.iterator();
			  Map valueMap;
			  boolean foundIt = false;
			  while(iterator.hasNext()) {
				thisMap = iterator.next();
				if(thisMap.containsKey(key)) {
					valueMap = (Map)thisMap.get(key);
					// Only the first entry holding the key is merged. Values already there are
					// overwritten by values in map.
					valueMap.putAll(map);
					foundIt = true;
					break;
				}
			  }
			  if(!foundIt)
				  m_attributeList.add(pairMap); 
			  return;
			}
			m_attributeList.add(pairMap); 
		}
	}

	/**
	 * Get the attribute list.
	 * @return a List of attribute maps.
	 */
	public List getAttributeList() {
		return m_attributeList;
	}

	/**
	 * Sets the indication of command success.
	 * @param success true if success, false if not.
	 */
	public void setSuccess(boolean success) {
		this.m_success= success;
	}

	/**
	 * Returns indication of last command success.
	 * @return true if success, false if not.
	 */
	public boolean isSuccess() {
		return this.m_success;
	}

	public ProtocolResponse getProtocolResponse() {
		return m_responseMessage;
	}

	/**
	 * Add a value to the current element attributes in the list.
	 * <P> getAttributeList() method returns a list with one map as entry. 
	 * This addElementAttribute() method adds to it.
	 */
	public void addElementAttribute(String attrName, Object attrValue) {
		if(m_attributeList==null)
			m_attributeList = new ArrayList<Map>();
		// Same first-entry rule as addCommandAttribute; here the value is also mirrored into the
		// result context.
		Map attrMap = m_attributeList.isEmpty() ? null : (Map)m_attributeList.get(0);
		if(attrMap==null) {
			attrMap = new HashMap();
			m_attributeList.add(attrMap);
		}
		attrMap.put(attrName,attrValue);
		m_resultContext.addAttribute(attrName, attrValue);
	}

	/**
	 * Returns the RequestError of the current request log item, or null if no error.
	 * 
	 * @return RequestError an error object indicating the cause of the request failure or null
	 */
	public RequestError getRequestError() {
		Map requestLogItem = m_requestLog.getCurrentLogItem();
		// The current log item must be non-null; a missing "cmdExecError" entry yields null.
		return (RequestError)requestLogItem.get("cmdExecError");
	}
}
