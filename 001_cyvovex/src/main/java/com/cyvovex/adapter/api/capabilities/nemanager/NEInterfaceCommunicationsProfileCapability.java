/*
 * Stores a named way of reaching an interface, made of a connection protocol and a default port,
 * in the inherited data map and checks them in validateData. NEInterfaceCapability holds a list of
 * these and validates each one.
 */
package com.cyvovex.adapter.api.capabilities.nemanager;

import com.cyvovex.adapter.api.InvalidDataException;
import com.cyvovex.adapter.api.capabilities.AdapterCapability;
import com.cyvovex.oss.shared.type.ConnectionProtocol;

/**
 * One way of reaching an interface: a named connection protocol and its default port.
 */
public class NEInterfaceCommunicationsProfileCapability extends AdapterCapability {

    private static final long serialVersionUID = 1L;

    public static final String CAPABILITY_NAME = "NEInterfaceCommunicationsProfileCapability";

    protected static final String NAME = "name";
    protected static final String CONNECTION_PROTOCOL = "connectionProtocol";
    protected static final String DEFAULT_PORT = "defaultPort";

    /**
     * For rebuilding from a data map only.
     */
    private NEInterfaceCommunicationsProfileCapability() {
        super();
    }

    public NEInterfaceCommunicationsProfileCapability(String name, ConnectionProtocol connectionProtocol, int defaultPort) {
        super();
        put(NAME, name);
        put(CONNECTION_PROTOCOL, connectionProtocol);
        // The int is stored as given; an out-of-range port is only caught by validateData.
        put(DEFAULT_PORT, defaultPort);
    }

    public String getName() {
        return get(NAME);
    }

    public ConnectionProtocol getConnectionProtocol() {
        return get(CONNECTION_PROTOCOL);
    }

    public int getDefaultPort() {
        // A profile filled from stored data without a port reads as 0, which validateData rejects.
        return get(DEFAULT_PORT, 0);
    }

    @Override
    public String getCapabilityName() {
        return CAPABILITY_NAME;
    }

    /**
     * @throws InvalidDataException when the name is blank, the protocol is missing or the port is
     *             outside 1 to 65535
     */
    @Override
    public void validateData() throws InvalidDataException {
        // The blank name is checked first so that the later messages can name the profile.
        if (isBlank(getName())) {
            throw new InvalidDataException("Communications profile without a name");
        }
        if (getConnectionProtocol() == null) {
            throw new InvalidDataException("Communications profile " + getName() + " without a connection protocol");
        }
        int port = getDefaultPort();
        // The bounds are those of a TCP or UDP port number: 0 and 65536 fail, while 1 and 65535
        // pass.
        if (port < 1 || port > 65535) {
            throw new InvalidDataException("Communications profile " + getName() + ": port " + port + " is not within 1 to 65535");
        }
    }
}
