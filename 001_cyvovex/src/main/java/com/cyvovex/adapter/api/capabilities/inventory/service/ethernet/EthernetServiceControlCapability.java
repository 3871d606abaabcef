package com.cyvovex.adapter.api.capabilities.inventory.service.ethernet;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;
import com.cyvovex.shared.type.inventory.service.LAGConfigurationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * <div class="EN-US">Indicates if the adapter has ethernet service control function</div> <div class="FR-FR">Indique si l'adapteur dispose d'une fonction de gestion des services Ethernet</div>
 */
public class EthernetServiceControlCapability extends AdapterCapability {

	private static final long serialVersionUID = 1L;
	/**
	 * <div class="EN-US">Indicates if the adapter has ethernet service control function</div> <div class="FR-FR">Indique si
	 * l'adapteur dispose d'une fonction de gestion des services Ethernet</div>
	 */
	public EthernetServiceControlCapability() {
    	super();
    }

	/**
	 * <div class="EN-US">Builds a capability for this adapter</div> <div class="FR-FR">Construit une capacit&eacute; pour cet
	 * adapteur</div>
	 * @param isPE Indicates if network element should implement a provider edge (PE) interfaces
	 * @param isCPE Indicates if network element should implement a customer edge (CE) interfaces
	 * @deprecated Specify aggregation network element option
	 */
	@Deprecated
	  public EthernetServiceControlCapability(boolean isPE, boolean isCPE) {
	        // One of PE or CPE should be true
	        Validate.isTrue(isPE || isCPE, "The NE must be one of PE or CPE or both"); //$NON-NLS-1$

	        // Store the aggregation flag explicitly as false so this older two-flag form reads
	        // back like the three-flag constructor with isAgg false.
	        this.put(IS_PE, isPE);
	        this.put(IS_AGG, false);
	        this.put(IS_CPE, isCPE);
	    }

	/**
	 * <div class="EN-US">Builds a capability for this adapter</div> <div class="FR-FR">Construit une capacit&eacute; pour cet
	 * adapteur</div>
	 * @param isPE Indicates if network element should implement a provider edge (PE) interfaces
	 * @param isAgg Indicates if network element should implement an aggregation (Agg) interfaces
	 * @param isCPE Indicates if network element should implement a customer edge (CE) interfaces
	 */
	public EthernetServiceControlCapability(boolean isPE,boolean isAgg,boolean isCPE) {
        // One of PE, Agg or CPE should be true
        Validate.isTrue(isPE || isAgg || isCPE, "The NE must be at least one of PE, Agg, or CPE"); //$NON-NLS-1$

        // At least one of the three flags is true here; the validation above throws
        // IllegalArgumentException otherwise.
        this.put(IS_PE, isPE);
        this.put(IS_AGG, isAgg);
        this.put(IS_CPE, isCPE);
    }
	
	public boolean getIsPE() {
		// When the flag was never stored, as after the no-argument constructor, the element counts
		// as PE. Only Agg and CPE default to false.
		return this.get(IS_PE, true);
	}
	
	public boolean getIsAgg() {
		return this.get(IS_AGG, false);
	}

	public boolean getIsCPE() {
		return this.get(IS_CPE, false);
	}

	/**
	 * Sets the normalised to native identifiers. This
	 * will be used to allow querying by normalised interface identifiers for
	 * resource managers which provision using native identifiers.
	 * 
	 * @param idMap
	 *            A map of normalised interface identifiers mapped to native
	 *            interface identifiers
	 */
	public void setNormalisedToNativeInterfaceIdMap(Map<String, String> idMap)
	{
		Validate.notNull(idMap, "idMap is null"); //$NON-NLS-1$
		this.put(NORMALISED_TO_NATIVE_ID_MAP, idMap);
	}
	
	protected static final String IS_PE = "isPE"; //$NON-NLS-1$
	protected static final String IS_AGG = "isAgg"; //$NON-NLS-1$
	/**
	 * The stored key is "isCE", not "isCPE". Anything reading the capability map by key has to use
	 * this exact string.
	 */
	protected static final String IS_CPE = "isCE"; //$NON-NLS-1$
	protected static final String NORMALISED_TO_NATIVE_ID_MAP = "NORMALISED_TO_NATIVE_ID_MAP"; //$NON-NLS-1$
	protected static final String NORMALISED_TO_NATIVE_ID_MAP_PER_EQUIPMENT = "NORMALISED_TO_NATIVE_ID_MAP_PER_EQUIPMENT"; //$NON-NLS-1$
	protected static final String DEFAULT_HOSTNAME = "DEFAULT_HOSTNAME";
	protected static final String IS_UNSUPPORTED_AGG_TYPE = "IS_UNSUPPORTED_AGG_TYPE";
	protected static final String IS_CLOUD_AGG_TYPE = "IS_CLOUD_AGG_TYPE";
	
	protected static final String CFM_MINIMUM_MEP_ASSOCIATION_ID = "CFM_MINIMUM_MEP_ASSOCIATION_ID";
	protected static final String CFM_MAXIMUM_MEP_ASSOCIATION_ID = "CFM_MAXIMUM_MEP_ASSOCIATION_ID";

	protected static final String SUPPORTS_LAG_PROVISIONING = "SUPPORTS_LAG_PROVISIONING";
	protected static final String MINIMUM_LAG_IDENTIFIER = "MINIMUM_LAG_IDENTIFIER";
    protected static final String MINIMUM_LAG_MEMBER_LIST_SIZE = "MINIMUM_LAG_MEMBER_LIST_SIZE";
    protected static final String MAXIMUM_LAG_MEMBER_LIST_SIZE = "MAXIMUM_LAG_MEMBER_LIST_SIZE";
    
	protected static final String SUPPORTED_LAG_TYPES = "SUPPORTED_LAG_TYPES";
	protected static final String SECOND_CPE_WAN_FOR_LAG = "SECOND_CPE_WAN_FOR_LAG";
	protected static final String USE_LOWER_CASE_INTERFACE_IDS = "USE_LOWER_CASE_INTERFACE_IDS";

	public void setDefaultHostname(String defaultHostname)
	{
		Validate.notNull(defaultHostname, "defaultHostname is null"); //$NON-NLS-1$
		this.put(DEFAULT_HOSTNAME, defaultHostname);
	}
	public void setIsUnsupportedAggType(boolean isUnsupportedAggType)
	{
		this.put(IS_UNSUPPORTED_AGG_TYPE,isUnsupportedAggType);
	}
	
	public void setIsCloudAggType(boolean isCloudAggType)
	{
		this.put(IS_CLOUD_AGG_TYPE,isCloudAggType);
	}
	
	
	public String getDefaultHostName()
	{
		return this.get(DEFAULT_HOSTNAME, null);
	}

	public Map<String, String> getNormalisedToNativeInterfaceIdMap()
	{
		// If no map was set, a new empty map is returned on every call, so entries added to it are
		// not kept.
		return this.get(NORMALISED_TO_NATIVE_ID_MAP,
				new HashMap<String, String>());
	}
	
	public boolean isUnsupportedAggType()
	{
		return this.get(IS_UNSUPPORTED_AGG_TYPE,false);
	}

	public boolean isCloudAggType()
	{
		return this.get(IS_CLOUD_AGG_TYPE,false);
	}

	/**
	 * sets the list of normalised to native identifiers per type
	 * 
	 * @param idMaps
	 *            A list of maps of normalised interface identifiers mapped to native
	 *            interface identifiers
	 */
	public void setNormalisedToNativeInterfaceIdPerTypeMaps(
			List<Map<String, Map<Integer, String>>> idMaps)
	{
		Validate.notNull(idMaps, "idMap is null"); //$NON-NLS-1$
		// Each per-type map must map distinct keys to distinct native ids. Duplicates throw before
		// anything is stored. Example: {1:"a", 2:"a"} has 2 entries but only 1 distinct value, so
		// it is rejected. A null list element or inner map causes a NullPointerException.
		for (Map<String, Map<Integer, String>> idMap : idMaps)
			for (Map<Integer, String> perType : idMap.values())
			{
				if (perType.size() != new HashSet<String>(
						perType.values()).size())
					throw new IllegalArgumentException(
							"Native ids must be unique for a given type");
			}

		this.put(NORMALISED_TO_NATIVE_ID_MAP_PER_EQUIPMENT, idMaps);
	}

	/**
	 * gets a list of the normalised to native identifiers. This
	 * will be used to allow querying by normalised interface identifiers for
	 * resource managers which provision using native identifiers.
	 * 
	 * @return A list of maps of normalised interface identifiers mapped to native
	 *            interface identifiers
	 */
	public List<Map<String, Map<Integer, String>>> getNormalisedToNativeInterfaceIdPerTypeMaps()
	{
		return this.get(NORMALISED_TO_NATIVE_ID_MAP_PER_EQUIPMENT,
				new ArrayList<Map<String, Map<Integer, String>>>());
	}

    /**
     * This value governs an assumption about the next associationId to use on provision, given the last deprovisioned existing id. By default
     * one can assume between the last and maximum IDs associationIds are unused, as the adapter knows of all the provisioned ids on known resources. We
     * assume all resources are known, including the adapter itself. However if the adapter is blind (ie active manager), we can't assume between the last and maximum IDs no previously
     * created associations id might be active elsewhere. Or put simply, because an adapter is blind, it needs to use the next unused higher ID. If
     * the configuration data contains active high IDs that may overlap above the managed ones, they need to be excluded, as they overlap.
     * @return the minimum IDs that may exists elsewhere in the network, and therefore should not be used again 
     */
    public Integer getCFMMinimumMaintenanceAssociationId() {
    	// Null means no minimum was configured.
    	return this.get(CFM_MINIMUM_MEP_ASSOCIATION_ID, null);
    }

    /**
     * @see getCFMMinimumMaintenanceAssociationId.
     * @param cfmMinimumAssociationId minimum IDs that may exists elsewhere in the network, and therefore should not be used again 
     */
    public void setCFMMinimumMaintenanceAssociationId(Integer cfmMinimumAssociationId) {
    	this.put(CFM_MINIMUM_MEP_ASSOCIATION_ID, cfmMinimumAssociationId);
    }

    /**
     * This value governs an assumption about the highest IDs associationIds to use on provision if the adapter is 
     * blind, given the last deprovisioned existing id. By default this is not set , as the adapter knows of all the provisioned ids on known resources. We
     * assume all resources are known, including the adapter itself. However if the adapter is blind (ie active manager), we can't assume
     * previously created associations id's aren't active elsewhere, even outside the network managed by the given adapter (even if the included configuration component
     * detects no used IDs). So by setting this value, we specified that above this , assume all IDs are unused; which ensures 
     * this ID will not overlap anything outside the possible managed ones.
     * @return the maximum IDs that considered to exinst elsewhere in the network, and therefore should not be used again. 
     */
    public Integer getCFMMaximumMaintenanceAssociationId() {
    	// Null means no maximum was configured.
    	return this.get(CFM_MAXIMUM_MEP_ASSOCIATION_ID, null);
    }

    
	/**
	 * @see getCFMMaximumMaintenanceAssociationId.
     * @param cfmMaximumAssociationId maximum IDs that may exists elsewhere in the network, and therefore should not be used again 
     */
	public void setCFMMaximumMaintenanceAssociationId(Integer cfmMaximumAssociationId) {
    	this.put(CFM_MAXIMUM_MEP_ASSOCIATION_ID, cfmMaximumAssociationId);
    }

	public boolean getSupportsLAGProvisioning() {
        return this.get(SUPPORTS_LAG_PROVISIONING, false);
    }

	public void setSupportsLAGProvisioning(boolean supportsLAGProvisioning) {
        this.put(SUPPORTS_LAG_PROVISIONING, supportsLAGProvisioning);
    }
	
	/**
     * <div class="EN-US">Get the minimum LAG identifier to use for LAG's</div>
     * @return the minimum LAG identifier to use
     */
	public int getMinimumLAGIdentifier() {
		// Defaults to 0 when never set.
		return this.get(MINIMUM_LAG_IDENTIFIER, 0);
	}

    /**
     * <div class="EN-US">Set the minimum LAG identifier to use for LAG's</div>
     * @param minimumLAGIdentifier the minimum LAG identifier to use
     */
	public void setMinimumLAGIdentifier(int minimumLAGIdentifier) {
        this.put(MINIMUM_LAG_IDENTIFIER, minimumLAGIdentifier);
    }
	
	/**
     * <div class="EN-US">Get the minimum number of members in a LAG for this adapter to support.</div>
     * @return The minimum size that this adapter will support for a LAG.
     */
	public int getMinimumLAGMemberListSize() {
		// A value of 0 means unset, not a real minimum of zero members.
		return this.get(MINIMUM_LAG_MEMBER_LIST_SIZE, 0);
	}

    /**
     * <div class="EN-US">Set the minimum number of members in a LAG for this adapter to support.</div>
     * @param minimumMemberListSize The minimum size that this adapter will support for a LAG.
     */
	public void setMinimumLAGMemberListSize(int minimumMemberListSize) {
        this.put(MINIMUM_LAG_MEMBER_LIST_SIZE, minimumMemberListSize);
    }
    
	/**
     * <div class="EN-US">Get the maximum number of members in a LAG for this adapter to support.</div>
     * @return The maximum size that this adapter will support for a LAG.
     */
	public int getMaximumLAGMemberListSize() {
		// A value of 0 means unset. Callers must not read it as "no members allowed".
		return this.get(MAXIMUM_LAG_MEMBER_LIST_SIZE, 0);
	}

    /**
     * <div class="EN-US">Set the maximum number of members in a LAG for this adapter to support.</div>
     * @param maximumMemberListSize The maximum size that this adapter will support for a LAG.
     */
	public void setMaximumLAGMemberListSize(int maximumMemberListSize) {
        this.put(MAXIMUM_LAG_MEMBER_LIST_SIZE, maximumMemberListSize);
    }

	
    /**
     * <div class="EN-US">Get the types of LAG configurations that can be provisioned.</div>
     * @return the supported LAG configuration types
     */
	public List<LAGConfigurationType> getSupportedLAGTypes() {
		// The types are stored as one comma-separated string of enum names. If nothing was stored,
		// the result is an empty list.
		String configStr = this.get(SUPPORTED_LAG_TYPES, null);
		return convertConfigTypesFromString(configStr);
	}

	public void setSupportedLAGTypes(List<LAGConfigurationType> configTypes) {
        // An empty list stores null, which reads back as an empty list. A null list throws
        // NullPointerException.
        this.put(SUPPORTED_LAG_TYPES, convertConfigTypesToString(configTypes));
    }
	
	public String getSecondCPEWANForLAG() {
		return this.get(SECOND_CPE_WAN_FOR_LAG, null);
	}

	public void setSecondCPEWANForLAG(String secondWANId) {
        this.put(SECOND_CPE_WAN_FOR_LAG, secondWANId);
    }

	public boolean useLowerCaseInterfaceIds() {
		// Interface ids are lower-cased by default unless this is explicitly set to false.
		return this.get(USE_LOWER_CASE_INTERFACE_IDS, true);
	}
	
	public void setUseLowerCaseInterfaceIds(boolean useLowerCaseInterfaceIds) {
		this.put(USE_LOWER_CASE_INTERFACE_IDS, useLowerCaseInterfaceIds);
	}
	
	/**
	 * Joins the enum names with commas. Example: [A, B] gives "A,B". Enum constant names cannot
	 * contain commas, so splitting in convertConfigTypesFromString gives back the same list in the
	 * same order.
	 */
	private String convertConfigTypesToString(List<LAGConfigurationType> configTypes) {
		if(configTypes.size() > 0) {
			String configStr = new String(configTypes.get(0).name());
			for(int i = 1; i < configTypes.size(); i++) {
				configStr += ",";
				configStr += configTypes.get(i).name();
			}
			return(configStr);
		}
		
		return(null);
	}
	
	private List<LAGConfigurationType> convertConfigTypesFromString(String configStr) {
		List<LAGConfigurationType> types = new ArrayList<LAGConfigurationType>();
		if(configStr == null) {
			return(types);
		}
		String[] parts = configStr.split(",");
		for(int i = 0; i < parts.length; i++) {
			// valueOf throws IllegalArgumentException if a stored name no longer matches a
			// LAGConfigurationType constant.
			types.add(LAGConfigurationType.valueOf(parts[i]));
		}
		
		return(types);
	}
	
	@Override
	public String getCapabilityName() {
		return CAPABILITY_NAME;
	}

	/*
	 * (non-Javadoc)
	 * @see com.cyvovex.adapter.api.capabilities.AdapterCapability#validateData()
	 */
	@Override
	public void validateData() throws InvalidDataException {
		// Nothing to validate.
	}
	
	/**
	 * This value is returned by getCapabilityName and matches the simple class name.
	 */
	public final static String CAPABILITY_NAME = "EthernetServiceControlCapability";

}
