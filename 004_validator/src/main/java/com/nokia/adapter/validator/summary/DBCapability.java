/*
 * Describes one database capability for the Summary: the credential database name, CRUD request
 * details, two flags and a list of interface names.
 */
package com.nokia.adapter.validator.summary;

import java.util.ArrayList;
import java.util.List;

public class DBCapability {
	String credentialDBName;
	String interfaceCRUDRequests;
	List<String> interfaceNames=new ArrayList<String>();
	boolean supportsCRUDRequests;
	boolean sharedStore;
	
	public String getCredentialDBName() {
		return credentialDBName;
	}
	public void setCredentialDBName(String credentialDBName) {
		this.credentialDBName = credentialDBName;
	}
	public String getInterfaceCRUDRequests() {
		return interfaceCRUDRequests;
	}
	public void setInterfaceCRUDRequests(String interfaceCRUDRequests) {
		this.interfaceCRUDRequests = interfaceCRUDRequests;
	}
	public List<String> getInterfaceNames() {
		return interfaceNames;
	}
	/**
	 * Replaces the list object, so later addInterface calls append to the list passed here;
	 * passing null makes them throw NullPointerException.
	 */
	public void setInterfaceNames(List<String> interfaceNames) {
		this.interfaceNames = interfaceNames;
	}
	/**
	 * Goes through the getter, so it always appends to the current list.
	 */
	public void addInterface(String interfaceName) {
		this.getInterfaceNames().add(interfaceName);
	}
	public boolean isSupportsCRUDRequests() {
		return supportsCRUDRequests;
	}
	public void setSupportsCRUDRequests(boolean supportsCRUDRequests) {
		this.supportsCRUDRequests = supportsCRUDRequests;
	}
	public boolean isSharedStore() {
		return sharedStore;
	}
	public void setSharedStore(boolean sharedStore) {
		this.sharedStore =sharedStore;
	}

	
}
