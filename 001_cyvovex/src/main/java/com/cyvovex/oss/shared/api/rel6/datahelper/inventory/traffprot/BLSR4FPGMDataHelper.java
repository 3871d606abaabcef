package com.cyvovex.oss.shared.api.rel6.datahelper.inventory.traffprot;

import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.TTPPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGMPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.BLSRMemberDirection;
import com.cyvovex.oss.shared.type.ProtectionMemberRole;

import java.util.Map;

/**
 * Member of a BLSR4FPGDataHelper. It adds a protection member role, stored as its label under
 * "protectionMemberRoleString".
 */
public class BLSR4FPGMDataHelper extends BLSRPGMDataHelper 
{

	/**
	 * role must be non-null, since setProtectionMemberRole reads its label directly.
	 */
	private void initializeClassSpecific(ProtectionMemberRole role) throws MissingMandatoryAttrException
	{
		this.setProtectionMemberRole(role);
	}

	/**
	 * Constructor to directly initialize this helper with its underlying data map
	 * @param data The data map to initialize this helper
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public BLSR4FPGMDataHelper(Map data) throws MissingMandatoryAttrException
	{
		super(data);
		
		// A missing role defaults to NOT_REPORTED, so a helper built from a map always has a role
		// after construction. A role already present is kept.
		if(this.getProtectionMemberRole()==null) this.setProtectionMemberRole(ProtectionMemberRole.NOT_REPORTED);
	}

	/**
	 * Convenience constructor for BLSR4FPGMDataHelper with all basic attributes specified.
	 * The protection member role will be set to NOT_REPORTED.
	 * 
	 * @param entityID A String that uniquely identifies this Object Model instance in the Remote Objects model
	 * @param entityType A String that identifies the Remote Objects type associated with this Object Model instance
	 * @param pk The PGMPK for this helper
	 * @param ttpPK The TTPPK of the member termination point
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public BLSR4FPGMDataHelper(String entityID, String entityType, PGMPK pk, TTPPK ttpPK) throws MissingMandatoryAttrException
	{
		super(entityID, entityType, pk, ttpPK);
		this.initializeClassSpecific(ProtectionMemberRole.NOT_REPORTED);
	}
	
	/**
	 * Convenience constructor for BLSR4FPGMDataHelper with all basic attributes specified
	 * 
	 * @param entityID A String that uniquely identifies this Object Model instance in the Remote Objects model
	 * @param entityType A String that identifies the Remote Objects type associated with this Object Model instance
	 * @param pk The PGMPK for this helper
	 * @param ttpPK The TTPPK of the member termination point
	 * @param userLabel A user defined String that can change over time
	 * @param direction BLSR Member Direction
	 * @param role Protection member role of this helper
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public BLSR4FPGMDataHelper(String entityID, String entityType, PGMPK pk, TTPPK ttpPK, String userLabel, BLSRMemberDirection direction, ProtectionMemberRole role) throws MissingMandatoryAttrException
	{
		super(entityID, entityType, pk, ttpPK, userLabel, direction);
		this.initializeClassSpecific(role);
	}

	public ProtectionMemberRole getProtectionMemberRole()
	{
		// The role is stored as its label string and converted back on each read.
		return (ProtectionMemberRole) ProtectionMemberRole.convertFromString((String)this.data.get("protectionMemberRoleString"));
	}
	
	public void setProtectionMemberRole(ProtectionMemberRole protectionMemberRole)
	{
		this.data.put("protectionMemberRoleString", protectionMemberRole.getLabel());
	}
	
	@Override
	public Map checkAllAttributes(Map dataMap) 
	{
		// A null map means this helper's own data is checked.
		if(dataMap == null) dataMap = this.data;
		return super.checkAllAttributes(dataMap);
	}
}
