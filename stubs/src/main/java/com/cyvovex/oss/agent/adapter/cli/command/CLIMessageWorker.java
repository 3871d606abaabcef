// Stand-in for the agent runtime's CLI message worker base: the services the CLI workers build on
// (definition lookup, exceptions, protocol check, association policy).
package com.cyvovex.oss.agent.adapter.cli.command;

import com.cyvovex.oss.agent.adapter.command.CommandDefinition;
import com.cyvovex.oss.agent.adapter.command.CommandExecutionException;
import com.cyvovex.oss.agent.adapter.command.CommandWorker;
import com.cyvovex.oss.agent.adapter.command.MessageDefinition;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.agent.protocol.ProtocolRequestException;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.type.ManagementProtocol;

public abstract class CLIMessageWorker implements CommandWorker {

    protected ManagementDataController mdc = ManagementDataController.onlyInstance();

    private final String name;

    public CLIMessageWorker(String name) throws MessageDefinitionException {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /** The command definition of that name in the request's adapter, or null. */
    public CommandDefinition getCommandDef(Request request, String cmdName) {
        MessageDefinition def = request.getProtocolAdapter().getMsgDef(cmdName);
        return def instanceof CommandDefinition ? (CommandDefinition) def : null;
    }

    public CommandExecutionException getExecException(RequestError error, String msg) {
        return new CommandExecutionException(error, msg);
    }

    /** A send failure: PROTOCOL_MESSAGE_SEND_ERROR, with the failure's text as root cause. */
    public CommandExecutionException getExecException(ProtocolRequestException cause) {
        return new CommandExecutionException(RequestError.PROTOCOL_MESSAGE_SEND_ERROR, cause);
    }

    public boolean protocolHandles(Request request, ManagementProtocol protocol) {
        return protocol.equals(request.getManagementProtocol());
    }

    /**
     * Whether sending may bring the association up first: yes, unless the agent keeps it up
     * itself (an always-on interface group).
     */
    public boolean checkEnsureAssociationActive(Request request, Association association) {
        return !association.getInterfaceGroup().isAlwaysOn();
    }
}
