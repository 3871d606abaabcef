// Stand-in for the agent runtime's association: the session of one interface group of an NE
// through its gateway. Bringing it up opens a TCP connection to the gateway and logs in with the
// group's login information (TL1: ACT-USER; CLI: the "Username:"/"Password:" dialogue); SNMP needs
// no session. State changes are raised through the EventDispatcher.
package com.cyvovex.oss.agent.mdata.model;

import com.cyvovex.adapter.api.agent.command.tl1.TL1Command;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Parameter;
import com.cyvovex.oss.agent.connection.StreamConnection;
import com.cyvovex.oss.agent.event.EventDispatcher;
import com.cyvovex.oss.agent.event.EventGenerator;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.agent.protocol.ProtocolRequestException;
import com.cyvovex.oss.agent.protocol.cli.request.CLISynchronousRequest;
import com.cyvovex.oss.agent.protocol.request.SynchronousRequest;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1CommandMessage;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1ResponseMessage;
import com.cyvovex.oss.agent.protocol.tl1.request.TL1SynchronousRequest;
import com.cyvovex.oss.agent.request.RequestPriority;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.mdata.AssociationStateChangeEvent;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.List;

public class Association implements EventGenerator {

    /** Milliseconds the login dialogue may take. */
    public static final long LOGIN_TIMEOUT_MSEC = 10000;

    private final InterfaceGroup interfaceGroup;
    private final Gateway gateway;
    private final ManagedElementPK mePK;
    private AssociationState state = AssociationState.STATE_INACTIVE;
    private StreamConnection connection;

    public Association(InterfaceGroup interfaceGroup, Gateway gateway, ManagedElementPK mePK) {
        this.interfaceGroup = interfaceGroup;
        this.gateway = gateway;
        this.mePK = mePK;
    }

    public InterfaceGroup getInterfaceGroup() {
        return interfaceGroup;
    }

    public Gateway getGateway() {
        return gateway;
    }

    public ManagedElementPK getMePK() {
        return mePK;
    }

    public ManagementProtocol getManagmentProtocol() {
        return interfaceGroup.getManagementProtocol();
    }

    public synchronized boolean isActive() {
        return state.equals(AssociationState.STATE_ACTIVE);
    }

    public synchronized AssociationState getState() {
        return state;
    }

    public void ensureGatewayActive() throws ProtocolRequestException {
        gateway.ensureActive();
    }

    /**
     * Brings the association up if it is not: the gateway first, then the session and the login.
     *
     * @throws ProtocolRequestException when the NE cannot be reached or refuses the login
     */
    public void ensureAssociationActive() throws ProtocolRequestException {
        synchronized (this) {
            if (isActive()) {
                return;
            }
            gateway.ensureActive();
            if (!gateway.isSnmp()) {
                StreamConnection c = gateway.connect();
                try {
                    login(c);
                } catch (ProtocolRequestException e) {
                    c.close();
                    throw e;
                }
                connection = c;
            }
        }
        changeState(AssociationState.STATE_ACTIVE);
    }

    /** Takes the association down, e.g. when its session is lost. */
    public void deactivate() {
        synchronized (this) {
            if (connection != null) {
                connection.close();
                connection = null;
            }
            if (!isActive()) {
                return;
            }
        }
        changeState(AssociationState.STATE_INACTIVE);
    }

    /** Takes the association down and returns once it is down. */
    public void deactivateSync() throws AssociationStateChangeException {
        deactivate();
    }

    /**
     * Sends a message over the association's session and waits for the reply.
     *
     * @param ensureActive bring the association up first if it is down
     * @param priority unused: messages go out in the order they are sent
     */
    public ProtocolMessage sendMsg(SynchronousRequest request, boolean ensureActive, RequestPriority priority)
            throws ProtocolRequestException {
        if (ensureActive) {
            ensureAssociationActive();
        }
        StreamConnection c;
        synchronized (this) {
            if (!isActive() || connection == null) {
                throw new ProtocolRequestException("Association " + interfaceGroup.getPK() + " is not active");
            }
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

    private void changeState(AssociationState newState) {
        AssociationState oldState;
        synchronized (this) {
            oldState = state;
            state = newState;
        }
        EventDispatcher.onlyInstance().dispatch(new AssociationStateChangeEvent(oldState, newState), this);
    }

    private void login(StreamConnection c) throws ProtocolRequestException {
        LoginInfo login = interfaceGroup.getLoginInfo();
        if (ManagementProtocol.TL1.equals(interfaceGroup.getManagementProtocol())) {
            String tid = ManagementDataController.onlyInstance().getNetworkElementManager().lookupNeName(mePK);
            TL1Command actUser = new TL1Command("ACT", "USER");
            actUser.setTID(tid);
            actUser.setAID(login.getUsername());
            TL1Parameter password = new TL1Parameter(login.getPassword());
            password.setHidden(true);
            actUser.addParameter(TL1Command.CommonBlock, password);
            TL1CommandMessage message = new TL1CommandMessage(actUser);
            message.setTimeout(LOGIN_TIMEOUT_MSEC);
            TL1ResponseMessage reply = (TL1ResponseMessage) new TL1SynchronousRequest(message).exchange(c);
            if (!"COMPLD".equals(reply.getCompletionCodeString())) {
                throw new ProtocolRequestException("Login of " + login.getUsername() + " refused: " + reply.getCompletionCodeString());
            }
        } else if (ManagementProtocol.CLI.equals(interfaceGroup.getManagementProtocol())) {
            String[] got = c.readUntil(List.of("(?i)username: ?$", CLISynchronousRequest.DEFAULT_PROMPT), LOGIN_TIMEOUT_MSEC);
            if (!got[1].equals(CLISynchronousRequest.DEFAULT_PROMPT)) {
                c.write((login.getUsername() + "\r\n").getBytes());
                c.readUntil(List.of("(?i)password: ?$"), LOGIN_TIMEOUT_MSEC);
                c.write((login.getPassword() + "\r\n").getBytes());
                got = c.readUntil(List.of(CLISynchronousRequest.DEFAULT_PROMPT, "(?i)(incorrect|denied|failed)"), LOGIN_TIMEOUT_MSEC);
                if (!got[1].equals(CLISynchronousRequest.DEFAULT_PROMPT)) {
                    throw new ProtocolRequestException("Login of " + login.getUsername() + " refused: " + got[0].trim());
                }
            }
        }
    }

    @Override
    public String toString() {
        return "Association " + interfaceGroup.getPK() + " " + state.getLabel();
    }
}
