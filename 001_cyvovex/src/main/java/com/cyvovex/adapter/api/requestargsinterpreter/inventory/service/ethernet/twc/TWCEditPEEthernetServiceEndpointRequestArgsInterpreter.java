/*
 * Edit interpreter for provider-edge endpoints that adds one flag, read from the extra parameters,
 * on top of the common edit base.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditEthernetServiceEndpointRequestArguments;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public class TWCEditPEEthernetServiceEndpointRequestArgsInterpreter extends TWCEditEthernetServiceEndpointRequestArgsInterpreter {

	public TWCEditPEEthernetServiceEndpointRequestArgsInterpreter(EditEthernetServiceEndpointRequestArguments requestArguments) throws RequestFailure {
		super(requestArguments);
	}
	
	public boolean canFarEndIncomingTrafficMarkingsBeTrusted() {
		// Read on each call: only "true" in any letter case gives true, and a missing parameter
		// gives false.
		return Boolean.parseBoolean(getExtraParameterValue("trustFarEndIncomingTrafficMarkings"));
	}
}
