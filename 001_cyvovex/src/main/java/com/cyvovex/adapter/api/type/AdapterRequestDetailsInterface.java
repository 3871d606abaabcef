package com.cyvovex.adapter.api.type;

import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;

/**
 *  Holds the request arguments for the request. It is generic so that each type of request can use its own request arguments.
 *
 * @param <R> RequestArguments class
 */
public interface AdapterRequestDetailsInterface<R extends RequestArgumentsInterface> extends RequestDetailsInterface {

    /**
     * Retrieves the request arguments for this request. This depends on the request type.
     * @return request arguments
     */
    R getRequestArguments();

}
