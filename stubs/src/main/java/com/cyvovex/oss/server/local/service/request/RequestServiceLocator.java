// Stand-in for the NMS server's locator of its request service: the in-memory request service
// that hands requests to the in-process agent.
package com.cyvovex.oss.server.local.service.request;

public final class RequestServiceLocator {

    private RequestServiceLocator() {
    }

    public static InMemoryRequestService getRequestService() {
        return InMemoryRequestService.onlyInstance();
    }
}
