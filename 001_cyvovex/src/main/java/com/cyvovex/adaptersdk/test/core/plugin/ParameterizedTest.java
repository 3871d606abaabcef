/*
 * Runs a single synchronous request described by a request descriptor through the adapter harness
 * and turns the outcome into a ParameterizedTestResult. A subclass's setUpTest or a caller must
 * store a non-null descriptor via setRequestDescriptor, and setAdapterHarness must supply the
 * harness before runTest is called. runTest sends the request, validates any returned response
 * data, checks whether a failed request was unsupported, and then hands the response to
 * executeAllAttributeTest. All verdicts and comments go into the shared m_testResult field, which
 * each run replaces.
 */
package com.cyvovex.adaptersdk.test.core.plugin;

import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptorInterface;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.adaptersdk.test.core.ParameterizedTestResult;
import com.cyvovex.adaptersdk.test.core.TestResult;
import com.cyvovex.adaptersdk.test.core.types.AttributeMapTestResult;
import com.cyvovex.agent.application.requestmanager.AdapterResponseImpl;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.request.RequestLog;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * ParameterizedTest receives a RequestDescriptor and uses it to supply the request 
 * name and request arguments needed to send a request through the AdapterHarness 
 * (m_adapterHarness). Subclasses such as CustomTest inherit its members and methods. 
 * Make sure your setUpTest method correctly sets the m_requestDescriptor member so it 
 * will hold the correct request descriptor.
 * 
 */


public abstract class ParameterizedTest<RequestArguments extends RequestArgumentsInterface, 
					ResponseData extends ResponseDataInterface>
	extends
		Test {

	/**
	 * Instance logger named after the runtime subclass; it hides the static logger inherited from
	 * Test.
	 */
	protected final Logger logger = Logger.getLogger(this.getClass());

	/**
	 * Filled only when a response reports success, so getResponseData returns null before then or
	 * after a failed request.
	 */
	protected ResponseData m_responseData = null;

	public RequestDescriptorInterface<RequestArguments, ResponseData> m_requestDescriptor = null;
	
	public ParameterizedTest() {
	}

	public ParameterizedTest(String testName, String testCategory) {
		super(testName, testCategory);
	}

	@Override
	public TestResult runTest(String testString, boolean async) {
		logger.info("Invoking the test for: " + testString);
		// A fresh result per run; the cast below relies on this assignment.
		m_testResult = new ParameterizedTestResult();

		ParameterizedTestResult cto_tr = (ParameterizedTestResult) m_testResult;
		AdapterResponseInterface<ResponseData> adapterResp = null;

		try {
			if (async) {
				// adapterResp stays null here, so the null check below also marks an async run as
				// failed.
				m_testResult.addComments("Async requests are not supported.");
			} else {
				// With no descriptor set, the NullPointerException is caught below and recorded as
				// "Error: Exception: null".
				adapterResp = sendRequest( m_requestDescriptor.getRequestName(),
						m_requestDescriptor.getRequestArguments() );
				logger.info("Response received for: " + testString);
				if (adapterResp != null)
					m_testResult.setResponse((ResponseInterface) adapterResp);
			}
		} catch (Exception e) {
			logger.info("Exception when trying to execute request for: " + testString);
			m_testResult.addComments("Error: Exception: " + e.getMessage());
			m_testResult.setResult(false);
			cto_tr.setException(e);
			return this.m_testResult;
		}

		// Reached when the harness is missing (sendRequest returns null) or on the async path.
		if (adapterResp == null) {
			m_testResult.addComments("No response was returned by the adapter");
			m_testResult.setResult(false);
			return this.m_testResult;
		}

		m_testResult.setRequestResult(adapterResp.isSuccess());
		if (adapterResp.isSuccess()) {
			m_responseData = (ResponseData) adapterResp.getAdapterResponseData();
			cto_tr.setResponseData(m_responseData);
			try {
				logger.info("Calling validateData() for ResponseData Type: "
						+ m_responseData.getClass().getName());
				m_responseData.validateData();
				logger.info("Passed validateData() checks");
				m_testResult.setResult(true);
			} catch (Exception e) {
				logger.info("Failed validateData() checks. Reason: "
						+ e.getMessage());
				m_testResult.setResult(false);
				cto_tr.setException(e);
			}
		} else {
			m_testResult.addComments("Response from adapter is false.");
			// If the adapter's request log reports an unsupported command, the run ends here
			// without an explicit verdict and without the attribute check.
			if (!isRequestSupported(adapterResp)) {
				m_testResult.addComments("Request is not supported by this adapter");
				return this.m_testResult;
			}
		}
		logger.info("executeAllAttributeTest for response");
		// Runs for failed but supported requests too; empty response data fail the test.
		executeAllAttributeTest(adapterResp, m_testResult);

		return this.m_testResult;
	}

	protected AdapterResponseInterface<ResponseData> sendRequest(String requestName, 
										RequestArguments args) 
											throws AdapterException {
		// A null harness yields a null response instead of an exception.
		if ( m_adapterHarness != null ) {
		return m_adapterHarness.sendR7Request(requestName, args);
		}
		return null;
	}

	public void setRequestDescriptor(RequestDescriptorInterface rdi)
			throws IllegalArgumentException {

		if (rdi == null)
			throw new IllegalArgumentException("Request Descriptor may not be null.");

		this.m_requestDescriptor = rdi;
	}

	@Override
	public void executeHashMapTest(Map dataStr, AttributeMapTestResult testResult) {
	}

	/**
	 * This method-level ResponseData shadows the class type parameter. It writes to m_testResult,
	 * not the testResult argument; runTest passes that same object.
	 */
	public <ResponseData extends ResponseDataInterface> void executeAllAttributeTest(
			AdapterResponseInterface<ResponseData> adapterResponse, TestResult testResult) {
		
		logger.info("TO BE implemented by specific test. ");

		// It can only downgrade the verdict to false, so a true set after validateData survives
		// when data is present.
		if (adapterResponse == null		 || 
				  adapterResponse.getResponseData() == null ||
				  adapterResponse.getResponseData().isEmpty()) {
			m_testResult.addComments("Request did not return any data");
			m_testResult.setResult(false);
		} else {
			m_testResult.addComments("Response Data for test " + adapterResponse.getRequestName() );
			m_testResult.addComments("\n  " + adapterResponse.getAdapterResponseDataAsMap().toString());
		}
	}

	protected boolean isRequestSupported(
			AdapterResponseImpl<ResponseDataInterface> adapterResp) {

		RequestLog rl = adapterResp.getRequestLog();

		if ( rl != null ) {
			Map rlMap = rl.getCurrentLogItem();

			// Only an UNSUPPORTED_COMMAND error under "cmdExecError" counts as unsupported; a
			// missing log, missing key or any other error returns true.
			if ( rlMap != null && rlMap.containsKey("cmdExecError") ) {
				RequestError cmdError = (RequestError) rlMap.get("cmdExecError");

				if ( cmdError.equals(RequestError.UNSUPPORTED_COMMAND) ) {
					return false;
				}
			}
		}

		return true;
	}

	@Override
	public boolean requiresDCF() {
		return false;
	}

	public ResponseData getResponseData() {
		return m_responseData;
	}
	
	@Override
	public String getRequestName() {
		// Returns an empty string rather than null when no descriptor has been set.
		if ( m_requestDescriptor == null )
			return "";
		
		return m_requestDescriptor.getRequestName();
	}
}
