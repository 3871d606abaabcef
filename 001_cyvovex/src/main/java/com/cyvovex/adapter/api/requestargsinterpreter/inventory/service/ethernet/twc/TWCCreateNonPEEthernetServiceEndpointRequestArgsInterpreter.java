/*
 * Adds values common to non-PE endpoints on top of the superclass: a CPE circuit name, the
 * upstream interface id, an optional media type and a priority. Subclass constructors run after
 * this one, so everything here is built from the raw request arguments.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateEthernetServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCEthernetServicesAdapterHelper;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.shared.type.inventory.logical.InterfaceMediaType;

/**
 * Non-PE Service Request arguments
 */
public abstract class TWCCreateNonPEEthernetServiceEndpointRequestArgsInterpreter extends TWCCreateEthernetServiceEndpointRequestArgsInterpreter {

    private String cpeCircuitName;
    private InventoryId upstreamInterfaceId;
    private InterfaceMediaType cpeMediaType;
    private byte priority = 0;

    public TWCCreateNonPEEthernetServiceEndpointRequestArgsInterpreter(
            CreateEthernetServiceEndpointRequestArguments serviceArguments) throws RequestFailure {
        super(serviceArguments, false);

        // Built from serviceArguments.getVlanId() rather than the vlanId field, so a subclass that
        // later replaces vlanId, as the UNI subclass does with the outer tag id, does not change
        // this name.
        this.cpeCircuitName = TWCEthernetServicesAdapterHelper.buildExtendedCPECircuitName(serviceArguments.getCircuitId(),
                                                                                           serviceArguments.getDescription(),
                                                                                           serviceArguments.getVlanId());
        this.upstreamInterfaceId = serviceArguments.getUpstreamInterfaceId();

        Byte priorityArg = serviceArguments.getPriority();
        if (priorityArg != null) {
            this.priority = priorityArg.byteValue();
        }

        String mediaType = getExtraParameterValue("mediaType");
        if (mediaType != null) {
            // valueOf throws IllegalArgumentException, not wrapped in RequestFailure, for a name
            // that matches no InterfaceMediaType constant. An absent parameter leaves the media
            // type null.
            this.cpeMediaType = InterfaceMediaType.valueOf(mediaType);
        }
    }

    public String getCPECircuitName() {
        return this.cpeCircuitName;
    }

    public InventoryId getUpstreamInterfaceId() {
        return this.upstreamInterfaceId;
    }

    public InterfaceMediaType getCPEMediaType() {
        return this.cpeMediaType;
    }

    public byte getPriority() {
        return this.priority;
    }

    public String getPriorityAsString() {
        // For example, a priority of 5 gives "5", and a request with no priority gives "0".
        return String.valueOf(this.priority);
    }

}
