package com.cyvovex.oss.server.remote.objectmodel.dn;

import com.cyvovex.shared.type.inventory.EquipmentHolderType;

/**
 * RDN of an equipment holder (bay, shelf, sub-shelf, remote shelf, slot or sub-slot). All holders
 * share one RDN type; the holder type tells them apart and gives the primary-key prefix.
 */
public class EquipmentHolderRDN extends RDN {

    private static final long serialVersionUID = -1130564870651843637L;

    private final EquipmentHolderType equipmentHolderType;

    EquipmentHolderRDN(final RDNType rdnType, final EquipmentHolderType equipmentHolderType, final String value) {
        super(rdnType, value);
        this.equipmentHolderType = equipmentHolderType;
    }

    public EquipmentHolderType getEquipmentHolderType() {
        return equipmentHolderType;
    }

    /**
     * e.g. "SH-1" for a SHELF holder with value "1", "RK-A" for a BAY.
     */
    @Override
    public String toPKSegment() {
        return equipmentHolderType.getPKPrefixString() + '-' + getValue();
    }

    @Override
    public boolean equals(final Object obj) {
        return super.equals(obj) && (equipmentHolderType == ((EquipmentHolderRDN) obj).equipmentHolderType);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + equipmentHolderType.hashCode();
    }

    /**
     * @return "holder=value" with the holder's DN persist string, e.g. "SH=1"
     */
    @Override
    public String toString() {
        return equipmentHolderType.getDNPersistString() + '=' + getValue();
    }
}
