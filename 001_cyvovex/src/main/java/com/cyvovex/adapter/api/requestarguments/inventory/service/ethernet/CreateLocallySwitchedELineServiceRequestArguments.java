package com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;

import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Generic API object for locally switched E-Line ethernet services.
 */
public class CreateLocallySwitchedELineServiceRequestArguments extends CreateProviderEdgeEthernetServiceEndpointRequestArguments {
    /**
     * Every far end value is kept in the same inherited attribute store as the near end values,
     * under the key names below, so these keys must stay distinct from the near end keys or one
     * end would overwrite the other.
     */
    private static final long serialVersionUID = 1L;

    /** The far end interface id attribute name */
    protected static final String FAR_END_INTERFACE_ID = "farEndInterfaceId";

    /** The far end interface role attribute name */
    private static final String FAR_END_INTERFACE_ROLE = "farEndInterfaceRole";

    /** The far end vlan id attribute name */
    protected static final String FAR_END_VLAN_ID = "farEndVlanId";

    /** The far end vlan operation attribute name */
    private static final String FAR_END_VLAN_OPERATION = "farEndVlanOperation";

    /** The far end vlan tags attribute name */
    private static final String FAR_END_VLAN_TAGS = "farEndVlanTags";

    /** The far end service description attribute name */
    protected static final String FAR_END_SERVICE_DESCRIPTION = "farEndServiceDescription";

    /** The far end downstream device name */
    protected static final String FAR_END_DOWNSTREAM_NE_NAME = "farEndDownstreamNEName";

    /** The far end downstream device role */
    protected static final String FAR_END_DOWNSTREAM_NE_ROLE = "farEndDownstreamNERole";

    /** The far end ingress bandwidth profile attribute name */
    private static final String FAR_END_INGRESS_PROFILE_ATTR_NAME = "farEndingressBandwidthProfile";
    /**
     * These key strings are the stored attribute names, so changing one means values already
     * stored under the old name are no longer found. For example, INGRESS_CS3 maps to
     * "farEndingressCS3bandwidthProfile".
     */
    private static final String FAR_END_INGRESS_CS0_PROFILE_ATTR_NAME = "farEndingressCS0bandwidthProfile";
    private static final String FAR_END_INGRESS_CS1_PROFILE_ATTR_NAME = "farEndingressCS1bandwidthProfile";
    private static final String FAR_END_INGRESS_CS2_PROFILE_ATTR_NAME = "farEndingressCS2bandwidthProfile";
    private static final String FAR_END_INGRESS_CS3_PROFILE_ATTR_NAME = "farEndingressCS3bandwidthProfile";
    private static final String FAR_END_INGRESS_CS4_PROFILE_ATTR_NAME = "farEndingressCS4bandwidthProfile";
    private static final String FAR_END_INGRESS_CS5_PROFILE_ATTR_NAME = "farEndingressCS5bandwidthProfile";
    private static final String FAR_END_INGRESS_CS6_PROFILE_ATTR_NAME = "farEndingressCS6bandwidthProfile";
    private static final String FAR_END_INGRESS_CS7_PROFILE_ATTR_NAME = "farEndingressCS7bandwidthProfile";

    /** The far end egress bandwidth profile attribute name */
    private static final String FAR_END_EGRESS_PROFILE_ATTR_NAME = "farEndegressBandwidthProfile";
    private static final String FAR_END_EGRESS_CS0_PROFILE_ATTR_NAME = "farEndegressCS0bandwidthProfile";
    private static final String FAR_END_EGRESS_CS1_PROFILE_ATTR_NAME = "farEndegressCS1bandwidthProfile";
    private static final String FAR_END_EGRESS_CS2_PROFILE_ATTR_NAME = "farEndegressCS2bandwidthProfile";
    private static final String FAR_END_EGRESS_CS3_PROFILE_ATTR_NAME = "farEndegressCS3bandwidthProfile";
    private static final String FAR_END_EGRESS_CS4_PROFILE_ATTR_NAME = "farEndegressCS4bandwidthProfile";
    private static final String FAR_END_EGRESS_CS5_PROFILE_ATTR_NAME = "farEndegressCS5bandwidthProfile";
    private static final String FAR_END_EGRESS_CS6_PROFILE_ATTR_NAME = "farEndegressCS6bandwidthProfile";
    private static final String FAR_END_EGRESS_CS7_PROFILE_ATTR_NAME = "farEndegressCS7bandwidthProfile";

    /**
     * Construct a CreateLocallySwitchedELineServiceRequestArguments instance.
     */
    public CreateLocallySwitchedELineServiceRequestArguments() {
        super();
    }

    /**
     * Constructs a CreateLocallySwitchedELineServiceRequestArguments instance.
     * 
     * @param nearEndInterfaceId
     *            the near end EndPointAgent interface id
     * @param farEndInterfaceId
     *            the far end EndPointAgent interface id
     * @param nearEndEndpointVlanId
     *            the near end EndPointAgent vlan id
     * @param farEndEndpointVlanId
     *            the far end EndPointAgent vlan id
     * @param nearEndVlanTagType
     *            the near end EndPointAgent vlan tag type
     * @param farEndVlanTagType
     *            the far end EndPointAgent vlan tag type
     * @param externalServiceType
     *            the service type
     */
    public CreateLocallySwitchedELineServiceRequestArguments(InventoryId nearEndInterfaceId,
                                                             InventoryId farEndInterfaceId,
                                                             String nearEndEndpointVlanId,
                                                             String farEndEndpointVlanId,
                                                             VLANTagType nearEndVlanTagType,
                                                             VLANTagType farEndVlanTagType,
                                                             String externalServiceType) {
        // The superclass stores the near end first. If a far end check below then throws, the
        // constructor fails and the partly filled instance is never returned.
        super(nearEndInterfaceId, nearEndEndpointVlanId, nearEndVlanTagType, externalServiceType);

        setFarEndInterfaceId(farEndInterfaceId);
        setFarEndVlanId(farEndEndpointVlanId);

        // With this constructor the far end operation is derived from the far end vlan id. The
        // tags are always a single tag built from that id and the given tag type.
        final VLANTagOperation farEndVlanOperation = getVLANOperationForTransparentEndpoint(farEndEndpointVlanId);
        setFarEndVlanOperation(farEndVlanOperation);
        setFarEndVlanTags(buildSingleVlanTag(farEndEndpointVlanId, farEndVlanTagType));
    }

    /**
     * Constructor for Multiple VLANs
     * 
     * @param nearEndInterfaceId
     *            - The interface id the near end vlan endpoint belongs to
     * @param farEndInterfaceId
     *            - The interface id the far end vlan endpoint belongs to
     * @param nearEndEndpointVlanId
     *            - The vlan associated with the near end vlan endpoint
     * @param farEndEndpointVlanId
     *            - The vlan associated with the far end vlan endpoint
     * @param nearEndVlanOperation
     *            - The near end endpoint VLAN operation
     * @param nearEndVlanTags
     *            - The near end endpoint Vlan tags
     * @param farEndVlanOperation
     *            - The far end endpoint VLAN operation
     * @param farEndVlanTags
     *            - The far end endpoint Vlan tags
     * @param externalServiceType
     *            - The external service type
     */
    public CreateLocallySwitchedELineServiceRequestArguments(InventoryId nearEndInterfaceId,
                                                             InventoryId farEndInterfaceId,
                                                             String nearEndEndpointVlanId,
                                                             String farEndEndpointVlanId,
                                                             VLANTagOperation nearEndVlanOperation,
                                                             Deque<VLANTagAttributes> nearEndVlanTags,
                                                             VLANTagOperation farEndVlanOperation,
                                                             Deque<VLANTagAttributes> farEndVlanTags,
                                                             String externalServiceType) {
        // Unlike the single tag constructors, the far end operation and tags are used exactly as
        // given. Both must be non-null, or the setters below throw IllegalArgumentException.
        super(nearEndInterfaceId, nearEndEndpointVlanId, nearEndVlanOperation, nearEndVlanTags, externalServiceType);

        setFarEndInterfaceId(farEndInterfaceId);
        setFarEndVlanId(farEndEndpointVlanId);
        setFarEndVlanOperation(farEndVlanOperation);
        setFarEndVlanTags(farEndVlanTags);
    }

    /**
     * Constructs a CreateLocallySwitchedELineServiceRequestArguments instance with the provided values.
     * 
     * @param nearEndInterfaceId
     *            the near end EndPointAgent interface id
     * @param farEndInterfaceId
     *            the far end EndPointAgent interface id
     * @param nearEndInterfaceRole
     *            the near end EndPointAgent interface role
     * @param farEndInterfaceRole
     *            the far end EndPointAgent interface role
     * @param nearEndEndpointVlanId
     *            the near end EndPointAgent vlan id
     * @param farEndEndpointVlanId
     *            the far end EndPointAgent vlan id
     * @param nearEndVlanTagType
     *            the near end EndPointAgent vlan tag type
     * @param farEndVlanTagType
     *            the far end EndPointAgent vlan tag type
     * @param nearEndBandwidthProfiles
     *            the near end EndPointAgent bandwidth profiles
     * @param farEndBandwidthProfiles
     *            the far end EndPointAgent bandwidth profiles
     * @param customerName
     *            the customer name
     * @param customerAddress
     *            the customer address
     * @param circuitId
     *            the circuit id
     * @param nearEndServiceDescription
     *            the near end service description
     * @param farEndServiceDescription
     *            the far end service description
     * @param serviceLevel
     *            the service level
     * @param priority
     *            the service priority
     * @param externalServiceType
     *            the external service type
     */
    public CreateLocallySwitchedELineServiceRequestArguments(InventoryId nearEndInterfaceId,
                                                             InventoryId farEndInterfaceId,
                                                             EthernetInterfaceRole nearEndInterfaceRole,
                                                             EthernetInterfaceRole farEndInterfaceRole,
                                                             String nearEndEndpointVlanId,
                                                             String farEndEndpointVlanId,
                                                             VLANTagType nearEndVlanTagType,
                                                             VLANTagType farEndVlanTagType,
                                                             Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> nearEndBandwidthProfiles,
                                                             Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> farEndBandwidthProfiles,
                                                             String customerName,
                                                             String customerAddress,
                                                             String circuitId,
                                                             String nearEndServiceDescription,
                                                             String farEndServiceDescription,
                                                             String serviceLevel,
                                                             Byte priority, String externalServiceType) {
        super(nearEndInterfaceId, nearEndInterfaceRole, nearEndEndpointVlanId, nearEndVlanTagType,
              nearEndBandwidthProfiles, customerName, customerAddress, circuitId, nearEndServiceDescription,
              serviceLevel, priority, externalServiceType);

        setFarEndInterfaceId(farEndInterfaceId);
        // The far end role is optional here. When it is null, no role key is written and
        // getFarEndInterfaceRole returns null.
        if (farEndInterfaceRole != null)
            setFarEndInterfaceRole(farEndInterfaceRole);
        setFarEndVlanId(farEndEndpointVlanId);
        final VLANTagOperation farEndVlanOperation = getVLANOperationForTransparentEndpoint(farEndEndpointVlanId);
        setFarEndVlanOperation(farEndVlanOperation);
        setFarEndVlanTags(buildSingleVlanTag(farEndEndpointVlanId, farEndVlanTagType));
        // Unlike the role and the profiles, the far end description is required by this
        // constructor. A null description throws IllegalArgumentException.
        setFarEndServiceDescription(farEndServiceDescription);
        // When the profiles map is null, no far end profile keys are written and
        // getFarEndBandwidthProfiles returns an empty map.
        if (farEndBandwidthProfiles != null)
            setFarEndBandwidthProfiles(farEndBandwidthProfiles);
    }

    /**
     * Constructor for Multiple Vlans
     * 
     * @param nearEndInterfaceId
     *            - the near end interface id
     * @param farEndInterfaceId
     *            - the far end interface id
     * @param nearEndInterfaceRole
     *            - the near end interface role
     * @param farEndInterfaceRole
     *            - the far end interface role
     * @param nearEndEndpointVlanId
     *            - the vlan id for the near end vlan endpoint
     * @param farEndEndpointVlanId
     *            - the vlan id for the far end vlan endpoint
     * @param nearEndVlanOperation
     *            - the vlan operation for the near end vlan endpoint
     * @param nearEndVlanTags
     *            - the vlan tags for the near end vlan endpoint
     * @param farEndVlanOperation
     *            - the vlan operation for the far end vlan endpoint
     * @param farEndVlanTags
     *            - the vlan tags for the far end vlan endpoint
     * @param nearEndBandwidthProfiles
     *            - the near end bandwidth profiles
     * @param farEndBandwidthProfiles
     *            - the far end bandwidth profiles
     * @param customerName
     *            - the customer name
     * @param customerAddress
     *            - the customer address
     * @param circuitId
     *            - the circuit id
     * @param nearEndServiceDescription
     *            - the near end service description
     * @param farEndServiceDescription
     *            - the far end service description
     * @param serviceLevel
     *            - the service level
     * @param priority
     *            - the service priority
     * @param customerVlanIDs
     *            The customer vlan IDs associated with the vlans
     * @param externalServiceType
     *            - The external service type
     */
    public CreateLocallySwitchedELineServiceRequestArguments(InventoryId nearEndInterfaceId,
                                                             InventoryId farEndInterfaceId,
                                                             EthernetInterfaceRole nearEndInterfaceRole,
                                                             EthernetInterfaceRole farEndInterfaceRole,
                                                             String nearEndEndpointVlanId,
                                                             String farEndEndpointVlanId,
                                                             VLANTagOperation nearEndVlanOperation,
                                                             Deque<VLANTagAttributes> nearEndVlanTags,
                                                             VLANTagOperation farEndVlanOperation,
                                                             Deque<VLANTagAttributes> farEndVlanTags,
                                                             Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> nearEndBandwidthProfiles,
                                                             Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> farEndBandwidthProfiles,
                                                             String customerName,
                                                             String customerAddress,
                                                             String circuitId,
                                                             String nearEndServiceDescription,
                                                             String farEndServiceDescription,
                                                             String serviceLevel,
                                                             Byte priority,
                                                             Set<Integer> customerVlanIDs,
                                                             String externalServiceType) {
        super(nearEndInterfaceId, nearEndInterfaceRole, nearEndEndpointVlanId, nearEndVlanOperation, nearEndVlanTags,
              nearEndBandwidthProfiles, customerName, customerAddress, circuitId, nearEndServiceDescription,
              serviceLevel, priority, customerVlanIDs, externalServiceType);

        setFarEndInterfaceId(farEndInterfaceId);
        // As in the single tag constructor, the role and the profiles are optional, while the
        // description must be non-null.
        if (farEndInterfaceRole != null)
            setFarEndInterfaceRole(farEndInterfaceRole);
        setFarEndVlanId(farEndEndpointVlanId);
        setFarEndVlanOperation(farEndVlanOperation);
        setFarEndVlanTags(farEndVlanTags);
        setFarEndServiceDescription(farEndServiceDescription);
        if (farEndBandwidthProfiles != null)
            setFarEndBandwidthProfiles(farEndBandwidthProfiles);
    }

    /**
     * Get the near end interface id.
     * <p>
     * Note: this is an alias of getInventoryId inherited from CreateProviderEdgeEthernetServiceEndpointRequestArguments
     * 
     * @return the near end interface id
     */
    public InventoryId getNearEndInterfaceId() {
        // The near end has no key of its own. It is read from the inherited inventory id.
        return super.getInventoryId();
    }

    /**
     * Get the near end service description.
     * <p>
     * Note: this is an alias of getDescription inherited from CreateProviderEdgeEthernetServiceEndpointRequestArguments
     * 
     * @return the near end service description
     */
    public String getNearEndServiceDescription() {
        // The near end description is likewise read from the inherited description attribute.
        return super.getDescription();
    }

    /**
     * 
     * @param farEndInterfaceId
     *            the farEndInterfaceId to set
     */
    private void setFarEndInterfaceId(InventoryId farEndInterfaceId) {
        // Validate.notNull throws IllegalArgumentException, so a far end interface id is always
        // present once construction succeeds.
        Validate.notNull(farEndInterfaceId, "farEndInterfaceId is null");
        put(FAR_END_INTERFACE_ID, farEndInterfaceId);
    }

    /**
     * 
     * @return the farEndInterfaceId
     */
    public InventoryId getFarEndInterfaceId() {
        return get(FAR_END_INTERFACE_ID, null);
    }

    /**
     * Set the far end interface role
     * 
     * @param farEndInterfaceRole
     *            the far end interface role
     */
    public void setFarEndInterfaceRole(EthernetInterfaceRole farEndInterfaceRole) {
        Validate.notNull(farEndInterfaceRole, "farEndInterfaceRole is null");

        // Only roles with id 1, 3 or 4 are accepted. Any other role throws before anything is
        // stored, so an earlier stored role stays unchanged.
        int id = farEndInterfaceRole.getId();
        switch (id) {
        case 1:
        case 3:
        case 4:
            break;

        default:
            throw new IllegalArgumentException("Unsupported farEndInterfaceRole value: "
                    + farEndInterfaceRole.getLabel());
        }

        // The role is stored as the enum object itself. The operation and the downstream role are
        // stored by name instead.
        put(FAR_END_INTERFACE_ROLE, farEndInterfaceRole);
    }

    /**
     * Get the far end interface role
     * 
     * @return the far end interface role
     */
    public EthernetInterfaceRole getFarEndInterfaceRole() {
        // The cast relies on this key only ever being written by setFarEndInterfaceRole. Any other
        // type stored here would throw ClassCastException.
        Object interfaceRole = get(FAR_END_INTERFACE_ROLE, null);
        return (EthernetInterfaceRole) interfaceRole;
    }

    /**
     * 
     * @param farEndEndpointVlanId
     *            the far end EndPointAgent vlan id to set
     */
    private void setFarEndVlanId(String farEndEndpointVlanId) {
        // This is the only far end setter with no null check, so the vlan id is passed to put as
        // given, even when it is null.
        put(FAR_END_VLAN_ID, farEndEndpointVlanId);
    }

    /**
     * 
     * @return the far end EndPointAgent vlan id
     */
    public String getFarEndVlanId() {
        return get(FAR_END_VLAN_ID, null);
    }

    /**
     * Get the far end vlan operation associated with the service.
     * 
     * @return the vlan operation
     */
    public VLANTagOperation getFarEndVlanOperation() {
        // Values are stored by constant name and converted back with valueOf. Renaming a
        // VLANTagOperation constant therefore makes stored values unreadable, because valueOf
        // throws IllegalArgumentException for an unknown name.
        String oper = get(FAR_END_VLAN_OPERATION, null);
        return (oper != null) ? VLANTagOperation.valueOf(oper) : null;
    }

    /**
     * 
     * @param farEndVlanOperation
     *            the far end EndPointAgent VLAN operation to set
     */
    private void setFarEndVlanOperation(VLANTagOperation farEndVlanOperation) {
        Validate.notNull(farEndVlanOperation, "farEndVlanOperation is null");
        // Only the name string is stored, not the enum object.
        put(FAR_END_VLAN_OPERATION, farEndVlanOperation.name());
    }

    /**
     * Get the far end vlan tags
     * 
     * @return the far end vlan tags associated with the service.
     */
    public Deque<VLANTagAttributes> getFarEndVlanTags() {
        return readVlanTags(FAR_END_VLAN_TAGS);
    }

    /**
     * Set the far end vlan tags
     * 
     * @param farEndVlanTags
     *            the vlan tags to set
     */
    private void setFarEndVlanTags(Deque<VLANTagAttributes> farEndVlanTags) {
        Validate.notNull(farEndVlanTags, "farEndVlanTags is null");
        // A null deque is rejected here, before writeVlanTags is reached.
        writeVlanTags(FAR_END_VLAN_TAGS, farEndVlanTags);
    }

    /**
     * Set the far end service description.
     * 
     * @param farEndServiceDescription
     *            the far end service description
     */
    public void setFarEndServiceDescription(String farEndServiceDescription) {
        // Null is rejected, but an empty string is stored as given.
        Validate.notNull(farEndServiceDescription, "farEndServiceDescription is null");
        put(FAR_END_SERVICE_DESCRIPTION, farEndServiceDescription);
    }

    /**
     * Get the far end service description.
     * 
     * @return the far end service description
     */
    public String getFarEndServiceDescription() {
        return get(FAR_END_SERVICE_DESCRIPTION, null);
    }

    /**
     * Set the far end downstream NE name.
     * 
     * @param farEndDownstreamNEName
     *            the name of downstream network element
     */
    public void setFarEndDownstreamNEName(String farEndDownstreamNEName) {
        // Null is rejected, so the getter returns null only when no name was ever set.
        Validate.notNull(farEndDownstreamNEName, "farEndDownstreamNEName is null");
        put(FAR_END_DOWNSTREAM_NE_NAME, farEndDownstreamNEName);
    }

    public String getFarEndDownstreamNEName() {
        return get(FAR_END_DOWNSTREAM_NE_NAME, null);
    }

    /**
     * Set the far end downstream NE role
     * 
     * @param farEndDownstreamNERole
     *            the downstream NE role
     */
    public void setFarEndDownstreamNERole(EthernetServiceEndpointRole farEndDownstreamNERole) {
        Validate.notNull(farEndDownstreamNERole, "farEndDownstreamNERole is null");
        // The role is stored by name, so renaming an EthernetServiceEndpointRole constant breaks
        // reading values stored under the old name.
        put(FAR_END_DOWNSTREAM_NE_ROLE, farEndDownstreamNERole.name());
    }

    /**
     * Get the far end downstream NE role
     * 
     * @return the far end downstream NE role
     */
    public EthernetServiceEndpointRole getFarEndDownstreamNERole() {
        // Returns null when no downstream role was set.
        String role = get(FAR_END_DOWNSTREAM_NE_ROLE, null);
        return (role != null) ? EthernetServiceEndpointRole.valueOf(role) : null;
    }

    /**
     * 
     * @param trafficType
     *            the ethernet policing traffic type
     * @return attribute name for bandwidth profile
     */
    public static final String getFarEndProfileConstant(EthernetPolicingTrafficType trafficType) {
        // A null traffic type throws IllegalArgumentException. A type with no case below returns
        // null, and callers must allow for that.
        Validate.notNull(trafficType, "Ethernet traffic type is null");
        String constant = null;
        switch (trafficType) {
        case INGRESS:
            constant = FAR_END_INGRESS_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS0:
            constant = FAR_END_INGRESS_CS0_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS1:
            constant = FAR_END_INGRESS_CS1_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS2:
            constant = FAR_END_INGRESS_CS2_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS3:
            constant = FAR_END_INGRESS_CS3_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS4:
            constant = FAR_END_INGRESS_CS4_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS5:
            constant = FAR_END_INGRESS_CS5_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS6:
            constant = FAR_END_INGRESS_CS6_PROFILE_ATTR_NAME;
            break;
        case INGRESS_CS7:
            constant = FAR_END_INGRESS_CS7_PROFILE_ATTR_NAME;
            break;
        case EGRESS:
            constant = FAR_END_EGRESS_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS0:
            constant = FAR_END_EGRESS_CS0_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS1:
            constant = FAR_END_EGRESS_CS1_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS2:
            constant = FAR_END_EGRESS_CS2_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS3:
            constant = FAR_END_EGRESS_CS3_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS4:
            constant = FAR_END_EGRESS_CS4_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS5:
            constant = FAR_END_EGRESS_CS5_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS6:
            constant = FAR_END_EGRESS_CS6_PROFILE_ATTR_NAME;
            break;
        case EGRESS_CS7:
            constant = FAR_END_EGRESS_CS7_PROFILE_ATTR_NAME;
            break;
        // Any traffic type not listed above has no far end key, so the method returns null for it.
        default:
            break;
        }
        return constant;
    }

    /**
     * setFarEndBandwidthProfiles
     * 
     * @param bandwidth
     *            map of bandwidth profiles
     */
    public void setFarEndBandwidthProfiles(Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth) {
        // Only keys for entries present in the map are written. Profiles stored by an earlier call
        // are never removed, so repeated calls merge rather than replace.
        Validate.notNull(bandwidth, "bandwidth profiles map is null");

        for (Map.Entry<EthernetPolicingTrafficType, EthernetBandwidthProfile> e : bandwidth.entrySet()) {
            // Each profile is stored as its toString form and read back with
            // EthernetBandwidthProfile.parse, so the two must round-trip. A null profile value
            // throws NullPointerException here.
            String value = e.getValue().toString();
            String attr = getFarEndProfileConstant(e.getKey());
            // Entries whose traffic type has no far end key are skipped without error.
            if (attr != null)
                put(attr, value);
        }
    }

    /**
     * getFarEndBandwidthProfiles
     * 
     * @return map of far end bandwidth profiles
     */
    public Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> getFarEndBandwidthProfiles() {
        Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> result = new HashMap<EthernetPolicingTrafficType, EthernetBandwidthProfile>();
        // This fixed list decides which stored profiles are read back. A traffic type added to
        // getFarEndProfileConstant but not listed here could be written but never returned. Order
        // does not matter, because the result is a HashMap.
        for (EthernetPolicingTrafficType type : new EthernetPolicingTrafficType[] { EthernetPolicingTrafficType.INGRESS_CS0,
                                                                                   EthernetPolicingTrafficType.INGRESS_CS1,
                                                                                   EthernetPolicingTrafficType.INGRESS_CS2,
                                                                                   EthernetPolicingTrafficType.INGRESS_CS3,
                                                                                   EthernetPolicingTrafficType.INGRESS_CS4,
                                                                                   EthernetPolicingTrafficType.INGRESS_CS5,
                                                                                   EthernetPolicingTrafficType.INGRESS_CS6,
                                                                                   EthernetPolicingTrafficType.INGRESS_CS7,
                                                                                   EthernetPolicingTrafficType.INGRESS,
                                                                                   EthernetPolicingTrafficType.EGRESS_CS0,
                                                                                   EthernetPolicingTrafficType.EGRESS_CS1,
                                                                                   EthernetPolicingTrafficType.EGRESS_CS2,
                                                                                   EthernetPolicingTrafficType.EGRESS_CS3,
                                                                                   EthernetPolicingTrafficType.EGRESS_CS4,
                                                                                   EthernetPolicingTrafficType.EGRESS_CS5,
                                                                                   EthernetPolicingTrafficType.EGRESS_CS6,
                                                                                   EthernetPolicingTrafficType.EGRESS_CS7,
                                                                                   EthernetPolicingTrafficType.EGRESS }) {
            // Every listed type has a key, so the attribute name passed to get is never null.
            String profile = get(getFarEndProfileConstant(type), null);
            if (profile != null)
                result.put(type, EthernetBandwidthProfile.parse(profile));
        }
        // The result is never null. It is empty when no far end profile was stored.
        return result;
    }

    /**
     * @param type
     *            the ethernet policing traffic type
     * @return EthernetBandwidthProfile
     */
    public EthernetBandwidthProfile getFarEndBandwidthProfile(EthernetPolicingTrafficType type) {
        // Each call rebuilds and parses the whole profile map. The result is null when no profile
        // is stored for the given type.
        EthernetBandwidthProfile profile = null;
        Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth = getFarEndBandwidthProfiles();
        if (bandwidth != null)
            profile = bandwidth.get(type);
        return profile;
    }
}
