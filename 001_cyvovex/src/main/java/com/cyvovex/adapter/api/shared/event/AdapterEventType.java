/*
 * Defines six fixed event types as shared constants, each pairing an int id with a display name
 * through the EnumSet base.
 */
package com.cyvovex.adapter.api.shared.event;

import com.cyvovex.oss.shared.type.EnumSet;

public class AdapterEventType extends EnumSet {

	private static final long serialVersionUID = 1L;

	/**
	 * The ids run from 0 to 5, each used by the constant of the same name below, so a new type
	 * needs both a new id and a new constant.
	 */
	public static final int UNKNOWN_ID          = 0x0;
	public static final int FAULT_ALARM_ID      = 0x1;
	public static final int FAULT_TCA_ID        = 0x2;
	public static final int FAULT_INFO_ID       = 0x3;
	public static final int LOGIN_EVENT_ID      = 0x4;
	public static final int INVENTORY_EVENT_ID  = 0x5;
	
	public static final AdapterEventType UNKNOWN          = new AdapterEventType ( UNKNOWN_ID, "Unknown" );	
	public static final AdapterEventType FAULT_ALARM      = new AdapterEventType ( FAULT_ALARM_ID, "FaultAlarm" );
	public static final AdapterEventType FAULT_TCA        = new AdapterEventType ( FAULT_TCA_ID, "FaultTCA" );
	public static final AdapterEventType FAULT_INFO       = new AdapterEventType ( FAULT_INFO_ID, "FaultInfo" );
	public static final AdapterEventType LOGIN_EVENT      = new AdapterEventType ( LOGIN_EVENT_ID, "LoginEvent" );	
	public static final AdapterEventType INVENTORY_EVENT  = new AdapterEventType ( INVENTORY_EVENT_ID, "InventoryEvent" );
	

	/**
	 * The constructor is public, so types beyond these six constants can be created elsewhere.
	 */
	public AdapterEventType(int id, String name ) {
		super ( id, name );
	}
}
