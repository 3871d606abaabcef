// Stand-in for the agent runtime's TL1 command manager, handed out by Request.getTL1CommandManager:
// tied to the request and its response, with the session addresses of the request's interface. The
// command's logged form goes with it, so the request log shows only that. An
// event command registers a raw-event listener for the request's NE with the EventManager while it
// runs, and hands the TL1 autonomous messages it takes to the command's handler, on the request's
// thread, as TL1 protocol events.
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
import com.cyvovex.adapter.api.agent.event.CommandEventDescriptorInterface;
import com.cyvovex.adapter.api.agent.event.ProtocolEvent;
import com.cyvovex.adapter.api.agent.event.tl1.TL1ProtocolEventImpl;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.adapter.impl.framework.agent.command.CommandImpl;
import com.cyvovex.adapter.impl.framework.agent.event.RawAdapterEventImpl;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.agent.adapter.commandmanager.RequestCommandManager;
import com.cyvovex.oss.agent.neevent.EventManager;
import com.cyvovex.oss.agent.neevent.RawEventListener;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1AutonomousMessage;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.util.Trace;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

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
            CommandImpl sent = (CommandImpl) AgentCommandFactory.buildCommand(req, definition, message);
            sent.setLoggedCommand(loggedCommand);
            result = AgentServiceLocator.onlyInstance().getAgentRequestService().sendCommand(sent);
        } catch (TL1ParserException e) {
            return answer(false, null);
        }
        return answer(result.isSuccess(), result.getProtocolResponse() == null ? null
                : new String(result.getProtocolResponse().getRawProtocolMessage(), StandardCharsets.UTF_8));
    }

    /**
     * The NE's autonomous messages are taken from before the command is sent, so none sent with or
     * before its response is missed; the handler gets them once the command is accepted. The timeout
     * counts from the send and bounds the wait for the response too.
     */
    @Override
    public TL1CommandResponse createAndSendEventCommand(String command, AgentAdapterCommandEventHandlerInterface<ProtocolEvent> handler,
            String loggedCommand, int timeout) {
        long deadline = System.currentTimeMillis() + timeout;
        ManagedElementPK nePK = ((RequestInterface) request).getNePK();
        BlockingQueue<TL1AutonomousMessage> events = new LinkedBlockingQueue<TL1AutonomousMessage>();
        RawEventListener listener = (mePK, event) -> {
            if (event instanceof TL1AutonomousMessage) {
                events.add((TL1AutonomousMessage) event);
            }
        };
        EventManager.onlyInstance().registerForEvents(nePK, listener);
        try {
            TL1CommandResponse accepted = createAndSendCommand(command, loggedCommand, Integer.valueOf(Math.max(1, timeout)));
            if (!accepted.isCommandSuccessful()) {
                return accepted;
            }
            long left;
            while ((left = deadline - System.currentTimeMillis()) > 0) {
                TL1AutonomousMessage event = events.poll(left, TimeUnit.MILLISECONDS);
                if (event == null) {
                    break;
                }
                String neName = event.getNEId();
                List<? extends CommandEventDescriptorInterface> descriptors = handler.handleEvent(
                        new TL1ProtocolEventImpl(new RawAdapterEventImpl(event.getMessageName(), event)), () -> neName);
                for (CommandEventDescriptorInterface descriptor : descriptors == null ? List.<CommandEventDescriptorInterface>of() : descriptors) {
                    if (descriptor.isCompleted()) {
                        return answer(descriptor.isSuccess(), accepted.getRawTL1ResponseString());
                    }
                }
            }
            Trace.warn(getClass(), "No completing event within " + timeout + " ms for: " + (loggedCommand == null ? command : loggedCommand));
            return answer(false, accepted.getRawTL1ResponseString());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return answer(false, null);
        } finally {
            EventManager.onlyInstance().deregisterForEvents(nePK, listener);
        }
    }

    private static TL1CommandResponse answer(final boolean success, final String raw) {
        return new TL1CommandResponse() {
            public boolean isCommandSuccessful() { return success; }
            public String getRawTL1ResponseString() { return raw; }
        };
    }
}
