// Stand-in for the agent runtime's direct CLI worker: sends one CLI command over the request's
// association (or gateway) and hands back the raw reply, for DirectCLIMessageInterpreter.
package com.cyvovex.oss.agent.adapter.cli.command;

import com.cyvovex.adapter.impl.framework.agent.command.AdapterApiCLIMessageWorker;
import com.cyvovex.oss.agent.adapter.command.CommandExecutionException;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.agent.protocol.cli.CLICommandMessage;
import com.cyvovex.oss.agent.protocol.cli.CLIResponseMessage;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;

public class DirectCLICommandWorker extends AdapterApiCLIMessageWorker {

    public DirectCLICommandWorker(String name) throws MessageDefinitionException {
        super(name);
    }

    /**
     * @throws CommandExecutionException NO_ASSOCIATION without a session to the NE,
     *             PROTOCOL_MESSAGE_SEND_ERROR when the send fails or no expected text comes in time
     */
    public CLIResponseMessage sendCommand(RequestInterface request, CLICommandMessage command)
            throws MessageDefinitionException, CommandExecutionException {
        return sendCommand((Request) request, command);
    }
}
