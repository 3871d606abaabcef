package com.cyvovex.oss.server.application.inventory.client;

import com.cyvovex.oss.server.remote.objectmodel.dn.RDNType;

/**
 * RDN type of an equipment holder (bay, shelf, slot...) in a DN; all holders
 * share this type, and the key segment prefix comes from the holder type of each EquipmentHolderRDN.
 */
public final class EquipmentHolderMORDN extends RDNType {

    private static final long serialVersionUID = 1L;

    private static final EquipmentHolderMORDN INSTANCE = new EquipmentHolderMORDN();

    private EquipmentHolderMORDN() {
        super("EquipmentHolder", null);
    }

    public static EquipmentHolderMORDN getInstance() {
        return INSTANCE;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
