/*
 * Holds one member of a UPSR protection group as keyed entries on top of TrafficPGMResponseData,
 * which receives the id, parent id and span id. Each constructor then records the connected CTP,
 * and the longer forms chain to the shorter ones before adding the member role and user label. The
 * role is stored as its label string and converted back on read, and every setter here rejects
 * null through Validate.notNull.
 */
package com.cyvovex.adapter.api.responsedata.inventory.traffprot;

import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.oss.shared.type.ProtectionMemberRole;

import org.apache.commons.lang.Validate;

public class UPSRPGMResponseData extends TrafficPGMResponseData {

	private static final long serialVersionUID = 1L;

	/**
	 * Protection member role.
	 */
	protected static final String PROTECTION_MEMBER_ROLE = "protectionMemberRole";

	/**
	 * This key holds an InventoryMinimalId; the deprecated string setter wraps its argument with
	 * MOType.CTP so both setters store the same type.
	 */
	public static final String CTP_ENTITY_ID = "ctpEntityId";

	public UPSRPGMResponseData() {
		super();
	}

	@Deprecated
	public UPSRPGMResponseData(InventoryId id, InventoryMinimalId parentId, String spanId, String ctpEntityId) {
		super(id, parentId, spanId);
		setCTPEntityId(ctpEntityId);
	}

	public UPSRPGMResponseData(InventoryId id, InventoryMinimalId parentId, String spanId, InventoryMinimalId ctpId) {
		super(id, parentId, spanId);
		setCTPId(ctpId);
	}

	@Deprecated
	public UPSRPGMResponseData(InventoryId id, InventoryMinimalId parentId, String spanId, String ctpEntityId,
			ProtectionMemberRole protectionMemberRole, String userLabel) {
		// Delegating first stores the CTP entry before the role, and a null role throws
		// IllegalArgumentException.
		this(id, parentId, spanId, ctpEntityId);
		setProtectionMemberRole(protectionMemberRole);
		setUserLabel(userLabel);
	}

	@Deprecated
	public UPSRPGMResponseData(InventoryId id, InventoryMinimalId parentId, String spanId, InventoryMinimalId ctpId,
			ProtectionMemberRole protectionMemberRole, String userLabel) {
		this(id, parentId, spanId, ctpId);
		setProtectionMemberRole(protectionMemberRole);
		setUserLabel(userLabel);
	}

	public ProtectionMemberRole getProtectionMemberRole() {
		return (ProtectionMemberRole) ProtectionMemberRole.convertFromString((String) get(PROTECTION_MEMBER_ROLE));
	}

	public void setProtectionMemberRole(ProtectionMemberRole protectionMemberRole) {
		Validate.notNull(protectionMemberRole);
		put(PROTECTION_MEMBER_ROLE, protectionMemberRole.getLabel());
	}

	@Deprecated
	public String getCTPEntityId() {
		// Works for ids stored by either setter because both store an InventoryMinimalId.
		return ((InventoryMinimalId) get(CTP_ENTITY_ID)).getEntityId();
	}

	public InventoryMinimalId getCTPId() {
		return (InventoryMinimalId) get(CTP_ENTITY_ID);
	}

	@Deprecated
	public void setCTPEntityId(String ctpId) {
		Validate.notNull(ctpId);
		put(CTP_ENTITY_ID, new InventoryMinimalId(MOType.CTP, ctpId));
	}

	public void setCTPId(InventoryMinimalId ctpId) {
		Validate.notNull(ctpId);
		put(CTP_ENTITY_ID, ctpId);
	}

	/**
	 * Performs no checks beyond the null checks in the setters.
	 */
	@Override
	public void validateData() {
		// EMPTY
	}
}
