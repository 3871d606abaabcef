// Stand-in for the agent runtime's TL1 message worker (registered as "DefaultTL1MessageWorker"):
// sends a command's TL1 message over the request's association and reads the response, parsed by
// TL1ResponseMessageImpl, into the result context. COMPLD is a success, any other completion code
// an error reply. Each data row becomes an element: named parameters under their names, positional
// ones under "block.position" (e.g. "0.0" for the AID). TL1 replies are told apart by their CTAG,
// so commands need no lock.
package com.cyvovex.oss.agent.adapter.tl1.command;

import com.cyvovex.adapter.api.agent.command.tl1.TL1Block;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Command;
import com.cyvovex.adapter.api.agent.command.tl1.TL1DataRow;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Parameter;
import com.cyvovex.oss.agent.adapter.command.CommandDefinition;
import com.cyvovex.oss.agent.adapter.command.NoLockCommandWorker;
import com.cyvovex.oss.agent.adapter.command.ResponseResultContext;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.agent.protocol.ProtocolRequestException;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1CommandMessage;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1ResponseMessage;
import com.cyvovex.oss.agent.protocol.tl1.request.TL1SynchronousRequest;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.type.ManagementProtocol;

public class TL1MessageWorker extends NoLockCommandWorker {

    public TL1MessageWorker(String name) {
        super(name);
    }

    @Override
    public boolean handles(Request request, CommandDefinition commandDef) {
        return ManagementProtocol.TL1.equals(request.getManagementProtocol());
    }

    @Override
    public void executeCommand(Request request, CommandDefinition commandDef, ResponseResultContext context) {
        if (!(commandDef.getProtocolMsg() instanceof TL1Command)) {
            context.getRequestLog().log(commandDef.getName(), Boolean.FALSE, RequestError.OPERATION_FAILED,
                    "No TL1 command to send", null);
            return;
        }
        TL1CommandMessage message = new TL1CommandMessage((TL1Command) commandDef.getProtocolMsg());
        message.setTimeout(commandDef.getTimeout());
        if (commandDef.getLoggedCommand() != null) {
            message.setLoggedCommand(commandDef.getLoggedCommand());
        }
        TL1ResponseMessage reply;
        try {
            TL1SynchronousRequest syncRequest = new TL1SynchronousRequest(message);
            Association association = request.getAssociation();
            if (association == null && request.getGateway() == null) {
                InterfaceGroup group = ManagementDataController.onlyInstance().getInterfaceGroupManager()
                        .lookup(request.getNePK(), ManagementProtocol.TL1);
                association = group == null ? null : group.getAssociation();
            }
            if (association != null) {
                reply = (TL1ResponseMessage) association.sendMsg(syncRequest,
                        !association.getInterfaceGroup().isAlwaysOn(), request.getRequestPriority());
            } else if (request.getGateway() != null) {
                reply = (TL1ResponseMessage) request.getGateway().syncSendMsg(syncRequest);
            } else {
                context.getRequestLog().log(commandDef.getName(), Boolean.FALSE, RequestError.NO_ASSOCIATION,
                        "Could not find valid association or connection", null);
                return;
            }
        } catch (ProtocolRequestException e) {
            context.getRequestLog().log(commandDef.getName(), Boolean.FALSE, RequestError.PROTOCOL_MESSAGE_SEND_ERROR,
                    e.getMessage(), null);
            context.getRequestLog().log("protocolCommand", message.getLoggedCommand());
            return;
        }
        context.setProtocolMessage(reply);
        if ("COMPLD".equals(reply.getCompletionCodeString())) {
            context.setResponseContext(commandDef.getName());
        } else {
            context.setErrorContext(commandDef.getName());
        }
        context.getRequestLog().log("protocolCommand", message.getLoggedCommand());
        context.getRequestLog().log("protocolResponse", reply.toString());
        for (int r = 0; r < reply.rowCount(); r++) {
            if (!(reply.getRow(r) instanceof TL1DataRow)) {
                continue;
            }
            TL1DataRow row = (TL1DataRow) reply.getRow(r);
            context.newElement();
            for (int b = 0; b < row.numberOfBlocks(); b++) {
                TL1Block block = row.getBlock(b);
                for (int pos = 0; pos < block.getNumberOfParmeters(); pos++) {
                    TL1Parameter p = block.getParameter(pos);
                    context.addAttribute(p.getName() != null ? p.getName() : b + "." + pos, p.getValue());
                }
            }
        }
    }
}
