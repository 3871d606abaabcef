package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.vcg;

import com.cyvovex.adapter.api.capabilities.inventory.service.vcg.VCGCapability;
import com.cyvovex.adapter.api.capabilities.inventory.service.vcg.VCGCapabilityList;
import com.cyvovex.adapter.api.capabilitiesbuilder.AdapterCapabilitiesBuilder;
import com.cyvovex.oss.shared.type.VCGFramingMode;
import com.cyvovex.shared.extension.type.inventory.logical.optical.SONETNetworkLayerOrRate;
import com.cyvovex.shared.type.inventory.service.vcg.VCGModifyEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * <code>VCGCapabilityBuilder</code> provide functionality to build VCG capabilities per circuit pack type
 */
public class VCGCapabilityBuilder implements AdapterCapabilitiesBuilder<VCGCapabilityList> {

    // Map Use to store the different CP types.
    private Map<String, VCGCapability> CPMap = new HashMap<>();

    /**
     * Creates a {@link VCGCapability} object
     * 
     * @param circuitPackType - for which the VCG is set. Circuit pack type (for example, 10NNL3 ).
     * @param layerRateMap - The Rate of the VCE need to set along with the max. member number.
     * @param encapsulationProtocols - The protocols that can be used with VCG.
     */
    public void addCircuitPack(String circuitPackType, Map<SONETNetworkLayerOrRate, Integer> layerRateMap,
            List<VCGFramingMode> encapsulationProtocols) {
        // Validate.notNull throws IllegalArgumentException with the given message, so a null
        // argument fails before any rate is read or any entry is stored.
        Validate.notNull(circuitPackType, "circuitPackType is null");
        Validate.notNull(layerRateMap, "layerRateMap is null");
        // Calling this again for a circuitPackType already added replaces its capability. Flags
        // set through the update methods then go back to the constructor values: every modifiable
        // slot starts as VCGModifyEnum.EMPTY. They must be set again after a re-add.
        Validate.notNull(encapsulationProtocols, "encapsulationProtocol is null");

        // Flag use to set modifiable attribute correctly.
        VCGModifyEnum modifyEnum = VCGModifyEnum.EMPTY;
        // Map use to store the SONETNetworkLayerOrRate name and integer value.
        Map<String, Integer> newRateMap = new HashMap<>();

        // Loop through the layerRateMap to get key and value.
        for (Iterator<Map.Entry<SONETNetworkLayerOrRate, Integer>> itrLayerRate = layerRateMap.entrySet()
                .iterator(); itrLayerRate.hasNext();) {
            // Every entry is checked before CPMap is written, so a bad rate or member count throws
            // with CPMap unchanged, and any earlier capability for this type stays. An empty
            // layerRateMap passes and stores a capability with an empty rate map.
            Map.Entry<SONETNetworkLayerOrRate, Integer> rateMap = itrLayerRate.next();

            // Rates are keyed by toString(), so two rates with the same string form collapse into
            // one entry, and the one iterated last wins. A null key fails with a
            // NullPointerException at rate.toString(), not with a Validate message.
            SONETNetworkLayerOrRate rate = rateMap.getKey();
            // A null member count fails with a NullPointerException when it is unboxed in the
            // check below.
            Integer maxMem = rateMap.getValue();

            // Throws the exception if the integer value is negative or 0.
            if (maxMem <= 0) {
                // Zero is rejected as well as negatives, so every stored maximum member count is
                // at least 1. For example, {STS1: 0} throws and stores nothing.
                throw new IllegalArgumentException("Max.member '" + maxMem + "' is not valid.");
            }

            // Store the string value as a key and integer value.
            newRateMap.put(rate.toString(), rateMap.getValue());
        }

        // Instantiate VCG object and add values to it.
        VCGCapability cpCapability = new VCGCapability(circuitPackType, true, true, newRateMap, modifyEnum, modifyEnum,
                encapsulationProtocols, modifyEnum, true, modifyEnum, true, modifyEnum, true, modifyEnum);

        // Add the created vcg to map and use circuit pack type as a key.
        CPMap.put(circuitPackType, cpCapability);
    }

    /**
     * Set the support flag for the created VCG object.
     * 
     * @param circuitPackType - Circuit pack type (for example, 10NNL3 ).
     * @param createVCG - Boolean value for creation of VCG.
     */
    public void updateCreateVCG(String circuitPackType, Boolean createVCG) {
        Validate.notNull(circuitPackType, "circuitPackType is null");
        Validate.notNull(createVCG, "createVCG is null");

        // get returns null for a type never passed to addCircuitPack, and the next line then
        // throws a NullPointerException. addCircuitPack must be called for the type before any
        // update method.
        VCGCapability vcgCap = CPMap.get(circuitPackType);
        vcgCap.setIsSupportingCreation(circuitPackType, createVCG);
        CPMap.put(circuitPackType, vcgCap);
    }

    /**
     * Set the support flag for the created VCG object.
     * 
     * @param circuitPackTypes - Circuit pack types (for example, list<10NNL3, L100GE_OTL, 100GBE>).
     * @param createVCG - Boolean value for creation of VCG.
     */
    public void updateCreateVCG(List<String> circuitPackTypes, Boolean createVCG) {
        Validate.notNull(circuitPackTypes, "circuitPackTypes is null");
        Validate.notNull(createVCG, "createVCG is null");

        // Types are updated one at a time with no rollback. A null or unknown type stops the loop
        // and leaves the types before it already changed. An empty list changes nothing.
        for (Iterator<String> itr = circuitPackTypes.iterator(); itr.hasNext();) {
            String cpType = itr.next();
            updateCreateVCG(cpType, createVCG);
        }
    }

    /**
     * Set the deletion support flag for the created VCG object.
     * 
     * @param circuitPackType - Circuit pack type (for example, 10NNL3 ).
     * @param deleteVCG - Boolean value for deletion of VCG.
     */
    public void updateDeleteVCG(String circuitPackType, Boolean deleteVCG) {
        Validate.notNull(circuitPackType, "circuitPackType is null");
        Validate.notNull(deleteVCG, "deleteVCG is null");

        // The type must already be added, as in updateCreateVCG; otherwise the next line throws a
        // NullPointerException.
        VCGCapability vcgCap = CPMap.get(circuitPackType);
        vcgCap.setIsSupportingDeletion(circuitPackType, deleteVCG);
        CPMap.put(circuitPackType, vcgCap);
    }

    /**
     * Set the deletion support flag for the created VCG object.
     * 
     * @param circuitPackTypes - Circuit pack types (for example, list<10NNL3, L100GE_OTL, 100GBE>).
     * @param deleteVCG - Boolean value for deletion of VCG.
     */
    public void updateDeleteVCG(List<String> circuitPackTypes, Boolean deleteVCG) {
        Validate.notNull(circuitPackTypes, "circuitPackType is null");
        Validate.notNull(deleteVCG, "deleteVCG is null");

        // Each type goes through the single-type method in list order, with no rollback if a later
        // type fails.
        for (Iterator<String> itr = circuitPackTypes.iterator(); itr.hasNext();) {
            String cpType = itr.next();
            updateDeleteVCG(cpType, deleteVCG);
        }
    }

    /**
     * Set the Modifiable attribute
     * 
     * @param circuitPackType - Circuit pack type (for example, 10NNL3 ).
     * @param layerRateModifiable - Flag for layer rate.
     */
    public void updateLayerRateModifiable(String circuitPackType, VCGModifyEnum layerRateModifiable) {
        Validate.notNull(circuitPackType, "circuitPackType is null");
        Validate.notNull(layerRateModifiable, "layerRateModifiable is null");

        // The type must already be added; otherwise the next line throws a NullPointerException.
        VCGCapability vcgCap = CPMap.get(circuitPackType);
        vcgCap.setLayerRateModifiable(circuitPackType, layerRateModifiable);
        CPMap.put(circuitPackType, vcgCap);
    }

    /**
     * Set the Modifiable attribute
     * 
     * @param circuitPackTypes - Circuit pack types (for example, list<10NNL3, L100GE_OTL, 100GBE>).
     * @param layerRateModifiable - Flag for layer rate.
     */
    public void updateLayerRateModifiable(List<String> circuitPackTypes, VCGModifyEnum layerRateModifiable) {
        Validate.notNull(circuitPackTypes, "circuitPackTypes is null");
        Validate.notNull(layerRateModifiable, "layerRateModifiable is null");

        // Each type goes through the single-type method in list order; a failing type leaves the
        // earlier ones updated.
        for (Iterator<String> itr = circuitPackTypes.iterator(); itr.hasNext();) {
            String cpType = itr.next();
            updateLayerRateModifiable(cpType, layerRateModifiable);
        }
    }

    /**
     * Sets the Modifiable attribute
     * 
     * @param circuitPackType - Circuit pack type (for example, 10NNL3 ).
     * @param maxMemModifiable - Flag for maximum member.
     */
    public void updateMaxMemberModifiable(String circuitPackType, VCGModifyEnum maxMemModifiable) {
        Validate.notNull(circuitPackType, "circuitPackType is null");
        Validate.notNull(maxMemModifiable, "maxMemModifiable is null");

        // The type must already be added; otherwise the next line throws a NullPointerException.
        VCGCapability vcgCap = CPMap.get(circuitPackType);
        vcgCap.setMaxMemberModifiable(circuitPackType, maxMemModifiable);
        CPMap.put(circuitPackType, vcgCap);
    }

    /**
     * Sets the Modifiable attribute.
     * 
     * @param circuitPackTypes - Circuit pack types (for example, list<10NNL3, L100GE_OTL, 100GBE>).
     * @param maxMemModifiable - Flag for maximum member.
     */
    public void updateMaxMemberModifiable(List<String> circuitPackTypes, VCGModifyEnum maxMemModifiable) {
        Validate.notNull(circuitPackTypes, "circuitPackTypes is null");
        Validate.notNull(maxMemModifiable, "maxMemModifiable is null");

        // Each type goes through the single-type method in list order; a failing type leaves the
        // earlier ones updated.
        for (Iterator<String> itr = circuitPackTypes.iterator(); itr.hasNext();) {
            String cpType = itr.next();
            updateMaxMemberModifiable(cpType, maxMemModifiable);
        }
    }

    /**
     * Sets the Modifiable attribute.
     * 
     * @param circuitPackType - Circuit pack type (for example, 10NNL3 ).
     * @param encapsulationProtocolsModifiable - Flag for encapsulation protocol.
     */
    public void updateEncapsulationProtocalModifiable(String circuitPackType,
            VCGModifyEnum encapsulationProtocolsModifiable) {
        Validate.notNull(circuitPackType, "circuitPackType is null");
        Validate.notNull(encapsulationProtocolsModifiable, "encapsulationProtocolsModifiable is null");

        // The type must already be added; otherwise the next line throws a NullPointerException.
        VCGCapability vcgCap = CPMap.get(circuitPackType);
        vcgCap.setEncapsulationProtocalModifiable(circuitPackType, encapsulationProtocolsModifiable);
        CPMap.put(circuitPackType, vcgCap);
    }

    /**
     * Sets the Modifiable attribute.
     * 
     * @param circuitPackTypes - Circuit pack types (for example, list<10NNL3, L100GE_OTL, 100GBE>).
     * @param encapsulationProtocolsModifiable - Flag for encapsulation protocol.
     */
    public void updateEncapsulationProtocalModifiable(List<String> circuitPackTypes,
            VCGModifyEnum encapsulationProtocolsModifiable) {
        Validate.notNull(circuitPackTypes, "circuitPackType is null");
        Validate.notNull(encapsulationProtocolsModifiable, "encapsulationProtocolsModifiable is null");

        // Each type goes through the single-type method in list order; a failing type leaves the
        // earlier ones updated.
        for (Iterator<String> itr = circuitPackTypes.iterator(); itr.hasNext();) {
            String cpType = itr.next();
            updateEncapsulationProtocalModifiable(cpType, encapsulationProtocolsModifiable);
        }
    }

    /**
     * Sets value for VCAT enable flag.
     * 
     * @param circuitPackType - for which the VCG is set. Circuit pack type (for example, 10NNL3 ).
     * @param vcgEnable - Flag for VCAT enable.
     */
    public void updateEnableVCATDefaultValue(String circuitPackType, Boolean vcgEnable) {
        Validate.notNull(circuitPackType, "circuitPackType is null");
        Validate.notNull(vcgEnable, "vcgEnable is null");

        // The type must already be added; otherwise the next line throws a NullPointerException.
        VCGCapability vcgCap = CPMap.get(circuitPackType);
        vcgCap.setEnableVCATDefaultValue(circuitPackType, vcgEnable);
        CPMap.put(circuitPackType, vcgCap);
    }

    /**
     * Sets value for VCAT enable flag.
     * 
     * @param circuitPackTypes - Circuit pack types (for example, list<10NNL3, L100GE_OTL, 100GBE>).
     * @param vcgEnable - Flag for VCAT enable.
     */
    public void updateEnableVCATDefaultValue(List<String> circuitPackTypes, Boolean vcgEnable) {
        Validate.notNull(circuitPackTypes, "circuitPackType is null");
        Validate.notNull(vcgEnable, "vcatEnable is null");

        // Each type goes through the single-type method in list order; a failing type leaves the
        // earlier ones updated.
        for (Iterator<String> itr = circuitPackTypes.iterator(); itr.hasNext();) {
            String cpType = itr.next();
            updateEnableVCATDefaultValue(cpType, vcgEnable);
        }
    }

    /**
     * Sets the Modifiable attribute.
     * 
     * @param circuitPackType - Circuit pack type (for example, 10NNL3 ).
     * @param vcgEnableModifiable - Flag for VCAT enable.
     */
    public void updateVCATEnableModifiable(String circuitPackType, VCGModifyEnum vcgEnableModifiable) {
        Validate.notNull(circuitPackType, "circuitPackType is null");
        Validate.notNull(vcgEnableModifiable, "vcgEnableModifiable is null");

        // The type must already be added; otherwise the next line throws a NullPointerException.
        VCGCapability vcgCap = CPMap.get(circuitPackType);
        vcgCap.setVCATEnableModifiable(circuitPackType, vcgEnableModifiable);
        CPMap.put(circuitPackType, vcgCap);
    }

    /**
     * Sets the Modifiable attribute.
     * 
     * @param circuitPackTypes - Circuit pack types (for example, list<10NNL3, L100GE_OTL, 100GBE>).
     * @param vcgEnableModifiable - Flag for VCAT enable.
     */
    public void updateVCATEnableModifiable(List<String> circuitPackTypes, VCGModifyEnum vcgEnableModifiable) {
        Validate.notNull(circuitPackTypes, "circuitPackTypes is null");
        Validate.notNull(vcgEnableModifiable, "vcgEnableModifiable is null");

        // Each type goes through the single-type method in list order; a failing type leaves the
        // earlier ones updated.
        for (Iterator<String> itr = circuitPackTypes.iterator(); itr.hasNext();) {
            String cpType = itr.next();
            updateVCATEnableModifiable(cpType, vcgEnableModifiable);
        }
    }

    /**
     * Sets LCAS enable value.
     * 
     * @param circuitPackType - Circuit pack type (for example, 10NNL3 ).
     * @param lcasEnable - Flag for LCAS enable.
     */
    public void updateEnableLCASDefaultValue(String circuitPackType, Boolean lcasEnable) {
        Validate.notNull(circuitPackType, "circuitPackType is null");
        Validate.notNull(lcasEnable, "lcasEnable is null");

        // The type must already be added; otherwise the next line throws a NullPointerException.
        VCGCapability vcgCap = CPMap.get(circuitPackType);
        vcgCap.setEnableLCASDefaultValue(circuitPackType, lcasEnable);
        CPMap.put(circuitPackType, vcgCap);
    }

    /**
     * Sets LCAS enable value.
     * 
     * @param circuitPackTypes - Circuit pack types (for example, list<10NNL3, L100GE_OTL, 100GBE>).
     * @param lcasEnable - Flag for LCAS enable.
     */
    public void updateEnableLCASDefaultValue(List<String> circuitPackTypes, Boolean lcasEnable) {
        Validate.notNull(circuitPackTypes, "circuitPackType is null");
        Validate.notNull(lcasEnable, "lcasEnable is null");

        // Each type goes through the single-type method in list order; a failing type leaves the
        // earlier ones updated.
        for (Iterator<String> itr = circuitPackTypes.iterator(); itr.hasNext();) {
            String cpType = itr.next();
            updateEnableLCASDefaultValue(cpType, lcasEnable);
        }
    }

    /**
     * Sets the Modifiable attribute.
     * 
     * @param circuitPackType - Circuit pack type (for example, 10NNL3 ).
     * @param lcasEnableModifiable - Flag for LCAS enable.
     */
    public void updateLCASEnableModifiable(String circuitPackType, VCGModifyEnum lcasEnableModifiable) {
        Validate.notNull(circuitPackType, "circuitPackType is null");
        Validate.notNull(lcasEnableModifiable, "lcasEnableModifiable is null");

        // The type must already be added; otherwise the next line throws a NullPointerException.
        VCGCapability vcgCap = CPMap.get(circuitPackType);
        vcgCap.setLCASEnableModifiable(circuitPackType, lcasEnableModifiable);
        CPMap.put(circuitPackType, vcgCap);
    }

    /**
     * Sets the Modifiable attribute.
     * 
     * @param circuitPackTypes - Circuit pack types (for example, list<10NNL3, L100GE_OTL, 100GBE>).
     * @param lcasEnableModifiable - Flag for LCAS enable.
     */
    public void updateLCASEnableModifiable(List<String> circuitPackTypes, VCGModifyEnum lcasEnableModifiable) {
        Validate.notNull(circuitPackTypes, "circuitPackTypes is null");
        Validate.notNull(lcasEnableModifiable, "lcasEnableModifiable is null");

        // Each type goes through the single-type method in list order; a failing type leaves the
        // earlier ones updated.
        for (Iterator<String> itr = circuitPackTypes.iterator(); itr.hasNext();) {
            String cpType = itr.next();
            updateLCASEnableModifiable(cpType, lcasEnableModifiable);
        }
    }

    /**
     * Function to set Gfp_fcs enable value.
     * 
     * @param circuitPackType - Circuit pack type (for example, 10NNL3 ).
     * @param gfp_fcsEnable - Flag for Gfp_fcs enable.
     */
    public void updateEnableGfpFcsDefaultValue(String circuitPackType, Boolean gfp_fcsEnable) {
        Validate.notNull(circuitPackType, "circuitPackType is null");
        Validate.notNull(gfp_fcsEnable, "lcasEnable is null");

        // The type must already be added; otherwise the next line throws a NullPointerException.
        VCGCapability vcgCap = CPMap.get(circuitPackType);
        vcgCap.setEnableGfpFcsDefaultValue(circuitPackType, gfp_fcsEnable);
        CPMap.put(circuitPackType, vcgCap);
    }

    /**
     * Sets Gfp_fcs enable value.
     * 
     * @param circuitPackTypes - Circuit pack types (for example, list<10NNL3, L100GE_OTL, 100GBE>).
     * @param gfp_fcsEnable - Flag for Gfp_fcs enable.
     */
    public void updateEnableGfpFcsDefaultValue(List<String> circuitPackTypes, Boolean gfp_fcsEnable) {
        Validate.notNull(circuitPackTypes, "circuitPackTypes is null");
        Validate.notNull(gfp_fcsEnable, "lcasEnable is null");

        // Each type goes through the single-type method in list order; a failing type leaves the
        // earlier ones updated.
        for (Iterator<String> itr = circuitPackTypes.iterator(); itr.hasNext();) {
            String cpType = itr.next();
            updateEnableGfpFcsDefaultValue(cpType, gfp_fcsEnable);
        }
    }

    /**
     * Sets the Modifiable attribute.
     * 
     * @param circuitPackType - Circuit pack type (for example, 10NNL3 ).
     * @param gfpFcsEnableModifiable - Flag for Gfp_fcs enable.
     */
    public void updateGfpFcsEnableModifiable(String circuitPackType, VCGModifyEnum gfpFcsEnableModifiable) {
        Validate.notNull(circuitPackType, "circuitPackType is null");
        Validate.notNull(gfpFcsEnableModifiable, "lcasEnable is null");

        // The type must already be added; otherwise the next line throws a NullPointerException.
        VCGCapability vcgCap = CPMap.get(circuitPackType);
        vcgCap.setGfpFcsModifiable(circuitPackType, gfpFcsEnableModifiable);
        CPMap.put(circuitPackType, vcgCap);
    }

    /**
     * Sets the Modifiable attribute.
     * 
     * @param circuitPackTypes - Circuit pack types (for example, list<10NNL3, L100GE_OTL, 100GBE>).
     * @param gfpFcsEnableModifiable - Flag for Gfp_fcs enable.
     */
    public void updateGfpFcsEnableModifiable(List<String> circuitPackTypes, VCGModifyEnum gfpFcsEnableModifiable) {
        Validate.notNull(circuitPackTypes, "circuitPackTypes is null");
        Validate.notNull(gfpFcsEnableModifiable, "lcasEnable is null");

        // Each type goes through the single-type method in list order; a failing type leaves the
        // earlier ones updated.
        for (Iterator<String> itr = circuitPackTypes.iterator(); itr.hasNext();) {
            String cpType = itr.next();
            updateGfpFcsEnableModifiable(cpType, gfpFcsEnableModifiable);
        }
    }

    /**
     * Get the list of VCG capabilities
     */
    @Override
    public VCGCapabilityList getAdapterCapability() {
        // The ArrayList copies CPMap's values when this is called, so circuit packs added later
        // are not in it. It holds the same VCGCapability instances as CPMap, though, so later
        // update calls change objects already handed out. Its order follows HashMap iteration, not
        // the order of addCircuitPack calls.
        return new VCGCapabilityList(new ArrayList<VCGCapability>(CPMap.values()));
    }

}
