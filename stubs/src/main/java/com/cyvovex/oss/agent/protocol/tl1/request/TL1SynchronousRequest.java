// Stand-in for the agent runtime's synchronous TL1 request: sends the command and reads the
// response with the command's CTAG, skipping acknowledgments ("IP 77 <") and other messages, and
// merging the parts of a response continued with '>'.
package com.cyvovex.oss.agent.protocol.tl1.request;

import com.cyvovex.adapter.api.agent.command.tl1.TL1ParserException;
import com.cyvovex.adapter.impl.shared.command.tl1.TL1ResponseMessageImpl;
import com.cyvovex.oss.agent.connection.StreamConnection;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.agent.protocol.ProtocolRequestException;
import com.cyvovex.oss.agent.protocol.request.SynchronousRequest;
import com.cyvovex.oss.agent.protocol.tl1.parser.TL1CommandMessage;

import java.util.List;

public class TL1SynchronousRequest extends SynchronousRequest {

    /** The end of a message: ';' or '>' on a line of its own, or the '<' of an acknowledgment. */
    private static final List<String> TERMINATORS = List.of("\\n\\s*[;>]", "\\n\\s*<");

    public TL1SynchronousRequest(TL1CommandMessage message) {
        super(message);
    }

    @Override
    public ProtocolMessage exchange(StreamConnection connection) throws ProtocolRequestException {
        TL1CommandMessage command = (TL1CommandMessage) message;
        String ctag = String.valueOf(command.getRequestCorrelator().getValue());
        long deadline = System.currentTimeMillis() + command.getTimeout();
        connection.write(command.getProtocolMessage().array());
        TL1ResponseMessageImpl response = null;
        while (true) {
            String[] part = connection.readUntil(TERMINATORS, Math.max(1, deadline - System.currentTimeMillis()));
            if (part[1].endsWith("<")) {
                continue; // acknowledgment
            }
            TL1ResponseMessageImpl parsed;
            try {
                parsed = new TL1ResponseMessageImpl(part[0]);
            } catch (TL1ParserException | RuntimeException e) {
                continue; // not a response, e.g. an autonomous message
            }
            if (!ctag.equals(String.valueOf(parsed.getCTAG().getValue()))) {
                continue;
            }
            if (response == null) {
                response = parsed;
            } else {
                response.merge(parsed);
            }
            if (!response.getContinuation()) {
                return response;
            }
        }
    }
}
