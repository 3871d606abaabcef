package com.cyvovex.oss.shared.api.rel6.datahelper.inventory.traffprot;

import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGMPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.BLSRMemberDirection;

import java.util.Map;

/**
 * Member of a BLSR2FPGDataHelper. It adds no attributes to BLSRPGMDataHelper.
 */
public class BLSR2FPGMDataHelper extends BLSRPGMDataHelper
{

	/**
	 * Constructor to directly initialize this helper with its underlying data map
	 * @param data The data map to initialize this helper
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public BLSR2FPGMDataHelper(Map data) throws MissingMandatoryAttrException
	{
		super(data);
	}

	/**
	 * Convenience constructor for BLSR2FPGMDataHelper with all basic attributes specified.
	 * 
	 * @param entityID A String that uniquely identifies this Object Model instance in the Remote Objects model
	 * @param entityType A String that identifies the Remote Objects type associated with this Object Model instance
	 * @param pk The PGMPK for this helper
	 * @param ttpPK The TTPPK of the member termination point
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public BLSR2FPGMDataHelper(String entityID, String entityType, PGMPK pk, TTPPK ttpPK) throws MissingMandatoryAttrException
	{
		super(entityID, entityType, pk, ttpPK);
	}
	
	/**
	 * Convenience constructor for BLSR2FPGMDataHelper with all basic attributes specified.
	 * 
	 * @param entityID A String that uniquely identifies this Object Model instance in the Remote Objects model
	 * @param entityType A String that identifies the Remote Objects type associated with this Object Model instance
	 * @param pk The PGMPK for this helper
	 * @param ttpPK The TTPPK of the member termination point
	 * @param userLabel A user defined String that can change over time
	 * @param direction BLSR Member Direction
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public BLSR2FPGMDataHelper(String entityID, String entityType, PGMPK pk, TTPPK ttpPK, String userLabel, BLSRMemberDirection direction) throws MissingMandatoryAttrException
	{
		super(entityID, entityType, pk, ttpPK, userLabel, direction);
	}

	@Override
	public Map checkAllAttributes(Map dataMap) 
	{
		// A null map means this helper's own data is checked.
		if(dataMap == null) dataMap = this.data;
		return super.checkAllAttributes(dataMap);
	}
}
