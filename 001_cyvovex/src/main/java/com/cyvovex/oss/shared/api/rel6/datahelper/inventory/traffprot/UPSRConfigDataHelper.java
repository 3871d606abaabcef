/*
 * Holds a UPSR configuration as a string-keyed data map: its primary key, label, reversion
 * setting, wait-to-revert text and the east and west TTP keys. A helper either wraps an existing
 * map, requiring both TTP keys and filling missing optional entries with "Not reported" defaults,
 * or builds the map from parameters through the same setters. Reversion is stored as its label
 * string and converted back on each read. checkAllAttributes reports per attribute whether a map
 * holds valid values.
 */
package com.cyvovex.oss.shared.api.rel6.datahelper.inventory.traffprot;

import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.UPSRConfigPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.api.rel6.datahelper.inventory.AdapterInventoryDataHelper;
import com.cyvovex.oss.shared.type.ProtectionReversion;

import java.util.Map;

/**
 * A Data Helper for UPSR Configurations. 
 * 
 * 
 */
@SuppressWarnings("unchecked")
public class UPSRConfigDataHelper extends AdapterInventoryDataHelper {

	/**
	 * Creates a new UPSR Config Data Helper with the given data values.  Does not make a copy of the data.
	 * 
	 * @param data Data to be updated.
	 * 
	 * @throws MissingMandatoryAttrException 
	 */
	public UPSRConfigDataHelper(Map data) throws MissingMandatoryAttrException 
	{
		super(data);		
        // Only the two TTP keys are mandatory here; a wrapped map lacking either fails before any
        // defaults are written.
        enforceMandatoryAttr("eastPK");
        enforceMandatoryAttr("westPK");
        
        // Defaults are written into the caller's map itself, since the constructor keeps that map
        // rather than a copy.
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
	 * Setters run in this order, so a null eastPK or westPK throws after the key, label, reversion
	 * and wait-to-revert entries are already stored.
	 */
	private void initializeClassSpecific(UPSRConfigPK moPK, String usrLbl, 
			ProtectionReversion protReversion, String wtrTimeSeconds, 
			TTPPK eastPK, TTPPK westPK) throws MissingMandatoryAttrException
	{
		this.setMoPK(moPK);
    	this.setUsrLbl(usrLbl);
    	this.setProtectionReversion(protReversion);
    	this.setWtrTimeSeconds(wtrTimeSeconds);
    	this.setEastPK(eastPK);
    	this.setWestPK(westPK);
	}
	
	/**
	 * Creates a new UPSR Config Data Helper from the supplied parameter values.
	 * 
	 * @param entityID
	 * @param entityType
	 * @param moPK
	 * @param eastPK
	 * @param westPK
	 * @throws MissingMandatoryAttrException
	 */
	public UPSRConfigDataHelper(String entityID, String entityType, UPSRConfigPK moPK,
			TTPPK eastPK, TTPPK westPK) throws MissingMandatoryAttrException {
		super(entityID, entityType);
		// Short form: the three optional values get the same "Not reported" defaults the map
		// constructor fills in.
		initializeClassSpecific(moPK, "Not reported", ProtectionReversion.NOT_REPORTED, "Not reported", eastPK, westPK);	
	}

	/**
	 * Creates a new UPSR Config Data Helper from the supplied parameter values.
	 * 
	 * @param entityID
	 * @param entityType
	 * @param moPK
	 * @param usrLbl
	 * @param protReversion
	 * @param wtrTimeSeconds
	 * @param eastPK
	 * @param westPK
	 * @throws MissingMandatoryAttrException
	 */
	public UPSRConfigDataHelper(String entityID, String entityType, UPSRConfigPK moPK,
				String usrLbl, ProtectionReversion protReversion, String wtrTimeSeconds,
				TTPPK eastPK, TTPPK westPK) throws MissingMandatoryAttrException {
		super(entityID, entityType);
		initializeClassSpecific(moPK, usrLbl, protReversion, wtrTimeSeconds, eastPK, westPK);
	}

	public UPSRConfigPK getMoPK() {
		return (UPSRConfigPK) data.get("moPK");
	}

	/**
	 * Unlike the TTP setters, no null check is made here; a missing key only surfaces when
	 * checkAllAttributes marks moPK as mandatory.
	 */
	public void setMoPK(UPSRConfigPK pgmPK) {
		data.put("moPK", pgmPK);
	}
	
    /**
     * Returns whatever convertFromString yields for the stored label, including when the entry is
     * absent, which the map constructor tests against null.
     */
    public ProtectionReversion getProtectionReversion() {
        return (ProtectionReversion) ProtectionReversion.convertFromString((String) data.get("protectionReversionString"));
    }

    public void setProtectionReversion(ProtectionReversion protReversion)
    {
        // Requires a non-null argument, because getLabel is called on it before storing.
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
	
    public TTPPK getEastPK() 
    {
        return (TTPPK) data.get("eastPK");
    }

    /**
     * Rejects null through enforceNonNullAttr, so the east key can never be cleared once set.
     */
    public void setEastPK(TTPPK ttpPK) throws MissingMandatoryAttrException 
    {
        enforceNonNullAttr("eastPK", ttpPK);
        data.put("eastPK", ttpPK);
    }

    public TTPPK getWestPK() 
    {
        return (TTPPK) data.get("westPK");
    }

    public void setWestPK(TTPPK ttpPK) throws MissingMandatoryAttrException 
    {
        enforceNonNullAttr("westPK", ttpPK);
        data.put("westPK", ttpPK);
    }
    
    /** {@inheritDoc} */
    public Map checkAllAttributes(Map dataMap) 
    { 
        // A null argument validates this helper's own map, letting callers check the wrapped data
        // without passing it.
        if(dataMap == null) {
            dataMap = data;
        }
        // Inherited checks run first; each line below adds one result, with the boolean marking
        // moPK, eastPK and westPK as required and the rest optional.
        Map resultMap = adapterInventoryCheckAllAttributes(dataMap);

        // moPK
        this.checkClassAttribute("moPK", dataMap, UPSRConfigPK.class, null, true, resultMap);

        // usrLbl
        this.checkStringAttribute("usrLbl", dataMap, null, false, resultMap);
        
        // protectionReversion
        this.checkStringAsEnumAttribute("protectionReversionString", dataMap, ProtectionReversion.getAllSupported(), false, resultMap);
        
        // wtrTimeSeconds
        this.checkStringAttribute("wtrTimeSeconds", dataMap, null, false, resultMap);
        
        // eastPK
        this.checkClassAttribute("eastPK", dataMap, TTPPK.class, null, true, resultMap);
        
        // westPK
        this.checkClassAttribute("westPK", dataMap, TTPPK.class, null, true, resultMap);

        // The reversion entry passes only if its string is one of ProtectionReversion's supported
        // labels.
        return resultMap;
    }
    

}
