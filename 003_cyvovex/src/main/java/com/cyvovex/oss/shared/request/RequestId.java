/*
 * Wraps a string key as a request identifier whose equality, hashing, ordering and text form all
 * come from that key.
 */
package com.cyvovex.oss.shared.request;

import java.io.Serializable;

public class RequestId implements Serializable, Comparable
{
    static final long serialVersionUID = 5009419669039854839L;
    private String _pk = null;

    private RequestId()
    {
    }

    public RequestId(String pk)
    {
        _pk = pk;
    }

    public String getId()
    {
        return _pk;
    }

    public boolean equals(RequestId otherId)
    {
        // Compares the other key against this one, so both the argument and its key must be
        // non-null.
        return otherId.getId().equals(_pk);
    }

    public boolean equals(Object o)
    {
        return o instanceof RequestId && equals((RequestId) o);
    }

    public int hashCode()
    {
        return _pk == null ? 0 : _pk.hashCode();
    }

    public String toString()
    {
        return _pk;
    }

    // Implement the Comparable interface.
    public int compareTo(Object o)
    {
        // An argument that is not a RequestId fails the cast with ClassCastException.
        return compareTo((RequestId) o);
    }

    public int compareTo(RequestId rhs)
    {
        return _pk.compareTo(rhs._pk);
    }
}
