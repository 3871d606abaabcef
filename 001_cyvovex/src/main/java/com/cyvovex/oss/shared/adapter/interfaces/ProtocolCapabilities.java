package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.agent.protocol.ClientProtocol;
import com.cyvovex.oss.agent.protocol.Protocol;
import com.cyvovex.oss.shared.type.ServerProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the client/server protocol Reachabilities that a given interface
 * supports.
 */
public class ProtocolCapabilities {

    /**
     * Every protocol is stored in _protocols and also in either the client list or the server
     * list.
     */
    protected String _name;
    protected ArrayList _clientProtocols = new ArrayList();
    protected ArrayList _serverProtocols = new ArrayList();
    protected ArrayList _protocols = new ArrayList();

    public ProtocolCapabilities(String name) {
        _name = name;
    }

    public void addProtocol(ClientProtocol protocol) {
        _clientProtocols.add(protocol);
        _protocols.add(protocol);
    }

    public void addProtocol(ServerProtocol protocol) {
        _serverProtocols.add(protocol);
        _protocols.add(protocol);
    }

    /**
     * The getters return the live lists, so changes made by the caller alter these capabilities.
     */
    public List getClientProtocols() {
        return _clientProtocols;
    }

    public List getServerProtocols() {
        return _serverProtocols;
    }

    public List getProtocols() {
        return _protocols;
    }

    public String getName() {
        return _name;
    }
    
    /**
     * Compare these capabilites with the other set to construct 
     * Reachabilities between two NEs.
     * Each matching pair will be returned as a single instance chosen from this 
     * objects list.
     * @param other - the protocols of the other NE from which we will construct 
     * client/server pairs.
     * @return An Array of {@link Protocol}s derived from this and the other
     * protocol capabilities.
     */
    public Protocol[] match(ProtocolCapabilities other) {
        // One entry is added per matching pair. A protocol that matches several peers therefore
        // appears several times. If either side has no protocols, the result is an empty array.
        ArrayList retList = new ArrayList();
        
        // cycle through all of my client protocols and compare them 
        // with the servers of the other interface
        List argServers = other.getServerProtocols();
        for (int i=0; i<_clientProtocols.size(); i++) {
            Protocol client = (Protocol) _clientProtocols.get(i);
            for (int j=0; j<argServers.size(); j++) {
                Protocol server = (Protocol) argServers.get(j);
                // Sharing a protocol is not enough. Each side must also pass its constraints for
                // the other side's name.
                if (client.sameProtocol(server)) {
                    // Need to go through these both in opposite directions...
                    if (client.passesConstraints(other.getName())
                            && server.passesConstraints(getName())) {
                        // The entry added comes from this object's list, not from the other
                        // object.
                        retList.add(_clientProtocols.get(i));
                    }
                }
            }
        }
        
        // Vice versa
        List argClients = other.getClientProtocols();
        // This is the second pass: this object acts as the server and the other object as the
        // client.
        for (int i=0; i<_serverProtocols.size(); i++) {
            Protocol server = (Protocol) _serverProtocols.get(i);
            for (int j=0; j<argClients.size(); j++) {
                Protocol client = (Protocol) argClients.get(j);
                if (server.sameProtocol(client)) {
                    // Need to go through these both in opposite directions...
                    if (server.passesConstraints(other.getName()) 
                            && client.passesConstraints(getName())) {
                        retList.add(_serverProtocols.get(i));
                    }
                }
            }
        }
        
        return (Protocol[]) retList.toArray(new Protocol[retList.size()]);
    }
    
    @Override
    public String toString() {
        return _protocols.toString();
    }
}
