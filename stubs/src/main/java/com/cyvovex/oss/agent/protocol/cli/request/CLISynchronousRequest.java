// Stand-in for the agent runtime's synchronous CLI request: sends the command and reads until one
// of its expect patterns matches.
package com.cyvovex.oss.agent.protocol.cli.request;

import com.cyvovex.oss.agent.connection.StreamConnection;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.agent.protocol.ProtocolRequestException;
import com.cyvovex.oss.agent.protocol.cli.CLICommandMessage;
import com.cyvovex.oss.agent.protocol.cli.CLIResponseMessage;
import com.cyvovex.oss.agent.protocol.request.SynchronousRequest;

import java.util.List;

public class CLISynchronousRequest extends SynchronousRequest {

    /** A prompt such as "NE1# " or "NE1> ", used when the command gives no expect pattern. */
    public static final String DEFAULT_PROMPT = "[#>$] ?$";

    public CLISynchronousRequest(CLICommandMessage message) {
        super(message);
    }

    @Override
    public ProtocolMessage exchange(StreamConnection connection) throws ProtocolRequestException {
        CLICommandMessage command = (CLICommandMessage) message;
        List<String> patterns = command.getPatterns().isEmpty() ? List.of(DEFAULT_PROMPT) : command.getPatterns();
        connection.write(command.getProtocolMessage().array());
        String[] reply = connection.readUntil(patterns, command.getTimeout());
        return new CLIResponseMessage(command, reply[0], reply[1]);
    }
}
