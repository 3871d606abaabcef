package com.cyvovex.oss.shared.api.rel6.datahelper.inventory.traffprot;

import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGMPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.ProtectionMemberRole;

import java.util.Map;

/**
 * Linear 1+1 Protection GM
 * 
 * 
 */
@SuppressWarnings("unchecked")
public class Linear1P1PGMDataHelper extends PGMDataHelper {
    
    /**
     * ttpPK is set first, so a null key throws before the role is stored.
     */
    private void initializeClassSpecific(TTPPK ttpPK, ProtectionMemberRole protectionMemberRole)
    throws MissingMandatoryAttrException {
        this.setTtpPK(ttpPK);
        this.setProtectionMemberRole(protectionMemberRole);
    }

    /**
     * Creates a new Linear 1+1 PGM Data Helper with the given data values.  Does not make a copy of the data.
     * 
     * @param data Data to be updated.
     * 
     * @throws MissingMandatoryAttrException 
     */
    public Linear1P1PGMDataHelper(Map data) throws MissingMandatoryAttrException 
    {
        super(data);
        // Checked after PGMDataHelper has adopted the map and defaulted usrLbl, so that default
        // may already be in the caller's map when this throws.
        enforceMandatoryAttr("ttpPK");
        // When no role resolves from the stored label, NOT_REPORTED is written into the adopted
        // map.
        if (this.getProtectionMemberRole() == null) {
            this.setProtectionMemberRole(ProtectionMemberRole.NOT_REPORTED);
        }
    }
    
    /**
     * Create a new Linear1P1PGMDataHelper assigning the provided data values 
     * 
     * @param entityID
     * @param entityType
     * @param moPK
     * @param ttpPK
     * @throws MissingMandatoryAttrException
     */
    public Linear1P1PGMDataHelper(String entityID, String entityType, PGMPK moPK, TTPPK ttpPK)
    throws MissingMandatoryAttrException {
        // Neither this constructor nor the one below takes a label, so usrLbl becomes "Not
        // reported".
        super(entityID, entityType, moPK);
        initializeClassSpecific(ttpPK, ProtectionMemberRole.NOT_REPORTED);
    }
    
    /**
     * Create a new Linear1P1PGMDataHelper assigning the provided data values 
     * 
     * @param entityID
     * @param entityType
     * @param moPK
     * @param ttpPK
     * @param protectionMemberRole
     * @throws MissingMandatoryAttrException
     */
    public Linear1P1PGMDataHelper(String entityID, String entityType, PGMPK moPK, TTPPK ttpPK, ProtectionMemberRole protectionMemberRole) throws MissingMandatoryAttrException {
        super(entityID, entityType, moPK);
        initializeClassSpecific(ttpPK, protectionMemberRole);
    }

    public TTPPK getTtpPK() 
    {
        return (TTPPK) data.get("ttpPK");
    }

    public void setTtpPK(TTPPK ttpPK) throws MissingMandatoryAttrException 
    {
        enforceNonNullAttr("ttpPK", ttpPK);
        data.put("ttpPK", ttpPK);
    }
    
    public ProtectionMemberRole getProtectionMemberRole() 
    {
        // The role is stored as its label under "protectionMemberRoleString" and converted back on
        // every read.
        return (ProtectionMemberRole) ProtectionMemberRole.convertFromString((String) data.get("protectionMemberRoleString"));
    }
    
    public void setProtectionMemberRole(ProtectionMemberRole protectionMemberRole) {
        // protectionMemberRole must not be null, because getLabel is called on it.
        data.put("protectionMemberRoleString", protectionMemberRole.getLabel());
    }

    /** {@inheritDoc} */
    public Map checkAllAttributes(Map dataMap) 
    { 
        if(dataMap == null) {
            dataMap = data;
        }
        Map resultMap = super.checkAllAttributes(dataMap);

        // ttpPK is mandatory; the role is optional but must be a supported label.
        this.checkClassAttribute("ttpPK", dataMap, TTPPK.class, null, true, resultMap);
        this.checkStringAsEnumAttribute("protectionMemberRoleString", dataMap, ProtectionMemberRole.getAllSupported(), 
                false, resultMap);

        return resultMap; 
    }
}
