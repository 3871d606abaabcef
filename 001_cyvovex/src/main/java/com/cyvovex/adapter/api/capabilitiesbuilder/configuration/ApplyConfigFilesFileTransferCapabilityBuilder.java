package com.cyvovex.adapter.api.capabilitiesbuilder.configuration;

import com.cyvovex.adapter.api.capabilities.configuration.ApplyConfigFilesFileTransferCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.AdapterCapabilitiesBuilder;

/**
 * Builds the apply config files file transfer capability. Staging is off until set.
 */
public class ApplyConfigFilesFileTransferCapabilityBuilder implements AdapterCapabilitiesBuilder<ApplyConfigFilesFileTransferCapability> {

    private boolean usesStaging = false;

    public ApplyConfigFilesFileTransferCapabilityBuilder() {
    }

    /**
     * @param usesStaging true when the NE fetches the files from a file server
     */
    public void setUsesStaging(boolean usesStaging) {
        this.usesStaging = usesStaging;
    }

    @Override
    public ApplyConfigFilesFileTransferCapability getAdapterCapability() {
        return new ApplyConfigFilesFileTransferCapability(usesStaging);
    }
}
