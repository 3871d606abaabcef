package com.cyvovex.adapter.api.requestdescriptor.inventory.resource.maintenance;

import com.cyvovex.adapter.api.requestarguments.inventory.resource.maintenance.TestResourceRequestArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.inventory.resource.maintenance.TestResourceResponseData;

/**
 * This class represents a request for testing resources (such as card or TP) in the inventory.
 */
public class TestResourceRequestDescriptor extends RequestDescriptor<TestResourceRequestArguments, TestResourceResponseData> {
	
	/**
	 * Changing this value makes descriptors serialized before the change fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Request name constant for JSON like data representation.
	 */
	public static final String REQUEST_NAME = "TestResource_REQ";
	
	public TestResourceRequestDescriptor(TestResourceRequestArguments arguments) {

		// Passes true as the flag argument, like the reset request. Each descriptor gets its own
		// new TestResourceResponseData to receive the test results.
		super(REQUEST_NAME, true, arguments, new TestResourceResponseData());
	}
	
}
