package com.cyvovex.oss.server.remote.objectmodel.dn;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * Distinguished name: the chain of {@link RDN}s from the root object (usually a managed element)
 * down to the named object. Instances are created by {@link DNFactory} and never change.
 */
public final class DN implements Serializable {

    private static final long serialVersionUID = -3420271637452154012L;

    /**
     * The DN of the containing object; null for a root DN.
     */
    private final DN parentDN;

    private final RDN rdn;

    DN(final DN parentDN, final RDN rdn) {
        this.parentDN = parentDN;
        this.rdn = rdn;
    }

    /**
     * @return the last RDN, the one naming this object
     */
    public RDN getRDN() {
        return rdn;
    }

    /**
     * @return the type of the last RDN, i.e. the kind of object this DN names
     */
    public RDNType getRDNType() {
        return rdn.getRDNType();
    }

    /**
     * @return the DN of the containing object, or null for a root DN
     */
    public DN getParentDN() {
        return parentDN;
    }

    /**
     * @return all RDNs, root first
     */
    public List<RDN> getRDNs() {
        LinkedList<RDN> rdns = new LinkedList<RDN>();
        for (DN dn = this; dn != null; dn = dn.parentDN) {
            rdns.addFirst(dn.rdn);
        }
        return rdns;
    }

    /**
     * The primary-key string of the named object: the key segments of all RDNs, root first,
     * joined by dots, e.g. "NE-42.SH-1.SL-3".
     *
     * @return the key string
     */
    public String toPKString() {
        StringBuilder sb = new StringBuilder();
        for (RDN each : getRDNs()) {
            if (sb.length() > 0) {
                sb.append('.');
            }
            sb.append(each.toPKSegment());
        }
        return sb.toString();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DN)) {
            return false;
        }
        DN other = (DN) obj;
        return rdn.equals(other.rdn)
                && ((parentDN == null) ? (other.parentDN == null) : parentDN.equals(other.parentDN));
    }

    @Override
    public int hashCode() {
        return getRDNs().hashCode();
    }

    /**
     * @return the RDNs, root first, joined by '/', e.g. "ManagedElement=42/SH=1"
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (RDN each : getRDNs()) {
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(each);
        }
        return sb.toString();
    }
}
