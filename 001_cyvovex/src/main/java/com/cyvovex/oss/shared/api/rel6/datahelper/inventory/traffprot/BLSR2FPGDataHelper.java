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
 * BLSR protection group whose protection type is always BLSR_2F. Its members are built as
 * BLSR2FPGMDataHelper objects.
 */
public class BLSR2FPGDataHelper extends BLSRPGDataHelper 
{
	/**
	 * Member factory returned by getPGMFactory. It builds each member map as a
	 * BLSR2FPGMDataHelper.
	 */
	private class PGMHelperFactory implements AdapterDataHelperFactory
	{
		@Override
		public AdapterDataHelper createHelper(Map data) throws MissingMandatoryAttrException
		{
			return new BLSR2FPGMDataHelper(data);
		}
		
		@Override
		public Class getHelperType()
		{
			return BLSR2FPGMDataHelper.class;
		}
	}

	/**
	 * A new factory is created on every call. Being an inner class, it holds a reference to this
	 * helper.
	 */
	@Override
	public AdapterDataHelperFactory getPGMFactory()
	{
		return new BLSR2FPGDataHelper.PGMHelperFactory();
	}
	
	/**
	 * Constructor to directly initialize this helper with its underlying data map
	 * 
	 * @param data The data map to initialize this helper
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public BLSR2FPGDataHelper(Map data) throws MissingMandatoryAttrException
	{
		super(data);
	}

	
	/**
	 * Convenience constructor to create a fully functional BLSR2FPGDataHelper with only the
	 * mandatory attributes specified.
	 * 
	 * @param entityID A String that uniquely identifies this Object Model instance in the Remote Objects model
	 * @param entityType A String that identifies the Remote Objects type associated with this Object Model instance
	 * @param pk The PGPK for the helper
	 * @param members An ArrayList object of PGMDataHelper to be a member of the helper.
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public BLSR2FPGDataHelper(String entityID, String entityType, PGPK pk, ArrayList members) throws MissingMandatoryAttrException
	{
		// The protection type is fixed to BLSR_2F, so callers cannot choose another.
		super(entityID, entityType, pk, ProtectionType.BLSR_2F, members);
	}

	/**
	 * All args constructor to create a fully functional BLSR2FPGDataHelper
	 * 
	 * @param entityID A String that uniquely identifies this Object Model instance in the Remote Objects model
	 * @param entityType A String that identifies the Remote Objects type associated with this Object Model instance
	 * @param pk The PGPK for the helper
	 * @param members An ArrayList object of PGMDataHelper to be a member of the helper
	 * @param userLabel A user defined String that can change over time
	 * @param reversion a ProtectionReversion that describes whether the BLSR2FPGDataHelper will revert to primary after a failure is resolved
	 * @param wtrTimeSeconds Wait-to-restore time in seconds.
	 * @param blsrNodeId Node ID associated with the BLSR2FPGDataHelper.
	 * @param blsrRingId Ring ID associated with the BLSR2FPGDataHelper.
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public BLSR2FPGDataHelper(String entityID, String entityType, PGPK pk, ArrayList members, String userLabel, ProtectionReversion reversion, String wtrTimeSeconds, String blsrNodeId, String blsrRingId) throws MissingMandatoryAttrException
	{
		super(entityID, entityType, pk, ProtectionType.BLSR_2F, members, userLabel, reversion, wtrTimeSeconds, blsrNodeId, blsrRingId);
	}

	@Override
	public Map checkAllAttributes(Map dataMap) 
	{
		// A null map means this helper's own data is checked.
		if(dataMap == null) dataMap = this.data;
		return super.checkAllAttributes(dataMap);
	}
}
