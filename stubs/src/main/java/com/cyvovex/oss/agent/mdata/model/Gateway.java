// Stand-in for the agent runtime's gateway: the address through which the agent reaches one or
// more NEs, with its connection and management protocols. An active gateway keeps a session of its
// own for requests sent to the gateway itself (syncSendMsg).
package com.cyvovex.oss.agent.mdata.model;

import com.cyvovex.oss.agent.connection.StreamConnection;
import com.cyvovex.oss.agent.connection.address.IPAddress;
import com.cyvovex.oss.agent.connection.address.NetworkAddress;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.agent.protocol.ProtocolRequestException;
import com.cyvovex.oss.agent.protocol.request.SynchronousRequest;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.shared.mdata.GatewayStateChangeException;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.ManagementProtocol;

public class Gateway {

    /** Milliseconds to wait for a TCP connection. */
    public static final int CONNECT_TIMEOUT_MSEC = 5000;

    private final GatewayPK pk;
    private final ManagedElementPK gatewayNePK;
    private final NetworkAddress networkAddress;
    private final ConnectionProtocol connectionProtocol;
    private final ManagementProtocol managementProtocol;
    private StreamConnection connection;
    private boolean active;

    public Gateway(GatewayPK pk, ManagedElementPK gatewayNePK, NetworkAddress networkAddress,
            ConnectionProtocol connectionProtocol, ManagementProtocol managementProtocol) {
        this.pk = pk;
        this.gatewayNePK = gatewayNePK;
        this.networkAddress = networkAddress;
        this.connectionProtocol = connectionProtocol;
        this.managementProtocol = managementProtocol;
    }

    public GatewayPK getPK() {
        return pk;
    }

    /** The NE the gateway itself is; the same as an NE's key when the NE is its own gateway. */
    public ManagedElementPK getGatewayNePK() {
        return gatewayNePK;
    }

    public NetworkAddress getNetworkAddress() {
        return networkAddress;
    }

    public ConnectionProtocol getConnectionProtocol() {
        return connectionProtocol;
    }

    public ManagementProtocol getManagementProtocol() {
        return managementProtocol;
    }

    public synchronized boolean isActive() {
        return active;
    }

    /**
     * Opens the gateway's session: a TCP connection for stream protocols; SNMP needs none.
     */
    public synchronized void ensureActive() throws ProtocolRequestException {
        if (active) {
            return;
        }
        if (!isSnmp()) {
            connection = connect();
        }
        active = true;
    }

    /** Closes the gateway's session. */
    public synchronized void deactivate() {
        if (connection != null) {
            connection.close();
            connection = null;
        }
        active = false;
    }

    /** Closes the gateway's session and returns once it is closed. */
    public void deactivateSync() throws GatewayStateChangeException {
        deactivate();
    }

    /** Sends a message over the gateway's own session and waits for the reply. */
    public ProtocolMessage syncSendMsg(SynchronousRequest request) throws ProtocolRequestException {
        StreamConnection c;
        synchronized (this) {
            ensureActive();
            c = connection;
        }
        try {
            return request.exchange(c);
        } finally {
            if (!c.isOpen()) {
                deactivate();
            }
        }
    }

    /** A new TCP connection to the gateway's address. */
    public StreamConnection connect() throws ProtocolRequestException {
        IPAddress address = (IPAddress) networkAddress;
        return new StreamConnection(address.getAddress(), address.getPort(), CONNECT_TIMEOUT_MSEC);
    }

    boolean isSnmp() {
        return ManagementProtocol.SNMPv1.equals(managementProtocol) || ManagementProtocol.SNMPv2.equals(managementProtocol);
    }

    public String toStringShort() {
        return pk + " " + networkAddress;
    }

    @Override
    public String toString() {
        return "Gateway " + toStringShort() + " " + connectionProtocol + "/" + managementProtocol + (active ? " active" : " inactive");
    }
}
