/*
 * Turns create arguments for a provider-edge Ethernet endpoint into ready values on top of the
 * parent interpretation, which runs first. The constructor then requires a physical interface
 * description, keeps a priority only for UNI roles, defaults the customer VLAN set to empty, reads
 * one extra parameter flag and builds a commit comment from the customer name and address. Getters
 * expose these values together with the inherited VLAN tag list and operation, and nothing changes
 * after construction.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateProviderEdgeEthernetServiceEndpointRequestArguments;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc.TWCEthernetServicesAdapterHelper;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class TWCCreatePEEthernetServiceEndpointRequestArgsInterpreter extends TWCCreateEthernetServiceEndpointRequestArgsInterpreter {

	private String commitComment;
	private String virtualCircuitId;
	private boolean isUNI;
	/**
	 * Never null, because it starts at 0 and is only replaced by a non-null argument, so the
	 * unboxing in getPriority and the toString call cannot throw.
	 */
	private Byte priority = 0;
	/**
	 * Replaced only by a non-null argument set, so hasCustomerVlanIDs and the string conversion
	 * never see null.
	 */
	private Set<Integer> customerVlanIDs = Collections.emptySet();
	private boolean downstreamHandoffIsTransparentEVPUNI;

	public TWCCreatePEEthernetServiceEndpointRequestArgsInterpreter(CreateProviderEdgeEthernetServiceEndpointRequestArguments serviceArguments) throws RequestFailure {
		super(serviceArguments, true);
		
		virtualCircuitId = serviceArguments.getVirtualCircuitId();
		
		// Checked only after super has run, since the value comes from the inherited getter; a
		// null value stops creation here.
		if(getPhysicalInterfaceDescription() == null) {
			throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES, "Physical Interface Description must be provided");
		}
		
		EthernetInterfaceRole ifRole = getInterfaceRole();
		isUNI = EthernetInterfaceRole.UNI.equals(ifRole);
		// Priority is kept only for UNI endpoints. For every other role it stays 0.
		if(isUNI && serviceArguments.getPriority() != null) {
			priority = serviceArguments.getPriority();
		}
		
		if(serviceArguments.getCustomerVlanIDs() != null) {
			customerVlanIDs = serviceArguments.getCustomerVlanIDs();
		}
		
		// Boolean.parseBoolean gives true only for "true" in any letter case; an absent parameter
		// (null) or any other text gives false.
		downstreamHandoffIsTransparentEVPUNI = Boolean.parseBoolean(getExtraParameterValue("downstreamHandoffIsTransparentEVPUNI"));
		
		commitComment = TWCEthernetServicesAdapterHelper.buildCommitComment(serviceArguments.getCustomerName(),
                                                                            serviceArguments.getCustomerAddress());
	}

	public String getVirtualCircuitId() {
		return virtualCircuitId;
	}

	public VLANTagOperation getVlanOperation() {
		return vlanOperation;
	}

	public int getNumberOfVlanTags() {
		return vlanTags.size();
	}
	
	/**
	 * The outer tag is the first entry of the tag sequence and the inner tag is the last, so with
	 * a single tag both getters return the same tag.
	 */
	public VLANTagAttributes getOuterVlanTag() {
		return vlanTags.peekFirst();
	}
	
	public VLANTagAttributes getInnerVlanTag() {
		return vlanTags.peekLast();
	}
	
	public String getCommitComment() {
		return commitComment;
	}
	
	public byte getPriority() {
		return priority;
	}
	
	public String getPriorityAsString() {
		return priority.toString();
	}
	
	public Set<Integer> getCustomerVlanIDs() {
	    return customerVlanIDs;
	}
	
	/**
	 * Builds a new set on each call, for example {100, 200} gives {"100", "200"}, and no customer
	 * VLANs gives an empty set.
	 */
	public Set<String> getCustomerVlanIDsAsStrings() {
	    Set<String> ret = new HashSet<String>(customerVlanIDs.size());
	    for(Integer vlanId : customerVlanIDs) {
	        ret.add(vlanId.toString());
	    }
	    return ret;
	}
	
	public boolean hasCustomerVlanIDs() {
	    return customerVlanIDs.size() > 0;
	}
	
	@Override
	public boolean isMultiplexable() {
	    // Non-UNI endpoints are always multiplexable; UNI endpoints only with customer VLANs
	    return !isUNI || hasCustomerVlanIDs();
	}
	
	@Deprecated
	public boolean isDownstreamHandoffTransparentEVPUNI() {
		return downstreamHandoffIsTransparentEVPUNI;
	}
}
