package com.nokia.adapter.validator.summary;

import java.util.ArrayList;
import java.util.List;

/**
 * Root attributes and NE types of adapterInfo.xml. Strings start empty, because the Summary keeps
 * this default instance when adapterInfo.xml cannot be read.
 */
public class AdapterInfo {
	String vendor="";
	String model="";
	String neVersion="";
	String neVersionPattern="";
	String author="";
	/**
	 * Application names with the ApplicationType prefix removed. The getter returns the live list.
	 */
	List<String> neTypes=new ArrayList<String>();

	public String getVendor() {
		return vendor;
	}
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getNeVersion() {
		return neVersion;
	}
	public void setNeVersion(String neVersion) {
		this.neVersion = neVersion;
	}
	public String getNeVersionPattern() {
		return neVersionPattern;
	}
	public void setNeVersionPattern(String neVersionPattern) {
		this.neVersionPattern = neVersionPattern;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public List<String> getNeTypes() {
		return neTypes;
	}
	public void addNeType(String neType) {
		this.neTypes.add(neType);
	}

}
