/*
 * Holds the values read from buildInfo.txt in the nak, each field keeping the text after its key.
 */
package com.nokia.adapter.validator.summary;

public class BuildInfo {
	/**
	 * Empty-string defaults mean a key missing from the file leaves a blank value rather than
	 * null.
	 */
	String adapterLoad="";
	String packager="";
	String interfaceExtensions="";
	String jarsForInclude="";
	String jarsForCompile="";

	public String getInterfaceExtensions() {
		return interfaceExtensions;
	}
	public void setInterfaceExtensions(String interfaceExtensions) {
		this.interfaceExtensions = interfaceExtensions;
	}
	public String getPackager() {
		return packager;
	}
	public void setPackager(String packager) {
		this.packager=packager;
	}
	public String getJarsForInclude() {
		return jarsForInclude;
	}
	public void setJarsForInclude(String jarsForInclude) {
		this.jarsForInclude=jarsForInclude;
	}
	public String getJarsForCompile() {
		return jarsForCompile;
	}
	public void setJarsForCompile(String jarsForCompile) {
		this.jarsForCompile=jarsForCompile;
	}
	public String getAdapterLoad() {
		return adapterLoad;
	}
	public void setAdapterLoad(String adapterLoad) {
		this.adapterLoad=adapterLoad;
	}

}
