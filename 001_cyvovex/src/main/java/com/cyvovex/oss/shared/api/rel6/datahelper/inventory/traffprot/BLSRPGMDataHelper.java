package com.cyvovex.oss.shared.api.rel6.datahelper.inventory.traffprot;

import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGMPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.BLSRMemberDirection;

import java.util.Map;

/**
 * Base class for BLSR Protection GMs
 * 
 * 
 */
@SuppressWarnings("unchecked")
public abstract class BLSRPGMDataHelper extends PGMDataHelper {
	
    /**
     * Sets the TTP key before the direction, so a null ttpPK throws MissingMandatoryAttrException
     * before any direction is stored.
     */
    private void initializeClassSpecific(TTPPK ttpPK, BLSRMemberDirection blsrMemberDirection)
	throws MissingMandatoryAttrException {
    	this.setTtpPK(ttpPK);
    	this.setBlsrMemberDirection(blsrMemberDirection);
    }

	/**
	 * Creates a new BLSR PGM Data Helper with the given data values.  Does not make a copy of the data.
	 * 
	 * @param data Data to be updated.
	 * 
	 * @throws MissingMandatoryAttrException 
	 */
	public BLSRPGMDataHelper(Map data) throws MissingMandatoryAttrException 
	{
		super(data);
		// Runs after super(data) has adopted the caller's map rather than a copy, so when this
		// throws, the usrLbl default from PGMDataHelper may already be in that map.
		enforceMandatoryAttr("ttpPK");
		// When no direction resolves from the stored label, NOT_REPORTED is written into the
		// adopted map.
		if (this.getBlsrMemberDirection() == null) {
			this.setBlsrMemberDirection(BLSRMemberDirection.NOT_REPORTED);
		}
	}
	
	/**
	 * Create a new blsrPGM data helper instance assigning to provided 
	 * data values to the data map.
	 * 
	 * @param entityID ID of entity that the PGM refers to.
	 * @param entityType Set by sub-classes to indicate the type of entity that the PGM refers to.
	 * @param moPK Primary key for this PGM.
	 * @param ttpPK Primary key of the associated TTP.
	 * @throws MissingMandatoryAttrException
	 */
	public BLSRPGMDataHelper(String entityID, String entityType, PGMPK moPK, TTPPK ttpPK)
	throws MissingMandatoryAttrException {
		super(entityID, entityType, moPK);
		initializeClassSpecific(ttpPK, BLSRMemberDirection.NOT_REPORTED);
	}
	
	/**
	 * Create a new blsrPGM data helper instance assigning to provided 
	 * data values to the data map.
	 * 
	 * @param entityID ID of entity that the PGM refers to.
	 * @param entityType Set by sub-classes to indicate the type of entity that the PGM refers to.
	 * @param moPK Primary key for this PGM.
	 * @param ttpPK Primary key of the associated TTP.
	 * @param usrLbl User defined label.
	 * @param blsrMemberDirection BLSR member direction.
	 * @throws MissingMandatoryAttrException
	 */
	public BLSRPGMDataHelper(String entityID, String entityType, PGMPK moPK, TTPPK ttpPK, 
			String usrLbl, BLSRMemberDirection blsrMemberDirection) 
	throws MissingMandatoryAttrException {
		super(entityID, entityType, moPK, usrLbl);
		initializeClassSpecific(ttpPK, blsrMemberDirection);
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
	
	public BLSRMemberDirection getBlsrMemberDirection() 
	{
		// The direction is held as its label under "blsrMemberDirectionString" and turned back
		// into the enum on every read.
		return (BLSRMemberDirection) BLSRMemberDirection.convertFromString((String) data.get("blsrMemberDirectionString"));
	}
	
	public void setBlsrMemberDirection(BLSRMemberDirection blsrMemberDirection) {
		// blsrMemberDirection must not be null, because getLabel is called on it.
		data.put("blsrMemberDirectionString", blsrMemberDirection.getLabel());
	}
	
	/** {@inheritDoc} */
	public Map checkAllAttributes(Map dataMap) 
	{ 
		// A null map means this helper's own data is checked, and the same map is passed to the
		// superclass checks.
		if(dataMap == null) {
			dataMap = data;
		}
		Map resultMap = super.checkAllAttributes(dataMap);

	    // ttpPK is mandatory and must be a TTPPK; the direction is optional but must be a
	    // supported label.
	    this.checkClassAttribute("ttpPK", dataMap, TTPPK.class, null, true, resultMap);
	    this.checkStringAsEnumAttribute("blsrMemberDirectionString", dataMap, BLSRMemberDirection.getAllSupported(), 
	    		false, resultMap);
	    
		return resultMap; 
	}

}
