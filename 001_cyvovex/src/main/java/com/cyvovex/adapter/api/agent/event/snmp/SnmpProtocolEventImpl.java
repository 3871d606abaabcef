/*
 * Presents a raw event whose parsed payload is an SnmpTrap as an SNMP protocol event. The name,
 * display text and raw PDU come straight from the trap. Variable bindings are built on first
 * request from the trap's OID-to-value map, with the adapter's MIB manager splitting each OID into
 * a resolved prefix and postfix, and are then kept for later calls.
 */
package com.cyvovex.adapter.api.agent.event.snmp;

import com.cyvovex.adapter.api.agent.event.RawEventInterface;
import com.cyvovex.adapter.api.type.MibManagerInterface;
import com.cyvovex.oss.shared.util.CollectionFactory;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SnmpProtocolEventImpl implements SnmpProtocolEvent {
	private SnmpTrap trap;
	private List<SnmpVariableBinding> varBinds;
	private MibManagerInterface mibManager;
	
	public SnmpProtocolEventImpl(RawEventInterface event) {
		// The cast throws ClassCastException if the parsed payload is not an SnmpTrap.
		trap = (SnmpTrap) event.getParsedProtocolEvent();
		mibManager = event.getAdapter().getMibManager();
	}

	public String getEventName() {
		return trap.getMessageName();
	}

	public String getEventDisplayString() {
		return trap.toString();
	}

	public byte[] getRawEvent() {
		return trap.getRawPDU();
	}

	public List<SnmpVariableBinding> getVariableBindings() {
		// An empty result is also stored, so the build runs only once per event.
		if (varBinds == null) {
			varBinds = buildVariableBindings();
		}
		return varBinds;
	}

	private List<SnmpVariableBinding> buildVariableBindings() {
		Map<String, String> parsed = trap.getParsedResponse();
		if (parsed == null || parsed.isEmpty()) {
			// The shared immutable empty list is returned here, so callers cannot add to it.
			return Collections.emptyList();
		} else {
			List<SnmpVariableBinding> vbs = CollectionFactory.newArrayList();
			for (Map.Entry<String, String> entry : parsed.entrySet()) {
				String oid = entry.getKey();
				// Index 0 is used as the resolved prefix and index 1 as the postfix, so the array
				// must hold at least two entries. Bindings follow the map's iteration order.
				String[] resolvedOid = mibManager.resolveOidPrefix(oid);
				SnmpVariableBinding vb = new SnmpVariableBindingImpl(oid,
						resolvedOid[0], resolvedOid[1], entry.getValue());
				vbs.add(vb);
			}
			return vbs;
		}
	}
}
