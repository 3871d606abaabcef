/*
 * Describes how an interface is reached: a name, a default port kept as text, and the connection
 * and transport protocols. It can be built from ReachabilityData, which supplies protocol objects
 * directly, or from plain strings, which the private lookup methods resolve through
 * EnumSet.lookup. A string that resolves to no protocol makes the constructor throw
 * IllegalArgumentException, so the string path never yields an instance with an unresolved
 * protocol. All fields are set once in the constructor and only read afterwards.
 */
package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.adapter.ReachabilityData;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.EnumSet;
import com.cyvovex.oss.shared.type.TransportProtocol;

import java.io.Serializable;

public class InterfaceCommunicationsProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    private String _name;
    private String _port;
    private ConnectionProtocol _connProtocol;
    private TransportProtocol _transProtocol;
    
    public InterfaceCommunicationsProfile(ReachabilityData reachability) {
        setName(reachability.getName());
        setDefaultPort(reachability.getPort());
        setConnectionProtocol(reachability.getConnectionProtocol());
        setTransportProtocol(reachability.getTransportProtocol());
    }
    
    /**
     * Protocol names go through the String overloads, which throw on names that do not resolve.
     */
    public InterfaceCommunicationsProfile(String name, String port, String connectionProtocol, 
                                          String transportProtocol) {
        setName(name);
        setDefaultPort(port);
        setConnectionProtocol(connectionProtocol);
        setTransportProtocol(transportProtocol);
    }
    
    private void setName(String name) {
        _name = name;
    }
    
    public String getName() {
        return _name;
    }

    private void setDefaultPort(String port) {
        _port = port;
    }

    public String getDefaultPort() {
        return _port;
    }
    
    private void setConnectionProtocol(ConnectionProtocol connProtocol) {
        _connProtocol = connProtocol;
    }
    
    /**
     * This overload is the one the String constructor picks; it stores the looked-up protocol, not
     * the name.
     */
    private void setConnectionProtocol(String connProtocolName) {
        _connProtocol = getConnectionProtocol(connProtocolName);
    }
    
    public ConnectionProtocol getConnectionProtocol() {
        return _connProtocol;
    }

    private void setTransportProtocol(TransportProtocol transProtocol) {
        _transProtocol = transProtocol;
    }
    
    private void setTransportProtocol(String transProtocolName) {
        _transProtocol = getTransportProtocol(transProtocolName);
    }

    public TransportProtocol getTransportProtocol() {
        return _transProtocol; 
    }
    
    /**
     * The exception message joins the class description and the rejected name with '#', so a bad
     * value shows which protocol type it failed against.
     */
    private ConnectionProtocol getConnectionProtocol(String protocolStr) {
        ConnectionProtocol connProtocol = (ConnectionProtocol) EnumSet.lookup(ConnectionProtocol.class, protocolStr);
        
        if (null == connProtocol) {
            throw new IllegalArgumentException(ConnectionProtocol.class.toString() + "#" + protocolStr);
        }

        return connProtocol;
    }
    
    private TransportProtocol getTransportProtocol(String protocolStr) {
        TransportProtocol transProtocol = (TransportProtocol) EnumSet.lookup(TransportProtocol.class, protocolStr);

        if (null == transProtocol) {
            throw new IllegalArgumentException(TransportProtocol.class.toString() + "#" + protocolStr);
        }

        return transProtocol;
    }
}
