/*
 * Reads a locally switched E-Line request into far-end fields in the constructor, while the
 * near-end values stay in the superclass and are reached through the getNearEnd accessors. The
 * constructor checks values in a fixed order and throws RequestFailure at the first missing or
 * malformed mandatory one: far-end interface id, far-end VLAN id format, far-end service
 * description, then the far-end physical interface description extra parameter. The class has no
 * setters, so its getters return stored fields or values derived from them.
 */
package com.cyvovex.adapter.api.requestargsinterpreter.inventory.service.ethernet.twc;

import com.cyvovex.adapter.api.requestargsinterpreter.inventory.logical.facility.FacilityIdInterpreter;
import com.cyvovex.adapter.api.requestarguments.inventory.service.ethernet.CreateLocallySwitchedELineServiceRequestArguments;
import com.cyvovex.adapter.api.responsedatabuilder.inventory.logical.facility.FacilityIdInterpreterFactory;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.shared.type.inventory.EthernetInterfaceRole;
import com.cyvovex.shared.type.inventory.service.EthernetBandwidthProfile;
import com.cyvovex.shared.type.inventory.service.EthernetPolicingTrafficType;
import com.cyvovex.shared.type.inventory.service.EthernetServiceEndpointRole;
import com.cyvovex.shared.type.inventory.service.VLANTagType;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagAttributes;
import com.cyvovex.shared.type.inventory.service.ethernet.VLANTagOperation;

import java.util.Deque;
import java.util.Map;

/**
 * A {@link TWCCreateELineServiceEndpointRequestArgsInterpreter} subclass that provides accessors to the {@link CreateLocallySwitchedELineServiceRequestArguments} values.
 */
public class TWCCreateLocallySwitchedELineServiceRequestArgsInterpreter extends TWCCreateELineServiceEndpointRequestArgsInterpreter {

    //far-end values
    private InventoryId farEndInterfaceId;
    /**
     * Left null when the request gives no role, in which case farEndIsUNI is false.
     */
    private EthernetInterfaceRole farEndInterfaceRole;
    private String farEndServiceDescription;
    private Integer farEndVlanId;
    private VLANTagType farEndVlanTagType;
    private VLANTagOperation farEndVlanOperation;
    /**
     * The first element is read as the outer tag and the last as the inner tag.
     */
    private Deque<VLANTagAttributes> farEndVlanTags;
    /**
     * Set once from farEndInterfaceRole, so it is true only when that role equals UNI.
     */
    private boolean farEndIsUNI;

    private String farEndDownstreamNEName;
    private EthernetServiceEndpointRole farEndDownstreamNERole;

    private String farEndPhysicalInterfaceDescription;
    private boolean farEndDownstreamHandoffIsTransparentEVPUNI;
    private boolean trustFarEndIncomingTrafficMarkings;

    /**
     * May be null, and getFarEndBandwidthProfile returns null rather than throwing in that case.
     */
    private Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> farEndBandwidthProfiles;

    public TWCCreateLocallySwitchedELineServiceRequestArgsInterpreter(
            CreateLocallySwitchedELineServiceRequestArguments requestArguments) throws RequestFailure {
        // Any RequestFailure thrown by the superclass constructor surfaces before any far-end
        // check runs.
        super(requestArguments, null);

        this.farEndInterfaceId = requestArguments.getFarEndInterfaceId();

        // getFarEndInterfaceEntityId and getFarEndFacilityIdInterpreter use this id without a null
        // check, so a missing id must fail here.
        if (this.farEndInterfaceId == null) {
            throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES,
                    "Far-End Interface id must be provided");
        }

        this.farEndInterfaceRole = requestArguments.getFarEndInterfaceRole();

        String farEndVlanId = requestArguments.getFarEndVlanId();
        // The VLAN id is optional: a null string leaves the field null, but a present string must
        // parse as an int.
        if (farEndVlanId != null) {
            try {
                // For example "100" becomes 100, while " 100" or "abc" raise NumberFormatException
                // and fail the request.
                this.farEndVlanId = Integer.valueOf(farEndVlanId);
            } catch (NumberFormatException e) {
                throw new RequestFailure(RequestError.INSUFFICENT_PARAMETERS_FOR_REQUEST,
                        "Far-End VLAN ID not valid: " + farEndVlanId);
            }
        }

        this.farEndVlanOperation = requestArguments.getFarEndVlanOperation();
        this.farEndVlanTags = requestArguments.getFarEndVlanTags();

        // peekLast returns null on an empty deque, so with no tags, or with no operation,
        // farEndVlanTagType stays null.
        if (this.farEndVlanOperation != null && this.farEndVlanTags.peekLast() != null) {
            // The last, innermost tag supplies the type.
            this.farEndVlanTagType = this.farEndVlanTags.getLast().getTagType();
        }

        this.farEndServiceDescription = requestArguments.getFarEndServiceDescription();

        if (this.farEndServiceDescription == null) {
            throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES,
                    "A far-end service description must be provided");
        }

        // Calling equals on the constant keeps a null role from throwing, and a null role simply
        // yields false.
        this.farEndIsUNI = EthernetInterfaceRole.UNI.equals(this.farEndInterfaceRole);

        this.farEndDownstreamNEName = requestArguments.getFarEndDownstreamNEName();
        this.farEndDownstreamNERole = requestArguments.getFarEndDownstreamNERole();

        // Read from the extra parameters under the key farEndPhysInterfaceDescr rather than from a
        // typed argument, yet it is mandatory.
        this.farEndPhysicalInterfaceDescription = getExtraParameterValue("farEndPhysInterfaceDescr");
        if (this.farEndPhysicalInterfaceDescription == null) {
            throw new RequestFailure(RequestError.MISSING_MANDATORY_ATTRIBUTES,
                "Far-End Physical Interface Description must be provided");
        }

        // Boolean.parseBoolean returns true only for "true" in any letter case, so an absent
        // parameter or any other text means false.
        this.farEndDownstreamHandoffIsTransparentEVPUNI =
                Boolean.parseBoolean(getExtraParameterValue("farEndDownstreamHandoffIsTransparentEVPUNI"));
        this.trustFarEndIncomingTrafficMarkings =
                Boolean.parseBoolean(getExtraParameterValue("trustFarEndIncomingTrafficMarkings"));

        this.farEndBandwidthProfiles = requestArguments.getFarEndBandwidthProfiles();
    }

    /**
     * Each near-end getter forwards to the matching inherited accessor, and this class holds no
     * near-end fields of its own.
     */
    public FacilityIdInterpreter getNearEndFacilityIdInterpreter() {
        // "near-end" values are inherited from our super class
        return super.getFacilityIdInterpreter();
    }

    public String getNearEndInterfaceEntityId() {
        return super.getInterfaceEntityId();
    }

    public String getNearEndServiceDescription() {
        return super.getDescription();
    }

    public String getNearEndPhysicalInterfaceDescription() {
        return super.getPhysicalInterfaceDescription();
    }

    public FacilityIdInterpreter getFarEndFacilityIdInterpreter() {
        // Each call goes to the factory with the far-end id, which the constructor guarantees is
        // non-null.
        return FacilityIdInterpreterFactory.createIdInterpreter(this.farEndInterfaceId);
    }

    public String getFarEndInterfaceEntityId() {
        return this.farEndInterfaceId.getEntityId();
    }

    public EthernetInterfaceRole getFarEndInterfaceRole() {
        return farEndInterfaceRole;
    }

    public String getFarEndVlanId() {
        // The id was parsed to an Integer, so the string form is normalized: a request value of
        // "0100" comes back as "100".
        return (this.farEndVlanId != null) ? this.farEndVlanId.toString() : null;
    }

    public Integer getFarEndVlanIdAsInteger() {
        return this.farEndVlanId;
    }

    public VLANTagType getFarEndVlanTagType() {
        return this.farEndVlanTagType;
    }

    public VLANTagOperation getFarEndVlanOperation() {
        return this.farEndVlanOperation;
    }

    /**
     * Counts every far-end tag, and a count of 0 means the outer and inner tag getters both return
     * null.
     */
    public int getNumberOfFarEndVlanTags() {
        return this.farEndVlanTags.size();
    }

    public VLANTagAttributes getFarEndOuterVlanTag() {
        // With a single tag, the outer and inner getters return the same element.
        return this.farEndVlanTags.peekFirst();
    }

    public VLANTagAttributes getFarEndInnerVlanTag() {
        return this.farEndVlanTags.peekLast();
    }

    public String getFarEndServiceDescription() {
        return this.farEndServiceDescription;
    }

    public String getFarEndPhysicalInterfaceDescription() {
        return this.farEndPhysicalInterfaceDescription;
    }

    /**
     * True when the far end is not a UNI, including when no role was given, or when the inherited
     * hasCustomerVlanIDs() is true, so a UNI far end without customer VLAN IDs gives false.
     */
    public boolean isFarEndMultiplexable() {
        return !this.farEndIsUNI || hasCustomerVlanIDs();
    }

    @Deprecated
    public boolean isFarEndDownstreamHandoffTransparentEVPUNI() {
        return this.farEndDownstreamHandoffIsTransparentEVPUNI;
    }

    public boolean canFarEndIncomingTrafficMarkingsBeTrusted() {
        return this.trustFarEndIncomingTrafficMarkings;
    }

    public String getFarEndDownstreamNEName() {
        return this.farEndDownstreamNEName;
    }

    public EthernetServiceEndpointRole getFarEndDownstreamNERole() {
        return this.farEndDownstreamNERole;
    }

    public Map<EthernetPolicingTrafficType, EthernetBandwidthProfile> getFarEndBandwidthProfiles() {
        return farEndBandwidthProfiles;
    }

    /**
     * Returns null both when no profile map was supplied and when the map has no entry for the
     * given traffic type.
     */
    public EthernetBandwidthProfile getFarEndBandwidthProfile(EthernetPolicingTrafficType ftcTrafficType) {

        EthernetBandwidthProfile rv = null;

        if (this.farEndBandwidthProfiles != null) {
            rv = this.farEndBandwidthProfiles.get(ftcTrafficType);
        }

        return rv;
    }

}
