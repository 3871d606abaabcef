// Stand-in for the agent runtime's synchronous request: one message sent over a stream session,
// the caller waiting for its reply.
package com.cyvovex.oss.agent.protocol.request;

import com.cyvovex.oss.agent.connection.StreamConnection;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.agent.protocol.ProtocolRequestException;

public abstract class SynchronousRequest {

    protected final ProtocolMessage message;

    protected SynchronousRequest(ProtocolMessage message) {
        this.message = message;
    }

    public ProtocolMessage getMessage() {
        return message;
    }

    /** Sends the message and reads its reply, waiting at most the message's timeout. */
    public abstract ProtocolMessage exchange(StreamConnection connection) throws ProtocolRequestException;
}
