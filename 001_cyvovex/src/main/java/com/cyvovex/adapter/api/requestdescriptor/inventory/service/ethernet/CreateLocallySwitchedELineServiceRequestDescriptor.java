package com.cyvovex.adapter.api.requestdescriptor.inventory.service.ethernet;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateLocallySwitchedELineServiceRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.inventory.common.DualInventoryIdResponseData;

/**
 * This class represents a request to create a locally switched e-line in the inventory.
 * Note that this request operation is unidirectional and creates one locally switched e-line that connects UNI1/NNI to UNI2/NNI.
 * To create the reverse E-line - UNI2/NNI to UNI1/NNI, the user needs to send another CreateLocallySwitchedELineServiceRequestArguments 
 * with vaues reversed. In this case, the NNIs are optional. 
 */
public class CreateLocallySwitchedELineServiceRequestDescriptor extends RequestDescriptor<CreateLocallySwitchedELineServiceRequestArguments, DualInventoryIdResponseData> {
	
	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "CreateLocallySwitchedELineService_REQ";
	
	public CreateLocallySwitchedELineServiceRequestDescriptor(CreateLocallySwitchedELineServiceRequestArguments arguments) {

		// The response is a DualInventoryIdResponseData. The matching delete request takes
		// InventoryDualIdRequestArguments rather than the single-id delete arguments used for
		// endpoints and LAGs.
		super(REQUEST_NAME, true, arguments, new DualInventoryIdResponseData());
	}
	
}
