package com.cyvovex.adapter.api.requestarguments.proxy.http;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * State the agent's proxy keeps for one proxied exchange and hands to the handlers of all its
 * request and response data, so what one handler stores the next can read. Request and response
 * handlers may run on different threads.
 */
public class ProxiedHttpRequestContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    /**
     * A null value removes the attribute.
     */
    public void setAttribute(String name, Object value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }
}
