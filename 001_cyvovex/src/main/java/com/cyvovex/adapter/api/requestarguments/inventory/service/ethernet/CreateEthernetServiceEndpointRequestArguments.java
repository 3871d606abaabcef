/*
 * Holds the common arguments for creating an Ethernet service endpoint as named entries in the
 * inherited key-value store, read and written through the parent's get and put calls. Constructors
 * chain from the longest signatures down to the five-argument one, which sets the VLAN id, VLAN
 * operation, tag stack and external service type before any optional fields are added. The VLAN
 * tag stack is flattened into indexed keys by writeVlanTags and rebuilt by readVlanTags, so both
 * must use the same prefix and key naming. Most enum values are stored by name and turned back
 * with valueOf, while the interface role is stored as the enum object itself.
 */
package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Base class for services endpoints request arguments. This class provides the
 * appropriate constraints for the provisioning of an Ethernet service endpoint
 * without any required additional attributes. It also defines the common service
 * endpoint attributes.
 * 
 * 
 */
public abstract class CreateEthernetServiceEndpointRequestArguments extends EthernetServiceEndpointRequestArguments
{
	private static final long serialVersionUID = 1L;

	private static final String INTERFACE_ROLE = "interfaceRole";
	/**
	 * These constants are entry names in the inherited store; VLAN_ID and VLAN_TAG_TYPE also form
	 * the indexed tag keys, such as vlanTags.vlanId1.
	 */
	protected static final String VLAN_ID = "vlanId";
	@Deprecated
	protected static final String BANDWIDTH = "bandwidth";
	protected static final String DESCRIPTION = "description";
	protected static final String CUSTOMER_NAME= "customerName";
	protected static final String CUSTOMER_ADDRESS= "customerAddress";
	protected static final String CIRCUIT_ID = "circuitId";
	protected static final String UPSTREAM_INTERFACE_ID = "upstreamInterfaceId";
	protected static final String DOWNSTREAM_NE_NAME = "downstreamNEName";
	protected static final String DOWNSTREAM_NE_ROLE = "downstreamNERole";
	protected static final String EXTERNAL_SERVICE_TYPE = "externalServiceType";
	private static final String VLAN_OPERATION = "vlanOperation";
	private static final String VLAN_TAGS = "vlanTags";
	private static final String VLAN_TAG_TYPE = "vlanTagType";
	private static final String SERVICE_LEVEL = "serviceLevel";
	private static final String PRIORITY = "priority";

	public CreateEthernetServiceEndpointRequestArguments()
	{}

	/**
	 * Single-tag shortcut. A non-null vlanId yields operation MATCH and a one-element stack
	 * holding that id and tag type, while a null vlanId yields NONE and an empty stack. A vlanId
	 * that is not a decimal short, such as "abc" or "40000", makes buildSingleVlanTag throw
	 * NumberFormatException.
	 */
	public CreateEthernetServiceEndpointRequestArguments(final InventoryId interfaceId, final String vlanId,
			final VLANTagType vlanTagType, final String externalServiceType)
	{
		this(interfaceId, vlanId, getVLANOperationForTransparentEndpoint(vlanId),
				buildSingleVlanTag(vlanId, vlanTagType), externalServiceType);
	}

	/**
	 * Every other constructor ends here. vlanOperation, vlanTags and externalServiceType must be
	 * non-null or Validate throws IllegalArgumentException, but vlanId is stored without a check
	 * and so may be null.
	 */
	public CreateEthernetServiceEndpointRequestArguments(final InventoryId interfaceId, final String vlanId,
			final VLANTagOperation vlanOperation, final Deque<VLANTagAttributes> vlanTags,
			final String externalServiceType)
	{
		super(interfaceId);
		this.setVlanId(vlanId);
		this.setVlanOperation(vlanOperation);
		this.setVlanTags(vlanTags);
		this.setExternalServiceType(externalServiceType);
	}

	/**
	 * Derives the VLAN operation and tag stack the same way as the four-argument constructor, then
	 * passes everything on to the full constructor.
	 */
	public CreateEthernetServiceEndpointRequestArguments(final InventoryId interfaceId, 
			final EthernetInterfaceRole interfaceRole, 
			final String vlanId,
			final VLANTagType vlanTagType, 
			final Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth,
			final String customerName, 
			final String customerAddress,
			final String circuitId,
			final String description, 
			final String serviceLevel,
			final Byte priority,
			final String externalServiceType)
	{
		this(interfaceId, interfaceRole, vlanId, getVLANOperationForTransparentEndpoint(vlanId),
				buildSingleVlanTag(vlanId, vlanTagType), bandwidth, customerName, customerAddress, circuitId, description, 
				serviceLevel, priority, externalServiceType);
	}

	/**
	 * interfaceRole, bandwidth and priority are optional and skipped when null. customerName,
	 * customerAddress, circuitId, description and serviceLevel go through setters that reject
	 * null, so callers must supply all five.
	 */
	public CreateEthernetServiceEndpointRequestArguments(final InventoryId interfaceId,
			final EthernetInterfaceRole interfaceRole, 
			final String endpointVlanId, 
			final VLANTagOperation vlanOperation,
			final Deque<VLANTagAttributes> vlanTags,
			final Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth, 
			final String customerName,
			final String customerAddress,
			final String circuitId,
			final String description, 
			final String serviceLevel, 
			final Byte priority,
			final String externalServiceType)
	{
		this(interfaceId, endpointVlanId, vlanOperation, vlanTags, externalServiceType);

		// Checked here because setInterfaceRole rejects null.
		if (interfaceRole != null)
		{
			this.setInterfaceRole(interfaceRole);
		}

		if (bandwidth != null)
		{
			this.setBandwidthProfiles(bandwidth);
		}

		// The Byte is unboxed only after this check; passing a null Byte to setPriority(byte)
		// would throw NullPointerException.
		if (priority != null) {
			this.setPriority(priority);
		}

		this.setCustomerName(customerName);
		this.setCustomerAddress(customerAddress);
		this.setCircuitId(circuitId);
		this.setDescription(description);
		this.setServiceLevel(serviceLevel);
	}

	/**
	 * The stack holds at most one tag. For vlanId "100" the result is a single entry with id 100.
	 * The deque is never null, which setVlanTags requires.
	 */
	protected static Deque<VLANTagAttributes> buildSingleVlanTag(final String vlanId, final VLANTagType vlanTagType)
	{
		Deque<VLANTagAttributes> vlanTagAttributes = new ArrayDeque<VLANTagAttributes>();
		if (vlanId != null)
		{
			Short shortVlanId = Short.valueOf(vlanId);
			VLANTagAttributes vlanTag = new VLANTagAttributes(shortVlanId, vlanTagType);
			vlanTagAttributes.push(vlanTag);
		}
		return vlanTagAttributes;
	}

	/**
	 * Paired with buildSingleVlanTag, so the operation agrees with whether the tag stack is empty.
	 */
	protected static VLANTagOperation getVLANOperationForTransparentEndpoint(final String vlanId)
	{
		return vlanId != null ? VLANTagOperation.MATCH : VLANTagOperation.NONE;
	}

	public Deque<VLANTagAttributes> getVlanTags()
	{
		return readVlanTags(VLAN_TAGS);
	}

	/**
	 * Reads prefix+vlanId1, prefix+vlanId2 and so on, stopping at the first missing index, so a
	 * gap ends the list. For example, with vlanTags.vlanId1=10 and vlanTags.vlanId2=20 present,
	 * the result is [10, 20]. A missing tag type gives a null type, and a stored name not in
	 * VLANTagType makes valueOf throw IllegalArgumentException. Because the method is protected
	 * and takes the attribute name, it can read a stack stored under any prefix.
	 */
	protected Deque<VLANTagAttributes> readVlanTags(final String attrName)
	{
		final String prefix = attrName + ".";

		Deque<VLANTagAttributes> vlanTags = new ArrayDeque<VLANTagAttributes>();
		int i = 1;

		Short vlanId = this.get(prefix + VLAN_ID + i, null);

		while (vlanId != null)
		{
			// vlanTagType
			final String tagType = this.get(prefix + VLAN_TAG_TYPE + i, null);
			final VLANTagType vlanTagType = tagType != null ? VLANTagType.valueOf(tagType) : null;
			VLANTagAttributes vlanTag = new VLANTagAttributes(vlanId, vlanTagType);
			vlanTags.add(vlanTag);

			i++;

			vlanId = this.get(prefix + VLAN_ID + i, null);
		}
		return vlanTags;
	}

	public void setVlanTags(final Deque<VLANTagAttributes> vlanTags)
	{
		Validate.notNull(vlanTags, VLAN_TAGS + " is null");
		writeVlanTags(VLAN_TAGS, vlanTags);
	}

	/**
	 * Writes tags in the deque's iteration order, head first, starting at index 1. readVlanTags
	 * rebuilds them in that order with add, so a round trip keeps the order; a tag added by push
	 * sits at the head and lands at index 1. The tag type is written only when non-null, which
	 * matches the null fallback on read.
	 */
	protected void writeVlanTags(final String attrName, final Deque<VLANTagAttributes> vlanTags)
	{
		final String prefix = attrName + ".";
		int i = 1;
		for (VLANTagAttributes vlanTagAttributes:vlanTags)
		{
			this.put(prefix + VLAN_ID + i, vlanTagAttributes.getVlanId());			
			
			if (vlanTagAttributes.getTagType() != null)
				this.put(prefix + VLAN_TAG_TYPE + i, vlanTagAttributes.getTagType().name());
			
			i++;
		}
	}

	/**
	 * Returns the plain endpoint VLAN id string given to the constructor, which is stored
	 * separately from the numeric ids inside the tag stack.
	 */
	public String getVlanId()
	{
		return get(VLAN_ID, null);
	}

	private void setVlanId(final String vlanId)
	{
		this.put(VLAN_ID, vlanId);
	}

	/**
	 * The role is stored as the enum object rather than its name, so it is read back by a direct
	 * cast.
	 */
	public EthernetInterfaceRole getInterfaceRole()
	{
		Object interfaceRole = this.get(INTERFACE_ROLE, null);
		return (EthernetInterfaceRole) interfaceRole;
	}

	/**
	 * Null is rejected first by Validate; any role outside the supported ids throws
	 * IllegalArgumentException naming the role's label.
	 */
	public void setInterfaceRole(final EthernetInterfaceRole interfaceRole)
	{
		Validate.notNull(interfaceRole, INTERFACE_ROLE + " is null");
		final int id = interfaceRole.getId();
		// only roles with ids 3, 4 and 1 are supported
		if (id == 3 || id == 4 || id == 1) {
			this.put(INTERFACE_ROLE, interfaceRole);
		}
		else
		{
			throw new IllegalArgumentException("Unsupported " + INTERFACE_ROLE + " value: "
					+ interfaceRole.getLabel());
		}
	}

	public String getExternalServiceType()
	{
		return get(EXTERNAL_SERVICE_TYPE, null);
	}

	/**
	 * The setter is protected, so only constructors and subclasses set this value. Every argument
	 * constructor calls it, which makes a non-null value required.
	 */
	protected void setExternalServiceType(final String externalServiceType)
	{
		Validate.notNull(externalServiceType, "externalServiceType is null");
		this.put(EXTERNAL_SERVICE_TYPE, externalServiceType);
	}

	public String getDescription()
	{
		return this.get(DESCRIPTION, null);
	}

	public void setDescription(final String description)
	{
		Validate.notNull(description, DESCRIPTION + " is null");
		this.put(DESCRIPTION, description);
	}

	public String getCustomerName()
	{
		return this.get(CUSTOMER_NAME, null);
	}

	public void setCustomerName(final String customerName)
	{
		Validate.notNull(customerName, CUSTOMER_NAME + " is null");
		this.put(CUSTOMER_NAME, customerName);
	}

	public String getCustomerAddress()
	{
		return this.get(CUSTOMER_ADDRESS, null);
	}

	public void setCustomerAddress(final String customerAddress)
	{
		Validate.notNull(customerAddress, CUSTOMER_ADDRESS + " is null");
		this.put(CUSTOMER_ADDRESS, customerAddress);
	}

	public String getCircuitId()
	{
		return this.get(CIRCUIT_ID, null);
	}

	public void setCircuitId(final String circuitId)
	{
		Validate.notNull(circuitId, CIRCUIT_ID + " is null");
		this.put(CIRCUIT_ID, circuitId);
	}

	public void setUpstreamInterfaceId(final InventoryId upstreamInterfaceId)
	{
		Validate.notNull(upstreamInterfaceId, UPSTREAM_INTERFACE_ID + " is null");
		this.put(UPSTREAM_INTERFACE_ID, upstreamInterfaceId);
	}

	public InventoryId getUpstreamInterfaceId()
	{
		return get(UPSTREAM_INTERFACE_ID, null);
	}

	public void setDownstreamNEName(final String downstreamNEName)
	{
		Validate.notNull(downstreamNEName, DOWNSTREAM_NE_NAME + " is null");
		this.put(DOWNSTREAM_NE_NAME, downstreamNEName);
	}

	public String getDownstreamNEName()
	{
		return this.get(DOWNSTREAM_NE_NAME, null);
	}

	/**
	 * Stored as the enum name; getDownstreamNERole turns it back with valueOf and returns null
	 * when the entry is absent.
	 */
	public void setDownstreamNERole(final EthernetServiceEndpointRole downstreamNERole)
	{
		Validate.notNull(downstreamNERole, DOWNSTREAM_NE_ROLE + " is null");
		this.put(DOWNSTREAM_NE_ROLE, downstreamNERole.name());
	}

	public EthernetServiceEndpointRole getDownstreamNERole()
	{
		String role = this.get(DOWNSTREAM_NE_ROLE, null);
		return role != null ? EthernetServiceEndpointRole.valueOf(role) : null;
	}

	/**
	 * The value is stored by name in setVlanOperation; this returns null when the entry is absent.
	 */
	public VLANTagOperation getVlanOperation()
	{
		String oper = this.get(VLAN_OPERATION, null);
		return oper != null ? VLANTagOperation.valueOf(oper) : null;
	}

	private void setVlanOperation(final VLANTagOperation vlanOperation)
	{
		Validate.notNull(vlanOperation, VLAN_OPERATION + " is null");
		this.put(VLAN_OPERATION, vlanOperation.name());
	}

	public String getServiceLevel()
	{
		return get(SERVICE_LEVEL, null);
	}

	public void setServiceLevel(final String serviceLevel)
	{
		Validate.notNull(serviceLevel, SERVICE_LEVEL + " is null");
		this.put(SERVICE_LEVEL, serviceLevel);
	}

	public Byte getPriority()
	{
		return this.get(PRIORITY, null);
	}

	/**
	 * Accepts 0 through 7 inclusive. For example, 5 is stored, while 8 or -1 throws
	 * IllegalArgumentException. The value is stored boxed as a Byte, which getPriority returns.
	 */
	public void setPriority(final byte priority)
	{
		if (priority < 0 | priority > 7)
		{
			throw new IllegalArgumentException(PRIORITY + " value not valid: " + priority);
		}
		this.put(PRIORITY, priority);
	}

}
