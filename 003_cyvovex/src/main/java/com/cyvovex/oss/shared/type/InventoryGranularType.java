/*
 * Lists the levels an inventory can be broken down to, from NE attributes through shelf, slot and
 * circuit pack to port, with ids 1–5 in that order.
 */
package com.cyvovex.oss.shared.type;

public final class InventoryGranularType extends EnumSet {
	
	public static final int NE_ATTRIBUTES_ID  = 1;	
	public static final int SHELF_ID          = 2;
	public static final int SLOT_ID           = 3;
	public static final int CIRCUIT_PACK_ID   = 4;
	public static final int PORT_ID           = 5;
	
	public static final InventoryGranularType NE_ATTRIBUTES       	= new InventoryGranularType(NE_ATTRIBUTES_ID, "NE Attributes");
	public static final InventoryGranularType SHELF        			= new InventoryGranularType(SHELF_ID, "Shelf");
	public static final InventoryGranularType SLOT        			= new InventoryGranularType(SLOT_ID, "Slot");
	public static final InventoryGranularType CIRCUIT_PACK        	= new InventoryGranularType(CIRCUIT_PACK_ID, "Circuit Pack");
	public static final InventoryGranularType PORT        			= new InventoryGranularType(PORT_ID, "Port");
	
	/**
	 * Unlike its siblings, this constructor is public, so code outside the class can create
	 * instances besides the five constants.
	 */
	public InventoryGranularType(int id, String value) {		
		super(id, value);
	}
	
}
