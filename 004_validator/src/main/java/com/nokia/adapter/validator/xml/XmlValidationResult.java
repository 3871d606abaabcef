/*
 * Collects, in insertion order, the check results for one XML file and logs each as it is added.
 */
package com.nokia.adapter.validator.xml;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class XmlValidationResult {

    private String xmlName;
    private List<TestResult> testResults;

    public String getXmlName() {
        return xmlName;
    }

    public void setXmlName(String xmlName) {
        this.xmlName = xmlName;
    }

    /**
     * The list is created lazily on first access, so callers never get null, and it is the live
     * list rather than a copy.
     */
    public List<TestResult> getTestResults() {
        if (testResults == null) {
            testResults = new LinkedList<>();
        }
        return testResults;
    }

    /**
     * Appends before logging; the log line is prefixed with the XML name set by the owning
     * validator.
     */
    public void addTestResult(TestResult testResult) {
        getTestResults().add(testResult);
        
        if (testResult.isTestResultOk()) {
            Logger.getLogger(this.getClass()).info(getXmlName()+" Test["+testResult.getTestDescription()+"] - Pass");
        } else {
            Logger.getLogger(this.getClass()).error(getXmlName()+" Test["+testResult.getTestDescription()+"] - Failed: "+testResult.getFailureReason());
        }
        
    }
}
