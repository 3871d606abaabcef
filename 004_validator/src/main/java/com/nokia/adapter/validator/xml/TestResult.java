/*
 * Holds one named check outcome: a description, a pass flag and a failure reason.
 */
package com.nokia.adapter.validator.xml;

public class TestResult {

	/**
	 * These defaults cover the shorter constructors. The description stays "XmlTest" with the
	 * no-argument one, the reason stays "-" unless the three-argument constructor or the setter
	 * supplies it, and the flag defaults to false.
	 */
	private String testDescription = "XmlTest";
	private boolean testResult;
	private String failureReason = "-";
	
	public TestResult() {}
	
	public TestResult(String testDescription, boolean testResult) {
		this.testDescription = testDescription;
		this.testResult = testResult;
	}
	
	public TestResult(String testDescription, boolean testResult, String failureReason) {
		this.testDescription = testDescription;
		this.testResult = testResult;
		this.failureReason = failureReason;
	}

	public String getTestDescription() {
		return testDescription;
	}

	public void setTestDescription(String testDescription) {
		this.testDescription = testDescription;
	}

	public boolean isTestResultOk() {
		return testResult;
	}

	public void setTestResult(boolean testResult) {
		this.testResult = testResult;
	}

	public String getFailureReason() {
		return failureReason;
	}

	public void setFailureReason(String failureReason) {
		this.failureReason = failureReason;
	}
	
}
