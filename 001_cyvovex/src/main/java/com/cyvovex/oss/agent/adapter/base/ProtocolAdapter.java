/*
 * Declares what an agent protocol adapter must provide. It identifies itself by name, version,
 * vendor and supported NE types, and it executes requests with or without logging. It also exposes
 * the message definitions, workers, transforms, error and ack attributes, and the SNMP OID and MIB
 * managers that command and event handling look up. Each execute form comes in two overloads: one
 * takes the agent's Request, and the other takes RequestInterface and is declared to throw
 * ClassCastException. handleEvent receives an incoming protocol message for one managed element.
 */
package com.cyvovex.oss.agent.adapter.base;

import com.cyvovex.oss.agent.adapter.command.CommandDefinition;
import com.cyvovex.oss.agent.adapter.command.MessageDefinition;
import com.cyvovex.oss.agent.adapter.command.MessageWorker;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.agent.protocol.snmp.MibManager;
import com.cyvovex.oss.agent.protocol.snmp.OIDManager;
import com.cyvovex.oss.agent.request.Request;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterVersion;
import com.cyvovex.oss.shared.adapter.translation.Transform;
import com.cyvovex.oss.shared.adapter.translation.Translator;
import com.cyvovex.oss.shared.model.NEType;
import com.cyvovex.oss.shared.request.Response;
import com.cyvovex.oss.shared.type.ApplicationProtocol;
import com.cyvovex.oss.shared.type.ApplicationType;

import java.util.List;
import java.util.Map;

public interface ProtocolAdapter {

    /**
     * Interface fields are implicitly public, static and final, so this name is one constant
     * shared by every implementer.
     */
    public static String typeName = "ProtocolAdapter";

    public String getName();

    public AdapterVersion getVersion();

    public NEType[] getNETypes();

    public String getVendor();

    public  Integer getMaxSubtendingNEs(); 
    
    public Response execute(Request request);

    /**
     * The declared ClassCastException matches the cast to Request that
     * CommandDefinition.executeCommand performs on the same interface type.
     */
    public Response execute(RequestInterface request) throws ClassCastException;

    public Response executeAndLogRequest(Request request);

    public Response executeAndLogRequest(RequestInterface request) throws ClassCastException;

    public String[] getNotes();

    public boolean matches(Response response);

    public boolean supportsApp(String applicationName, String applicationVersion, 
            ApplicationType applicationType);

    public void handleEvent(ManagedElementPK thePK, ProtocolMessage theMessage);

    /**
     * CommandDefinition.validateCommand relies on this lookup and treats any result that is not a
     * CommandDefinition, null included, as a missing command.
     */
    public MessageDefinition getMsgDef(String msgName);

    public Map getMsgDefs(String msgType);

    /**
     * This overload fills a map supplied by the caller instead of returning a new one.
     */
    public void getMsgDefs(String msgType, Map msgDefMap);

    public MessageWorker getMsgWorker(String workerName);  

    public Transform getTransform(String transformName);


    /**
     * A transform can be looked up either by its name or by a Translator.
     */
    public Transform getTransform(Translator translator);

    public List getErrorAttributes(ApplicationProtocol forProtocol);

    public List getAckAttributes();

    public CommandDefinition lookupCmdDef(Request request);
    
    public boolean isDefaultAdapter();
    
    /**
     * This method returns the ClassLoader that has been used to load the adapter
     */
    public ClassLoader getClassLoader();

    /**
     * This method returns the OIDManager used for adapters handling OID
     */
    public OIDManager getOIDManager();

    /**
     * This method returns the MibManager of this adapter
     */
    public MibManager getMibManager();
    
    /**
     * This method returns the adapter object behind this protocol adapter.
     */
    public Adapter getAdapter();
    
}
