/*
 * Data holder for one adapter interface in the Summary. It has scalar properties with plain
 * getters and setters, plus two lists that start empty and grow only through the add methods.
 */
package com.nokia.adapter.validator.summary;

import java.util.ArrayList;
import java.util.List;

public class AdapterInterface {
	String name;
	String sessionProtocol;
	String credentialType;
	/**
	 * Boolean flags stay false until their setter runs.
	 */
	boolean managementSupport;
	boolean requiresGatewayAuthentication;
	boolean sessionTunnelProxy;

	/**
	 * The getters return these live lists, so changes made through them show up in the report;
	 * duplicate entries are kept.
	 */
	List<String> sessionAddresses=new ArrayList<String>();
	List<String> communicationProfiles=new ArrayList<String>();

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSessionProtocol() {
		return sessionProtocol;
	}
	public void setSessionProtocol(String sessionProtocol) {
		this.sessionProtocol = sessionProtocol;
	}
	public String getCredentialType() {
		return credentialType;
	}
	public void setCredentialType(String credentialType) {
		this.credentialType = credentialType;
	}
	public boolean isManagementSupport() {
		return managementSupport;
	}
	public void setManagementSupport(boolean managementSupport) {
		this.managementSupport = managementSupport;
	}
	public boolean isRequiresGatewayAuthentication() {
		return requiresGatewayAuthentication;
	}
	public void setRequiresGatewayAuthentication(boolean requiresGatewayAuthentication) {
		this.requiresGatewayAuthentication = requiresGatewayAuthentication;
	}
	public boolean isSessionTunnelProxy() {
		return sessionTunnelProxy;
	}
	public void setSessionTunnelProxy(boolean sessionTunnelProxy) {
		this.sessionTunnelProxy = sessionTunnelProxy;
	}

	public List<String> getSessionAddresses() {
		return sessionAddresses;
	}
	/**
	 * Appends the value as given, with no check for null or repeats.
	 */
	public void addSessionAddress(String sessionAddress) {
		this.sessionAddresses.add(sessionAddress);
	}
	public List<String> getCommunicationProfiles() {
		return communicationProfiles;
	}
	public void addCommunicationsProfile(String communicationProfile) {
		this.communicationProfiles.add(communicationProfile);
	}

}
