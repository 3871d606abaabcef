/*
 * Extends the common endpoint arguments with user-facing port attributes, kept in the same
 * inherited key-value store: a set of customer VLAN ids, port auto-negotiation and port speed. Its
 * constructors forward unchanged to the parent's, except the full one, which also applies customer
 * VLAN ids when they are given. The getters supply defaults for unset auto-negotiation and, in the
 * deprecated form, for port speed.
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;

import java.util.Deque;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Request arguments for services endpoints that create a user-facing service
 * and therefore requires UNI attributes, such as user labeled users information,
 * bandwidth, service level, etc.
 * 
 * 
 */
public abstract class CreateEthernetServiceEndpointWithUNIAttributesRequestArguments extends
		CreateEthernetServiceEndpointRequestArguments
{

	private static final long serialVersionUID = 1L;

	private static final String CUSTOMER_VLAN_IDS = "customerVlanIDs";
	private static final String AUTO_NEGOTIATION = "uniPortAutoNegotiation";
	private static final String PORT_SPEED = "uniPortSpeed";

	public CreateEthernetServiceEndpointWithUNIAttributesRequestArguments()
	{
	}

	public CreateEthernetServiceEndpointWithUNIAttributesRequestArguments(final InventoryId interfaceId,
			final String vlanId, final VLANTagType vlanTagType, final String externalServiceType)
	{
		super(interfaceId, vlanId, vlanTagType, externalServiceType);
	}

	public CreateEthernetServiceEndpointWithUNIAttributesRequestArguments(final InventoryId interfaceId,
			final String endpointVlanId, final VLANTagOperation vlanOperation, final Deque<VLANTagAttributes> vlanTags,
			final String externalServiceType)
	{
		super(interfaceId, endpointVlanId, vlanOperation, vlanTags, externalServiceType);
	}

	public CreateEthernetServiceEndpointWithUNIAttributesRequestArguments(final InventoryId interfaceId,
			final EthernetInterfaceRole interfaceRole, final String vlanId, final VLANTagType vlanTagType,
			final Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, final String customerName,
			final String customerAddress,
			final String circuitId, final String description, final String serviceLevel, 
			final Byte priority,
			final String externalServiceType)
	{
		super(interfaceId, interfaceRole, vlanId, vlanTagType, bandwidth, customerName, customerAddress,
				circuitId, description, serviceLevel, priority, externalServiceType);
	}

	/**
	 * This is the only constructor that takes customerVlanIDs. A null set is skipped, while an
	 * empty set reaches setCustomerVlanIDs and throws.
	 */
	public CreateEthernetServiceEndpointWithUNIAttributesRequestArguments(final InventoryId interfaceId,
			final EthernetInterfaceRole interfaceRole, final String endpointVlanId,
			final VLANTagOperation vlanOperation, final Deque<VLANTagAttributes> vlanTags,
			final Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, final String customerName,
			final String customerAddress,
			final String circuitId, final String description, final String serviceLevel,
			final Byte priority,
			final Set<Integer> customerVlanIDs, final String externalServiceType)
	{
		super(interfaceId, interfaceRole, endpointVlanId, vlanOperation, vlanTags, bandwidth, customerName,
				customerAddress, circuitId, description, serviceLevel, priority, externalServiceType);

		if (customerVlanIDs != null) {
			this.setCustomerVlanIDs(customerVlanIDs);
		}
	}

	/**
	 * Validate.noNullElements also rejects a null set, so either check throws
	 * IllegalArgumentException. The set object passed in is the one handed to put.
	 */
	public void setCustomerVlanIDs(final Set<Integer> customerVlanIDs)
	{
		Validate.noNullElements(customerVlanIDs, CUSTOMER_VLAN_IDS + " is null or has null elements");
		Validate.notEmpty(customerVlanIDs, CUSTOMER_VLAN_IDS + " is empty");

		this.put(CUSTOMER_VLAN_IDS, customerVlanIDs);
	}

	public Set<Integer> getCustomerVlanIDs()
	{
		return this.get(CUSTOMER_VLAN_IDS, null);
	}

	public void setAutoNegotiation(final boolean autoNegotiation)
	{
		this.put(AUTO_NEGOTIATION, autoNegotiation);
	}

	/**
	 * Returns true when never set, so auto-negotiation is on by default.
	 */
	public boolean getAutoNegotiation()
	{
		return this.get(AUTO_NEGOTIATION, Boolean.TRUE);
	}

	public void setPortSpeed(final int portSpeed)
	{
		this.put(PORT_SPEED, portSpeed);
	}

	/**
	 * Falls back to 1000 when unset, which hides whether a speed was supplied;
	 * getPortSpeedWithNullDefault returns null in that case instead.
	 */
	@Deprecated
	public int getPortSpeed()
	{
		return this.get(PORT_SPEED, Integer.valueOf(1000));
	}

	public Integer getPortSpeedWithNullDefault()
	{
		return this.get(PORT_SPEED, null);
	}
}
