package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateEthernetServiceEndpointOnNNIRequestArguments;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

/**
 * Non-PE Service Request arguments for an NNI endpoint
 * For TWC, NNI services are always multiplexable
 */
public class TWCCreateNonPEEthernetServiceEndpointOnNNIRequestArgsInterpreter extends TWCCreateNonPEEthernetServiceEndpointRequestArgsInterpreter {

    public TWCCreateNonPEEthernetServiceEndpointOnNNIRequestArgsInterpreter(
            CreateEthernetServiceEndpointOnNNIRequestArguments serviceArguments) throws RequestFailure {
        super(serviceArguments);
        // vlanId is set by the superclass constructor, and an NNI endpoint cannot be created
        // without it.
        if (this.vlanId == null) {
            throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES, "VLAN id must be provided");
        }
    }

    /**
     * This ignores the VLAN tags and customer VLANs that decide the result for UNI endpoints.
     */
    @Override
    public boolean isMultiplexable() {
        // for TWC, NNI services are always multiplexable
        return true;
    }
}
