/*
 * Lists the MTU port roles. Each role ties an apply group name to the interface role the port is
 * expected to have and to the role of the downstream element. fromApplyGroupName maps a group name
 * back to its role.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;

public enum TWCMTUPortRole {

	/**
	 * Its CE downstream role mirrors the CE case in
	 * TWCEthernetServicesAdapterHelper.getMTUPortRole.
	 */
	CPE_CONNECTED("CPE-EVP-INT", EthernetInterfaceRole.I_NNI, EthernetServiceEndpointRole.CE),
	EP_UNI_CUST("CUST-UNI-INT", EthernetInterfaceRole.UNI, EthernetServiceEndpointRole.NOT_APPLICABLE),
	EVP_UNI_CUST("CUST-UNI-EVP-INT", EthernetInterfaceRole.UNI, EthernetServiceEndpointRole.NOT_APPLICABLE);
	
	private String applyGroupName;
	private EthernetInterfaceRole interfaceRole;
	private EthernetServiceEndpointRole downstreamNERole;
	
	private TWCMTUPortRole(String applyGroupName, EthernetInterfaceRole ifRole, EthernetServiceEndpointRole downstreamNERole){
		this.applyGroupName=applyGroupName;
		this.interfaceRole=ifRole;
		this.downstreamNERole=downstreamNERole;
	}

	/**
	 * Makes an exact, case-sensitive match against each constant in turn; an unknown or null name
	 * returns null, so callers must check the result.
	 */
	public static TWCMTUPortRole fromApplyGroupName(String applyGroupName) {
		if(TWCMTUPortRole.CPE_CONNECTED.getApplyGroupName().equals(applyGroupName)) return TWCMTUPortRole.CPE_CONNECTED;
		if(TWCMTUPortRole.EP_UNI_CUST.getApplyGroupName().equals(applyGroupName)) return TWCMTUPortRole.EP_UNI_CUST;
		if(TWCMTUPortRole.EVP_UNI_CUST.getApplyGroupName().equals(applyGroupName)) return TWCMTUPortRole.EVP_UNI_CUST;	
		// No role matches the given apply group name
		return null;
	}
	
	public String getApplyGroupName() {
		return applyGroupName;
	}
	
	public EthernetInterfaceRole getExpectedInterfaceRole() {
		return interfaceRole;
	}

	public EthernetServiceEndpointRole getDownstreamNERole() {
		return downstreamNERole;
	}
	
}
