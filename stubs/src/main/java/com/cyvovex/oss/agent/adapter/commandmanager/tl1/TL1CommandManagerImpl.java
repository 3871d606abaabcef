// Stand-in for the agent runtime's TL1 command manager, handed out by Request.getTL1CommandManager:
// tied to the request and its response, with the session addresses of the request's interface.
package com.cyvovex.oss.agent.adapter.commandmanager.tl1;

import com.cyvovex.adapter.api.agent.commandmanager.tl1.TL1CommandManager;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.agent.adapter.commandmanager.RequestCommandManager;

public class TL1CommandManagerImpl extends RequestCommandManager implements TL1CommandManager {

    public TL1CommandManagerImpl(AdapterRequestInterface request, AdapterResponseInterface response)
            throws MessageDefinitionException {
        super(request, response);
    }
}
