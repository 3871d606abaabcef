// Stand-in for the agent runtime's protocol adapter: the agent's view of one loaded adapter. It
// holds the default message workers ("DefaultTL1MessageWorker", "DefaultCLIMessageWorker",
// "DefaultSnmpV1Worker", "DefaultSnmpV2Worker"), the MIB and OID managers, and the message
// definitions and transforms the caller loads in place of the adapter's message definition files.
// The agent sets it on its adapter with Adapter.setProtocolAdapter.
package com.cyvovex.oss.agent.adapter.base;

import com.cyvovex.adapter.impl.framework.agent.command.AdapterApiCLIMessageWorker;
import com.cyvovex.oss.agent.adapter.command.CommandDefinition;
import com.cyvovex.oss.agent.adapter.command.EventDefinition;
import com.cyvovex.oss.agent.adapter.command.MessageDefinition;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.agent.adapter.command.MessageWorker;
import com.cyvovex.oss.agent.adapter.snmp.command.SnmpMessageWorker;
import com.cyvovex.oss.agent.adapter.tl1.command.TL1MessageWorker;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProtocolAdapterImpl implements ProtocolAdapter {

    private final Adapter adapter;
    private final Map<String, MessageWorker> workers = new HashMap<String, MessageWorker>();
    private final Map<String, MessageDefinition> msgDefs = new LinkedHashMap<String, MessageDefinition>();
    private final Map<String, Transform> transforms = new HashMap<String, Transform>();
    private final MibManager mibManager = new MibManager();
    private final OIDManager oidManager = new OIDManager();

    public ProtocolAdapterImpl(Adapter adapter) {
        this.adapter = adapter;
        try {
            addMsgWorker(new TL1MessageWorker("DefaultTL1MessageWorker"));
            addMsgWorker(new AdapterApiCLIMessageWorker(AdapterApiCLIMessageWorker.DefaultCLIName));
            addMsgWorker(new SnmpMessageWorker("DefaultSnmpV1Worker", true));
            addMsgWorker(new SnmpMessageWorker("DefaultSnmpV2Worker", false));
        } catch (MessageDefinitionException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void addMsgWorker(MessageWorker worker) {
        workers.put(worker.getName(), worker);
    }

    public synchronized void addMsgDef(MessageDefinition msgDef) {
        msgDefs.put(msgDef.getName(), msgDef);
    }

    public synchronized void addTransform(String transformName, Transform transform) {
        transforms.put(transformName, transform);
    }

    @Override
    public String getName() {
        return adapter.getName();
    }

    @Override
    public AdapterVersion getVersion() {
        return adapter.getVersion();
    }

    @Override
    public NEType[] getNETypes() {
        return adapter.getNETypes();
    }

    @Override
    public String getVendor() {
        return adapter.getVendor();
    }

    /** No limit. */
    @Override
    public Integer getMaxSubtendingNEs() {
        return null;
    }

    @Override
    public Response execute(Request request) {
        return request.doRequest();
    }

    @Override
    public Response execute(RequestInterface request) throws ClassCastException {
        return execute((Request) request);
    }

    @Override
    public Response executeAndLogRequest(Request request) {
        return execute(request);
    }

    @Override
    public Response executeAndLogRequest(RequestInterface request) throws ClassCastException {
        return execute((Request) request);
    }

    @Override
    public String[] getNotes() {
        return new String[0];
    }

    /** Responses are not matched to adapters here. */
    @Override
    public boolean matches(Response response) {
        return false;
    }

    @Override
    public boolean supportsApp(String applicationName, String applicationVersion, ApplicationType applicationType) {
        return true;
    }

    /** Translates an event with the first event definition whose name matches it. */
    @Override
    public void handleEvent(ManagedElementPK thePK, ProtocolMessage theMessage) {
        for (MessageDefinition def : snapshot()) {
            if (def instanceof EventDefinition && def.matches(theMessage.getMessageName())) {
                ((EventDefinition) def).handleEvent(thePK, theMessage, this);
                return;
            }
        }
    }

    /** The definition of exactly that name, else the first whose name pattern matches it. */
    @Override
    public synchronized MessageDefinition getMsgDef(String msgName) {
        MessageDefinition def = msgDefs.get(msgName);
        if (def != null) {
            return def;
        }
        for (MessageDefinition d : msgDefs.values()) {
            if (d.matches(msgName)) {
                return d;
            }
        }
        return null;
    }

    @Override
    public Map getMsgDefs(String msgType) {
        Map found = new HashMap();
        getMsgDefs(msgType, found);
        return found;
    }

    /** The definitions that list msgType among their message types, by name. */
    @Override
    public void getMsgDefs(String msgType, Map msgDefMap) {
        for (MessageDefinition def : snapshot()) {
            if (def.getMessageTypes() != null && def.getMessageTypes().contains(msgType)) {
                msgDefMap.put(def.getName(), def);
            }
        }
    }

    @Override
    public synchronized MessageWorker getMsgWorker(String workerName) {
        return workers.get(workerName);
    }

    @Override
    public synchronized Transform getTransform(String transformName) {
        return transforms.get(transformName);
    }

    /** The translator's transform, or the transform its name refers to; null for none. */
    @Override
    public Transform getTransform(Translator translator) {
        Object t = translator.getTransform();
        if (t instanceof Transform) {
            return (Transform) t;
        }
        return t == null ? null : getTransform((String) t);
    }

    @Override
    public List getErrorAttributes(ApplicationProtocol forProtocol) {
        return new ArrayList();
    }

    @Override
    public List getAckAttributes() {
        return new ArrayList();
    }

    /** The first command definition that handles the request. */
    @Override
    public CommandDefinition lookupCmdDef(Request request) {
        for (MessageDefinition def : snapshot()) {
            if (def instanceof CommandDefinition && def.getMessageTypes() != null
                    && ((CommandDefinition) def).handles(request)) {
                return (CommandDefinition) def;
            }
        }
        return null;
    }

    @Override
    public boolean isDefaultAdapter() {
        return false;
    }

    @Override
    public ClassLoader getClassLoader() {
        return adapter.getClassLoader();
    }

    @Override
    public OIDManager getOIDManager() {
        return oidManager;
    }

    @Override
    public MibManager getMibManager() {
        return mibManager;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    private synchronized List<MessageDefinition> snapshot() {
        return new ArrayList<MessageDefinition>(msgDefs.values());
    }
}
