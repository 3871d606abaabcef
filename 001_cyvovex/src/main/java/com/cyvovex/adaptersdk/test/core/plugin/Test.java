package com.cyvovex.adaptersdk.test.core.plugin;

import com.cyvovex.adapter.AdapterClientInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.adaptersdk.test.core.TestResult;
import com.cyvovex.adaptersdk.test.core.runtime.testsuite.AdapterHarness;
import com.cyvovex.adaptersdk.test.core.types.AttributeMapTestResult;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.requestmap.AdapterRequestProfile;
import com.cyvovex.oss.shared.api.rel6.AdapterAttributeInfo;
import com.cyvovex.oss.shared.api.rel6.AdapterResponseDataHelper;
import com.cyvovex.oss.shared.request.RequestError;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 
 * Test is the abstract superclass that all test cases must extend. This ensures 
 * that a common structure is maintained. There are several abstract methods 
 * that must be implemented in the subclasses of Test. In addition, several 
 * methods provide access to frequently used methods and members. 
 *
 */

public abstract class Test {

	/*  Test attributes */
	protected static final Logger logger = Logger.getLogger(Test.class);
	protected String m_testCategory = null;
	protected String m_testName = null;
	protected TestResult m_testResult = null;
	protected String m_test_info_text = "Test Information was not provided for this test.";
	
	// provide access to environment data
	protected AdapterHarness m_adapterHarness = null;

	/**
	 * Default constructor: sets testName and testCategory to null
	 */
	public Test() {
		this.m_testName = null;
		this.m_testCategory = null;
	}

	/**
	 * Constructor with args
	 * 
	 * @param testName
	 *            Name of this test
	 * @param testCategory
	 *            Category of this test
	 */
	public Test(String testName, String testCategory) {
		this.m_testName = testName;
		// A null testCategory throws NullPointerException here. Categories are lowercased only by
		// this constructor; setTestCategory stores them as given.
		this.m_testCategory = testCategory.toLowerCase();
	}

	/**
	 * Pick up test results from execution of a test
	 * 
	 * @param testResult
	 *            Results of the test
	 */
	public void addTestResult(TestResult testResult) {
		// Replaces any earlier result. ParameterizedTest.runTest also replaces it on every run.
		this.m_testResult = testResult;
	}

	/**
	 * Starts Test executions
	 * 
	 * @param testString
	 *            Identifies the test run in log output
	 * @param async
	 *            Whether the request should be sent asynchronously
	 * @return the result of the test
	 */
	abstract public TestResult runTest(String testString, boolean async);

	/**
	 * Default Test result executor
	 * 
	 * @param dataStr
	 *            Data object to process
	 * @param testResult
	 *            Result object to manipulate
	 */
	abstract public void executeHashMapTest(Map dataStr,
			AttributeMapTestResult testResult);

	public final String getTestCategory() {
		return this.m_testCategory;
	}

	public final String getTestName() {
		return this.m_testName;
	}

	/**
	 * Override this method from within the concrete class that will implement a
	 * test.
	 * 
	 * @return request name
	 */
	public abstract String getRequestName();

	/**
	 * This abstract method must be implemented by the concrete subclass to
	 * initialize the components the test needs, instead of doing so in the
	 * constructors.
	 */
	public abstract void setUpTest();

	protected boolean isRequestSupported(
			AdapterResponseInterface adapterResp) {

		// Counts a request as unsupported only when the log string contains both "cmdExecError"
		// and the UNSUPPORTED_COMMAND text. A null log means supported.
		String rl = adapterResp.getRequestLogString();

		if ( rl != null && rl.contains("cmdExecError") 
				&& rl.contains(RequestError.UNSUPPORTED_COMMAND.toString())) {
				return false;
		}

		return true;
	}

	public boolean isNullOrEmpty(String str) {
		boolean isNullOrEmpty = true;

		// Only the length is checked, so whitespace-only strings count as non-empty.
		if (str == null || str.length() <= 0) {
			isNullOrEmpty = true;
		} else {
			isNullOrEmpty = false;
		}

		return isNullOrEmpty;
	}

	public void setTestCategory(String category) {
		this.m_testCategory = category;
	}

	public void setTestName(String name) {
		this.m_testName = name;
	}

	/**
	 * Only ever sets the result to false, so the caller must have set the starting verdict. The
	 * map from checkAllAttributes is returned as is.
	 */
	public Map testAttributeMap(AdapterResponseDataHelper dataHelper,
			AttributeMapTestResult testResult) {

		Map resultMap = dataHelper.checkAllAttributes();
		Set entrySet = resultMap.entrySet();
		Iterator keysIter = entrySet.iterator();
		while (keysIter.hasNext()) {
			Map.Entry nextEntry = (Map.Entry) keysIter.next();
			if (nextEntry.getKey().equals("comment")) {
				String commentValue = (String) nextEntry.getValue();
				testResult.addComments(commentValue);
			}  else if (nextEntry.getKey().equals("errMsg")) {
				String errMsgValue = (String) nextEntry.getValue();
				testResult.addComments(errMsgValue);
				testResult.set_result(false);
			} else {
				// Any key other than "comment" or "errMsg" must map to an AdapterAttributeInfo, or
				// the cast throws ClassCastException.
				AdapterAttributeInfo nextAttributeInfo = (AdapterAttributeInfo) nextEntry.getValue();
				testResult.addComments(nextAttributeInfo.displayInfo());
				if (!nextAttributeInfo.isSuccess()) {
					testResult.set_result(false);
				}
			}
		}
		return resultMap;
	}

	/**
	 * The "dataHelperClass" entry must name a class with a public constructor taking a Map, and
	 * the whole attribute map, that entry included, is passed to it. Every path that does not
	 * return the helper's result fails the test and returns null.
	 */
	public Map testHelperAttributeMap(Map<String, Class<?>> attributeMap,
			AttributeMapTestResult testResult) {
		
		Class dataHelperClass = (Class) attributeMap.get("dataHelperClass");
		if (dataHelperClass != null) {
			Class constructorArgs[] = new Class[1];
			constructorArgs[0] = Map.class;
			Object[] constructorArgsObject = new Object[1];
			constructorArgsObject[0] = attributeMap;
			try {
				// getConstructor throws NoSuchMethodException instead of returning null, so a
				// missing constructor ends in the outer catch.
				Constructor dhConstructor = dataHelperClass.getConstructor(constructorArgs);
				if (dhConstructor == null) {
					testResult.addComments("ERROR: data helper constructor for "
							+ dataHelperClass + " could not be found.");
				} else {
					AdapterResponseDataHelper dataHelper = null;
					try {
						// Exceptions thrown by the constructor arrive wrapped in
						// InvocationTargetException and are caught by the general catch below.
						dataHelper = (AdapterResponseDataHelper) dhConstructor
								.newInstance(constructorArgsObject);
					} catch (ClassCastException cce) {
						testResult.addComments("ERROR: could not instantiate data helper "
								+ dataHelperClass
								+ ": object is not an AdapterResponseDataHelper");
						testResult.set_result(false);
						return null;
					} catch (Exception e) {
						testResult.addComments("ERROR: could not instantiate data helper "
								+ dataHelperClass + ": Exception " + e);
						testResult.set_result(false);
						return null;
					}
					if (dataHelper != null) {
						return testAttributeMap(dataHelper, testResult);
					} else {
						testResult.addComments("ERROR: data helper " + dataHelperClass
								+ " could not be created.");
					}
				}
			} catch (Exception e) {
				// Falls through to the shared failure at the end of the method.
				testResult.addComments("ERROR: data helper class could not be created");
				e.printStackTrace();
			}
		} else {
			testResult.addComments("ERROR: data helper class could not be found in the attribute map");
		}
		testResult.set_result(false);
		return null;
	}

	/**
	 * Test specific checking of command arguments at runtime.
	 * 
	 * @return true if command arguments passed to the test are sufficient to
	 *         initiate the test, false otherwise
	 */
	public abstract boolean verifyTestArgs();

	/**
	 * Some tests require that a Data Collection Framework (DCF)
	 * Container be running in order for any requests to return. If this is the
	 * case, return true here.
	 * 
	 * @return true if this test requires a DCF
	 */
	public abstract boolean requiresDCF();

	public final void setTestInformation(String info) {
		// The supplied text is framed by blank lines. Until this is called, the default notice is
		// returned.
		this.m_test_info_text = "\n\n\nTest Information:" + "\n" + info + "\n\n\n";
	}

	public final String getTestInformation() {
		return this.m_test_info_text;
	}

	/**
	 * Override this method to supply your own customized output.
	 * @return the String result of the test, as specified by custom test.
	 */
	public String getCustomResult() {

		return "No custom result implemented. Override getCustomResult() in concrete class.";
	}

	/**
	 * Override this method to return true, if you wish to use your custom result.
	 * @return default false. Return true to display custom result of the test, false otherwise.
	 */
	public boolean displayCustomResult() {

		return false;
	}
	
	
	public boolean doesAdapterSupportRequest(Adapter adapter, String requestName) {

		Map<String, AdapterRequestProfile> requestProfiles = adapter.getRequestProfiles();

		// Lookup is by exact key in the adapter's request profiles. A null profile map throws
		// NullPointerException.
		AdapterRequestProfile rp = requestProfiles.get( requestName );
		
		boolean support = ( rp != null );
		
		return support;
	}
	
	public void setAdapterHarness( AdapterHarness env ) {
		this.m_adapterHarness = env;
	}

	public AdapterHarness getAdapterHarness() {
		return this.m_adapterHarness;
	}

	public boolean doesAdapterSupportRequest(AdapterClientInterface adapter, String requestName) {

		boolean support = true;

		try {
			// Any exception from the lookup counts as not supported.
			support = ( adapter.getRequestProfile(requestName) != null );
		} catch (Exception e) {
			support = false;
		}

		return support;
	}
	
}
