/*
 * Handles SNMP traps, always attributing them to the gateway NE and resolving names against the
 * adapter's MIB.
 */
package com.cyvovex.adapter.api.agent.event;

import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.adapter.api.type.MibManagerInterface;
import com.cyvovex.adapter.impl.framework.agent.event.RawAdapterEventImpl;
import com.cyvovex.oss.agent.protocol.snmp.SnmpTrap;

public abstract class RawTrapStrategy extends RawEventStrategy
{
	private String m_strategyName = null;

	public RawTrapStrategy()
	{
	}

	public RawTrapStrategy(String strategyName)
	{
		super(strategyName);
		m_strategyName = strategyName;
		Trace.debug(getClass(), "RawTrapStrategy: init " + m_strategyName);
	}
	
	public String getNEId(RawEventInterface event, String gneId) {
		return gneId; // the trap is attributed to the gateway NE
	}
	
	/**
	 * Returns null, since trap NE lookup goes through the gateway overload.
	 */
	public String getNEId(RawEventInterface event) {
		return null;
	}
	public RawEventInterface prepareEventData(String neIdentifier, RawEventInterface event) {
		MibManagerInterface mibManager = event.getAdapter().getMibManager();
		// Assumes the event is a RawAdapterEventImpl holding an SnmpTrap; otherwise this cast
		// throws ClassCastException.
		SnmpTrap trap = (SnmpTrap)((RawAdapterEventImpl)event).getProtocolMessage();
		// Traps whose name starts with "v1" are returned untouched, skipping the NE id, name and
		// varbind updates.
		if(trap.getMessageName().startsWith("v1")) {
			return event;
		}
		trap.setNEId(neIdentifier);
		// The event name is taken as an OID and replaced with its MIB name.
		String newName = mibManager.getNameFromOid(event.getMessageName());
		trap.resetTrapName(newName);
		trap.resolveVarBinds(mibManager);
		return event;
	}
}
