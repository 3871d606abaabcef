package com.cyvovex.oss.shared.type;

import com.cyvovex.oss.agent.protocol.Protocol;

/**
 * The listening end of a protocol: it serves clients of the same protocol.
 */
public class ServerProtocol extends Protocol
{
    /**
     * @see Protocol#Protocol(ApplicationProtocol, TransportProtocol, ConnectionProtocol, String)
     */
    public ServerProtocol(ApplicationProtocol applicationProtocol, TransportProtocol transportProtocol,
                          ConnectionProtocol connectionProtocol, String constraint)
    {
        super(applicationProtocol, transportProtocol, connectionProtocol, constraint);
    }

    /**
     * e.g. "server FTP/TCP/RAW".
     */
    public String toString()
    {
        return "server " + super.toString();
    }
}
