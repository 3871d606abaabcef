// Stand-in for the agent runtime's CLI command manager, handed out by Request.getCLICommandManager:
// tied to the request and its response, with the session addresses of the request's interface.
package com.cyvovex.oss.agent.adapter.commandmanager.cli;

import com.cyvovex.adapter.api.agent.commandmanager.cli.CLICommandManager;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.agent.adapter.commandmanager.RequestCommandManager;

public class CLICommandManagerImpl extends RequestCommandManager implements CLICommandManager {

    public CLICommandManagerImpl(AdapterRequestInterface request, AdapterResponseInterface response)
            throws MessageDefinitionException {
        super(request, response);
    }
}
