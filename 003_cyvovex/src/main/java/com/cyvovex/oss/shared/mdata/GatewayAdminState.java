/*
 * Defines two administrative-state values, Up and Down, each built from an int id and a label
 * through the EnumSet constructor; the private constructor blocks other instances.
 */
package com.cyvovex.oss.shared.mdata;

import com.cyvovex.oss.shared.type.EnumSet;

public class GatewayAdminState extends EnumSet {

    public static final int UP_ID = 1;

    public static final int DOWN_ID = 2;

    public static final GatewayAdminState UP = new GatewayAdminState(UP_ID, "Up");

    public static final GatewayAdminState DOWN = new GatewayAdminState(DOWN_ID, "Down");

    private GatewayAdminState(int id, String label) {
        super(id, label);
    }

}
