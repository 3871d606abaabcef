// Stand-in for the NMS server's network-manager utilities, reduced to the adapter request data
// service: the in-memory request service that hands requests to the in-process agent.
package com.cyvovex.oss.server.local.service.common;

import com.cyvovex.oss.server.local.service.request.InMemoryRequestService;

public final class NetworkManagerUtils {

    private static final NetworkManagerUtils instance = new NetworkManagerUtils();

    private NetworkManagerUtils() {
    }

    public static NetworkManagerUtils onlyInstance() {
        return instance;
    }

    public InMemoryRequestService getAdapterRequestDataService() {
        return InMemoryRequestService.onlyInstance();
    }
}
