/*
 * Gives typed access to an SNMP translation context. The command, event, request and response are
 * stored through the base helper and cast back to SNMP types. The current attribute definition and
 * varbind position are kept as named context attributes. Transforms build a new helper around the
 * shared context, so state set by one transform is visible to the next. getSnmpVariable combines
 * the stored position with whichever message is present, and nextVariable advances that position.
 */
package com.cyvovex.oss.agent.adapter.snmp.translation;

import com.cyvovex.oss.agent.adapter.snmp.command.SNMPEventDefinition;
import com.cyvovex.oss.agent.adapter.snmp.command.SnmpCommandDefinition;
import com.cyvovex.oss.agent.adapter.translation.TranslationContextHelper;
import com.cyvovex.oss.agent.protocol.snmp.SnmpMessage;
import com.cyvovex.oss.agent.protocol.snmp.SnmpReplyMessage;
import com.cyvovex.oss.agent.protocol.snmp.SnmpTrap;
import com.cyvovex.oss.shared.adapter.translation.TranslationContext;

import org.snmp4j.smi.VariableBinding;

public class SnmpTranslationContextHelper extends TranslationContextHelper {

	public static final String snmpAttributeDefinition_key = "snmpAttributeDefinition";
	public static final String varBindPos_key = "varBindPos";

	public SnmpTranslationContextHelper(TranslationContext context) {
		super(context);
	}

	/**
	 * Each typed getter casts whatever the base helper stored; an object of another type there
	 * raises ClassCastException.
	 */
	public SnmpCommandDefinition getSnmpCommandDefinition() {
		return (SnmpCommandDefinition) getCommandDefinition();
	}

	public void setSnmpCommandDefinition(SnmpCommandDefinition cmdDef) {
		setCommandDefinition(cmdDef);
	}

	public SNMPEventDefinition getSnmpEventDefinition() {
		return (SNMPEventDefinition) getEventDefinition();
	}

	public void setSnmpEventDefinition(SNMPEventDefinition eventDefinition) {
		setEventDefinition(eventDefinition);
	}

	public SnmpTrap getSnmpProtocolEvent() {
		return (SnmpTrap) getProtocolEvent();
	}

	public void setSnmpProtocolEvent(SnmpTrap protocolEvent) {
		super.setProtocolEvent(protocolEvent);
	}

	public SnmpMessage getSnmpProtocolRequest() {
		return (SnmpMessage) getProtocolRequest();
	}

	public void setSnmpProtocolRequest(SnmpMessage protocolRequest) {
		super.setProtocolRequest(protocolRequest);
	}

	public SnmpReplyMessage getSnmpProtocolResponse() {
		return (SnmpReplyMessage) getProtocolResponse();
	}

	public void setSnmpProtocolResponse(SnmpReplyMessage protocolResponse) {
		super.setProtocolResponse(protocolResponse);
	}

	public SnmpAttributeDefinition getSnmpAttributeDefinition() {
		return (SnmpAttributeDefinition) translationContext.getAttribute(snmpAttributeDefinition_key);
	}

	public void setSnmpAttributeDefinition(SnmpAttributeDefinition snmpAttr) {
		translationContext.setAttribute(snmpAttributeDefinition_key, snmpAttr);
	}

	/**
	 * The position must be set before it is read; if no value is stored, the unboxing throws
	 * NullPointerException.
	 */
	public int getSnmpVarBindPos() {
		return ((Integer)translationContext.getAttribute(varBindPos_key)).intValue();
	}

	public void setSnmpVarBindPos(int pos) {
		translationContext.setAttribute(varBindPos_key, new Integer(pos));
	}

	/**
	 * Returns the variable at the current position in the protocol event or response.
	 * Returns null when no more Variable can be found.
	 */
	public VariableBinding getSnmpVariable() {
		// With a response holding 3 varbinds, positions 0 to 2 return bindings and position 3
		// returns null. When neither a response nor a trap is stored, the count is -1, so any
		// non-negative position returns null.
		int myVarBindPos = getSnmpVarBindPos();
		if (myVarBindPos >= getVarCount()) {
			return null;
		}
		return getVarBinding(myVarBindPos);
	}

	/**
	 * Move to the next Variable in the received request/response.
	 * Notes : This will advance the begin/end indicator even if there is no more Variable.
	 */
	public void nextVariable() {
		setSnmpVarBindPos(getSnmpVarBindPos() + 1);
	}

	public int getVarCount() {
		// When both are stored, the response takes precedence over the trap, here and in
		// getVarBinding.
		SnmpReplyMessage reply = getSnmpProtocolResponse();
		if (reply != null) {
			return reply.getVarCount();
		}
		SnmpTrap trap = getSnmpProtocolEvent();
		if (trap != null) {
			return trap.getNumberOfAtts();
		}
		return -1;
	}

	public VariableBinding getVarBinding(int index) {
		SnmpReplyMessage reply = getSnmpProtocolResponse();
		if (reply != null) {
			return reply.getVarBinding(index);
		}
		SnmpTrap trap = getSnmpProtocolEvent();
		if (trap != null) {
			return trap.getVarBinding(index);
		}
		return null;
	}

}
