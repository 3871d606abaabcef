/*
 * Builds the inventory response record for one Ethernet service endpoint from a core endpoint info
 * object, keeping typed fields and a string attribute map side by side. The protected constructors
 * choose a VLAN tag operation and a tag deque, check that the tag count matches the operation,
 * then copy the info's raw attributes and overlay explicit keys through private setters that both
 * store a field and write its attribute. Public setters for native name, service level, bandwidth
 * profiles and consistency errors add more keys after construction. getRawAttrsResponseData then
 * turns the accumulated attributes into one record whose parent is the interface and whose
 * instance id is the VLAN id. Static helpers build single-tag deques and bandwidth profiles with
 * size-suffixed names.
 */
package com.cyvovex.adapter.api.responsedatabuilder.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsResourceResponseData;
import com.cyvovex.adapter.api.responsedatabuilder.ResponseDataBuilder;
import com.cyvovex.adapter.api.type.inventory.common.ResourceId;
import com.cyvovex.adapter.api.type.inventory.common.ResourceMinimalId;
import com.cyvovex.shared.ethernet.EthernetServicesHelper;
import com.cyvovex.shared.type.inventory.NetworkResourceType;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingColorMode;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingCouplingFlag;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.EthernetServiceConstants;
import com.cyvovex.shared.type.inventory.service.EthernetServiceState;
import com.cyvovex.shared.type.inventory.service.EthernetServiceType;
import com.cyvovex.shared.type.inventory.service.IDREthernetServiceEndpointRole;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;
import com.cyvovex.shared.type.inventory.service.twc.TWCEthernetServiceType;
import com.cyvovex.shared.type.inventory.service.twc.TWCServiceLevel;
import com.cyvovex.shared.util.ethernet.twc.TWCCoreServiceEndpointInfo;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Subclasses construct through one of the three protected constructors; the two short ones compute
 * the VLAN operation and tag deque from the info's VLAN id and delegate to the full one.
 */
public abstract class TWCEthernetServiceEndpointBuilder extends ResponseDataBuilder {

    public static NetworkResourceType ENDPOINT_RESOURCE_TYPE = EthernetServiceConstants.ENDPOINT_RESOURCE_TYPE;
    /**
     * Instance id written in place of the VLAN id when the endpoint has none, so the record's
     * instance id is never null.
     */
    public static String NULL_VLAN_INSTANCE = "0";
    /**
     * Used both as the subtype in the endpoint's ResourceId and as its config resource subtype.
     */
    protected static final String SUBTYPE_NA = "N/A";

    private String entityId;
    private String interfaceId;
    private boolean isParentInterfaceAggregated;
    private String circuitId;
    private String vlanId;
    private VLANTagOperation vlanOperation;
    /**
     * Tags in deque order; the constructor requires the size to equal vlanOperation's required tag
     * count, and writeVlanTags numbers them from the head.
     */
    private Deque<VLANTagAttributes> vlanTags;
    private String description;
    private String nativeName;
    private String customerName;
    private String customerAddress;
    private EthernetServiceType serviceType;
    private TWCEthernetServiceType twcServiceType;
    private String serviceLevel;

    /**
     * Keyed by traffic type; null until setBandwidthProfiles is called, and getBandwidthProfile
     * then reports no profile for every type.
     */
    protected Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth;

    /**
     * Null unless the constructor received a non-empty set.
     */
    private Set<String> customerVLANs;
    private VLANTagType vlanTagType;
    /**
     * Null when no priority was given; otherwise a value from 0 to 7, checked by setPriority.
     */
    private Byte priority;

    /**
     * Operation is MATCH when the info has a VLAN id and NONE otherwise; no customer VLANs are
     * recorded.
     */
    protected TWCEthernetServiceEndpointBuilder(String entityId, TWCCoreServiceEndpointInfo info, Byte priority, IDREthernetServiceEndpointRole role) {
        this(entityId, info, role, getVLANOperationForTransparentEndpoint(info.getVlanId()),
             buildSingleVlanTag(info.getVlanId(), info.getVlanTagType()), priority, null);
    }

    /**
     * Like the four-argument form, but a non-empty customerVlanIds set is stored and written as
     * the customerVlanIDs attribute; it does not affect the operation or the tag, which come from
     * the info's VLAN id alone.
     */
    protected TWCEthernetServiceEndpointBuilder(String entityId, TWCCoreServiceEndpointInfo info, Byte priority, IDREthernetServiceEndpointRole role, Set<String> customerVlanIds) {
        this(entityId, info, role, getVLANOperationForTransparentEndpoint(info.getVlanId()),
              buildSingleVlanTag(info.getVlanId(), info.getVlanTagType()), priority, customerVlanIds);
    }

    protected static VLANTagOperation getVLANOperationForTransparentEndpoint(String vlanId) {
        return vlanId != null ? VLANTagOperation.MATCH : VLANTagOperation.NONE;
    }

    /**
     * When no VLAN ID is given, exactly one customer VLAN also yields MATCH; a null set counts as
     * none. This pairs with the three-argument buildSingleVlanTag, which builds the tag from that
     * single customer VLAN.
     */
    protected static VLANTagOperation getVLANOperationForTransparentEndpoint(String vlanId, Set<String> customerVlanIds) {
        VLANTagOperation vlanOperation = VLANTagOperation.NONE;
        if (vlanId != null) {
            vlanOperation = VLANTagOperation.MATCH;
        } else if (customerVlanIds != null && customerVlanIds.size() == 1) {
            vlanOperation = VLANTagOperation.MATCH;
        }
        return vlanOperation;
    }

    /**
     * Returns an empty deque when EthernetServicesHelper.isVlanIdNullOrNoneOrAll accepts the id,
     * else a deque with one tag; Short.valueOf throws NumberFormatException for text that is not a
     * decimal short, such as "40000".
     */
    protected static Deque<VLANTagAttributes> buildSingleVlanTag(String vlanId, VLANTagType vlanTagType) {
        Deque<VLANTagAttributes> vlanTagAttributes = new ArrayDeque<>();
        if (!isVlanIdNullOrNoneOrAll(vlanId)) {
            Short shortVlanId = Short.valueOf(vlanId);
            VLANTagAttributes vlanTag = new VLANTagAttributes(shortVlanId, vlanTagType);
            vlanTagAttributes.push(vlanTag);
        }
        return vlanTagAttributes;
    }

    protected static Deque<VLANTagAttributes> buildSingleVlanTag(String vlanId, Set<String> customerVlanIDs, VLANTagType vlanTagType) {
        Deque<VLANTagAttributes> vlanTagAttributes = new ArrayDeque<>();
        if (!isVlanIdNullOrNoneOrAll(vlanId)) {
            Short shortVlanId = Short.valueOf(vlanId);
            VLANTagAttributes vlanTag = new VLANTagAttributes(shortVlanId, vlanTagType);
            vlanTagAttributes.push(vlanTag);
        }
        else if (customerVlanIDs != null && customerVlanIDs.size() == 1) {
            // The set holds exactly one element here, so index 0 of its array is that VLAN; it
            // must be a String holding a decimal short.
            Short shortVlanId = Short.valueOf((String)customerVlanIDs.toArray()[0]);
            VLANTagAttributes vlanTag = new VLANTagAttributes(shortVlanId, vlanTagType);
            vlanTagAttributes.push(vlanTag);
        }
        return vlanTagAttributes;
    }

    protected static boolean isVlanIdNullOrNoneOrAll(String vlanId) {
        return EthernetServicesHelper.isVlanIdNullOrNoneOrAll(vlanId);
    }

    public EthernetServiceType getServiceType() {
        return serviceType;
    }

    protected void setServiceType(EthernetServiceType serviceType) {
        this.serviceType = serviceType;
        // Mirrors the enum name into internalServiceType; name() throws on a null argument.
        rawAttrs.put("internalServiceType", serviceType.name());
    }

    public TWCEthernetServiceType getTWCServiceType() {
        return twcServiceType;
    }

    protected void setTWCServiceType(TWCEthernetServiceType serviceType) {
        this.twcServiceType = serviceType;
        // The TWC-specific type goes under serviceType while the generic type uses
        // internalServiceType, so the two never overwrite each other.
        rawAttrs.put("serviceType", serviceType.name());
    }

    protected TWCEthernetServiceEndpointBuilder(String entityId, TWCCoreServiceEndpointInfo info, IDREthernetServiceEndpointRole role, VLANTagOperation vlanOperation, Deque<VLANTagAttributes> vlanTags, Byte priority, Set<String> customerVlanIDs) {
        // Validate throws IllegalArgumentException on each failed check, so a null operation, a
        // null deque, a null tag or a wrong tag count stops construction before any field is set.
        Validate.notNull(vlanOperation, "Argument vlanOperation is null");
        Validate.noNullElements(vlanTags, "Argument vlanTags is null or contains null elements: " + vlanTags);
        // The count must equal what the operation declares through getNumberOfVlanTagsRequired.
        Validate.isTrue(vlanTags.size() == vlanOperation.getNumberOfVlanTagsRequired(),
                "Argument vlanTags does not contain the expected number of VLAN tags for the given operation: " + vlanOperation);

        this.entityId = entityId;

        this.interfaceId = info.getParentInterfaceEntityId();
        this.isParentInterfaceAggregated = info.isParentInterfaceAggregated();

        this.vlanId = info.getVlanId();
        // With MATCH_PUSH_ON_EGRESS and no VLAN id in the info, the id and tag type come from the
        // deque's tail element instead, so the instance id and the vlanId attribute still carry a
        // VLAN.
        if ((vlanId == null) && (vlanOperation == VLANTagOperation.MATCH_PUSH_ON_EGRESS)) {
            this.vlanId = vlanTags.getLast().getVlanId().toString();
            this.vlanTagType = vlanTags.getLast().getTagType();
        } else {
            // Otherwise the info's tag type wins, and the deque's tail tag supplies one only when
            // the info has none and the deque is not empty.
            this.vlanTagType = info.getVlanTagType();
            if ((this.vlanTagType == null) && (vlanTags.size() > 0)) {
                this.vlanTagType = vlanTags.getLast().getTagType();
            }
        }
        // Copied first so that every explicit put below overrides any same-named key that came
        // from the info.
        this.rawAttrs.putAll(info.getRawAttributes());
        this.rawAttrs.put("vlanId", this.vlanId);

        // The vlanTagType key is written only when a type was found, as an ether type hex string
        // with prefix.
        if (this.vlanTagType != null) {
            this.rawAttrs.put("vlanTagType", this.vlanTagType.getEtherTypeAsHexStringWithPrefix());
        }

        setVlanOperation(vlanOperation);
        setVlanTags(vlanTags);

        setDescription(info.getDescription());

        // An empty set is treated like null: no field or attribute is set and getCustomerVlanIDs
        // returns null.
        if(customerVlanIDs != null && customerVlanIDs.size() > 0) {
            setCustomerVlanIDs(customerVlanIDs);
        }

        // Out-of-range values throw IllegalArgumentException from setPriority.
        if (priority != null) {
            setPriority(priority);
        }

        // The trimmed circuit id is what getCircuitId returns and what the circuitId key holds; a
        // null result leaves the key out.
        this.circuitId = TWCEthernetServicesAdapterHelper.trimCircuitIdExtension(info.getCircuitId());
        if (circuitId != null) {
            rawAttrs.put("circuitId", circuitId);
        }

        customerAddress = info.getCustomerAddress();
        if (customerAddress != null) {
            rawAttrs.put("customerAddress", customerAddress);
        }

        customerName = info.getCustomerName();
        if (customerName != null) {
            rawAttrs.put("customerName", customerName);
        }
        
        String attr = info.getDescriptionParseError();
        if (attr != null) {
        	rawAttrs.put("descriptionParseError", attr);
        }
        
        attr = info.getELineRemoteAddress();
        if (attr != null) {
        	rawAttrs.put("elineRemoteCustomerAddress", attr);
        }
        
        // Falling back to UNKNOWN keeps both setters from calling name() on null and ensures both
        // type keys are always written.
        if (info.getServiceType() != null) {
        	setServiceType(info.getServiceType());
        } else {
        	setServiceType(EthernetServiceType.UNKNOWN);
        }
        
        if (info.getTWCServiceType() != null) {
        	setTWCServiceType(info.getTWCServiceType());
        } else {
        	setTWCServiceType(TWCEthernetServiceType.UNKNOWN);
        }

        // role must be non-null because getLabel is called without a check; every endpoint built
        // here is recorded as active and discovered.
        this.rawAttrs.put("serviceEndpointRole", role.getLabel());
        this.rawAttrs.put("serviceState", EthernetServiceState.ACTIVE.name());
        this.rawAttrs.put("endpointDiscovered", Boolean.TRUE.toString());
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    /**
     * Held only in the attribute map under dataConsistencyError; no field keeps it.
     */
    public void setDataConsistencyErrorMessage(String consistencyError) {
        rawAttrs.put("dataConsistencyError", consistencyError);
    }

    @Override
    public List<RawAttrsResourceResponseData> getRawAttrsResponseData() {
        // The superclass list is extended with this endpoint's record, which is appended last.
        List<RawAttrsResourceResponseData> rawAttrsList = super.getRawAttrsResponseData();

        // Entity id, the N/A subtype and the endpoint resource type together form the record's
        // identity.
        ResourceId resourceId = new ResourceId(entityId, SUBTYPE_NA, ENDPOINT_RESOURCE_TYPE.toString());
        RawAttrsResourceResponseData respData = new RawAttrsResourceResponseData(resourceId);

        // add own attributes
        respData.addRawAttrs(getRawAttrs());

        // set parent ID
        NetworkResourceType parentResourceType = isParentInterfaceAggregated ? EthernetServiceConstants.AGGREGATED_FACILITY_NETWORK_RESOURCE_TYPE : NetworkResourceType.FACILITY;
        // Parent is the interface named by the info, with subtype ETH and a type chosen by whether
        // that interface is aggregated.
        ResourceMinimalId parentResourceId = new ResourceMinimalId(interfaceId, "ETH", parentResourceType.toString());
        respData.setParentId(parentResourceId);

        // The VLAN id comes from the info or, for MATCH_PUSH_ON_EGRESS, from the tail tag; with
        // neither, NULL_VLAN_INSTANCE is used.
        respData.setInstanceId(this.vlanId == null ? NULL_VLAN_INSTANCE : this.vlanId); // set VLAN ID as instance ID
        // Falls back to the entity id when setNativeName was never called or was given null.
        respData.setNativeName(nativeName != null ? nativeName : resourceId.getEntityId());

        // set config sub-type to N/A
        respData.setConfigResourceSubType(SUBTYPE_NA);

        // add all raw attributes at this level as well
        respData.addRawAttrs(getRawAttrs());

        rawAttrsList.add(respData);

        return rawAttrsList;
    }

    @Override
    public String getConfigResourceSubtype() {
        return SUBTYPE_NA;
    }

    @Override
    public String getEntityId() {
        return entityId;
    }

    public String getParentInterfaceId() {
        return interfaceId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCircuitId() {
        return circuitId;
    }

    public String getVlanId() {
        return vlanId;
    }

    public VLANTagOperation getVlanOperation() {
        return vlanOperation;
    }

    private void setVlanOperation(VLANTagOperation vlanOperation) {
        this.vlanOperation = vlanOperation;
        rawAttrs.put("vlanOperation", vlanOperation.name());
    }

    public Deque<VLANTagAttributes> getVlanTags() {
        return vlanTags;
    }

    private void setVlanTags(Deque<VLANTagAttributes> vlanTags) {
        // Keeps the caller's deque without copying it, so later changes to it show through
        // getVlanTags but not in the attributes already written.
        this.vlanTags = vlanTags;
        writeVlanTags("vlanTags", vlanTags);
    }

    /**
     * Writes attrName.vlanIdN and attrName.vlanTagTypeN with N counting from 1 in deque iteration
     * order, head first: a deque with 200 at the head and 100 behind it gives vlanTags.vlanId1 =
     * 200 and vlanTags.vlanId2 = 100. A tag with no type gets no vlanTagTypeN key.
     */
    private void writeVlanTags(String attrName, Deque<VLANTagAttributes> vlanTags) {
        String prefix = attrName + ".";
        int i=1;
        for (VLANTagAttributes vlanTagAttributes : vlanTags) {
            rawAttrs.put(prefix + "vlanId" + i, vlanTagAttributes.getVlanId().toString());

            VLANTagType tagType = vlanTagAttributes.getTagType();
            if (tagType != null) {
                rawAttrs.put(prefix + "vlanTagType" + i, tagType.getEtherTypeAsHexStringWithPrefix());
            }

            i++;
        }
    }

    public String getDescription() {
        return description;
    }

    private void setDescription(String description) {
        this.description = description;
        // The attribute key is endpointDescription.
        rawAttrs.put("endpointDescription", description);
    }

    public Set<String> getCustomerVlanIDs() {
        return customerVLANs;
    }

    private void setCustomerVlanIDs(Set<String> customerVlanIDs) {
        // Validate throws IllegalArgumentException for a null element before the field or
        // attribute changes.
        Validate.noNullElements(customerVlanIDs);
        this.customerVLANs = customerVlanIDs;
        rawAttrs.put("customerVlanIDs", vlanIdsToString(customerVlanIDs));
    }

    /**
     * Sorts the ids as strings, so the order is lexicographic rather than numeric, then joins them
     * with slashes: {"5", "100", "20"} becomes "100/20/5". Each id gets a leading slash, and
     * replaceFirst removes only the first one.
     */
    private String vlanIdsToString(Set<String> customerVlanIDs) {
        String vlanIdsString = "";
        Object[] vlanIds = customerVlanIDs.toArray();
        Arrays.sort(vlanIds);

        for(Object vlanId:vlanIds) {
            vlanIdsString += "/" + vlanId;
        }
        vlanIdsString = vlanIdsString.replaceFirst("/","");
        return vlanIdsString;
    }

    public VLANTagType getVlanTagType() {
        return vlanTagType;
    }

    public Byte getPriority() {
        return priority;
    }

    private void setPriority(Byte priority) {
        // Priority must lie from 0 to 7 inclusive; 8 or -1 throws and leaves the field and
        // attribute unchanged. Unboxing means a null argument would throw NullPointerException,
        // but the constructor calls this only with non-null values.
        if ((priority < 0) || (priority > 7)) {
            throw new IllegalArgumentException("Invalid priority value: " + priority);
        }
        this.priority = priority;
        rawAttrs.put("priority", priority.toString());
    }

    /**
     * Returns null whatever was set; the stored level is available only as a string through
     * getServiceLevelName.
     */
    @Deprecated
    public TWCServiceLevel getServiceLevel() {
        // TODO: for now, just return null
        return null;
    }

    public String getServiceLevelName() {
        return serviceLevel;
    }

    @Deprecated
    public void setServiceLevel(TWCServiceLevel serviceLevel) {
        // Stores the enum's name, so a null level throws NullPointerException.
        setServiceLevel(serviceLevel.name());
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
        rawAttrs.put("serviceLevel", serviceLevel);
    }

    public Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> getBandwidthProfiles() {
        return bandwidth;
    }

    /**
     * Null both when no map was set and when the map lacks the type.
     */
    public EthernetBandwidthProfile getBandwidthProfile(EthernetPolicingTrafficType trafficType) {
        EthernetBandwidthProfile profile = null;
        if (bandwidth != null) {
            profile = bandwidth.get(trafficType);
        }
        return profile;
    }

    /**
     * Stores the map as given and writes one string attribute for each traffic type that has a
     * non-null profile: per-class ingress and egress 0 to 7, aggregate ingress and egress,
     * broadcast, multicast and unknown unicast. A null map writes nothing, and keys written by an
     * earlier call are not removed.
     */
    public void setBandwidthProfiles(Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> bandwidth) {
        this.bandwidth = bandwidth;

        if(bandwidth != null) {
            EthernetBandwidthProfile profile = bandwidth.get(EthernetPolicingTrafficType.INGRESS_CS0);
            if(profile != null) {
                getRawAttrs().put("ingressCS0bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.INGRESS_CS1);
            if(profile != null) {
                getRawAttrs().put("ingressCS1bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.INGRESS_CS2);
            if(profile != null) {
                getRawAttrs().put("ingressCS2bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.INGRESS_CS3);
            if(profile != null) {
                getRawAttrs().put("ingressCS3bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.INGRESS_CS4);
            if(profile != null) {
                getRawAttrs().put("ingressCS4bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.INGRESS_CS5);
            if(profile != null) {
                getRawAttrs().put("ingressCS5bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.INGRESS_CS6);
            if(profile != null) {
                getRawAttrs().put("ingressCS6bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.INGRESS_CS7);
            if(profile != null) {
                getRawAttrs().put("ingressCS7bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.INGRESS);
            if(profile != null) {
                getRawAttrs().put("ingressBandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.EGRESS_CS0);
            if(profile != null) {
                getRawAttrs().put("egressCS0bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.EGRESS_CS1);
            if(profile != null) {
                getRawAttrs().put("egressCS1bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.EGRESS_CS2);
            if(profile != null) {
                getRawAttrs().put("egressCS2bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.EGRESS_CS3);
            if(profile != null) {
                getRawAttrs().put("egressCS3bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.EGRESS_CS4);
            if(profile != null) {
                getRawAttrs().put("egressCS4bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.EGRESS_CS5);
            if(profile != null) {
                getRawAttrs().put("egressCS5bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.EGRESS_CS6);
            if(profile != null) {
                getRawAttrs().put("egressCS6bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.EGRESS_CS7);
            if(profile != null) {
                getRawAttrs().put("egressCS7bandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.EGRESS);
            if(profile != null) {
                getRawAttrs().put("egressBandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.BROADCAST);
            if(profile != null) {
                getRawAttrs().put("broadcastBandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.MULTICAST);
            if(profile != null) {
                getRawAttrs().put("multicastBandwidthProfile", profile.toString());
            }

            profile = bandwidth.get(EthernetPolicingTrafficType.UNKNOWN_UNICAST);
            if(profile != null) {
                getRawAttrs().put("unknownUnicastBandwidthProfile", profile.toString());
            }

        }
    }

    @SuppressWarnings("unused")
	public static EthernetBandwidthProfile buildBandwidthProfile(long cir) {
        // Defaults the committed burst size to 1000000 and, through the next overload, the excess
        // rate and excess burst to 0.
        return buildBandwidthProfile(cir, 1000000);
    }

    @SuppressWarnings("unused")
	public static EthernetBandwidthProfile buildBandwidthProfile(long cir, long cbs) {
        return buildBandwidthProfile(cir, cbs, 0, 0);
    }

    @SuppressWarnings("unused")
	public static EthernetBandwidthProfile buildBandwidthProfile(long cir, long cbs, long eir, long ebs) {
        // Defaults to color-blind policing and the default coupling flag.
        return buildBandwidthProfile(cir, cbs, eir, ebs, EthernetPolicingColorMode.COLOR_BLIND, EthernetPolicingCouplingFlag.DEFAULT);
    }

    public static EthernetBandwidthProfile buildBandwidthProfile(long cir, long cbs, long eir, long ebs, EthernetPolicingColorMode cm, EthernetPolicingCouplingFlag cf) {
        // The profile name is derived from cir alone, so profiles that differ only in burst or
        // excess values share a name.
        return new EthernetBandwidthProfile(rateToProfileName(cir), cir, cbs, eir, ebs, cm, cf);
    }

    /**
     * Names a rate by the largest of k, m or g that divides it exactly, falling back to bits.
     * 2500000 divides by 1000 to 2500, whose remainder of 500 stops it at "2500k"; 3000000000
     * reaches 3 and gives "3g"; 1500 gives "1500b" and 0 gives "0b".
     */
    private static String rateToProfileName(Long rate) {
        if (rate == null) {
            return null;
        }

        long bits = rate;
        if ((bits == 0) || (bits % 1000) > 0) {
            return rate.toString() + "b"; // in bits
        }
        bits = bits/1000;

        if ((bits % 1000) > 0) {
            return bits + "k";
        }
        bits = bits/1000;

        if ((bits % 1000) > 0) {
            return bits + "m";
        }
        // There is no remainder check after this division, so any rate from a billion up ends in
        // g: 1000000000000 becomes "1000g".
        bits = bits/1000;

        return bits + "g";
    }

}
