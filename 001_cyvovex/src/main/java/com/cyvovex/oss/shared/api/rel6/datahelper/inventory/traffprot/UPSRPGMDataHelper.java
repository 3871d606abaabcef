/*
 * Extends the PGM data helper with a CTP key kept under "ctpPK" and a protection member role kept
 * as its label string under "protectionMemberRoleString". Constructors fill the shared map either
 * from explicit values or from a supplied map. The map route requires "ctpPK" and writes
 * NOT_REPORTED when no role can be read. checkAllAttributes runs the parent's checks and then
 * validates these two keys.
 */
package com.cyvovex.oss.shared.api.rel6.datahelper.inventory.traffprot;

import com.cyvovex.oss.server.remote.objectmodel.terminationpoint.CTPPK;
import com.cyvovex.oss.server.remote.objectmodel.trafficprotection.PGMPK;
import com.cyvovex.oss.shared.api.rel6.MissingMandatoryAttrException;
import com.cyvovex.oss.shared.type.ProtectionMemberRole;

import java.util.Map;

public class UPSRPGMDataHelper extends PGMDataHelper {

	private void initializeClassSpecific(CTPPK ctpPK,
			ProtectionMemberRole protectionMemberRole) {
		data.put("ctpPK", ctpPK);
		setProtectionMemberRole(protectionMemberRole);
	}

	public UPSRPGMDataHelper(String pgmEntityID, String parentEntityId,
			PGMPK pgmPK, CTPPK ctpPK) throws MissingMandatoryAttrException {
		super( pgmEntityID,parentEntityId,pgmPK);
		// This constructor takes no role, so NOT_REPORTED is stored to keep a role present.
		initializeClassSpecific(ctpPK, ProtectionMemberRole.NOT_REPORTED);
	}
	
	public UPSRPGMDataHelper( Map data) throws MissingMandatoryAttrException {
		super( data);
		enforceMandatoryAttr("ctpPK");
		// A supplied map may carry no usable role; writing NOT_REPORTED here means later reads of
		// the role get a value.
		if(getProtectionMemberRole()==null) {
			setProtectionMemberRole(ProtectionMemberRole.NOT_REPORTED);
		}
	}

	public UPSRPGMDataHelper(String pgmEntityID, String parentEntityId,
			PGMPK pgmPK, CTPPK ctpPK, String userLabel,
			ProtectionMemberRole protectionMemberRole) throws MissingMandatoryAttrException {
		super( pgmEntityID,parentEntityId,pgmPK,userLabel);
		initializeClassSpecific(ctpPK, protectionMemberRole);
	}
	
	
	public CTPPK getCtpPK() {
		return (CTPPK)data.get("ctpPK");
	}

	public void setCtpPK(CTPPK ctpPK) throws MissingMandatoryAttrException {
		enforceNonNullAttr("ctpPK", ctpPK);
		data.put("ctpPK", ctpPK);
	}

	public ProtectionMemberRole getProtectionMemberRole() {
		// The role is held as its label string, so each read converts it back to the enum.
		return (ProtectionMemberRole) ProtectionMemberRole
				.convertFromString((String)data.get("protectionMemberRoleString"));
	}

	public void setProtectionMemberRole(
			ProtectionMemberRole protectionMemberRole) {
		// Only the label is stored, not the enum itself. The argument must be non-null because
		// getLabel is called on it.
		data.put("protectionMemberRoleString", protectionMemberRole.getLabel());
	}

	public Map checkAllAttributes(
			Map newData) {

		// A null argument means the helper validates its own managed data.
		if (newData == null) {
			newData = data;
		}

		Map results = super.checkAllAttributes(newData);

		// "ctpPK" is mandatory and must be a CTPPK instance; failures are added to the results
		// map.
		checkClassAttribute("ctpPK", newData, CTPPK.class, null, true, results);
				
		// The role string is optional, but if present it must be one of
		// ProtectionMemberRole.getAllSupported().
		checkStringAsEnumAttribute("protectionMemberRoleString", newData,
				ProtectionMemberRole.getAllSupported(), false, results);

		return results;
	}

}
