package com.cyvovex.oss.server.remote.objectmodel.dn;

import java.io.Serializable;

/**
 * Relative distinguished name: one level of a {@link DN}, made of an {@link RDNType} and a
 * value. Instances are created by {@link DNFactory}.
 */
public class RDN implements Serializable {

    private static final long serialVersionUID = 2157938046613190271L;

    private final RDNType rdnType;

    private final String value;

    RDN(final RDNType rdnType, final String value) {
        this.rdnType = rdnType;
        this.value = value;
    }

    public RDNType getRDNType() {
        return rdnType;
    }

    public String getValue() {
        return value;
    }

    /**
     * The primary-key segment this RDN stands for, e.g. "NE-42" for a managed element RDN with
     * value "42".
     *
     * @return the key segment
     */
    public String toPKSegment() {
        return rdnType.getPKPrefix() + '-' + value;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }
        RDN other = (RDN) obj;
        return rdnType.equals(other.rdnType) && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return rdnType.hashCode() * 31 + value.hashCode();
    }

    /**
     * @return "type=value", e.g. "ManagedElement=42"
     */
    @Override
    public String toString() {
        return rdnType.getName() + '=' + value;
    }
}
