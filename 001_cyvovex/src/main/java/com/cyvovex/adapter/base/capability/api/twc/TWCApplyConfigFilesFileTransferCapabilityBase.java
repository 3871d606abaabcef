package com.cyvovex.adapter.base.capability.api.twc;

import com.cyvovex.adapter.api.capabilities.AdapterCapabilityStrategyInterface;
import com.cyvovex.adapter.api.capabilities.configuration.ApplyConfigFilesFileTransferCapability;
import com.cyvovex.adapter.api.capabilitiesbuilder.configuration.ApplyConfigFilesFileTransferCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.configuration.twc.TWCApplyConfigFilesFileTransferCapabilityBuilder;
import com.cyvovex.adapter.api.shared.util.Trace;

/**
 * Base class for the apply config files file transfer capability. The capability is
 *	            taken from the builder supplied by the implementation. Expected to be extended by implementations.
 */
public abstract class TWCApplyConfigFilesFileTransferCapabilityBase implements AdapterCapabilityStrategyInterface<ApplyConfigFilesFileTransferCapability> {

        /**
         * retrieves the apply config files file transfer capability. 
         * @param capabilityName (not used)
         * @return The capability built by the capability builder.
         */
        @Override
        public ApplyConfigFilesFileTransferCapability retrieveCapability(String capabilityName) {            
            Trace.info(this.getClass(), "Setting the ACF capabilities for this adapter.");
            ApplyConfigFilesFileTransferCapabilityBuilder acfBuilder = getCapabilityBuilder();
            return acfBuilder.getAdapterCapability();
        }
        
        /**
         * @return The configured apply config files file transfer capability builder
         */
        public abstract TWCApplyConfigFilesFileTransferCapabilityBuilder getCapabilityBuilder(); 
    }
