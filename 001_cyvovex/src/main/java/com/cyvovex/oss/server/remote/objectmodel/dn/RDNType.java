package com.cyvovex.oss.server.remote.objectmodel.dn;

import java.io.Serializable;

/**
 * Type of a relative distinguished name (RDN), i.e. the kind of managed object one level of a
 * {@link DN} names. Each type is a singleton of its own class, so two types are equal when they
 * are of the same class.
 */
public abstract class RDNType implements Serializable {

    private static final long serialVersionUID = -4538125104209302733L;

    /**
     * Name of the type, used in the text form of an RDN.
     */
    private final String name;

    /**
     * Prefix of the primary-key segment of an RDN of this type, e.g. "NE". Null for types whose
     * RDNs carry their own prefix (equipment holders, termination points).
     */
    private final String pkPrefix;

    /**
     * @param name name of the type
     * @param pkPrefix prefix of the primary-key segment, or null if the RDN carries it
     */
    protected RDNType(final String name, final String pkPrefix) {
        this.name = name;
        this.pkPrefix = pkPrefix;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the fixed primary-key prefix of this type, or null if its RDNs carry their own
     */
    public String getPKPrefix() {
        return pkPrefix;
    }

    @Override
    public boolean equals(final Object obj) {
        return (obj != null) && (obj.getClass() == this.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
