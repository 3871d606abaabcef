// Stand-in for the agent runtime's command manager base: the request and response a manager was
// handed out for, and the session addresses of the request's interface group.
package com.cyvovex.oss.agent.adapter.commandmanager;

import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.SessionAddressHolder;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.oss.agent.request.Request;

import java.util.Map;

public abstract class RequestCommandManager implements CommandManager, SessionAddressHolder {

    protected final AdapterRequestInterface request;
    protected final AdapterResponseInterface response;

    protected RequestCommandManager(AdapterRequestInterface request, AdapterResponseInterface response) {
        this.request = request;
        this.response = response;
    }

    public AdapterRequestInterface getRequest() {
        return request;
    }

    public AdapterResponseInterface getResponse() {
        return response;
    }

    @Override
    public SessionAddressHolder getSessionAddressHolder() {
        return this;
    }

    /** Those of the request's interface group; the request must have resolved it. */
    @Override
    public Map<String, String> getSessionAddresses() {
        return ((Request) request).getSessionAddresses();
    }
}
