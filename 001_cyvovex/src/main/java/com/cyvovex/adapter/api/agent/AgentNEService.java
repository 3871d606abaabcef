/*
 * Declares the lookups an agent can make for the NE behind a request: addresses, users, identifier
 * conversions, stored management credentials and adapters by name. It also declares calls that
 * wait for, watch or test the state of the request's connection.
 */
package com.cyvovex.adapter.api.agent;

import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

import java.util.List;
import java.util.Map;

public interface AgentNEService 
{
    public Map getNEIPAddress(RequestInterface p_request);
    
    public Map getGatewayIPAddress(RequestInterface p_request);
    
    public Map getNEUser(RequestInterface p_request);
    
    /**
     * getNeIdentifier maps a ManagedElementPK to a String, and getNePKString takes a String id;
     * the request lookups above return raw Maps whose keys this interface does not define.
     */
    public String getNeIdentifier(ManagedElementPK p_NEPk);
    
    public String getNePKString(String p_NEId);
    
    public List getAllManagementCredentials();
    
    public AdapterInterface lookupAdapter(String p_adapterName);
    
    public boolean waitForActiveConnection(RequestInterface p_request, long p_timeoutMillis);
    
    public boolean waitForInactiveConnection(RequestInterface p_request, long p_timeoutMillis);
    
    public boolean monitorForInactiveConnection(RequestInterface p_request, ResponseInterface p_responseObject);
    
    public boolean isConnectionActive(RequestInterface p_request);
}
