/*
 * Aggregate shared by SummaryBuilder, the validators, the FreeMarker template and the Jackson
 * debug dump. Every field starts non-null, so readers can iterate the lists and call
 * getTestSummary without checks.
 */
package com.nokia.adapter.validator.summary;

import com.nokia.adapter.validator.xml.XmlValidationResult;

import java.util.ArrayList;
import java.util.List;

public class Summary {
	AdapterInfo adapterInfo=new AdapterInfo();
	BuildInfo buildInfo=new BuildInfo();
	List<AdapterInterface> adapterInterfaces = new ArrayList<AdapterInterface>();
	List<DBCapability> databases = new ArrayList<DBCapability>();
	/**
	 * SummaryBuilder iterates this list to produce source text for each request.
	 */
	List<Request> requests = new ArrayList<Request>();
	/**
	 * One entry per validator, in the order SummaryBuilder appends them; buildTestSummary counts
	 * over these.
	 */
	List<XmlValidationResult> xmlValidationResults = new ArrayList<>();
	TestSummary testSummary=new TestSummary();

	public List<Request> getRequests() {
		return requests;
	}



	public List<AdapterInterface> getAdapterInterfaces() {
		return adapterInterfaces;
	}



	public List<XmlValidationResult> getXmlValidationResults() {
		return xmlValidationResults;
	}
	public void addXmlValidationResult(XmlValidationResult testResult) {
		this.getXmlValidationResults().add(testResult);
	}
	public void addRequest(Request request) {
		this.getRequests().add(request);
	}
	public void addAdapterInterface(AdapterInterface adapterInterface) {
		this.getAdapterInterfaces().add(adapterInterface);
	}
	public AdapterInfo getAdapterInfo() {
		return adapterInfo;
	}
	public void setAdapterInfo(AdapterInfo adapterInfo) {
		this.adapterInfo = adapterInfo;
	}

	public List<DBCapability> getDatabases() {
		return databases;
	}
	public void addDatabase(DBCapability database) {
		this.getDatabases().add(database);
	}
	public BuildInfo getBuildInfo() {
		return buildInfo;
	}
	/**
	 * Replaces the object, so a BuildInfo obtained from an earlier getBuildInfo call no longer
	 * belongs to this Summary.
	 */
	public void setBuildInfo(BuildInfo buildInfo) {
		this.buildInfo = buildInfo;
	}
	/**
	 * Returns the live object; SummaryBuilder sets the counts and status on it in place.
	 */
	public TestSummary getTestSummary() {
		return testSummary;
	}



	public void setTestSummary(TestSummary testSummary) {
		this.testSummary = testSummary;
	}
	

}
