package com.cyvovex.oss.shared.api.rel6.datahelper.inventory.traffprot;

import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.UPSRConfigPK;
import com.cyvovex.oss.shared.api.rel6.datahelper.AdapterDataHelper;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperFactory;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.ProtectionReversion;
import com.cyvovex.oss.shared.type.ProtectionType;

import java.util.ArrayList;
import java.util.Map;

/**
 * Data Helper for a UPSR PG.
 * 
 * 
 */
@SuppressWarnings("unchecked")
public class UPSRPGDataHelper extends PGDataHelper {

    /**
     * Binds this PG's members to UPSRPGMDataHelper. Member maps become that type, and setPgMembers
     * accepts only it.
     */
    private class PGMHelperFactory implements AdapterDataHelperFactory {
        public AdapterDataHelper createHelper(Map data) throws MissingMandatoryAttrException {
            return new UPSRPGMDataHelper(data);
        }
        public Class getHelperType() {
            return UPSRPGMDataHelper.class;
        }
    }		
    
    /** {@inheritDoc} */
    public AdapterDataHelperFactory getPGMFactory() {
        // PGDataHelper calls this from its own constructor, before this class's constructor body
        // runs. The factory reads no state of this class.
        return new PGMHelperFactory();
    }
    
    /**
     * Creates a new UPSR PG Data Helper with the given data values.  Does 
     * not make a copy of the data.
     * 
     * @param data Data to be updated.
     * 
     * @throws MissingMandatoryAttrException 
     */
    public UPSRPGDataHelper(Map data) throws MissingMandatoryAttrException 
    {
        // The map form does not require "upsrConfigPK"; a map without that key reads back as null.
        super(data);
    }

    /**
     * The config key is stored without a null check, since it is optional.
     */
    private void initializeClassSpecific(UPSRConfigPK upsrConfigPK)
    {
    	this.setUPSRConfigPK(upsrConfigPK);
    }
    
    /**
     * Creates a new UPSR PG Data Helper with the given data values.  
     * Retrieves data values from the supplied parameter values.
     * 
     * @param entityID ID of entity this UPSR PG refers to.
     * @param entityType Set by sub-classes to indicate the type of entity this UPSR PG refers to.
     * @param protectionGroupPK Primary key for this UPSR PG.
     * @param pgMembers Protection group members for this UPSR PG
     * @throws MissingMandatoryAttrException
     */
    public UPSRPGDataHelper(String entityID, String entityType, PGPK protectionGroupPK, ArrayList pgMembers)
    throws MissingMandatoryAttrException 
    {
        super(entityID, entityType, protectionGroupPK, ProtectionType.UPSR, pgMembers);
        // Runs after PGDataHelper has set the PG values. This form has no config key, so
        // "upsrConfigPK" is stored with a null value.
        initializeClassSpecific(null);
    }

    /**
     * Creates a new UPSR PG Data Helper with the given data values.  
     * Retrieves data values from the supplied parameter values.
     * 
     * @param entityID ID of entity this UPSR PG refers to.
     * @param entityType Set by sub-classes to indicate the type of entity this UPSR PG refers to.
     * @param protectionGroupPK Primary key for this UPSR PG.
     * @param pgMembers Protection group members for this UPSR PG
     * @param usrLbl User defined label.
     * @param protReversion Specifies if UPSR Protection revertive behavior is enabled (REVERTIVE) or disabled (NON_REVERTIVE).
     * @param wtrTimeSeconds Associated Wait-To-Revert (WTR) time in seconds.
     * @param upsrConfigPK Primary key of the associated UPSR configuration.
     * @throws MissingMandatoryAttrException
     */
    public UPSRPGDataHelper(String entityID, String entityType, PGPK protectionGroupPK, ArrayList pgMembers, 
            String usrLbl, ProtectionReversion protReversion, String wtrTimeSeconds, 
            UPSRConfigPK upsrConfigPK) 
    throws MissingMandatoryAttrException 
    {
        super(entityID, entityType, protectionGroupPK, ProtectionType.UPSR, pgMembers, usrLbl, 
            protReversion, wtrTimeSeconds);
        initializeClassSpecific(upsrConfigPK);
    }
    
    public UPSRConfigPK getUPSRConfigPK() 
    {
    	return (UPSRConfigPK) data.get("upsrConfigPK");
    }
    
    public void setUPSRConfigPK(UPSRConfigPK upsrConfigPK) 
    {
    	data.put("upsrConfigPK", upsrConfigPK);
    }
       
	/** {@inheritDoc} */
    public Map checkAllAttributes(Map dataMap) {
        // Replacing null before delegating makes both the shared PG checks and the config-key
        // check read this helper's data.
        if(dataMap == null) {
            dataMap = data;
        }
        
        Map resultMap = pgDataHelperCheckAllAttributes(dataMap);
        // upsrConfigPK is checked as optional, unlike moPK, which the shared PG checks treat as
        // mandatory.
        this.checkClassAttribute("upsrConfigPK", dataMap, UPSRConfigPK.class, null, false, resultMap);

        return resultMap;
    }
}
