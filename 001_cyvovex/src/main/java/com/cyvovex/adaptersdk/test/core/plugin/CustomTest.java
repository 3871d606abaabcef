package com.cyvovex.adaptersdk.test.core.plugin;

import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptorInterface;
import com.cyvovex.adapter.api.requestdescriptor.custom.CustomRequestDescriptor;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.adapter.api.shared.util.Trace;

/**
 * 
 * CustomTest extends ParameterizedTest and provides a mechanism for developing custom test cases
 * that send custom request to adapters.
 * 
 * Custom request descriptors extend the CustomRequestDescriptor class and are handed to the
 * CustomTest via setRequestDescriptor.
 * 
 * Subclasses that extend CustomTest may override setUpTest, so that the 
 * m_requestDescriptor of the CustomTest is instantiated, and verifyTestArgs(). 
 *
 * CustomTest provides a getter used for retrieving test properties supplied
 * in the 'custom.test.properties' harness property as a list of name=value pairs
 * separated by commas.
 *
 */
public abstract class CustomTest<CustomRequestArguments, CustomResponseData> extends
		ParameterizedTest<RequestArgumentsInterface, ResponseDataInterface> {

	/**
	 * Default constructor
	 */
	public CustomTest() {
		super();
		Trace.debug(this.getClass(), "Default Constructor called.");
	}

	/**
	 * CustomTest requires a testName and a testCategory
	 * 
	 * @param testName
	 *            Name of this test
	 * @param testCategory
	 *            Category of this test
	 */
	public CustomTest(String testName, String testCategory) {
		super(testName, testCategory);
		Trace.debug(this.getClass(), "Constructor called with args: "
				+ testName + " " + testCategory);
	}

	/**
	 * Search the 'custom.test.properties' harness property for the
	 * property name supplied as argument
	 * 
	 * @param keyName
	 *            Key for which to search
	 * @return The value for this key
	 */
	public String getCustomProperty(String keyName) {
		if ( keyName == null ) {
			Trace.error(this.getClass(), "getCustomProperty: No property name was provided.");
			return null;
		}

		String customProperties = m_adapterHarness.getProperty( "custom.test.properties" );

		// A blank or whitespace-only property is treated the same as a missing one.
		if ( customProperties == null || customProperties.trim().length() == 0 ) {
			Trace.info( this.getClass(), "getCustomProperty: Can not get the value for " + keyName
							+ " because there was no string entered for " + "custom.test.properties" );
			return null;
		}

		String keyValue = null;
		Trace.debug(this.getClass(), "getCustomProperty: customProperties: " + customProperties);
				
		// keys and values alternate in the split result
		String[] propertyParts = customProperties.split("[=,]");
		String keyPart = null;
		// For "a=1,b=2" the split gives [a, 1, b, 2]; only the key positions are compared.
		for ( int i=0; i < propertyParts.length; i+=2) {
			keyPart = propertyParts[i];
			if ( keyPart == null )
				continue;
			
			Trace.debug(this.getClass(), "getCustomProperty: Processing: " + keyPart);
			
			// Matching trims and ignores case. split drops trailing empty strings, so "a=" yields
			// [a] and returns null, while "a=,b=2" yields [a, , b, 2] and returns an empty string
			// for a.
			if ( keyPart.trim().equalsIgnoreCase( keyName ) && ( (i+1) < propertyParts.length))
			{
				keyValue = propertyParts[i+1].trim();
				Trace.info(this.getClass(), "getCustomProperty: property value for "
						+ keyName + " is " + keyValue);
				return keyValue;
			}
		}
		return keyValue;
	}

	@Override
	public boolean verifyTestArgs() {
		// Always false here, so a subclass must override it for its arguments to count as
		// sufficient.
		return false;
	}

	/**
	 * Left empty, m_requestDescriptor stays null unless setRequestDescriptor is called, and
	 * runTest then fails on it.
	 */
	@Override
	public void setUpTest() {
	}

	@Override
	public ResponseDataInterface getResponseData() {
		return super.getResponseData();
	}

	@Override
	public boolean requiresDCF() {
		return super.requiresDCF();
	}

	@Override
	public boolean isNullOrEmpty(String str) {
		return super.isNullOrEmpty(str);
	}

	@Override
	public void setTestName(String name) {
		super.setTestName(name);
	}

	@Override
	public void setRequestDescriptor(RequestDescriptorInterface rdi)
			throws IllegalArgumentException {
		super.setRequestDescriptor(rdi);
	}

	public void setRequestDescriptor(
			CustomRequestDescriptor<?, ?> requestDescriptor)
			throws IllegalArgumentException {

		super.setRequestDescriptor(requestDescriptor);
	}
}
