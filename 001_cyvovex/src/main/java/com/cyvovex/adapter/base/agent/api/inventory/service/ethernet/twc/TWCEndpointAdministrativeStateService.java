/*
 * Declares the enable and disable operations that the administrative-state request handler maps
 * the UNLOCKED and LOCKED actions onto.
 */
package com.cyvovex.adapter.base.agent.api.inventory.service.ethernet.twc;

import com.cyvovex.adapter.base.agent.api.base.RequestFailure;

public interface TWCEndpointAdministrativeStateService {

    void enableEndpoint(String id) throws RequestFailure;

    void disableEndpoint(String id) throws RequestFailure;
}
