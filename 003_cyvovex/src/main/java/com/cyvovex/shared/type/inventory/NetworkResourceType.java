/*
 * Provides typed network resource kinds as a class of constants, each wrapping a type string, with
 * equality and hashing based only on that string. The static valueOf maps a string back to the
 * predefined constant. Callers who compare by identity should obtain instances through valueOf,
 * because the public constructor can still create other instances that are equal by value but not
 * identical. toString returns the wrapped string, which is what valueOf takes, so
 * valueOf(x.toString()) returns x for every predefined x.
 */
package com.cyvovex.shared.type.inventory;

import java.io.Serializable;

public class NetworkResourceType implements Serializable {
    /**
     * An explicit version ID; any incompatible field change should come with a new value, so that
     * old serialized forms are not misread.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The wrapped type string and the only state used by toString, equals and hashCode; it is null
     * if the constructor was given null.
     */
    protected String resourceType;

    public static final NetworkResourceType ME                      = new NetworkResourceType("ManagedElement");
    public static final NetworkResourceType BAY                     = new NetworkResourceType("Bay");
    public static final NetworkResourceType SHELF                   = new NetworkResourceType("Shelf");
    public static final NetworkResourceType REMOTE_SHELF            = new NetworkResourceType("RemoteShelf");
    public static final NetworkResourceType SUB_SHELF               = new NetworkResourceType("SubShelf");
    public static final NetworkResourceType SLOT                    = new NetworkResourceType("Slot");
    public static final NetworkResourceType SUB_SLOT                = new NetworkResourceType("SubSlot");
    public static final NetworkResourceType CIRCUIT_PACK            = new NetworkResourceType("CircuitPack");
    /**
     * PLUGGABLE_MODULE wraps "TransceiverModule", so valueOf expects that string and not the
     * constant's name.
     */
    public static final NetworkResourceType PLUGGABLE_MODULE        = new NetworkResourceType("TransceiverModule");
    public static final NetworkResourceType PORT                    = new NetworkResourceType("Port");
    public static final NetworkResourceType EQUIPMENT_PROTECTION    = new NetworkResourceType("EquipmentProtection");
    public static final NetworkResourceType FACILITY                = new NetworkResourceType("Facility");
    /**
     * The string form is the short "AggFacility", which is what valueOf matches for
     * AGGREGATED_FACILITY.
     */
    public static final NetworkResourceType AGGREGATED_FACILITY     = new NetworkResourceType("AggFacility");
    public static final NetworkResourceType CTP                     = new NetworkResourceType("CTP");
    /**
     * XCON wraps "CrossConnect", so valueOf("XCON") throws, while valueOf("CrossConnect") returns
     * XCON.
     */
    public static final NetworkResourceType XCON                    = new NetworkResourceType("CrossConnect");
    public static final NetworkResourceType OTHER                   = new NetworkResourceType("Other");

    /**
     * Accepts any string without checking, so a type outside the constants can be created here,
     * but valueOf would reject that type's string.
     */
    public NetworkResourceType(String type) {
        resourceType = type;
    }

    @Override
    public String toString() {
        return resourceType;
    }

    /**
     * The lookup is exact and case-sensitive and covers all sixteen constants. Each constant wraps
     * a different string, so the order of the tests does not change the result. Unlike the
     * null-returning lookups in this package's enums, an unknown string such as "Card", or null,
     * throws IllegalArgumentException with the input as its message; for null input the message is
     * null.
     */
    public static final NetworkResourceType valueOf(String type) {
        if (CIRCUIT_PACK.toString().equals(type))
            return CIRCUIT_PACK;
        else if (CTP.toString().equals(type))
            return CTP;
        else if (EQUIPMENT_PROTECTION.toString().equals(type))
            return EQUIPMENT_PROTECTION;
        else if (FACILITY.toString().equals(type))
            return FACILITY;
        else if (AGGREGATED_FACILITY.toString().equals(type))
            return AGGREGATED_FACILITY;
        else if (ME.toString().equals(type))
            return ME;
        else if (OTHER.toString().equals(type))
            return OTHER;
        else if (PLUGGABLE_MODULE.toString().equals(type))
            return PLUGGABLE_MODULE;
        else if (PORT.toString().equals(type))
            return PORT;
        else if (REMOTE_SHELF.toString().equals(type))
            return REMOTE_SHELF;
        else if (SHELF.toString().equals(type))
            return SHELF;
        else if (SLOT.toString().equals(type))
            return SLOT;
        else if (SUB_SHELF.toString().equals(type))
            return SUB_SHELF;
        else if (SUB_SLOT.toString().equals(type))
            return SUB_SLOT;
        else if (XCON.toString().equals(type))
            return XCON;
        else if (BAY.toString().equals(type))
            return BAY;
        else
            throw new IllegalArgumentException(type);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((resourceType == null) ? 0 : resourceType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        NetworkResourceType other = (NetworkResourceType) obj;
        // A null type string equals only another null; otherwise the comparison is case-sensitive
        // through String.equals.
        if (resourceType == null) {
            if (other.resourceType != null)
                return false;
        } else if (!resourceType.equals(other.resourceType))
            return false;
        return true;
    }
}
