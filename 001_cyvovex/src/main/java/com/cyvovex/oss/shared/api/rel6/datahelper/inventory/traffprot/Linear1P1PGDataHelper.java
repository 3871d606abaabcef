package com.cyvovex.oss.shared.api.rel6.datahelper.inventory.traffprot;

import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGPK;
import com.cyvovex.oss.shared.api.rel6.datahelper.AdapterDataHelper;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperFactory;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.ProtectionReversion;
import com.cyvovex.oss.shared.type.ProtectionType;

import java.util.ArrayList;
import java.util.Map;

/**
 * Data Helper for a Linear 1+1 PG.
 * 
 * 
 */
@SuppressWarnings("unchecked")
public class Linear1P1PGDataHelper extends PGDataHelper {

    /**
     * Binds this PG's members to Linear1P1PGMDataHelper. The map constructor builds one from each
     * member map, and setPgMembers accepts only that type.
     */
    private class PGMHelperFactory implements AdapterDataHelperFactory {
        public AdapterDataHelper createHelper(Map data) throws MissingMandatoryAttrException {
            return new Linear1P1PGMDataHelper(data);
        }
        public Class getHelperType() {
            return Linear1P1PGMDataHelper.class;
        }
    }		
    
    /** {@inheritDoc} */
    public AdapterDataHelperFactory getPGMFactory() {
        // PGDataHelper calls this from its own constructor, before this class's constructor body
        // runs. The factory reads no state of this class, so returning a fresh one on each call is
        // enough.
        return new PGMHelperFactory();
    }
    
    /**
     * Creates a new Linear 1+1 PG Data Helper with the given data values.  Does 
     * not make a copy of the data.
     * 
     * @param data Data to be updated.
     * 
     * @throws MissingMandatoryAttrException 
     */
    public Linear1P1PGDataHelper(Map data) throws MissingMandatoryAttrException 
    {
        super(data);
    }

    /**
     * Creates a new Linear 1+1 PG Data Helper with the given data values.  
     * Retrieves data values from the supplied parameter values.
     * 
     * @param entityID ID of entity this Linear 1+1 PG refers to.
     * @param entityType Set by sub-classes to indicate the type of entity this Linear 1+1 PG refers to.
     * @param protectionGroupPK Primary key for this Linear 1+1 PG.
     * @param pgMembers Protection group members for this Linear 1+1 PG
     * @throws MissingMandatoryAttrException
     */
    public Linear1P1PGDataHelper(String entityID, String entityType, PGPK protectionGroupPK, ArrayList pgMembers)
    throws MissingMandatoryAttrException 
    {
        // The protection type is fixed to LINEAR_1_PLUS_1. PGDataHelper fills usrLbl, reversion
        // and WTR time with "Not reported" or NOT_REPORTED.
        super(entityID, entityType, protectionGroupPK, ProtectionType.LINEAR_1_PLUS_1, pgMembers);
    }

    /**
     * Creates a new Linear 1+1 PG Data Helper with the given data values.  
     * Retrieves data values from the supplied parameter values.
     * 
     * @param entityID ID of entity this Linear 1+1 PG refers to.
     * @param entityType Set by sub-classes to indicate the type of entity this Linear 1+1 PG refers to.
     * @param protectionGroupPK Primary key for this Linear 1+1 PG.
     * @param pgMembers Protection group members for this Linear 1+1 PG
     * @param usrLbl User defined label.
     * @param protReversion Specifies if protection revertive behavior is enabled (REVERTIVE) or disabled (NON_REVERTIVE).
     * @param wtrTimeSeconds Associated Wait-To-Revert (WTR) time in seconds.
     * @throws MissingMandatoryAttrException
     */
    public Linear1P1PGDataHelper(String entityID, String entityType, PGPK protectionGroupPK, ArrayList pgMembers, 
            String usrLbl, ProtectionReversion protReversion, String wtrTimeSeconds) 
    throws MissingMandatoryAttrException 
    {
        super(entityID, entityType, protectionGroupPK, ProtectionType.LINEAR_1_PLUS_1, pgMembers, usrLbl, protReversion, wtrTimeSeconds);
    }
       
	/** {@inheritDoc} */
    public Map checkAllAttributes(Map dataMap) {
        // Uses the shared PG checks unchanged, because this class adds no attributes of its own;
        // dataMap is passed through as given.
        return pgDataHelperCheckAllAttributes(dataMap);
    }
}
