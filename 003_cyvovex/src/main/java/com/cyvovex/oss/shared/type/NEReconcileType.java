/*
 * Fixed set of four reconcile kinds, each a shared instance pairing an int id with a label passed
 * to the superclass.
 */
package com.cyvovex.oss.shared.type;

public class NEReconcileType extends EnumSet
{
	public static final int NE_COMPONENTS_ID = 1;
	public static final int NE_NETWORK_TOPO_ID = 2;
	public static final int NE_ALARMS_ID = 3;
	public static final int NE_TERMINATION_POINTS_ID = 4;
	
	public static final NEReconcileType NE_COMPONENTS = new NEReconcileType(NE_COMPONENTS_ID, "NE_and_Components");
	public static final NEReconcileType NE_NETWORK_TOPO = new NEReconcileType(NE_NETWORK_TOPO_ID, "NE_Network_Topo");
	public static final NEReconcileType NE_ALARMS = new NEReconcileType(NE_ALARMS_ID, "NE_Alarms");
	public static final NEReconcileType NE_TERMINATION_POINTS = new NEReconcileType(NE_TERMINATION_POINTS_ID, "NE_Termination_Points");
	
	
	/**
	 * Private, so the four constants above are the only instances that can exist.
	 */
	private NEReconcileType (int id, String v)
	{
	    super(id,v);
	}	
}
