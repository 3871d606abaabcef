package com.cyvovex.oss.shared.api.rel6.datahelper.inventory.traffprot;

import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGMPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.AdapterInventoryDataHelper;

import java.util.Map;

/**
 * Base class for Protection GMs
 * 
 * 
 */
@SuppressWarnings("unchecked")
public abstract class PGMDataHelper extends AdapterInventoryDataHelper {


	/**
	 * moPK is validated first, so a null key throws before the label is stored.
	 */
	private void initializeClassSpecific(PGMPK moPK, String usrLbl)
	throws MissingMandatoryAttrException {
		this.setMoPK(moPK);
		this.setUsrLbl(usrLbl);
	}

	/**
	 * Creates a new PGM Data Helper with the given data values.  Does not make a copy of the data.
	 * 
	 * @param data Data to be updated.
	 * 
	 * @throws MissingMandatoryAttrException 
	 */
	public PGMDataHelper(Map data) throws MissingMandatoryAttrException 
	{
		super(data);
		// Only usrLbl is defaulted here. moPK is not enforced when adopting a map and is reported
		// only by checkAllAttributes.
		if (this.getUsrLbl() == null) {
			this.setUsrLbl("Not reported");
		}
	}
	

    /**
     * Create an instance of a PGM DataHelper
     * 
     * @param entityID ID of entity that the PGM refers to.
     * @param entityType Set by sub-classes to indicate the type of entity that the PGM refers to.
     * @param moPK
     * @throws MissingMandatoryAttrException
     */
    public PGMDataHelper(String entityID, String entityType, PGMPK moPK) throws MissingMandatoryAttrException 
    {
        super(entityID, entityType);
        // When no label is given, usrLbl is "Not reported".
        initializeClassSpecific(moPK, "Not reported");
    }

    /**
     * Create an instance of a PGM DataHelper
     * 
     * @param entityID ID of entity that the PGM refers to.
     * @param entityType Set by sub-classes to indicate the type of entity that the PGM refers to.
     * @param moPK
     * @param usrLbl
     * @throws MissingMandatoryAttrException
     */
	public PGMDataHelper(String entityID, String entityType, PGMPK moPK, String usrLbl)
	throws MissingMandatoryAttrException {
		super(entityID, entityType);
		initializeClassSpecific(moPK, usrLbl);
	}
		
	public PGMPK getMoPK() 
	{
		return (PGMPK) data.get("moPK");
	}
	
	public void setMoPK(PGMPK pgmPK) throws MissingMandatoryAttrException 
	{
		enforceNonNullAttr("moPK", pgmPK);
		data.put("moPK", pgmPK);
	}
	
	public String getUsrLbl() {
	    return (String) data.get("usrLbl");
	}
	
	/**
	 * Accepts null, and no default is applied outside the map constructor.
	 */
	public void setUsrLbl(String usrLbl) {
	    data.put("usrLbl", usrLbl);
	}

	
	/** {@inheritDoc} */
	public Map checkAllAttributes(Map dataMap) 
	{ 
		// A null map means this helper's own data is checked.
		if(dataMap == null) {
			dataMap = data;
		}
		// Starts from the inventory-level results. moPK is then checked as mandatory and usrLbl as
		// optional.
		Map resultMap = adapterInventoryCheckAllAttributes(dataMap);

	    // moPK
	    this.checkClassAttribute("moPK", dataMap, PGMPK.class, null, true, resultMap);

        // usrLbl
        this.checkStringAttribute("usrLbl", dataMap, null, false, resultMap);

	    return resultMap;
	}
}
