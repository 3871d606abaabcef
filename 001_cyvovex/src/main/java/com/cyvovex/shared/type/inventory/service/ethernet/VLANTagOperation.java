/*
 * Describes each VLAN tag operation by how many tags it needs (0 for NONE, 1 or 2 otherwise),
 * whether it can be multiplexed and whether it pushes a tag on ingress. The four *_ON_INGRESS
 * operations are exactly those that push on ingress and leave multiplexable null; of the rest,
 * only NONE is not multiplexable.
 */
package com.cyvovex.shared.type.inventory.service.ethernet;

public enum VLANTagOperation {
	NONE(0, false, false), 
	MATCH(1, true, false), 
	DUAL_MATCH(2, true, false), 
	SWAP(1, true, false), 
	DUAL_SWAP(2, true, false),
	PUSH_ON_INGRESS(1, null, true),
	PUSH_ON_EGRESS(1, true, false),
	DUAL_PUSH_ON_INGRESS(2, null, true),
	DUAL_PUSH_ON_EGRESS(2, true, false),
	MATCH_PUSH_ON_INGRESS(2, null, true), 
	MATCH_PUSH_ON_EGRESS(2, true, false), 
	SWAP_PUSH_ON_INGRESS(2, null, true), 
	SWAP_PUSH_ON_EGRESS(2, true, false);
	
	private int numberOfVlanTagsRequired;
	// null when multiplexing does not apply to the operation
	private Boolean multiplexable;
	private boolean pushesVlanTagOnIngress;
	
	private VLANTagOperation(int numberOfVlanTagsRequired, Boolean multiplexable, boolean pushesVlanTagOnIngress) {
		this.numberOfVlanTagsRequired = numberOfVlanTagsRequired;
		this.multiplexable = multiplexable;
		this.pushesVlanTagOnIngress = pushesVlanTagOnIngress;
	}
	
	public int getNumberOfVlanTagsRequired() {
		return numberOfVlanTagsRequired;
	}
	
	/**
	 * Unboxing this for an ingress-push operation throws NullPointerException.
	 */
	public Boolean isMultiplexable() {
		return multiplexable;
	}
	
	public boolean pushesVlanTagOnIngress() {
		return pushesVlanTagOnIngress;
	}
}
