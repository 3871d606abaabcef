package com.nokia.adapter.validator.summary;

/**
 * Totals of all test results. The status starts as PASS and is set to FAIL only when a test
 * failed.
 */
public class TestSummary {

	public enum SummaryStatus {
		PASS, FAIL
	}

	int testPass;
	int testFail;
	SummaryStatus status=SummaryStatus.PASS;

	public int getTestPass() {
		return testPass;
	}
	public void setTestPass(int testPass) {
		this.testPass = testPass;
	}
	public int getTestFail() {
		return testFail;
	}
	public void setTestFail(int testFail) {
		this.testFail = testFail;
	}
	public SummaryStatus getStatus() {
		return status;
	}
	public void setStatus(SummaryStatus status) {
		this.status = status;
	}

}
