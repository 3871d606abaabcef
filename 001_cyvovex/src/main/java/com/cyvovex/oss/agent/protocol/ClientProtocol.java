package com.cyvovex.oss.agent.protocol;

import com.cyvovex.oss.shared.type.ApplicationProtocol;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.TransportProtocol;

/**
 * The calling end of a protocol: it opens the conversation with a server of the same protocol.
 */
public class ClientProtocol extends Protocol
{
    /**
     * @see Protocol#Protocol(ApplicationProtocol, TransportProtocol, ConnectionProtocol, String)
     */
    public ClientProtocol(ApplicationProtocol applicationProtocol, TransportProtocol transportProtocol,
                          ConnectionProtocol connectionProtocol, String constraint)
    {
        super(applicationProtocol, transportProtocol, connectionProtocol, constraint);
    }

    /**
     * e.g. "client TL1/TCP/RAW".
     */
    public String toString()
    {
        return "client " + super.toString();
    }
}
