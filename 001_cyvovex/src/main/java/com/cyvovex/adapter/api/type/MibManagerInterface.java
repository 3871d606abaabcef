package com.cyvovex.adapter.api.type;

/**
 * Name lookups in the MIBs loaded for an adapter.
 */
public interface MibManagerInterface {

    /**
     * @return the MIB name of the OID
     */
    String getNameFromOid(String oid);

    /**
     * Splits an OID into the name of its longest known prefix and the remaining instance part.
     */
    String[] resolveOidPrefix(String oid);
}
