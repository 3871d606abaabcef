package com.cyvovex.adapter.api.capabilitiesbuilder.configuration.twc;

import com.cyvovex.adapter.api.capabilitiesbuilder.configuration.ApplyConfigFilesFileTransferCapabilityBuilder;

/**
 * Apply config files file transfer capability builder of the TWC adapters.
 */
public class TWCApplyConfigFilesFileTransferCapabilityBuilder extends ApplyConfigFilesFileTransferCapabilityBuilder {

    public TWCApplyConfigFilesFileTransferCapabilityBuilder() {
        super();
    }
}
