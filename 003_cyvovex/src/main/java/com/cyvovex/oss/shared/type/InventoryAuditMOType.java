/*
 * Holds a single shared instance, id 1 labelled "motype", and the private constructor keeps it the
 * only one.
 */
package com.cyvovex.oss.shared.type;

public final class InventoryAuditMOType extends EnumSet {
	private static final long serialVersionUID = 1L;

	public static final int MOTYPE_ID  = 1;	
		
	public static final InventoryAuditMOType MOTYPE       	= new InventoryAuditMOType(MOTYPE_ID, "motype");
	
	private InventoryAuditMOType(int id, String value) {		
		super(id, value);
	}
	
}
