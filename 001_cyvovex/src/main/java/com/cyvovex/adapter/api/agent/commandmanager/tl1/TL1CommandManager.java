package com.cyvovex.adapter.api.agent.commandmanager.tl1;

import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;
import com.cyvovex.adapter.api.agent.event.AgentAdapterCommandEventHandlerInterface;
import com.cyvovex.adapter.api.agent.event.ProtocolEvent;

/**
 * Sends TL1 commands. The agent runtime provides the implementation.
 */
public interface TL1CommandManager extends CommandManager
{
    /**
     * Sends one TL1 command to the NE and waits for its response.
     *
     * @param command       the whole command, e.g. "RTRV-EQPT:NE1:ALL:7;"
     * @param loggedCommand the command as logged, e.g. with a password masked
     * @param timeout       milliseconds to wait for the response; null for the manager's default
     */
    public TL1CommandResponse createAndSendCommand(String command, String loggedCommand, Integer timeout);

    /**
     * Sends one TL1 command and, until the handler reports the command completed or the timeout
     * passes, hands it the events the NE sends meanwhile. The response is successful when the
     * command was accepted and the completing event reported success.
     *
     * @param timeout milliseconds to wait for the completing event
     */
    public TL1CommandResponse createAndSendEventCommand(String command, AgentAdapterCommandEventHandlerInterface<ProtocolEvent> handler,
            String loggedCommand, int timeout);
}
