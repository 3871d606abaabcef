/*
 * Builds inventory records for Ethernet service endpoints on a non-PE interface, and parses the
 * endpoint ids it creates. Every constructor derives the resource id from the parent interface id
 * and VLAN id through getResourceId. Each constructor also wraps the interface, VLAN and raw
 * attributes in a TWCCoreServiceEndpointInfo for the parent builder. The static getters reverse
 * that id by splitting at the last space. The UNI constructor also stores a pushed VLAN tag and
 * the customer VLAN set, which getVlanId and isEVP read back.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.inventory.service.IDREthernetServiceEndpointRole;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;

import java.util.Map;
import java.util.Set;

public abstract class TWCEthernetServiceNonPEEndpointBuilder extends TWCEthernetServiceEndpointBuilder {

	/**
	 * Joins the interface id and VLAN id in resource ids; the parsers split at its last
	 * occurrence, so a space inside the interface id still parses, but a space inside the VLAN id
	 * would not.
	 */
	private static final String INTERFACE_VLAN_SEPARATOR =" ";
	
	protected TWCEthernetServiceNonPEEndpointBuilder(String parentInterfaceEntityId, boolean parentInterfaceIsLAG, String vlanId, VLANTagType vlanTagType, Byte cos, String description, Map<String,String> rawAttrs, IDREthernetServiceEndpointRole idrEthernetServiceEndpointRole) {
		super(getResourceId(parentInterfaceEntityId, vlanId), createCoreServiceEndpointInfo(parentInterfaceEntityId, parentInterfaceIsLAG, vlanId, vlanTagType, description, rawAttrs), cos, idrEthernetServiceEndpointRole);
	}

	protected TWCEthernetServiceNonPEEndpointBuilder(String parentInterfaceEntityId, boolean parentInterfaceIsLAG, String vlanId, VLANTagType vlanTagType, Byte cos, Map<String,String> rawAttrs, IDREthernetServiceEndpointRole idrEthernetServiceEndpointRole) {
		super(getResourceId(parentInterfaceEntityId, vlanId), createCoreServiceEndpointInfo(parentInterfaceEntityId, parentInterfaceIsLAG, vlanId, vlanTagType, rawAttrs), cos, idrEthernetServiceEndpointRole);
	}

	/**
	 * UNI variant: the endpoint pushes vlanId on ingress as a single tag and keeps
	 * customerVlanIDs; the resource id always contains vlanId, even when the core info leaves it
	 * out.
	 */
	protected TWCEthernetServiceNonPEEndpointBuilder(String parentInterfaceEntityId, boolean parentInterfaceIsLAG, String vlanId, String description, VLANTagType vlanTagType, Byte cos, Set<String> customerVlanIDs, Map<String,String> rawAttrs, IDREthernetServiceEndpointRole idrEthernetServiceEndpointRole) {
		super(getResourceId(parentInterfaceEntityId, vlanId), createCoreServiceEndpointInfoForUNI(parentInterfaceEntityId, parentInterfaceIsLAG, vlanId, vlanTagType, description, rawAttrs, customerVlanIDs), idrEthernetServiceEndpointRole, VLANTagOperation.PUSH_ON_INGRESS, buildSingleVlanTag(vlanId, vlanTagType), cos, customerVlanIDs);
	}

	/**
	 * Passes vlanId and tag type to the core info only when the customer VLAN set is non-null and
	 * non-empty; for null or an empty set both are null. isEVP applies the same test later.
	 */
	private static com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo createCoreServiceEndpointInfoForUNI(String parentInterfaceEntityId, boolean parentInterfaceIsLAG, String vlanId, VLANTagType vlanTagType, String description, Map<String,String> rawAttrs, Set<String> customerVlanIDs){
		boolean isEVP = customerVlanIDs!=null && customerVlanIDs.size()>0;

		return new com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo(parentInterfaceEntityId, parentInterfaceIsLAG, isEVP?vlanId:null, isEVP?vlanTagType:null, description, rawAttrs);
	}	

	private static com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo createCoreServiceEndpointInfo(String parentInterfaceEntityId, boolean parentInterfaceIsLAG, String vlanId, VLANTagType vlanTagType, String description, Map<String,String> rawAttrs) {
		return new com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo(parentInterfaceEntityId,parentInterfaceIsLAG,vlanId,vlanTagType,description,rawAttrs);
	}

	private static com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo createCoreServiceEndpointInfo(String parentInterfaceEntityId, boolean parentInterfaceIsLAG, String vlanId, VLANTagType vlanTagType, Map<String,String> rawAttrs) {
		return new com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo(parentInterfaceEntityId,parentInterfaceIsLAG,vlanId,vlanTagType,rawAttrs);
	}

	/**
	 * Returns everything before the last space, so "ge-0/0/1 100" gives "ge-0/0/1". An id with no
	 * space makes lastIndexOf return -1, and substring then throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String getInterfaceIdFromEndpointId(String endpointId){
		return endpointId.substring(0,endpointId.lastIndexOf(INTERFACE_VLAN_SEPARATOR));
	}
	
	/**
	 * Returns everything after the last space, or null when that part is NULL_VLAN_INSTANCE, the
	 * placeholder getResourceId writes for a null VLAN; an id with no space returns the whole id.
	 */
	public static String getVLANIdFromEndpointId(String endpointId){
		String vlanId = endpointId.substring(endpointId.lastIndexOf(INTERFACE_VLAN_SEPARATOR)+1);
		return vlanId.equals(NULL_VLAN_INSTANCE)?null:vlanId;
	}

	public static String getInterfaceIdFromEndpointId(InventoryId endpointId){
		return getInterfaceIdFromEndpointId(endpointId.getEntityId());
	}
	
	public static String getVLANIdFromEndpointId(InventoryId endpointId){
		return getVLANIdFromEndpointId(endpointId.getEntityId());
	}

	/**
	 * A null vlanId is written as NULL_VLAN_INSTANCE, so every id has a VLAN part for the parsers
	 * to split off.
	 */
	protected static String getResourceId(String interfaceId, String vlanId) {
		return interfaceId+INTERFACE_VLAN_SEPARATOR+(vlanId==null?NULL_VLAN_INSTANCE:vlanId);
	}

	public static InventoryId createEndpointInventoryId(String interfaceId, String vlanId) {
		return new InventoryId(getResourceId(interfaceId, vlanId), "N/A");
	}

	@Override
	public String getVlanId() {
		// Endpoints made by the UNI constructor report the id of the tag they push, read from the
		// first VLAN tag, instead of the parent builder's value.
		if(getVlanOperation()==VLANTagOperation.PUSH_ON_INGRESS) {
			return ((VLANTagAttributes) getVlanTags().getFirst()).getVlanId().toString();
		} else return super.getVlanId();
	}

	public boolean isEVP() {
		Set<String> customerVlanIDs=getCustomerVlanIDs();
		return customerVlanIDs!=null && customerVlanIDs.size()>0;
	}
}
