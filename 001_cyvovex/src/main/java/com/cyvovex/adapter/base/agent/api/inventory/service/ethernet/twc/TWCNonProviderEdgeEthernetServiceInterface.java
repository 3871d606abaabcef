/*
 * Declares endpoint create, edit and delete operations for non-provider-edge Ethernet services.
 * The non-provider-edge handlers call these operations after checking that the service exists.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateNonPEEthernetServiceEndpointOnNNIRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateNonPEEthernetServiceEndpointOnUNIRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCEditNonPEEthernetServiceEndpointRequestArgsInterpreter;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public interface TWCNonProviderEdgeEthernetServiceInterface {

	/**
	 * Each create variant takes its own interpreter type and returns the new endpoint's inventory
	 * id.
	 */
	InventoryId createEthernetServiceEndpointOnNNI(
			TWCCreateNonPEEthernetServiceEndpointOnNNIRequestArgsInterpreter argsInterpreter) throws RequestFailure;

	/**
	 * This is the UNI counterpart of the NNI create method above.
	 */
	InventoryId createEthernetServiceEndpointOnUNI(
			TWCCreateNonPEEthernetServiceEndpointOnUNIRequestArgsInterpreter argsInterpreter) throws RequestFailure;

    /**
     * The edit handler puts this returned id into its response.
     */
    InventoryId editEthernetServiceEndpoint(TWCEditNonPEEthernetServiceEndpointRequestArgsInterpreter argsInterpreter) throws RequestFailure;

    /**
     * Takes the full InventoryId, not a string entity id.
     */
    void deleteEthernetServiceEndpoint(InventoryId endpointId) throws RequestFailure;
}
