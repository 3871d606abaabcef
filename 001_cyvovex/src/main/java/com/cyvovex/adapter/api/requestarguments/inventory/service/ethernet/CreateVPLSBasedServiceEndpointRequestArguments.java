/*
 * Carries the arguments for creating an ELAN or ETREE endpoint on top of the provider-edge
 * Ethernet endpoint arguments, storing each extra value under a string key through the inherited
 * put and get. Each of the four argument-taking constructors hands the interface, VLAN and
 * customer data to the matching parent constructor. It then records the service type, virtual
 * circuit id, service circuit id and service VLAN id, and stores false for the leaf-local flag.
 * The leaf virtual circuit id, ASN and leaf-local flag can be set later through public setters,
 * while service type, service circuit id and service VLAN id have private setters and are settled
 * at construction.
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.EthernetServiceType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;

import java.util.Deque;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class CreateVPLSBasedServiceEndpointRequestArguments extends CreateProviderEdgeEthernetServiceEndpointRequestArguments {

	private static final long serialVersionUID = 1L;

	/**
	 * The service type is not stored as an enum but as a boolean under this key: true for ELAN,
	 * false for ETREE.
	 */
	private static final String ELAN_SERVICE_TYPE = "elanServiceType";
	protected static final String VIRTUAL_CIRCUIT_ID_2 = "virtualCircuitId2";
	protected static final String ETREE_LEAF_LOCAL_TO_ROOT = "ETreeLeafLocalToRoot";
	protected static final String VPLS_ASN = "vplsASN";
	protected static final String SERVICE_CIRCUIT_ID = "serviceCircuitId";
	private static final String SERVICE_VLAN_ID = "serviceVlanId";

	public CreateVPLSBasedServiceEndpointRequestArguments() {
		super();
	}

	public CreateVPLSBasedServiceEndpointRequestArguments(EthernetServiceType serviceType,
			InventoryId interfaceId,
			String endpointVlanId,
			VLANTagType vlanTagType,
			String serviceVlanId,
			String virtualCircuitId,
			String externalServiceType,
			String serviceCircuitId) {
		super(interfaceId, endpointVlanId, vlanTagType, externalServiceType);
		this.setServiceType(serviceType);
		this.setVirtualCircuitId(virtualCircuitId);
		// Every constructor stores false here, so isETreeLeafLocalToRoot reads false until
		// setETreeLeafLocalToRoot is called afterwards.
		this.setETreeLeafLocalToRoot(false);
		this.setServiceCircuitId(serviceCircuitId);
		this.setServiceVlanId(serviceVlanId);
	}

	public CreateVPLSBasedServiceEndpointRequestArguments(EthernetServiceType serviceType,
			InventoryId interfaceId,
			String endpointVlanId,
			String serviceVlanId,
			VLANTagOperation vlanOperation,
			Deque<VLANTagAttributes> vlanTags,
			String virtualCircuitId,
			String externalServiceType,
			String serviceCircuitId) {
		// This variant gives the parent an explicit VLAN tag operation and tag stack instead of a
		// single tag type.
		super(interfaceId, endpointVlanId, vlanOperation, vlanTags, externalServiceType);
		this.setServiceType(serviceType);
		this.setVirtualCircuitId(virtualCircuitId);
		this.setETreeLeafLocalToRoot(false);
		this.setServiceCircuitId(serviceCircuitId);
		this.setServiceVlanId(serviceVlanId);
	}

	
	public CreateVPLSBasedServiceEndpointRequestArguments(EthernetServiceType serviceType,
			InventoryId interfaceId,
			EthernetInterfaceRole interfaceRole,
			String endpointVlanId,
			String serviceVlanId,
			VLANTagType vlanTagType,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, 
			String customerName, 
			String customerAddress, 
			String circuitId, 
			String description,
			String virtualCircuitId,
			String serviceLevel,
			Byte priority,
			String externalServiceType,
			String serviceCircuitId) {
		super(interfaceId, interfaceRole, endpointVlanId, vlanTagType, bandwidth, customerName, customerAddress, circuitId, description, serviceLevel, priority, externalServiceType);
		this.setServiceType(serviceType);
		this.setVirtualCircuitId(virtualCircuitId);
		this.setETreeLeafLocalToRoot(false);
		this.setServiceCircuitId(serviceCircuitId);
		this.setServiceVlanId(serviceVlanId);
	}

	public CreateVPLSBasedServiceEndpointRequestArguments(EthernetServiceType serviceType,
			InventoryId interfaceId,
			String endpointVlanId,
			String serviceVlanId,
			EthernetInterfaceRole interfaceRole,
			VLANTagOperation vlanOperation,
			Deque<VLANTagAttributes> vlanTags,
			Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, 
			String customerName, 
			String customerAddress, 
			String circuitId, 
			String description,
			String virtualCircuitId,
			String serviceLevel,
			Byte priority,
			Set<Integer> customerVlanIDs,
			String externalServiceType,
			String serviceCircuitId) {
		// Only this constructor forwards a set of customer VLAN ids to the parent.
		super(interfaceId, interfaceRole, endpointVlanId, vlanOperation, vlanTags, bandwidth, customerName, customerAddress, circuitId, description, serviceLevel, priority, customerVlanIDs, externalServiceType);
		this.setServiceType(serviceType);
		this.setVirtualCircuitId(virtualCircuitId);
		this.setETreeLeafLocalToRoot(false);
		this.setServiceCircuitId(serviceCircuitId);
		this.setServiceVlanId(serviceVlanId);
	}
	
	private void setServiceType(EthernetServiceType serviceType) {
		// Null fails here with IllegalArgumentException from Validate, and the check below throws
		// for any type other than ELAN or ETREE before anything is stored.
		Validate.notNull(serviceType, "serviceType is null");
		if(!((serviceType == EthernetServiceType.ELAN) | (serviceType == EthernetServiceType.ETREE)))
			throw new IllegalArgumentException("Service type not valid: " + serviceType);
		// Because only the two accepted types reach this line, one boolean is enough for
		// getServiceType to rebuild the exact value.
		this.put(ELAN_SERVICE_TYPE, serviceType == EthernetServiceType.ELAN);
	}

	public EthernetServiceType getServiceType() {
		// With nothing stored under the key, false is passed as the default, so an instance built
		// with the no-argument constructor reports ETREE.
		if (this.get(ELAN_SERVICE_TYPE, false)) {
			return EthernetServiceType.ELAN;
		}
		return EthernetServiceType.ETREE;
	}

	private void setServiceCircuitId(String serviceCircuitId) {
		// No validation here, unlike setLeafVirtualCircuitId and setASN, so a null argument
		// reaches put unchecked.
		this.put(SERVICE_CIRCUIT_ID, serviceCircuitId);
	}
	public String getServiceCircuitId() {
		return this.get(SERVICE_CIRCUIT_ID, null);
	}

	/**
	 * Kept under the virtualCircuitId2 key, apart from the virtual circuit id given to the
	 * constructors; null is rejected.
	 */
	public void setLeafVirtualCircuitId(String virtualCircuitId) {
		Validate.notNull(virtualCircuitId, "virtualCircuitId is null");
		this.put(VIRTUAL_CIRCUIT_ID_2, virtualCircuitId);
	}

	public String getLeafVirtualCircuitId() {
		return this.get(VIRTUAL_CIRCUIT_ID_2, null);
	}

	public void setASN(String asn) {
		Validate.notNull(asn, "asn is null");
		this.put(VPLS_ASN, asn);
	}

	public String getASN() {
		return this.get(VPLS_ASN, null);
	}

	public void setETreeLeafLocalToRoot(boolean isOnSamePEAsRoot) {
		this.put(ETREE_LEAF_LOCAL_TO_ROOT, isOnSamePEAsRoot);
	}

	public boolean isETreeLeafLocalToRoot() {
		return this.get(ETREE_LEAF_LOCAL_TO_ROOT, false);
	}
	private void setServiceVlanId(String serviceVlanId) {
		this.put(SERVICE_VLAN_ID, serviceVlanId);
	}
	public String getServiceVlanId() {
		return this.get(SERVICE_VLAN_ID, null);
	}
	
}
