package com.cyvovex.oss.shared.api.rel6.datahelper.inventory.traffprot;

import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.ProtectionReversion;
import com.cyvovex.oss.shared.type.ProtectionType;

import java.util.ArrayList;
import java.util.Map;

/**
 * Base for BLSR protection groups. It adds a node ID and a ring ID, stored as plain strings.
 * Subclasses fix the protection type.
 */
public abstract class BLSRPGDataHelper extends PGDataHelper
{
	
  /**
   * Both IDs are stored as given. Null is accepted, since the setters do no check.
   */
  private void initializeClassSpecific(String nodeId, String ringId)
  {
    this.setBlsrNodeId(nodeId);
    this.setBlsrRingId(ringId);
  }
	/**
	 * Constructor to directly initialize this helper with its underlying data map
	 * @param data The data map to initialize this helper
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public BLSRPGDataHelper(Map data) throws MissingMandatoryAttrException
	{
		super(data);
		
	  // Missing node and ring IDs default to "Not reported". Values already present are kept.
	  if(this.getBlsrNodeId()==null) this.setBlsrNodeId("Not reported");
	  if(this.getBlsrRingId()==null) this.setBlsrRingId("Not reported");
	}
	
	/**
	 * Convenience constructor to create a fully functional BLSRPGDataHelper, properly
	 * representing all mandatory attributes, while not prompting the user to input
	 * any data for non-mandatory attributes. Node ID and ring ID will be set to 'Not reported'.
	 * 
	 * @param entityID A String that uniquely identifies this Object Model instance in the Remote Objects model
	 * @param entityType A String that identifies the Remote Objects type associated with this Object Model instance
	 * @param pk The PGPK for this helper
	 * @param pgType Protection type of this helper
	 * @param members An ArrayList object of PGMDataHelper to be a member of the helper.
	 * 
	 * @throws MissingMandatoryAttrException
	 */
  public BLSRPGDataHelper(String entityID, String entityType, PGPK pk, ProtectionType pgType, ArrayList members) throws MissingMandatoryAttrException
  {
    super(entityID, entityType, pk, pgType, members);
    // The short constructor always uses "Not reported" for both IDs.
    this.initializeClassSpecific("Not reported", "Not reported");
  }

	/**
	 * Convenience constructor for BLSRPGDataHelper with all non-mandatory attributes specified.
	 * 
	 * @param entityID A String that uniquely identifies this Object Model instance in the Remote Objects model
	 * @param entityType A String that identifies the Remote Objects type associated with this Object Model instance
	 * @param pk The PGPK for the helper
	 * @param pgType Protection type of this helper
	 * @param members An ArrayList object of PGMDataHelper to be a member of the helper
	 * @param userLabel A user defined String that can change over time
	 * @param reversion a ProtectionReversion that describes whether the BLSRPGDataHelper will revert to primary after a failure is resolved
	 * @param wtrTimeSeconds Wait-to-restore time in seconds.
	 * @param blsrNodeId Node ID associated with the this helper.
	 * @param blsrRingId Ring ID associated with this helper
	 * 
	 * @throws MissingMandatoryAttrException
	 */
	public BLSRPGDataHelper(String entityID, String entityType,
	     PGPK pk, ProtectionType pgType,  ArrayList members, 
	     String userLabel, ProtectionReversion reversion, 
	     String wtrTimeSeconds, String blsrNodeId, String blsrRingId) throws MissingMandatoryAttrException
	{
		super(entityID, entityType, pk, pgType, members, userLabel, reversion, wtrTimeSeconds);
		this.initializeClassSpecific(blsrNodeId, blsrRingId);
	}
	
	public String getBlsrNodeId()
	{
		return (String) this.data.get("blsrNodeId");
	}
	
	public void setBlsrNodeId(String blsrNodeId)
	{
		this.data.put("blsrNodeId", blsrNodeId);
	}
	
  public String getBlsrRingId()
  {
    return (String) this.data.get("blsrRingId");
  }
  
  public void setBlsrRingId(String blsrRingId)
  {
    this.data.put("blsrRingId", blsrRingId);
  }
  
	/**
	 * A null map means this helper's own data is checked. The group checks come from
	 * pgDataHelperCheckAllAttributes. The false flags make node ID and ring ID optional.
	 */
	@Override
	public Map checkAllAttributes(Map dataMap)
	{
		if(dataMap == null) dataMap = this.data;
		Map resultMap = this.pgDataHelperCheckAllAttributes(dataMap);
		
		checkStringAttribute("blsrNodeId", dataMap, null, false, resultMap);
		checkStringAttribute("blsrRingId", dataMap, null, false, resultMap);
		return resultMap;
	}
}
