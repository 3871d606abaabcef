/*
 * Collects the settings an adapter declares for Ethernet service control and turns them into an
 * EthernetServiceControlCapability in getAdapterCapability. The role flags are fixed at
 * construction. Subclasses choose those flags and fill the per-type interface maps, the aggregator
 * kind flags or the CFM range, while public setters add LAG support and a second CPE WAN. Each
 * setting stays in a field until getAdapterCapability runs, so setters must be called before it.
 */
package com.cyvovex.adapter.api.capabilitiesbuilder.inventory.service.ethernet;

import com.cyvovex.adapter.api.capabilities.inventory.service.ethernet.EthernetServiceControlCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.AdapterCapabilitiesBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EthernetServiceControlCapabilityBuilder implements AdapterCapabilitiesBuilder<EthernetServiceControlCapability>
{
    protected boolean isPE;
    protected boolean isAgg;
    protected boolean isCPE;

    protected Map<String, String> normalisedToNativeInterfaceIdMap = null;
    /**
     * Holds one single-entry map per equipment type mapping, in the order given. While it is null,
     * the capability is not given per-type maps.
     */
    protected List<Map<String, Map<Integer, String>>> normalisedToNativeInterfaceIdPerTypeMap = null;
    protected String defaultHostname = null;
    
    boolean isUnsupportedAgg = false;
    boolean isCloudAgg = false;
    /**
     * Bounds of the CFM maintenance association id range. Only subclasses set them, and each is
     * passed on only when non-null.
     */
    protected Integer cfmMinimumAssociationId = null;
    protected Integer cfmMaximumAssociationId = null;
    protected LAGProvisioningSupportBuilder lagSupport = null;
    protected String secondCPEWANForLAG = null;
    protected boolean useLowerCaseInterfaceIds = true; // Serves as the default until setUseLowerCaseInterfaceIds is required for non-lower case interface names.
    
    /**
     * @deprecated use constructor with isAgg e.g. {@link #EthernetServiceControlCapabilityBuilder(boolean, boolean, boolean)}
     */
    @Deprecated
    public EthernetServiceControlCapabilityBuilder(boolean isPE, boolean isCPE)
    {
    	// Delegates with isAgg false, so this constructor can describe only the PE and CPE roles.
    	this(isPE, false, isCPE);
	}
	
    protected EthernetServiceControlCapabilityBuilder(boolean isPE, boolean isAgg, boolean isCPE)
    {
        this.isPE = isPE;
        this.isAgg = isAgg;
        this.isCPE = isCPE;
    }
    /**
     * @deprecated use {@link #setNormalisedToNativeInterfaceIdsPerType(List)} for agg types
     */
    @Deprecated
    public void setNormalisedToNativeInterfaceIdMap(Map<String, String> normalisedToNativeInterfaceIdMap)
    {
    	this.normalisedToNativeInterfaceIdMap = normalisedToNativeInterfaceIdMap;
    }

    /**
     * @deprecated use {@link EthernetServiceControlCapabilityCEBuilder}
     */
    @Deprecated
    public void setDefaultHostname(String defaultHostname)
    {
    	this.defaultHostname = defaultHostname;
    }

    /**
     * Wraps each mapping in its own single-entry map keyed by equipment type instead of merging
     * them, so two mappings with the same type stay as separate list entries. The inner interface
     * id maps are the same objects the mappings hold, not copies. An empty list yields an empty,
     * non-null list, so the capability still receives per-type maps.
     */
    protected void setNormalisedToNativeInterfaceIdsPerType(List<AggregatorEquipmentTypeInterfaceIdMapping> equipmentTypeInterfaceMappings)
    {
        normalisedToNativeInterfaceIdPerTypeMap = new ArrayList<>(equipmentTypeInterfaceMappings.size());
        for (AggregatorEquipmentTypeInterfaceIdMapping equipmentType : equipmentTypeInterfaceMappings) 
        {
            Map<String, Map<Integer, String>> oneMap = new HashMap<String, Map<Integer, String>>();
            oneMap.put(equipmentType.getEquipmentType(), equipmentType.getNormalisedToNativeInterfaceIds());
            normalisedToNativeInterfaceIdPerTypeMap.add(oneMap);
        }
    }    
    
    protected void setIsUnsupportedAgg(boolean isUnsupportedAgg)
    {
        this.isUnsupportedAgg = isUnsupportedAgg;
    }

    protected void setIsCloudAgg(boolean isCloudAgg)
    {
        this.isCloudAgg = isCloudAgg;
    }
    
    public void setSupportsLAGProvisioning(LAGProvisioningSupportBuilder lagSupport)
    {
    	this.lagSupport = lagSupport;
    }
    public void setSecondCPEWANForLAG(String secondCPEWANForLAG)
    {
    	this.secondCPEWANForLAG = secondCPEWANForLAG;
    }

    @Override
    public EthernetServiceControlCapability getAdapterCapability()
    {
        // Builds a new capability on every call from the current fields. Each optional setting
        // below is applied only when it has been set, and otherwise the capability keeps its own
        // value.
        EthernetServiceControlCapability capability = new EthernetServiceControlCapability(isPE, isAgg, isCPE);

        if (normalisedToNativeInterfaceIdMap != null)
        {
            capability.setNormalisedToNativeInterfaceIdMap(normalisedToNativeInterfaceIdMap);
        }

        if (defaultHostname != null)
        {
            capability.setDefaultHostname(defaultHostname);
        }

        if (normalisedToNativeInterfaceIdPerTypeMap != null)
        {
            capability.setNormalisedToNativeInterfaceIdPerTypeMaps(normalisedToNativeInterfaceIdPerTypeMap);
        }

        if (isUnsupportedAgg)
        {
            capability.setIsUnsupportedAggType(true);
        }

        // The lower-case choice is applied only to cloud aggregators. If
        // setUseLowerCaseInterfaceIds was never called, the field default of true is passed.
        if (isCloudAgg)
        {
            capability.setIsCloudAggType(true);
            capability.setUseLowerCaseInterfaceIds(useLowerCaseInterfaceIds);
        }

        if (cfmMinimumAssociationId != null)
        {
            capability.setCFMMinimumMaintenanceAssociationId(cfmMinimumAssociationId);
        }

        if (cfmMaximumAssociationId != null)
        {
        	capability.setCFMMaximumMaintenanceAssociationId(cfmMaximumAssociationId);
        }

        // A non-null LAG builder turns LAG provisioning on and copies its minimum identifier, its
        // member list size bounds and its configuration types.
        if (lagSupport != null)
        {
        	capability.setSupportsLAGProvisioning(true);
        	capability.setMinimumLAGIdentifier(lagSupport.minimumLAGIdentifier);
        	capability.setMinimumLAGMemberListSize(lagSupport.minimumMemberListSize);
        	capability.setMaximumLAGMemberListSize(lagSupport.maximumMemberListSize);
        	capability.setSupportedLAGTypes(lagSupport.configurationTypes);
        }

        if (secondCPEWANForLAG != null)
        {
            capability.setSecondCPEWANForLAG(secondCPEWANForLAG);
        }
        
        return capability;
    }
}
