package com.cyvovex.oss.agent.request;

import com.cyvovex.adapter.api.agent.commandmanager.soap.SOAPOverHTTPCommandManager;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.oss.agent.adapter.commandmanager.soap.SOAPOverHTTPCommandManagerImpl;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.ApplicationType;

import java.rmi.MarshalledObject;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests the handler tests need beyond AdapterRequestFactory's test request: one sent through an
 * interface group, and one whose SOAP command manager is the SOAP-over-HTTP stand-in.
 */
public final class AgentRequests {

    private AgentRequests() {
    }

    /**
     * Runs a request the way the agent runs one the NMS sends for an NE through one of its interface
     * groups: a gateway request carrying the interface group, and with it the interface name.
     */
    public static Response runThroughInterfaceGroup(Adapter adapter, ManagedElementPK nePK, String interfaceName, String requestName,
            Map<String, Object> arguments, String neName) {
        InterfaceGroup group = ManagementDataController.onlyInstance().getInterfaceGroupManager().lookup(nePK, interfaceName);
        Request request = new Request(ApplicationType.NETWORK_AGENT, "tester", requestName, new HashMap<Object, Object>(arguments),
                adapter, neName, group.getAssociation().getGateway(), group);
        return request.doRequest();
    }

    /** Runs a request whose handlers get the SOAP-over-HTTP command manager stand-in. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Response runWithSoap(Adapter adapter, ManagedElementPK nePK, String requestName, Map<String, Object> arguments,
            String neName) throws java.io.IOException {
        Request request = new Request(ApplicationType.NETWORK_AGENT, "tester", requestName, new HashMap<Object, Object>(arguments),
                adapter, neName, nePK, "cmd", new MarshalledObject<>("cookie")) {
            @Override
            public SOAPOverHTTPCommandManager getSOAPOverHTTPCommandManager(AdapterResponseInterface adapterResponse) {
                return new SOAPOverHTTPCommandManagerImpl(this, adapterResponse);
            }
        };
        return request.doRequest();
    }
}
