/*
 * Holds one CommandResourceResponseData created in the constructor and records its resource status
 * as a Pair of a success flag and an error message. Each setter overwrites the status on that same
 * object, which getResponse returns.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.resource;

import com.cyvovex.adapter.api.responsedata.inventory.resource.CommandResourceResponseData;
import com.cyvovex.oss.shared.util.Pair;

public class CommandResourceResponseDataBuilder {

	private CommandResourceResponseData response;
	
	public CommandResourceResponseDataBuilder() {
		response = new CommandResourceResponseData(); 
	}
	
	public CommandResourceResponseData getResponse(){
		return response;
	}
	
	public void setResourceStatus(Pair<Boolean, String> status) {
		response.setResourceStatus(status);
	}
	
	public void setResourceSuccessfulStatus() {
		// The success form puts null in the message slot.
		response.setResourceStatus(new Pair<Boolean, String>(Boolean.TRUE, null));
	}
	
	public void setResourceFailureStatus(String errorMsg) {
		response.setResourceStatus(new Pair<Boolean, String>(Boolean.FALSE, errorMsg));
	}
}
