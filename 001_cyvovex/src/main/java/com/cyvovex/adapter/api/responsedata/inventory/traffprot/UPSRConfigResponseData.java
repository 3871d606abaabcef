/*
 * Holds the settings of a UPSR configuration object as keyed entries in the inherited data store,
 * read and written through typed getters and setters. Constructors build a full id typed as
 * MOType.UPSR_CONFIG, then record the east and west TTP ids. The longer constructors chain to the
 * shorter ones before adding user label, reversion mode and wait-to-restore time. Deprecated
 * string setters and the newer id setters write the same keys with the same stored type, so either
 * getter works whichever setter was used.
 */
package com.cyvovex.adapter.api.responsedata.inventory.traffprot;

import com.cyvovex.adapter.api.responsedata.inventory.common.InventoryResponseData;
import com.cyvovex.adapter.api.type.inventory.common.InventoryFullId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.InventoryMinimalId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.oss.shared.type.ProtectionReversion;

import org.apache.commons.lang.Validate;

public class UPSRConfigResponseData extends InventoryResponseData {

	private static final long serialVersionUID = 1L;

	/**
	 * Key for the wait-to-restore time, kept as the caller's string with no parsing or range
	 * check.
	 */
	protected static final String WTR_TIME_SECONDS = "wtrTimeSeconds";

	/**
	 * Key for the reversion mode, stored as its label string rather than the enum object.
	 */
	protected static final String PROTECTION_REVERSION = "protectionReversion";

	/**
	 * Despite its name, this key holds an InventoryMinimalId, not a bare entity id string.
	 */
	protected static final String EAST_TTP_ENTITY_ID = "eastTTPEntityId";

	protected static final String WEST_TTP_ENTITY_ID = "westTTPEntityId";

	public UPSRConfigResponseData() {
		super();
	}

	@Deprecated
	public UPSRConfigResponseData(InventoryId id, InventoryMinimalId parentId, String eastTTPEntityId, String westTTPEntityId) {
		// The entity id passed as the third argument comes from the same id that is wrapped into
		// the full id.
		super(new InventoryFullId(MOType.UPSR_CONFIG, id), parentId, id.getEntityId());
		setEastTTPEntityId(eastTTPEntityId);
		setWestTTPEntityId(westTTPEntityId);
	}

	/**
	 * Constructor of UPSRConfigResponseData class
	 * 
	 * @param id
	 *            of the managed object
	 * @param parentId
	 *            ({@link InventoryMinimalId}) of the object directly
	 *            containing the managed object being created
	 * @param eastTTPId
	 *            managed object id
	 * @param westTTPId
	 *            managed object id
	 */
	public UPSRConfigResponseData(InventoryId id, InventoryMinimalId parentId, InventoryMinimalId eastTTPId, InventoryMinimalId westTTPId) {
		super(new InventoryFullId(MOType.UPSR_CONFIG, id), parentId, id.getEntityId());
		setEastTTPId(eastTTPId);
		setWestTTPId(westTTPId);
	}

	@Deprecated
	public UPSRConfigResponseData(InventoryId id, InventoryMinimalId parentId, String eastTTPEntityId, String westTTPEntityId, String userLabel,
			ProtectionReversion protectionReversion, String wtrTimeSeconds) {
		// Chains to the string form first, so the TTP entries are set before the optional
		// settings; a null reversion or wait-to-restore time makes Validate.notNull throw
		// IllegalArgumentException.
		this(id, parentId, eastTTPEntityId, westTTPEntityId);
		setUserLabel(userLabel);
		setProtectionReversion(protectionReversion);
		setWtrTimeSeconds(wtrTimeSeconds);
	}

	/**
	 * Constructor of UPSRConfigResponseData class
	 * 
	 * @param id
	 *            of the managed object
	 * @param parentId
	 *            ({@link InventoryMinimalId}) of the object directly
	 *            containing the managed object being created
	 * @param eastTTPId
	 *            managed object id
	 * @param westTTPId
	 *            managed object id
	 * @param userLabel
	 *            user label
	 * @param protectionReversion
	 *            reversion type
	 * @param wtrTimeSeconds
	 *            wait to restore time
	 */
	@Deprecated
	public UPSRConfigResponseData(InventoryId id, InventoryMinimalId parentId, InventoryMinimalId eastTTPId, InventoryMinimalId westTTPId,
			String userLabel, ProtectionReversion protectionReversion, String wtrTimeSeconds) {
		this(id, parentId, eastTTPId, westTTPId);
		setUserLabel(userLabel);
		setProtectionReversion(protectionReversion);
		setWtrTimeSeconds(wtrTimeSeconds);
	}

	public ProtectionReversion getProtectionReversion() {
		// Reverses the setter by turning the stored label string back into a ProtectionReversion.
		return (ProtectionReversion) ProtectionReversion.convertFromString((String) get(PROTECTION_REVERSION));
	}

	public void setProtectionReversion(ProtectionReversion protectionReversion) {
		Validate.notNull(protectionReversion);
		put(PROTECTION_REVERSION, protectionReversion.getLabel());
	}

	public String getWtrTimeSeconds() {
		return (String) get(WTR_TIME_SECONDS);
	}

	public void setWtrTimeSeconds(String wtrTimeSeconds) {
		Validate.notNull(wtrTimeSeconds);
		put(WTR_TIME_SECONDS, wtrTimeSeconds);
	}

	@Deprecated
	public String getEastTTPEntityId() {
		// Unwraps the stored InventoryMinimalId, so it also returns the entity id for values put
		// in by setEastTTPId.
		return ((InventoryMinimalId) get(EAST_TTP_ENTITY_ID)).getEntityId();
	}

	public InventoryMinimalId getEastTTPId() {
		return (InventoryMinimalId) get(EAST_TTP_ENTITY_ID);
	}

	@Deprecated
	public void setEastTTPEntityId(String eastTTPEntityId) {
		Validate.notNull(eastTTPEntityId);
		// Wraps the plain string as a TTP-typed minimal id so it matches what setEastTTPId stores.
		put(EAST_TTP_ENTITY_ID, new InventoryMinimalId(MOType.TTP, eastTTPEntityId));
	}

	public void setEastTTPId(InventoryMinimalId eastTTPId) {
		Validate.notNull(eastTTPId);
		put(EAST_TTP_ENTITY_ID, eastTTPId);
	}

	@Deprecated
	public String getWestTTPEntityId() {
		return ((InventoryMinimalId) get(WEST_TTP_ENTITY_ID)).getEntityId();

	}

	public InventoryMinimalId getWestTTPId() {
		return (InventoryMinimalId) get(WEST_TTP_ENTITY_ID);

	}

	@Deprecated
	public void setWestTTPEntityId(String westTTPEntityId) {
		Validate.notNull(westTTPEntityId);
		// Same wrapping as the east side, so both sides are stored as TTP-typed minimal ids.
		put(WEST_TTP_ENTITY_ID, new InventoryMinimalId(MOType.TTP, westTTPEntityId));
	}

	public void setWestTTPId(InventoryMinimalId westTTPId) {
		Validate.notNull(westTTPId);
		put(WEST_TTP_ENTITY_ID, westTTPId);
	}

	/**
	 * Performs no checks; the setters' null checks are the only validation this class adds.
	 */
	@Override
	public void validateData() {
		// EMPTY
	}
}
