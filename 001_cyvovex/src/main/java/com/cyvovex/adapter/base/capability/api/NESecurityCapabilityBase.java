/*
 * Returns the network element security capability supplied by a subclass's getCapability, ignoring
 * the requested capability name.
 */
package com.cyvovex.adapter.base.capability.api;

import com.cyvovex.adapter.api.capabilities.AdapterCapabilityStrategyInterface;
import com.cyvovex.adapter.api.capabilities.nesecurity.NESecurityCapability;
import com.cyvovex.oss.shared.util.Trace;

public abstract class NESecurityCapabilityBase implements AdapterCapabilityStrategyInterface<NESecurityCapability> {

    public NESecurityCapabilityBase() {
    }

    public abstract NESecurityCapability getCapability();

    public NESecurityCapability retrieveCapability(final String capabilityName) {
        NESecurityCapability capability = getCapability();
        // toString is called only when debug tracing is on for the concrete class, so its cost is
        // skipped otherwise.
        if (Trace.isDebugEnabled(this.getClass())) {
            final String message = capability.toString();
            Trace.debug(this.getClass(), message);
        }
        return capability;
    }
}
