/*
 * Abstract base for E-Line endpoint interpreters that, after the parent's checks, composes one
 * layer 2 circuit description from the service type, customer data, circuit id, the given remote
 * PE address and the service VLAN.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateProviderEdgeEthernetServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCEthernetServicesAdapterHelper;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;

public abstract class TWCCreateELineServiceEndpointRequestArgsInterpreter extends TWCCreatePEEthernetServiceEndpointRequestArgsInterpreter {

	protected String circuitDescription;

	public TWCCreateELineServiceEndpointRequestArgsInterpreter(CreateProviderEdgeEthernetServiceEndpointRequestArguments args, 
			String remotePEIPAddress) throws RequestFailure {
		super(args);
		// Uses the parent's VLAN operation and outer tag; with operation NONE no outer tag is read
		// and a null VLAN id is passed to the builder.
		String serviceVlanId = this.getVlanOperation() != VLANTagOperation.NONE ?
									this.getOuterVlanTag().getVlanId().toString() : null;

		this.circuitDescription = TWCEthernetServicesAdapterHelper.buildPEELineLayer2CircuitDescription(
									this.getTWCServiceType(), args.getCustomerName(),
									args.getCircuitId(), args.getCustomerAddress(), remotePEIPAddress, serviceVlanId);
	}

	public String getLayer2CircuitDescription() {
		return this.circuitDescription;
	}

}
