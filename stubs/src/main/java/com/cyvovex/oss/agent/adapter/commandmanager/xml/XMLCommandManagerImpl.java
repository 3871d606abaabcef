// Stand-in for the agent runtime's XML command manager, handed out by Request.getXMLCommandManager:
// tied to the request and its response, with the session addresses of the request's interface.
package com.cyvovex.oss.agent.adapter.commandmanager.xml;

import com.cyvovex.adapter.api.agent.commandmanager.xml.XMLCommandManager;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.agent.adapter.commandmanager.RequestCommandManager;

public class XMLCommandManagerImpl extends RequestCommandManager implements XMLCommandManager {

    public XMLCommandManagerImpl(AdapterRequestInterface request, AdapterResponseInterface response)
            throws MessageDefinitionException {
        super(request, response);
    }
}
