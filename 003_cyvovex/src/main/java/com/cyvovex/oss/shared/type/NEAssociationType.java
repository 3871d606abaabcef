/*
 * Defines two association kinds, NE2NEConnectionAssociation with ID 1 and NEGNEAssociation with ID
 * 2. Each int ID is paired with an instance that only this class can construct.
 */
package com.cyvovex.oss.shared.type;

public class NEAssociationType extends EnumSet {
	
	private NEAssociationType(int id, String name){
		super(id, name);
	}

	public static final int NE_2_NE_CONNECTION_ID = 1;
	public static final NEAssociationType NE_2_NE_CONNECTION = new NEAssociationType(1, "NE2NEConnectionAssociation");
	
	public static final int NE_GNE_ASSOCIATION_ID = 2;
	public static final NEAssociationType NE_GNE_ASSOCIATION = new NEAssociationType(2, "NEGNEAssociation");

}
