/*
 * Holds a capability name string that must be non-null and contain a non-space character.
 * Equality, hashing and toString are based on that string alone, so instances can be compared or
 * used as set or map keys.
 */
package com.cyvovex.shared.type.adapter;

import java.io.Serializable;

/**
 * An immutable string name of a capability on a device.
 */
public class CapabilityName implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String capabilityName;

    public CapabilityName(String capabilityName) {
        if (capabilityName == null)
            throw new IllegalArgumentException("capabilityName cannot be NULL!");
        // Only the blank check trims; the stored name is kept exactly as given, surrounding spaces
        // included.
        if (capabilityName.trim().isEmpty())
            throw new IllegalArgumentException("capabilityName cannot be empty!");
        this.capabilityName = capabilityName;
    }

    @Override
    public String toString() {
        return capabilityName;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((capabilityName == null) ? 0 : capabilityName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Because classes are compared exactly, a subclass instance never equals a plain
        // CapabilityName, even when the text matches.
        if (getClass() != obj.getClass())
            return false;
        CapabilityName other = (CapabilityName) obj;
        if (capabilityName == null) {
            if (other.capabilityName != null)
                return false;
        } else if (!capabilityName.equals(other.capabilityName))
            return false;
        return true;
    }
}
