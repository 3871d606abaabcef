/*
 * Concrete edit interpreter for non-provider-edge endpoints; it adds nothing to the inherited
 * constructor checks and getters, so all of its behaviour comes from the common edit base.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditEthernetServiceEndpointRequestArguments;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public class TWCEditNonPEEthernetServiceEndpointRequestArgsInterpreter extends TWCEditEthernetServiceEndpointRequestArgsInterpreter {

    public TWCEditNonPEEthernetServiceEndpointRequestArgsInterpreter(EditEthernetServiceEndpointRequestArguments requestArguments) throws RequestFailure {
		super(requestArguments);
	}
}
