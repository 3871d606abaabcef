/*
 * Serves a request for manageable device info about one inventory entity. It first turns the
 * request's InventoryId into a FacilityIdInterpreter through the factory. It then passes that
 * interpreter to the subclass-supplied TWCRetrieveManageableDeviceInfo command. Finally it
 * converts the builder the command returns into response data through the extractor. This order
 * matters, because each step uses the previous step's output.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.logical.facility.FacilityIdInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.common.InventorySingletonRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.service.ethernet.RetrieveManageableDeviceInfoResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.FacilityIdInterpreterFactory;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCRetrieveManageableDeviceInfoResponseDataBuilder;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCRetrieveManageableDeviceInfoResponseDataExtractor;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public abstract class TWCRetrieveManageableDeviceInfoRequestHandlerBase
        extends AgentBaseStrategy<InventorySingletonRequestArguments, RetrieveManageableDeviceInfoResponseData> {

    @Override
    protected RetrieveManageableDeviceInfoResponseData handleRequest(final InventorySingletonRequestArguments arguments) throws RequestFailure {
        // The command expects a FacilityIdInterpreter rather than the raw InventoryId, so the id
        // is converted here, before the handler is consulted.
        final FacilityIdInterpreter facilityIdInterpreter = FacilityIdInterpreterFactory.createIdInterpreter(arguments.getInventoryId());

        final TWCRetrieveManageableDeviceInfo requestHandler = getRequestHandler();
        // With a command that keeps the default retrieveDeviceInfo, this throws RequestFailure and
        // no response data is extracted.
        final TWCRetrieveManageableDeviceInfoResponseDataBuilder retrieveManageableDeviceInfoResponseDataBuilder = requestHandler.retrieveDeviceInfo(facilityIdInterpreter);

        return TWCRetrieveManageableDeviceInfoResponseDataExtractor.getResponseData(retrieveManageableDeviceInfoResponseDataBuilder);
    }

    /**
     * Subclasses return the adapter's command for each request.
     */
    public abstract TWCRetrieveManageableDeviceInfo getRequestHandler();
}
