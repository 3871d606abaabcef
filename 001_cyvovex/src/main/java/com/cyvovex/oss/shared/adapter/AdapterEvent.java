/*
 * Event carrying whichever adapters were deployed, changed or removed; unused fields stay null.
 */
package com.cyvovex.oss.shared.adapter;

import com.cyvovex.oss.agent.event.EventBase;

public class AdapterEvent extends EventBase {
	
	public Adapter deployedAdapter = null;
	public Adapter changedAdapter = null;
	public Adapter removedAdapter = null;
}
