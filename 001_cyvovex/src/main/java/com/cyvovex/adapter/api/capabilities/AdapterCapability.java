package com.cyvovex.adapter.api.capabilities;

import com.cyvovex.adapter.api.AdapterData;
import com.cyvovex.adapter.api.InvalidDataException;

/**
 * Base of all adapter capabilities: a keyed store read by the NMS, named by getCapabilityName()
 * and checked by validateData().
 */
public abstract class AdapterCapability extends AdapterData {

    private static final long serialVersionUID = 1L;

    protected AdapterCapability() {
        super();
    }

    /**
     * @return the name the capability is known by, as in capabilityProfiles.xml
     */
    public abstract String getCapabilityName();

    /**
     * @throws InvalidDataException when the capability breaks one of its rules
     */
    public abstract void validateData() throws InvalidDataException;
}
