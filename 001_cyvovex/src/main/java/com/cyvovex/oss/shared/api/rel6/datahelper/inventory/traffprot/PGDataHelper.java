package com.cyvovex.oss.shared.api.rel6.datahelper.inventory.traffprot;

import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGPK;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperFactory;
import com.cyvovex.oss.shared.api.rel6.AdapterDataHelperManager;
import com.cyvovex.oss.shared.api.rel6.AdapterResponseDataHelper;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.AdapterInventoryDataHelper;
import com.cyvovex.oss.shared.type.ProtectionReversion;
import com.cyvovex.oss.shared.type.ProtectionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Base class for Protection Group Data Helpers
 * 
 * 
 */
@SuppressWarnings("unchecked")
public abstract class PGDataHelper extends AdapterInventoryDataHelper
{
    /**
     * Get PGM Data Helper Factory specific to PG
     */
    public abstract AdapterDataHelperFactory getPGMFactory();    

    /**
     * Order matters only on failure: moPK, the type and the members are validated first, so a bad
     * value throws before the label, reversion and WTR time are stored.
     */
    private void initializeClassSpecific(PGPK protectionGroupPK, ProtectionType protectionType,
        ArrayList pgMembers, String usrLbl, ProtectionReversion protectionReversion,
        String wtrTimeSeconds) throws MissingMandatoryAttrException  {
        this.setMoPK(protectionGroupPK);
        this.setPgType(protectionType);
        this.setPgMembers(pgMembers);
        this.setUsrLbl(usrLbl);
        this.setProtectionReversion(protectionReversion);
        this.setWtrTimeSeconds(wtrTimeSeconds);
    }

    /**
     * Creates a new PG Data Helper with the given data values.
     * 
     * @param data Data to be updated.
     * 
     * @throws MissingMandatoryAttrException
     */
    public PGDataHelper(Map data) throws MissingMandatoryAttrException
    {
        super(data);
        // In map form, the type and the members are mandatory, while usrLbl, reversion and WTR
        // time only receive defaults.
        this.enforceMandatoryAttr("protectionTypeString");
        this.enforceMandatoryAttr("pgMembers");

        Collection memberMaps = (Collection) this.data.get("pgMembers");
        // In map form, members must be Maps and the collection must not be empty. setPgMembers
        // instead takes helper objects and stores their maps.
        this.enforceNonEmptyCollectionOfType(memberMaps, Map.class);
        // The helpers built here are discarded. If the factory cannot build a helper from a member
        // map, this constructor throws. getPGMFactory runs here before the subclass constructor
        // body, so implementations must not depend on subclass fields.
        mapsToHelpers(memberMaps, getPGMFactory());

        // Defaults are written into the adopted map itself; for example, a map with no "usrLbl"
        // gains "usrLbl" = "Not reported".
        if (this.getUsrLbl() == null) {
            this.setUsrLbl("Not reported");
        }
        if (this.getProtectionReversion() == null) {
            this.setProtectionReversion(ProtectionReversion.NOT_REPORTED);
        }
        if (this.getWtrTimeSeconds() == null) {
            this.setWtrTimeSeconds("Not reported");
        }
    }

    /**
     * Creates a new PG Data Helper with the given data values.
     * Retrieves data values from the supplied parameter values.
     * 
     * @param entityID ID of entity this PG refers to.
     * @param entityType Set by sub-classes to indicate the type of entity this PG refers to.
     * @param protectionGroupPK Primary key for this PG.
     * @param protectionType Protection type for this PG.
     * @param pgMembers Protection group members for this PG
     * @throws MissingMandatoryAttrException
     */
    public PGDataHelper(String entityID, String entityType, PGPK protectionGroupPK,
        ProtectionType protectionType, ArrayList pgMembers) throws MissingMandatoryAttrException
    {
        super(entityID, entityType);
        this.initializeClassSpecific(protectionGroupPK, protectionType, pgMembers, "Not reported",
            ProtectionReversion.NOT_REPORTED, "Not reported");
    }

    /**
     * Creates a new PG Data Helper with the given data values.
     * Retrieves data values from the supplied parameter values.
     * 
     * @param entityID ID of entity this PG refers to.
     * @param entityType Set by sub-classes to indicate the type of entity this PG refers to.
     * @param protectionGroupPK Primary key for this PG.
     * @param protectionType Protection type for this PG.
     * @param pgMembers Protection group members for this PG
     * @param usrLbl User defined label.
     * @param protReversion Specifies if protection revertive behavior is enabled (REVERTIVE) or disabled (NON_REVERTIVE).
     * @param wtrTimeSeconds Associated Wait-To-Revert (WTR) time in seconds.
     * @throws MissingMandatoryAttrException
     */
    public PGDataHelper(String entityID, String entityType, PGPK protectionGroupPK,
        ProtectionType protectionType, ArrayList pgMembers, String usrLbl,
        ProtectionReversion protReversion, String wtrTimeSeconds)
        throws MissingMandatoryAttrException {
        super(entityID, entityType);
        this.initializeClassSpecific(protectionGroupPK, protectionType, pgMembers, usrLbl,
            protReversion, wtrTimeSeconds);
    }

    public ProtectionType getPgType() {
        // The type is stored as its label under "protectionTypeString".
        return (ProtectionType) ProtectionType.convertFromString((String) data.get("protectionTypeString"));
    }

    public void setPgType(ProtectionType protectionType) throws MissingMandatoryAttrException
    {
        this.enforceNonNullAttr("protectionTypeString", protectionType);
        this.data.put("protectionTypeString", protectionType.getLabel());
    }

    /**
     * Each call builds helpers from the stored member maps through the factory. If building throws
     * MissingMandatoryAttrException, this returns null instead of throwing.
     */
    public Collection getPgMembers() {
        try {
            return mapsToHelpers((Collection) this.data.get("pgMembers"), getPGMFactory());
        } catch (MissingMandatoryAttrException e) {
            return null;
        }
    }

    public void setPgMembers(ArrayList pgMembers) throws MissingMandatoryAttrException
    {
        this.enforceNonNullAttr("pgMembers", pgMembers);
        // The list must not be empty, and every member must be the subclass's PGM helper type,
        // e.g. Linear1P1PGMDataHelper for a Linear 1+1 PG.
        this.enforceNonEmptyCollectionOfType(pgMembers, getPGMFactory().getHelperType());
        // Members are stored as maps, not as the helper objects passed in.
        this.data.put("pgMembers", helpersToMaps(pgMembers));
    }

    public PGPK getMoPK() {
        return (PGPK) this.data.get("moPK");
    }

    public void setMoPK(PGPK pgPK) throws MissingMandatoryAttrException
    {
        this.enforceNonNullAttr("moPK", pgPK);
        this.data.put("moPK", pgPK);
    }

    public ProtectionReversion getProtectionReversion() {
        return (ProtectionReversion) ProtectionReversion.convertFromString((String) data.get("protectionReversionString"));
    }

    public void setProtectionReversion(ProtectionReversion protReversion)
    {
        // protReversion must not be null, because getLabel is called on it.
        this.data.put("protectionReversionString", protReversion.getLabel());
    }

    public String getUsrLbl() {
        return (String) this.data.get("usrLbl");
    }

    public void setUsrLbl(String usrLbl) {
        this.data.put("usrLbl", usrLbl);
    }

    public String getWtrTimeSeconds() {
        return (String) this.data.get("wtrTimeSeconds");
    }

    public void setWtrTimeSeconds(String wtrTimeSeconds) {
        this.data.put("wtrTimeSeconds", wtrTimeSeconds);
    }

    /**
     * Class/type-agnostic method to check all class-level attributes for PG
     * data helper types
     * 
     * @param dataMap Map to be checked
     * @return Map containing info as to if each attribute is OK
     */
    public Map pgDataHelperCheckAllAttributes(Map dataMap) {
        // dataMap must not be null, because it is read directly below. This method does not
        // replace null with data, unlike the checkAllAttributes overrides.
        Map resultMap;
        resultMap = adapterInventoryCheckAllAttributes(dataMap);

        // moPK
        this.checkClassAttribute("moPK", dataMap, PGPK.class, null, true, resultMap);

        // protectionType
        this.checkStringAsEnumAttribute("protectionTypeString", dataMap, ProtectionType.getAllSupported(), true, resultMap);

        // pgMembers
        this.checkClassAttribute("pgMembers", dataMap, ArrayList.class, null, true, resultMap);
        // Per-member checks run only when pgMembers is an ArrayList; otherwise only the
        // checkClassAttribute result above reports it.
        Object object = dataMap.get("pgMembers");

        if (object instanceof ArrayList) {
            ArrayList pgMembers = (ArrayList) object;

            Iterator iterator = pgMembers.iterator();
            int attrNumber = 0;
            while (iterator.hasNext()) {
                // Each member is cast to Map, so any Map type is accepted.
                Map hashMap = (Map) iterator.next();
                // Member maps carry no "dataHelperClass" entry unless a manager wrote one, so the
                // helper is built from a copy naming this PG's member class.
                HashMap memberMap = new HashMap(hashMap);
                memberMap.putIfAbsent(AdapterDataHelperManager.DATA_HELPER_CLASS_ID, getPGMFactory().getHelperType());
                AdapterResponseDataHelper helper = this.createDataHelper(memberMap);
                // Members are numbered from 1, so three members appear in resultMap as "pgMember
                // 1", "pgMember 2" and "pgMember 3".
                String attrId = "pgMember " + (++attrNumber);
                resultMap.put(attrId, formatAttributeResultMap(attrId, helper.checkAllAttributes()));
            }
        }

        // protectionReversion
        this.checkStringAsEnumAttribute("protectionReversionString", dataMap, ProtectionReversion.getAllSupported(), false, resultMap);

        // wtrTimeSeconds
        this.checkStringAttribute("wtrTimeSeconds", dataMap, null, false, resultMap);

        return resultMap;
    }
}
