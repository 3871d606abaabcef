package com.cyvovex.adapter.api.agent.commandmanager;

import java.util.Map;

/**
 * Holds the session addresses of an NE interface, keyed by address id (e.g. "MAC",
 * "SerialNumber").
 */
public interface SessionAddressHolder
{
    /**
     * May be null when no session addresses were supplied.
     */
    public Map<String, String> getSessionAddresses();
}
