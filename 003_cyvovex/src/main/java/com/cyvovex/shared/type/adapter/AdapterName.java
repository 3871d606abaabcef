/*
 * Wraps a non-blank adapter name string as a serializable value object. Its equality, hash and
 * string form all come from that single string, so two instances built from the same text compare
 * equal and can serve as map or set keys.
 */
package com.cyvovex.shared.type.adapter;

import java.io.Serializable;

/**
 * An immutable string name of an adapter on a device, e.g. eth0.
 */
public class AdapterName implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String adapterName;

    public AdapterName(String adapterName) {
        if (adapterName == null)
            throw new IllegalArgumentException("adapterName cannot be NULL!");
        // The trim is used only for the blank check. The stored value keeps any leading or
        // trailing spaces, so " eth0" and "eth0" are distinct names.
        if (adapterName.trim().isEmpty())
            throw new IllegalArgumentException("adapterName cannot be empty!");
        this.adapterName = adapterName;
    }

    @Override
    public String toString() {
        return adapterName;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((adapterName == null) ? 0 : adapterName.hashCode());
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
        AdapterName other = (AdapterName) obj;
        if (adapterName == null) {
            if (other.adapterName != null)
                return false;
        } else if (!adapterName.equals(other.adapterName))
            return false;
        return true;
    }
}
