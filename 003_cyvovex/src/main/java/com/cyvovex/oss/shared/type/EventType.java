/*
 * Groups event kinds into three numbered ranges: topology in the 100s, inventory in the 200s and
 * fault in the 300s. In each range the round hundred is the category itself, and the ids after it
 * name specific kinds.
 */
package com.cyvovex.oss.shared.type;

public class EventType extends EnumSet {

    /**
     * Ids within a range run on from the round hundred, so a new topology kind would take 105 and
     * stay below the inventory range at 200.
     */
    public static final int TOPO_ID = 100;
    public static final int NE_2_NE_CONNECTION_ID = 101;
    public static final int NE_GNE_ASSOCIATION_ID = 102;
    public static final int ADJECENT_NE_ID = 103;
    public static final int NEGROUPS_FOR_NE_ID = 104;

    public static final int INVENTORY_ID = 200;
    public static final int SHELF_ID = 201;
    public static final int SLOT_ID = 202;
    public static final int CARD_ID = 203;
    public static final int FACILITY_ID = 204;
    public static final int ADM_ID = 205;
    public static final int OADM_ID = 206;
    public static final int OAMP_ID = 207;
    public static final int REGEN_ID = 208;
    public static final int ROUTER_ID = 209;
    public static final int TE_ID = 210;
    public static final int XCONN_ID = 211;
    public static final int GNE_ID = 212;
    public static final int TIMING_ID = 213;

    public static final int FAULT_ID = 300;
    public static final int NE_ALARM_ID = 301;
    public static final int SHELF_ALARM_ID = 302;
    public static final int SLOT_ALARM_ID = 303;
    public static final int CARD_ALARM_ID = 304;
    public static final int FACILITY_ALARM_ID = 305;

    /**
     * Only five of the twenty-five ids have EventType objects: TOPO, NE_2_NE_CONNECTION,
     * NE_GNE_ASSOCIATION, INVENTORY and FAULT. The rest exist only as int constants.
     */
    public static final EventType TOPO = new EventType(TOPO_ID, "TOPO");
    public static final EventType NE_2_NE_CONNECTION = new EventType(NE_2_NE_CONNECTION_ID, "NE2NEConnectionAssociation");
    public static final EventType NE_GNE_ASSOCIATION = new EventType(NE_GNE_ASSOCIATION_ID, "NEGNEAssociation");

    public static final EventType INVENTORY = new EventType(INVENTORY_ID, "INVENTORY");

    public static final EventType FAULT = new EventType(FAULT_ID, "FAULT");

    private EventType(int i, String label) {
        super(i, label);
    }

}
