package com.cyvovex.adapter.api.capabilities.nemanager;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;

/**
 * An address, besides the IP address, that identifies the NE on an interface (for example its MAC
 * address). The key is what the session address map holds it under; the description is shown to
 * the user.
 */
public class NEInterfaceSessionAddressCapability extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "NEInterfaceSessionAddressCapability";

    protected static final String ADDRESS_KEY = "addressKey";
    protected static final String DESCRIPTION = "description";

    /**
     * For rebuilding from a data map only.
     */
    private NEInterfaceSessionAddressCapability() {
        super();
    }

    public NEInterfaceSessionAddressCapability(String addressKey, String description) {
        super();
        put(ADDRESS_KEY, addressKey);
        put(DESCRIPTION, description);
    }

    public String getAddressKey() {
        return get(ADDRESS_KEY);
    }

    public String getDescription() {
        return get(DESCRIPTION);
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when the key or the description is null or blank
     */
    @Override
    public void validateData() throws InvalidDataException {
        if (isBlank(getAddressKey())) {
            throw new InvalidDataException("Session address without a key");
        }
        if (isBlank(getDescription())) {
            throw new InvalidDataException("Session address " + getAddressKey() + " without a description");
        }
    }
}
