package com.cyvovex.oss.server.remote.objectmodel.dn;

import com.cyvovex.oss.server.application.inventory.client.EquipmentHolderMORDN;
import com.cyvovex.shared.type.inventory.EquipmentHolderType;

/**
 * Creates {@link RDN}s and {@link DN}s. RDN values become parts of primary-key strings, so they
 * must be non-empty and must not contain a '.'.
 */
public final class DNFactory {

    private static final DNFactory INSTANCE = new DNFactory();

    private DNFactory() {
    }

    public static DNFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Creates an RDN of a type with a fixed primary-key prefix.
     *
     * @param rdnType the type
     * @param value the value, e.g. "42" for the managed element NE-42
     * @return the RDN
     * @throws IllegalArgumentException if an argument is null or invalid, or if the type has no
     *             fixed prefix (equipment holders and termination points have their own methods)
     */
    public RDN createRDN(final RDNType rdnType, final String value) throws IllegalArgumentException {
        checkNotNull("rdnType", rdnType);
        if (rdnType.getPKPrefix() == null) {
            throw new IllegalArgumentException("RDN type " + rdnType + " needs its own RDN kind");
        }
        checkValue("value", value);
        return new RDN(rdnType, value);
    }

    /**
     * @param equipmentHolderType the kind of holder
     * @param value the value, e.g. "1" for SH-1
     * @return an {@link EquipmentHolderRDN} of type {@link EquipmentHolderMORDN}
     * @throws IllegalArgumentException if an argument is null or invalid
     */
    public RDN createEquipmentHolderRDN(final EquipmentHolderType equipmentHolderType, final String value)
            throws IllegalArgumentException {
        checkNotNull("equipmentHolderType", equipmentHolderType);
        checkValue("value", value);
        return new EquipmentHolderRDN(EquipmentHolderMORDN.getInstance(), equipmentHolderType, value);
    }

    /**
     * @param rdnType the TP type (TTP or CTP)
     * @param layer the layer, e.g. "OCH"
     * @param instanceId the instance within the layer, e.g. "1"
     * @return the TP RDN
     * @throws IllegalArgumentException if an argument is null or invalid
     */
    public TPRDN createTPRDN(final RDNType rdnType, final String layer, final String instanceId)
            throws IllegalArgumentException {
        checkNotNull("rdnType", rdnType);
        checkValue("layer", layer);
        checkValue("instanceId", instanceId);
        return new TPRDN(rdnType, layer, instanceId);
    }

    /**
     * @param rdn the RDN of a root object
     * @return a root DN
     */
    public DN createDN(final RDN rdn) throws IllegalArgumentException {
        checkNotNull("rdn", rdn);
        return new DN(null, rdn);
    }

    /**
     * @param parentDN the DN of the containing object
     * @param rdn the RDN of the contained object
     * @return the DN of the contained object
     */
    public DN createDN(final DN parentDN, final RDN rdn) throws IllegalArgumentException {
        checkNotNull("parentDN", parentDN);
        checkNotNull("rdn", rdn);
        return new DN(parentDN, rdn);
    }

    private static void checkNotNull(final String name, final Object arg) {
        if (arg == null) {
            throw new IllegalArgumentException("Argument '" + name + "' is null");
        }
    }

    private static void checkValue(final String name, final String value) {
        checkNotNull(name, value);
        if ((value.length() == 0) || (value.indexOf('.') >= 0)) {
            throw new IllegalArgumentException("Invalid " + name + ": \"" + value + "\"");
        }
    }
}
