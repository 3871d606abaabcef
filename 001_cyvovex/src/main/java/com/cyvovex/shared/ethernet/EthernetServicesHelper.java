package com.cyvovex.shared.ethernet;

import com.cyvovex.shared.type.inventory.service.EthernetServiceConstants;

/**
 * Static helpers shared by the Ethernet service code. A VLAN id string is either a number or one
 * of the words EthernetServiceConstants.NONE_VLAN_ID ("none") and ALL_VLAN_ID ("all").
 */
public abstract class EthernetServicesHelper {

    /**
     * @return true for null and for "none"
     */
    public static boolean isVlanIdNullOrNone(String vlanId) {
        return vlanId == null || EthernetServiceConstants.NONE_VLAN_ID.equals(vlanId);
    }

    /**
     * @return true for "all"
     */
    public static boolean isVlanIdAll(String vlanId) {
        return EthernetServiceConstants.ALL_VLAN_ID.equals(vlanId);
    }

    /**
     * @return true when the VLAN id names no single VLAN: null, "none" or "all"
     */
    public static boolean isVlanIdNullOrNoneOrAll(String vlanId) {
        return isVlanIdNullOrNone(vlanId) || isVlanIdAll(vlanId);
    }
}
