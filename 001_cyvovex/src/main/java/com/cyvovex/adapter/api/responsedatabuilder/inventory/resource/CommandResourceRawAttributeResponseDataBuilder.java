/*
 * Keeps one CommandResourceRawAttributeResponseData, created when the builder is constructed, and
 * records its raw attribute status as a Pair of a success flag and an error message. Every setter
 * replaces the status on that same object, and getResponse hands the object back.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.resource;

import com.cyvovex.adapter.api.responsedata.inventory.resource.CommandResourceRawAttributeResponseData;
import com.cyvovex.oss.shared.util.Pair;

public class CommandResourceRawAttributeResponseDataBuilder {

	private CommandResourceRawAttributeResponseData response;
	
	public CommandResourceRawAttributeResponseDataBuilder() {
		response = new CommandResourceRawAttributeResponseData(); 
	}
	
	public CommandResourceRawAttributeResponseData getResponse(){
		return response;
	}
	
	public void setRawAttributeStatus(Pair<Boolean, String> status) {
		response.setRawAttributeStatus(status);
	}
	
	public void setRawAttributeSuccessfulStatus() {
		// Success is stored as (TRUE, null), so a successful status never carries a message.
		response.setRawAttributeStatus(new Pair<Boolean, String>(Boolean.TRUE, null));
	}
	
	public void setRawAttributeFailureStatus(String errorMsg) {
		response.setRawAttributeStatus(new Pair<Boolean, String>(Boolean.FALSE, errorMsg));
	}
}
