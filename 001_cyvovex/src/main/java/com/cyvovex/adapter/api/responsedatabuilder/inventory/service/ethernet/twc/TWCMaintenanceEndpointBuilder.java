/*
 * Builds the inventory facility of type "MEP" for an Ethernet maintenance endpoint, either on a
 * port or on a LAG. Static factories pick one of two constructors. Both constructors pass the
 * fixed facility type and an unknown rate to FacilityBuilder, then store the domain level,
 * association id, C-VLAN id, MEP id and the optional probe name and remote MEP set as raw
 * attributes through addRawAttr. Callers can add the domain id and name, the association name and
 * the scope afterwards through the public setters. getFacTypeName returns the same type that the
 * constructors pass to the parent.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.logical.facility.FacilityIdInterpreter;
import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.logical.TTPResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.FacilityBuilder;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.oss.shared.type.TrafficDirection;
import com.cyvovex.shared.extension.type.inventory.logical.ethernet.EthernetNetworkLayerOrRate;
import com.cyvovex.shared.type.inventory.service.twc.TWCCFMMaintenanceAssociationScope;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class TWCMaintenanceEndpointBuilder extends FacilityBuilder{

	public static final String MEP_FAC_TYPE = "MEP";

	protected TWCMaintenanceEndpointBuilder() {}

	// Deprecated variants use fixed MEP ids: 2 for a probe, 1 for a reflector
	@Deprecated
	public static TWCMaintenanceEndpointBuilder createMEPBuilderForProbe(String entityId, String portEntityId, int maintenanceDomainLevel, String maintenanceAssociationId, String cvlanId, String probeName) {
		// No remote MEP set is passed, so the remoteMaintenanceEndpointIds attribute is not
		// written at all.
		return new TWCMaintenanceEndpointBuilder(entityId, portEntityId,maintenanceDomainLevel,maintenanceAssociationId,cvlanId,2,probeName,null);
	}
	
	@Deprecated
	public static TWCMaintenanceEndpointBuilder createMEPBuilderForProbeOnLAG(String entityId,int maintenanceDomainLevel, String maintenanceAssociationId, String cvlanId, String probeName) {
		return new TWCMaintenanceEndpointBuilder(entityId, maintenanceDomainLevel,maintenanceAssociationId,cvlanId,2,probeName,null);
	}

	/**
	 * Creates a probe on a port with a MEP id chosen by the caller. remoteMEPIds may be null,
	 * which omits the remote MEP attribute, but it must not contain null elements.
	 */
	public static TWCMaintenanceEndpointBuilder createMEPBuilderForProbe(String entityId, String portEntityId, int maintenanceDomainLevel, String maintenanceAssociationId, String cvlanId, String probeName, int mepId, Set<Integer> remoteMEPIds) {
		return new TWCMaintenanceEndpointBuilder(entityId, portEntityId, maintenanceDomainLevel, maintenanceAssociationId, cvlanId, mepId, probeName, remoteMEPIds);
	}

	public static TWCMaintenanceEndpointBuilder createMEPBuilderForProbeOnLAG(String entityId, int maintenanceDomainLevel, String maintenanceAssociationId, String cvlanId, String probeName, int mepId, Set<Integer> remoteMEPIds) {
		return new TWCMaintenanceEndpointBuilder(entityId, maintenanceDomainLevel, maintenanceAssociationId, cvlanId, mepId, probeName, remoteMEPIds);
	}

	@Deprecated
	public static TWCMaintenanceEndpointBuilder createMEPBuilderForReflector(String entityId, String portEntityId, int maintenanceDomainLevel, String maintenanceAssociationId, String cvlanId) {
		// Unlike the deprecated probe factories, this passes an empty set, so the remote MEP
		// attribute is written for an empty collection. The null probe name leaves the probe
		// attribute out.
		return new TWCMaintenanceEndpointBuilder(entityId,portEntityId,maintenanceDomainLevel,maintenanceAssociationId,cvlanId,1,null, new HashSet<Integer>());
	}
	
	@Deprecated
	public static TWCMaintenanceEndpointBuilder createMEPBuilderForReflectorOnLAG(String entityId, int maintenanceDomainLevel, String maintenanceAssociationId, String cvlanId) {
		return new TWCMaintenanceEndpointBuilder(entityId,maintenanceDomainLevel,maintenanceAssociationId,cvlanId,1,null, new HashSet<Integer>());
	}

	/**
	 * Behaves like the port probe factory, except that no probe name attribute is set.
	 */
	public static TWCMaintenanceEndpointBuilder createMEPBuilderForReflector(String entityId, String portEntityId, int maintenanceDomainLevel, String maintenanceAssociationId, String cvlanId, int mepId, Set<Integer> remoteMEPIds) {
		return new TWCMaintenanceEndpointBuilder(entityId, portEntityId, maintenanceDomainLevel, maintenanceAssociationId, cvlanId, mepId, null, remoteMEPIds);
	}

	public static TWCMaintenanceEndpointBuilder createMEPBuilderForReflectorOnLAG(String entityId, int maintenanceDomainLevel, String maintenanceAssociationId, String cvlanId, int mepId, Set<Integer> remoteMEPIds) {
		return new TWCMaintenanceEndpointBuilder(entityId, maintenanceDomainLevel, maintenanceAssociationId, cvlanId, mepId, null, remoteMEPIds);
	}

	/**
	 * Port variant: hands portEntityId to the parent constructor, then stores the remaining values
	 * as raw attributes in the same order as the LAG variant.
	 */
	protected TWCMaintenanceEndpointBuilder(String entityId, String portEntityId, int maintenanceDomainLevel, String maintenanceAssociationId, String maintenanceEndpointCVLANId, int mepId, String probeName, Set<Integer> remoteMEPIds) {
		super(null, entityId, MEP_FAC_TYPE,null, "EthernetMEP", EthernetNetworkLayerOrRate.UNKNOWN_RATE.toString(), portEntityId, TrafficDirection.BIDIRECTIONAL);
		setMaintenanceDomainLevel(maintenanceDomainLevel);
		setMaintenanceAssociationId(maintenanceAssociationId);
		setMaintenanceEndpointCVLANId(maintenanceEndpointCVLANId);
		setMEPId(mepId);
		if(probeName!=null) setProbeName(probeName);
		if(remoteMEPIds!=null) setRemoteMEPs(remoteMEPIds);
	} 

	/**
	 * LAG variant: takes no port id; the parent constructor instead gets
	 * InventoryMinimalId.MANAGED_ELEMENT_ID and the MEP's own entityId.
	 */
	protected TWCMaintenanceEndpointBuilder(String entityId, int maintenanceDomainLevel, String maintenanceAssociationId, String maintenanceEndpointCVLANId, int mepId, String probeName, Set<Integer> remoteMEPIds) {
		super(null, entityId, MEP_FAC_TYPE,null, "EthernetMEP", EthernetNetworkLayerOrRate.UNKNOWN_RATE.toString(), TrafficDirection.BIDIRECTIONAL, InventoryMinimalId.MANAGED_ELEMENT_ID, entityId);
		setMaintenanceDomainLevel(maintenanceDomainLevel);
		setMaintenanceAssociationId(maintenanceAssociationId);
		setMaintenanceEndpointCVLANId(maintenanceEndpointCVLANId);
		setMEPId(mepId);
		if(probeName!=null) setProbeName(probeName);
		if(remoteMEPIds!=null) setRemoteMEPs(remoteMEPIds);
	}

	
	protected void setMaintenanceDomainLevel(int maintenanceDomainLevel) {
		// Numbers are stored as decimal strings, so level 5 becomes "5".
		addRawAttr("maintenanceDomainLevel", Integer.toString(maintenanceDomainLevel));
	}

	protected void setMEPId(int mepId) {
		addRawAttr("maintenanceEndpointId", Integer.toString(mepId));		
	}

	public void setMaintenanceDomainId(String maintenanceDomainId){
		addRawAttr("maintenanceDomainId", maintenanceDomainId);
	}
	
	public void setMaintenanceDomainName(String maintenanceDomainName){
		addRawAttr("maintenanceDomainName", maintenanceDomainName);
	}

	protected void setMaintenanceAssociationId(String maintenanceAssociationId) {
		addRawAttr("maintenanceAssociationId", maintenanceAssociationId);		
	}

	public void setMaintenanceAssociationName(String maintenanceAssociationName){
		addRawAttr("maintenanceAssociationName", maintenanceAssociationName);
	}
	
	public void setMaintenanceAssociationScope(TWCCFMMaintenanceAssociationScope maintenanceAssociationScope){
		// Stores the constant's name; a null scope throws NullPointerException.
		addRawAttr("maintenanceAssociationScope", maintenanceAssociationScope.name());
	}

	protected void setMaintenanceEndpointCVLANId(String maintenanceEndpointCVLANId) {
		addRawAttr("maintenanceCVLANId", maintenanceEndpointCVLANId);		
	}
	
	protected void setProbeName(String probeName) {
		addRawAttr("maintenanceEndpointProbeName", probeName);
	}
	
	protected void setRemoteMEPs(Set<Integer> remoteMEPIds) {
		// Throws IllegalArgumentException on a null set or a null element; the constructors skip
		// this call when the set is null.
		Validate.noNullElements(remoteMEPIds);
		// Each id becomes its decimal string in a HashSet, so the iteration order handed to
		// collectionToString need not follow the caller's set.
		Set<String> idsAsStrings = new HashSet<String>();
		for(Integer remoteMEPId : remoteMEPIds) {
			idsAsStrings.add(remoteMEPId.toString());
		}
		addRawAttr("remoteMaintenanceEndpointIds", InventoryResponseData.collectionToString(idsAsStrings));
	}
	
	public String getParentEntityId() {
		// Reads the parent id of the first TTP in ttps. At least one TTP is needed, or
		// iterator().next() throws NoSuchElementException, and that TTP must be a TTPResponseData
		// or the cast fails.
		return ((TTPResponseData) ttps.iterator().next()).getParentId().getEntityId();
	}

	@Override
	protected String getFacTypeName() {
		return MEP_FAC_TYPE;
	}

	/**
	 * Adds no behaviour to FacilityIdInterpreter; createMyIdInterpreter returns one of these for
	 * every id.
	 */
	private class TWCMaintenanceEndpointFacilityIdInterpreter extends FacilityIdInterpreter {
		private static final long serialVersionUID = 1L;

		public TWCMaintenanceEndpointFacilityIdInterpreter(
				InventoryId retrievedFacility) {
			super(retrievedFacility);
		}
		
	}
	
	@Override
	protected FacilityIdInterpreter createMyIdInterpreter(InventoryId id) {
		return new TWCMaintenanceEndpointFacilityIdInterpreter(id);
	}
}
