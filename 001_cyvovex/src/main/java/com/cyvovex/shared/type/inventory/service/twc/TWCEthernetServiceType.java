/*
 * Maps label strings to service types, each of which belongs to a broader EthernetServiceType.
 * Labels need not be unique: three types share "VIDEO", so the label lookup resolves that label to
 * UNKNOWN_VIDEO. isVideo and isVPLS group the types for callers.
 */
package com.cyvovex.shared.type.inventory.service.twc;

import com.cyvovex.shared.type.inventory.service.EthernetServiceType;

public enum TWCEthernetServiceType {
	 DIA("DIA", EthernetServiceType.DIA),
     FIA("FIA", EthernetServiceType.DIA),
     VOICE("VOICE", EthernetServiceType.DIA),
     ELINE("ELINE", EthernetServiceType.ELINE),
     EACCESS("EACCESS", EthernetServiceType.ELINE),
     ETRANSPORT("ETRANS", EthernetServiceType.ELINE),
     VIDEO_ELINE("VIDEO", EthernetServiceType.ELINE),
     ELAN("ELAN", EthernetServiceType.ELAN),
     ETREE("ETREE", EthernetServiceType.ETREE),
     VIDEO_ETREE("VIDEO", EthernetServiceType.ETREE),     
     UNKNOWN("UNKNOWN", EthernetServiceType.UNKNOWN),
     UNKNOWN_VIDEO("VIDEO", EthernetServiceType.UNKNOWN);
	
	private String descriptionStringLabel;
	private EthernetServiceType internalType;
	
	private TWCEthernetServiceType(String descriptionLabel, EthernetServiceType internalType) {
		this.descriptionStringLabel = descriptionLabel;
		this.internalType = internalType;
	}
	
	/**
	 * Matching is exact and case-sensitive, and a null or unmatched label gives UNKNOWN. The label
	 * can differ from the constant name: "ETRANS" gives ETRANSPORT, while "ETRANSPORT" gives
	 * UNKNOWN.
	 */
	public static TWCEthernetServiceType fromDescriptionStringLabel(String descriptionStringLabel) {
		// several types share the "VIDEO" label, so it cannot be resolved to a specific one
		if ("VIDEO".equals(descriptionStringLabel)) {
			return UNKNOWN_VIDEO;
		}
		
		for (TWCEthernetServiceType type : values()) {
			if (type.descriptionStringLabel.equals(descriptionStringLabel)) {
				return type;
			}
		}
		
		return UNKNOWN;
	}
	
	public EthernetServiceType getInternalServiceType() {
		return internalType;
	}
	
	public String getDescriptionStringLabel() {
		return descriptionStringLabel;
	}
	
    public boolean isVideo() {
        return this == VIDEO_ELINE || this == VIDEO_ETREE || this == UNKNOWN_VIDEO;
    }
    
    public boolean isVPLS() {
    	return this == ELAN || this == ETREE;
    }
}
