package com.nokia.adapter.validator.summary;

import java.util.ArrayList;
import java.util.List;

/**
 * One request of requestProfiles.xml. Strings read from the XML are "" when the attribute is
 * absent; decompiledClass stays null until the request's class has been decompiled.
 */
public class Request {
	String name="";
	String executionContext="";
	String lock="";
	String classPath="";
	/**
	 * The main interface first, then additional interfaces. The getter returns the live list.
	 */
	List<String> interfaces=new ArrayList<String>();
	String decompiledClass;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getExecutionContext() {
		return executionContext;
	}
	public void setExecutionContext(String executionContext) {
		this.executionContext = executionContext;
	}
	public String getLock() {
		return lock;
	}
	public void setLock(String lock) {
		this.lock = lock;
	}
	public String getClassPath() {
		return classPath;
	}
	public void setClassPath(String classPath) {
		this.classPath = classPath;
	}
	public List<String> getInterfaces() {
		return interfaces;
	}
	public void addInterface(String interfaceName) {
		this.interfaces.add(interfaceName);
	}
	public String getDecompiledClass() {
		return decompiledClass;
	}
	public void setDecompiledClass(String decompiledClass) {
		this.decompiledClass = decompiledClass;
	}

}
