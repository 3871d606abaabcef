/*
 * Declares the operations for provider-edge Ethernet services. Create and edit calls take a
 * request-args interpreter built from the request, and return the InventoryId, or for a locally
 * switched E-Line a Pair of them. Delete and validate calls take InventoryIds and return nothing.
 * Every method reports failure by throwing RequestFailure. Callers such as the
 * deletable-validation handler reach an implementation through an abstract getter that a subclass
 * overrides.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateDIAServiceRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateLocallySwitchedELineServiceRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateRegularELineServiceEndpointRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCEditDIAServiceRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCEditPEEthernetServiceEndpointRequestArgsInterpreter;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.util.Pair;

public interface TWCProviderEdgeEthernetServiceInterface {

    /**
     * Returns the InventoryId assigned to the new DIA service; editDIAService later takes its own
     * interpreter rather than this id.
     */
    InventoryId createDIAService(final TWCCreateDIAServiceRequestArgsInterpreter createDIAServiceRequestArgsInterpreter) throws RequestFailure;
    
    InventoryId createRegularELineServiceEndpoint(final TWCCreateRegularELineServiceEndpointRequestArgsInterpreter createRegularELineServiceRequestArgsInterpreter) throws RequestFailure;

    /**
     * A locally switched E-Line yields two ids in one Pair, and deleteLocallySwitchedELineService
     * takes two endpoint ids, so callers must keep both values from this result.
     */
    Pair<InventoryId, InventoryId> createLocallySwitchedELineService(final TWCCreateLocallySwitchedELineServiceRequestArgsInterpreter createLocallySwitchedELineServiceRequestArgsInterpreter) throws RequestFailure;

    /**
     * The ELAN and both E-Tree endpoint methods share one interpreter type, so only the method
     * chosen tells the implementation which role to build.
     */
    InventoryId createELANServiceEndpoint(final TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter createELANServiceRequestArgsInterpreter) throws RequestFailure;

    InventoryId createETreeRootServiceEndpoint(final TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter createETreeRootServiceRequestArgsInterpreter) throws RequestFailure;

    InventoryId createETreeLeafServiceEndpoint(final TWCCreateVPLSBasedServiceEndpointRequestArgsInterpreter createETreeLeafServiceRequestArgsInterpreter) throws RequestFailure;

    /**
     * Returns an InventoryId, which lets callers see the id of the edited endpoint.
     */
    InventoryId editEthernetServiceEndpoint(final TWCEditPEEthernetServiceEndpointRequestArgsInterpreter editPEEthernetServiceEndpointRequestArgsInterpreter) throws RequestFailure;
    
    InventoryId editDIAService(final TWCEditDIAServiceRequestArgsInterpreter editDIAServiceRequestArgsInterpreter) throws RequestFailure;

    /**
     * Removes a single endpoint by id; a locally switched pair uses the two-id delete method
     * instead.
     */
    void deleteEthernetServiceEndpoint(final InventoryId serviceEndpointId) throws RequestFailure;

    void deleteLocallySwitchedELineService(final InventoryId firstServiceEndpointId,
                                           final InventoryId secondServiceEndpointId) throws RequestFailure;

    /**
     * Returns nothing, so an endpoint that cannot be deleted can only be reported by throwing
     * RequestFailure.
     */
    void validateEthernetServiceEndpointIsDeletable(final InventoryId serviceEndpointId) throws RequestFailure;
}
