/*
 * Supplies commit comment strings for customer service changes and picks the MTU port role for a
 * non-PE endpoint creation request. Every comment builder calls one private formatter and differs
 * only in the action word it passes.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc.TWCCreateNonPEEthernetServiceEndpointRequestArgsInterpreter;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;
import com.cyvovex.shared.util.ethernet.twc.TWCEthernetServicesBaseHelper;

public abstract class TWCEthernetServicesAdapterHelper extends TWCEthernetServicesBaseHelper {
	
	/**
	 * Produces "customer <action>: <name>@<address>"; for example action "delete", name "X" and
	 * address "Y" give "customer delete: X@Y". A null argument is printed as "null" by
	 * String.format.
	 */
	private static String buildCommitComment(String customerAction, String customerName, String customerAddress) {
		return String.format("customer %s: %s@%s", customerAction, customerName, customerAddress);
	}
	
	public static String buildCommitComment(String customerName, String customerAddress) {
		return buildCommitComment("prep", customerName,customerAddress);
	}

	public static String buildDeleteCommitComment(String customerName, String customerAddress) {
		return buildCommitComment("delete", customerName,customerAddress);
	}

	public static String buildModifyCommitComment(String customerName, String customerAddress) {
		return buildCommitComment("modify", customerName,customerAddress);
	}
	
	/**
	 * The new state takes the place of the action word, so state "active" gives "customer active:
	 * X@Y".
	 */
	public static String buildEndpointStateChangeCommitComment(String newState, String customerName, String customerAddress) {
		return buildCommitComment(newState, customerName, customerAddress);
	}
	
	/**
	 * A CE downstream role maps to CPE_CONNECTED. No downstream role maps to EVP_UNI_CUST when the
	 * request is multiplexable, and to EP_UNI_CUST otherwise. Any other role fails with
	 * UNSUPPORTED_COMMAND.
	 */
	public static TWCMTUPortRole getMTUPortRole(TWCCreateNonPEEthernetServiceEndpointRequestArgsInterpreter argsInterpreter) throws RequestFailure {
		EthernetServiceEndpointRole downstreamNERole = argsInterpreter.getDownstreamNERole();
		if(downstreamNERole==EthernetServiceEndpointRole.CE) return TWCMTUPortRole.CPE_CONNECTED;
		if(downstreamNERole==null) {
			if(argsInterpreter.isMultiplexable()) return TWCMTUPortRole.EVP_UNI_CUST;
			else return TWCMTUPortRole.EP_UNI_CUST;
		} else throw new RequestFailure(RequestError.UNSUPPORTED_COMMAND, "Downstream NE role not supported for MTU: "+downstreamNERole);
	}
}
