/*
 * Edits a DIA service. It checks that the inherited provider-edge service getter returns a
 * service, wraps the arguments in an interpreter, and returns the inventory id that the service
 * reports. The response type InventoryIdResponseData is fixed by
 * TWCProviderEdgeBaseEthernetServiceRequestHandlerBase, so only the argument type is given here.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCEditDIAServiceRequestArgsInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.EditDIAServiceRequestArguments;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryIdResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

public abstract class TWCEditDIAServiceRequestHandlerBase
		extends
		TWCProviderEdgeBaseEthernetServiceRequestHandlerBase<EditDIAServiceRequestArguments> {

	@Override
	protected InventoryIdResponseData handleRequest(
			EditDIAServiceRequestArguments args) throws RequestFailure {
		TWCProviderEdgeEthernetServiceInterface ethernetHandler = getTWCEthernetService();
		// The check runs before the interpreter is built, so an unsupported adapter fails without
		// touching the arguments.
		if (ethernetHandler == null) {
			throw new RequestFailure(RequestError.OPERATION_FAILED,
					"Adapter does not support TWC PE Ethernet services");
		}
		
		TWCEditDIAServiceRequestArgsInterpreter argsInterpreter = new TWCEditDIAServiceRequestArgsInterpreter(args);
		// The id in the response comes from the service, not from the request. A null here passes
		// through into the response unchecked.
		InventoryId id = ethernetHandler.editDIAService(argsInterpreter);
		return new InventoryIdResponseData(id);
	}

}
