/*
 * Holds, for one circuit pack type, what its VCGs allow: whether they can be created or deleted,
 * the largest member count for each member rate, the accepted encapsulations, and the VCAT, LCAS
 * and GFP FCS defaults, each with a modify indication. All values live in the inherited data map
 * under the key constants. The public constructor fills every key, while the private constructor
 * leaves the map to be filled from stored data. The setters change single values, but only after
 * the caller names the matching circuit pack type. validateData then checks that the type, rates,
 * encapsulations and every flag are present and sensible.
 */
package com.cyvovex.adapter.api.capabilities.inventory.service.vcg;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;
import com.cyvovex.oss.shared.type.VCGFramingMode;
import com.cyvovex.shared.type.inventory.service.vcg.VCGModifyEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * What the VCGs of one circuit pack type support: creation and deletion, the maximum number of
 * members per member rate, the encapsulations, and the VCAT, LCAS and GFP FCS defaults, each with
 * whether it may be modified.
 */
public class VCGCapability extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "VCGCapability";

    /**
     * Keys of the inherited data map. A stored value is only found again under the same key, so
     * changing a string here leaves values already held under the old key unread.
     */
    protected static final String CIRCUIT_PACK_TYPE = "circuitPackType";
    protected static final String SUPPORTS_CREATION = "supportsCreation";
    protected static final String SUPPORTS_DELETION = "supportsDeletion";
    protected static final String RATE_TO_MAX_MEMBERS = "rateToMaxMembers";
    protected static final String LAYER_RATE_MODIFIABLE = "layerRateModifiable";
    protected static final String MAX_MEMBER_MODIFIABLE = "maxMemberModifiable";
    protected static final String ENCAPSULATION_PROTOCOLS = "encapsulationProtocols";
    protected static final String ENCAPSULATION_PROTOCOL_MODIFIABLE = "encapsulationProtocolModifiable";
    protected static final String VCAT_ENABLE_DEFAULT = "vcatEnableDefault";
    protected static final String VCAT_ENABLE_MODIFIABLE = "vcatEnableModifiable";
    protected static final String LCAS_ENABLE_DEFAULT = "lcasEnableDefault";
    protected static final String LCAS_ENABLE_MODIFIABLE = "lcasEnableModifiable";
    protected static final String GFP_FCS_ENABLE_DEFAULT = "gfpFcsEnableDefault";
    protected static final String GFP_FCS_MODIFIABLE = "gfpFcsModifiable";

    /**
     * For rebuilding from a data map only.
     */
    private VCGCapability() {
        super();
    }

    /**
     * The rate map and the encapsulation list are copied.
     */
    public VCGCapability(String circuitPackType, boolean supportsCreation, boolean supportsDeletion,
            Map<String, Integer> rateToMaxMembers, VCGModifyEnum layerRateModifiable, VCGModifyEnum maxMemberModifiable,
            List<VCGFramingMode> encapsulationProtocols, VCGModifyEnum encapsulationProtocolModifiable,
            boolean vcatEnableDefault, VCGModifyEnum vcatEnableModifiable, boolean lcasEnableDefault,
            VCGModifyEnum lcasEnableModifiable, boolean gfpFcsEnableDefault, VCGModifyEnum gfpFcsModifiable) {
        super();
        put(CIRCUIT_PACK_TYPE, circuitPackType);
        put(SUPPORTS_CREATION, supportsCreation);
        put(SUPPORTS_DELETION, supportsDeletion);
        // The caller's map is copied, so later changes to it do not reach this capability. A null
        // map is stored as null and then fails validateData.
        put(RATE_TO_MAX_MEMBERS, rateToMaxMembers == null ? null : new HashMap<String, Integer>(rateToMaxMembers));
        put(LAYER_RATE_MODIFIABLE, layerRateModifiable);
        put(MAX_MEMBER_MODIFIABLE, maxMemberModifiable);
        // Copied for the same reason as the rate map. A null list, or one holding a null element,
        // is rejected by validateData.
        put(ENCAPSULATION_PROTOCOLS, encapsulationProtocols == null ? null : new ArrayList<VCGFramingMode>(encapsulationProtocols));
        put(ENCAPSULATION_PROTOCOL_MODIFIABLE, encapsulationProtocolModifiable);
        put(VCAT_ENABLE_DEFAULT, vcatEnableDefault);
        put(VCAT_ENABLE_MODIFIABLE, vcatEnableModifiable);
        put(LCAS_ENABLE_DEFAULT, lcasEnableDefault);
        put(LCAS_ENABLE_MODIFIABLE, lcasEnableModifiable);
        put(GFP_FCS_ENABLE_DEFAULT, gfpFcsEnableDefault);
        put(GFP_FCS_MODIFIABLE, gfpFcsModifiable);
    }

    /**
     * Takes a Boolean, so null can be stored, and validateData then reports the key as missing.
     * Like every setter here, it goes through set, which refuses a circuit pack type other than
     * the stored one.
     */
    public void setIsSupportingCreation(String circuitPackType, Boolean supportsCreation) {
        set(circuitPackType, SUPPORTS_CREATION, supportsCreation);
    }

    public void setIsSupportingDeletion(String circuitPackType, Boolean supportsDeletion) {
        set(circuitPackType, SUPPORTS_DELETION, supportsDeletion);
    }

    public void setLayerRateModifiable(String circuitPackType, VCGModifyEnum layerRateModifiable) {
        set(circuitPackType, LAYER_RATE_MODIFIABLE, layerRateModifiable);
    }

    public void setMaxMemberModifiable(String circuitPackType, VCGModifyEnum maxMemberModifiable) {
        set(circuitPackType, MAX_MEMBER_MODIFIABLE, maxMemberModifiable);
    }

    public void setEncapsulationProtocalModifiable(String circuitPackType, VCGModifyEnum encapsulationProtocolModifiable) {
        set(circuitPackType, ENCAPSULATION_PROTOCOL_MODIFIABLE, encapsulationProtocolModifiable);
    }

    public void setEnableVCATDefaultValue(String circuitPackType, Boolean vcatEnable) {
        set(circuitPackType, VCAT_ENABLE_DEFAULT, vcatEnable);
    }

    public void setVCATEnableModifiable(String circuitPackType, VCGModifyEnum vcatEnableModifiable) {
        set(circuitPackType, VCAT_ENABLE_MODIFIABLE, vcatEnableModifiable);
    }

    public void setEnableLCASDefaultValue(String circuitPackType, Boolean lcasEnable) {
        set(circuitPackType, LCAS_ENABLE_DEFAULT, lcasEnable);
    }

    public void setLCASEnableModifiable(String circuitPackType, VCGModifyEnum lcasEnableModifiable) {
        set(circuitPackType, LCAS_ENABLE_MODIFIABLE, lcasEnableModifiable);
    }

    public void setEnableGfpFcsDefaultValue(String circuitPackType, Boolean gfpFcsEnable) {
        set(circuitPackType, GFP_FCS_ENABLE_DEFAULT, gfpFcsEnable);
    }

    public void setGfpFcsModifiable(String circuitPackType, VCGModifyEnum gfpFcsModifiable) {
        set(circuitPackType, GFP_FCS_MODIFIABLE, gfpFcsModifiable);
    }

    /**
     * Every setter names the circuit pack type it means, which must be this capability's.
     */
    private void set(String circuitPackType, String key, Object value) {
        // Throws IllegalArgumentException before anything is stored when the type differs: a
        // capability built for type A rejects a call naming B, and a null argument is always
        // refused. If no circuit pack type was stored, equals against null fails for every
        // argument, so no setter can succeed.
        Validate.isTrue(circuitPackType != null && circuitPackType.equals(get(CIRCUIT_PACK_TYPE)),
                "circuit pack type " + circuitPackType + " is not " + get(CIRCUIT_PACK_TYPE));
        // Reached only after the check, so a refused call leaves the old value in place.
        put(key, value);
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when the circuit pack type is blank; no member rate is given or
     *             a rate allows fewer than one member; no encapsulation is given; or a flag or
     *             modifiable indication is missing
     */
    @Override
    public void validateData() throws InvalidDataException {
        // The checks run in a fixed order and stop at the first failure, so the exception names
        // only the first problem found.
        String circuitPackType = get(CIRCUIT_PACK_TYPE);
        if (isBlank(circuitPackType)) {
            throw new InvalidDataException("VCG capability without a circuit pack type");
        }
        Map<String, Integer> rates = get(RATE_TO_MAX_MEMBERS);
        if (rates == null || rates.isEmpty()) {
            throw new InvalidDataException("VCG capability of " + circuitPackType + " without a member rate");
        }
        // Each rate must allow at least one member: a map such as {A=2, B=0} fails on B even
        // though A is valid.
        for (Map.Entry<String, Integer> rate : rates.entrySet()) {
            // Testing for null first keeps the unboxing in the comparison from throwing
            // NullPointerException, so a null count is reported as an invalid rate instead.
            if (rate.getValue() == null || rate.getValue() < 1) {
                throw new InvalidDataException("VCG capability of " + circuitPackType + ": rate " + rate.getKey()
                        + " allows " + rate.getValue() + " members");
            }
        }
        List<VCGFramingMode> encapsulations = get(ENCAPSULATION_PROTOCOLS);
        // A list with a null element is rejected even when other entries are present.
        if (encapsulations == null || encapsulations.isEmpty() || encapsulations.contains(null)) {
            throw new InvalidDataException("VCG capability of " + circuitPackType + " without encapsulation protocols");
        }
        // The circuit pack type, rates and encapsulations were checked above with their own rules,
        // so only keys that must merely be present are listed. After the public constructor the
        // boolean keys are always set, but a setter given null, or a capability filled from stored
        // data, can leave any of them empty.
        String[] required = { SUPPORTS_CREATION, SUPPORTS_DELETION, LAYER_RATE_MODIFIABLE, MAX_MEMBER_MODIFIABLE,
                ENCAPSULATION_PROTOCOL_MODIFIABLE, VCAT_ENABLE_DEFAULT, VCAT_ENABLE_MODIFIABLE, LCAS_ENABLE_DEFAULT,
                LCAS_ENABLE_MODIFIABLE, GFP_FCS_ENABLE_DEFAULT, GFP_FCS_MODIFIABLE };
        for (String key : required) {
            // The message carries the missing key's own string, so it reads, for example, "without
            // lcasEnableModifiable".
            if (get(key) == null) {
                throw new InvalidDataException("VCG capability of " + circuitPackType + " without " + key);
            }
        }
    }
}
