package com.cyvovex.adapter.api.capabilities.configuration;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;

/**
 * How configuration files reach the NE when they are applied: with staging, the application puts
 * them on a file server and the NE fetches them; without, the adapter pushes them from the agent.
 */
public class ApplyConfigFilesFileTransferCapability extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "ApplyConfigFilesFileTransferCapability";

    protected static final String USES_STAGING = "usesStaging";

    public ApplyConfigFilesFileTransferCapability(boolean usesStaging) {
        super();
        put(USES_STAGING, usesStaging);
    }

    /**
     * For rebuilding from a data map only.
     */
    private ApplyConfigFilesFileTransferCapability() {
        super();
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when the staging flag is missing
     */
    @Override
    public void validateData() throws InvalidDataException {
        if (!(get(USES_STAGING) instanceof Boolean)) {
            throw new InvalidDataException("The apply config files capability does not say whether it uses staging");
        }
    }
}
