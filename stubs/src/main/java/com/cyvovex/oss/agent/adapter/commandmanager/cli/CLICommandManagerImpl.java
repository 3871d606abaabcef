// Stand-in for the agent runtime's CLI command manager, handed out by Request.getCLICommandManager:
// tied to the request and its response, with the session addresses of the request's interface.
package com.cyvovex.oss.agent.adapter.commandmanager.cli;

import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.agent.command.AgentCommandFactory;
import com.cyvovex.adapter.api.agent.command.CommandResponseInterface;
import com.cyvovex.adapter.api.agent.command.cli.CLICommand;
import com.cyvovex.adapter.api.agent.commandmanager.cli.CLICommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.cli.CLICommandResponse;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import java.nio.charset.StandardCharsets;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.agent.adapter.commandmanager.RequestCommandManager;

public class CLICommandManagerImpl extends RequestCommandManager implements CLICommandManager {

    public CLICommandManagerImpl(AdapterRequestInterface request, AdapterResponseInterface response)
            throws MessageDefinitionException {
        super(request, response);
    }

    @Override
    public CLICommandResponse createAndSendCommand(String name, String command, String loggedCommand, String completionRegex) {
        RequestInterface req = (RequestInterface) request;
        CLICommand message = new CLICommand(command + "\r\n", loggedCommand, completionRegex);
        final CommandResponseInterface result = AgentServiceLocator.onlyInstance().getAgentRequestService().sendCommand(
                AgentCommandFactory.buildCommand(req, AgentCommandFactory.buildCommandDefinition(req, (ResponseInterface) response, name), message));
        final String raw = result.getProtocolResponse() == null ? null
                : new String(result.getProtocolResponse().getRawProtocolMessage(), StandardCharsets.UTF_8);
        return new CLICommandResponse() {
            public boolean isCommandSuccessful() { return result.isSuccess(); }
            public String getRawResponseString() { return raw; }
        };
    }
}
