/*
 * Enumerates equipment holder kinds, each carrying three strings: a display label, a DN persist
 * string and a PK prefix string. Two static lookups map a label or a DN persist string back to its
 * constant. Each lookup tests the constants in declaration order and returns null when nothing
 * matches.
 */
package com.cyvovex.shared.type.inventory;

public enum EquipmentHolderType {
    /**
     * Only BAY has a DN persist string that differs from its PK prefix ("BAY" against "RK"); every
     * other constant uses the same abbreviation for both.
     */
    BAY ("Bay", "BAY", "RK"),
    SHELF ("Shelf", "SH", "SH"),
    SUB_SHELF ("SubShelf", "SSH", "SSH"),
    SLOT ("Slot", "SL", "SL"),
    SUB_SLOT ("SubSlot", "SSL", "SSL"),
    REMOTE_SHELF ("RemoteShelf", "RSH", "RSH");

    private String label;
    private String dnPersistStr;
    private String pkPrefixStr;

    private EquipmentHolderType(String label, String dnPersistStr, String pkPrefixStr) {
        this.label = label;
        this.dnPersistStr = dnPersistStr;
        this.pkPrefixStr = pkPrefixStr;
    }

    public String getLabel() {
        return label;
    }

    public String toDisplayString() { return label; }

    public String getDNPersistString() {
        return dnPersistStr;
    }

    public String getPKPrefixString() {
        return pkPrefixStr;
    }

    /**
     * The comparison is exact and case-sensitive, so "shelf" or null returns null. The labels are
     * distinct, so at most one branch can match.
     */
    public static EquipmentHolderType findByLabel(String label) {
        if (BAY.getLabel().equals(label)) {
            return BAY;
        } else if (SHELF.getLabel().equals(label)) {
            return SHELF;
        } else if (SUB_SHELF.getLabel().equals(label)) {
            return SUB_SHELF;
        } else if (SLOT.getLabel().equals(label)) {
            return SLOT;
        } else if (SUB_SLOT.getLabel().equals(label)) {
            return SUB_SLOT;
        } else if (REMOTE_SHELF.getLabel().equals(label)) {
            return REMOTE_SHELF;
        } else {
            return null;
        }
    }

    /**
     * Only DN persist strings are recognised here: the PK prefix "RK" returns null rather than
     * BAY, while "SH" returns SHELF.
     */
    public static EquipmentHolderType findByDNPersistString(String dnPrefixStr) {
        if (BAY.getDNPersistString().equals(dnPrefixStr)) {
            return BAY;
        } else if (SHELF.getDNPersistString().equals(dnPrefixStr)) {
            return SHELF;
        } else if (SUB_SHELF.getDNPersistString().equals(dnPrefixStr)) {
            return SUB_SHELF;
        } else if (SLOT.getDNPersistString().equals(dnPrefixStr)) {
            return SLOT;
        } else if (SUB_SLOT.getDNPersistString().equals(dnPrefixStr)) {
            return SUB_SLOT;
        } else if (REMOTE_SHELF.getDNPersistString().equals(dnPrefixStr)) {
            return REMOTE_SHELF;
        } else {
            return null;
        }
    }
}
