// Stand-in for the agent runtime's TL1 command manager, handed out by Request.getTL1CommandManager:
// tied to the request and its response, with the session addresses of the request's interface.
package com.cyvovex.oss.agent.adapter.commandmanager.tl1;

import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.agent.command.AgentCommandFactory;
import com.cyvovex.adapter.api.agent.command.CommandDefinitionInterface;
import com.cyvovex.adapter.api.agent.command.CommandResponseInterface;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Command;
import com.cyvovex.adapter.api.agent.command.tl1.TL1ParserException;
import com.cyvovex.adapter.api.agent.commandmanager.tl1.TL1CommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.tl1.TL1CommandResponse;
import com.cyvovex.adapter.api.agent.event.AgentAdapterCommandEventHandlerInterface;
import com.cyvovex.adapter.api.agent.event.ProtocolEvent;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import java.nio.charset.StandardCharsets;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.agent.adapter.commandmanager.RequestCommandManager;

public class TL1CommandManagerImpl extends RequestCommandManager implements TL1CommandManager {

    public TL1CommandManagerImpl(AdapterRequestInterface request, AdapterResponseInterface response)
            throws MessageDefinitionException {
        super(request, response);
    }

    @Override
    public TL1CommandResponse createAndSendCommand(String command, String loggedCommand, Integer timeout) {
        final CommandResponseInterface result;
        try {
            TL1Command message = new TL1Command(command);
            RequestInterface req = (RequestInterface) request;
            CommandDefinitionInterface definition = timeout == null
                    ? AgentCommandFactory.buildCommandDefinition(req, (ResponseInterface) response, message.getCommandBlock())
                    : AgentCommandFactory.buildCommandDefinition(req, (ResponseInterface) response, message.getCommandBlock(), timeout);
            result = AgentServiceLocator.onlyInstance().getAgentRequestService().sendCommand(AgentCommandFactory.buildCommand(req, definition, message));
        } catch (TL1ParserException e) {
            return answer(false, null);
        }
        return answer(result.isSuccess(), result.getProtocolResponse() == null ? null
                : new String(result.getProtocolResponse().getRawProtocolMessage(), StandardCharsets.UTF_8));
    }

    @Override
    public TL1CommandResponse createAndSendEventCommand(String command, AgentAdapterCommandEventHandlerInterface<ProtocolEvent> handler,
            String loggedCommand, int timeout) {
        throw new UnsupportedOperationException("scratch only");
    }

    private static TL1CommandResponse answer(final boolean success, final String raw) {
        return new TL1CommandResponse() {
            public boolean isCommandSuccessful() { return success; }
            public String getRawTL1ResponseString() { return raw; }
        };
    }
}
