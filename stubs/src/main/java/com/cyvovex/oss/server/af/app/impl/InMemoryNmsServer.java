// Stand-in for the NMS server the server-side code runs in: its start. Starting it makes the
// in-memory naming context (InMemoryInitialContextFactory) the process's default and binds the
// in-memory services under the JNDI names the code looks up, with an in-process JMS connection
// factory and the topics the started parts subscribe to (in SDK mode, applicationServer=adapterSDK,
// also the adapter deploy topic). The services are one set per process. NoContainerAppServer
// starts it; in SDK mode call start() before AppServer.getInstance().
package com.cyvovex.oss.server.af.app.impl;

import com.cyvovex.oss.server.application.agent.dataservice.InMemoryAgentV2RemoteResourceDataService;
import com.cyvovex.oss.server.application.fileservice.service.FtpFileServiceLocal;
import com.cyvovex.oss.server.application.inventory.ejb.InMemoryInventoryService;
import com.cyvovex.oss.server.appserver.jms.InMemoryJms;
import com.cyvovex.oss.server.appserver.naming.InMemoryInitialContextFactory;
import com.cyvovex.oss.server.local.service.adapter.InMemoryAdapterLocalService;
import com.cyvovex.oss.server.local.service.mdata.InMemoryManagementDataLocalService;
import com.cyvovex.oss.server.local.service.neuser.InMemoryNEUserMgmtLocalService;
import com.cyvovex.oss.server.local.service.request.InMemoryRequestService;
import com.cyvovex.oss.server.local.service.terminationpoint.InMemoryTerminationPointLocalService;
import com.cyvovex.oss.shared.adapter.AdapterDeployListener;
import com.cyvovex.oss.shared.framework.AppServer;
import com.cyvovex.oss.shared.framework.AppServerType;
import com.cyvovex.oss.shared.lang.ServerConstants;

public final class InMemoryNmsServer {

    private static InMemoryNmsServer running;

    public final InMemoryManagementDataLocalService mdata = new InMemoryManagementDataLocalService();
    public final InMemoryNEUserMgmtLocalService neUsers = new InMemoryNEUserMgmtLocalService();
    public final InMemoryInventoryService inventory = new InMemoryInventoryService();
    public final InMemoryTerminationPointLocalService ttps = new InMemoryTerminationPointLocalService();
    public final FtpFileServiceLocal files = new FtpFileServiceLocal();
    public final InMemoryAdapterLocalService adapters = new InMemoryAdapterLocalService();
    public final InMemoryAgentV2RemoteResourceDataService agents = new InMemoryAgentV2RemoteResourceDataService();
    private final InMemoryJms jms = new InMemoryJms();

    private InMemoryNmsServer() {
    }

    /** Starts the server on the first call; every call (re)binds its names. Returns the server. */
    public static synchronized InMemoryNmsServer start() {
        if (running == null) {
            running = new InMemoryNmsServer();
        }
        running.bind();
        return running;
    }

    private void bind() {
        InMemoryInitialContextFactory.install();
        InMemoryInitialContextFactory.bind("ManagementDataLocalServiceLocalHome", mdata.getHome());
        InMemoryInitialContextFactory.bind("NEUserMgmtLocalServiceLocalHome", neUsers.getHome());
        InMemoryInitialContextFactory.bind("InventoryServiceLocalHome", inventory.getHome());
        InMemoryInitialContextFactory.bind("TerminationPointLocalServiceLocalHome", ttps.getHome());
        InMemoryInitialContextFactory.bind("RequestServiceLocalHome", InMemoryRequestService.onlyInstance().getHome());
        InMemoryInitialContextFactory.bind("FileServiceLocalLocalHome", files.getHome());
        InMemoryInitialContextFactory.bind("AdapterLocalServiceLocalHome", adapters.getHome());
        InMemoryInitialContextFactory.bind("AgentV2RemoteResourceDataService", agents);
        InMemoryInitialContextFactory.bind(AppServer.JBOSS_CONNECTION_FACTORY, jms.connectionFactory());
        InMemoryInitialContextFactory.bind(ServerConstants.JMS_NESTATECHANGE_LOCAL_TOPIC, InMemoryJms.topic(ServerConstants.JMS_NESTATECHANGE_LOCAL_TOPIC));
        if (AppServer.getAppServerType() == AppServerType.ADAPTER_SDK) {
            InMemoryInitialContextFactory.bind(AdapterDeployListener.deployTopicString, InMemoryJms.topic(AdapterDeployListener.deployTopicString));
        }
    }
}
