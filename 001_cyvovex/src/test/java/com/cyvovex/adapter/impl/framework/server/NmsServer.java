/*
 * Builds, in one process, an NMS server with in-memory services and an agent side managing three
 * network elements, and tears both down in close, so it is used with try-with-resources. The
 * constructor's order matters. The agent is configured and AppServer reset, then the FTP server
 * starts and its port feeds both the agent's FTP gateway and the server's FileServerBO. Next come
 * the two adapters and the agent's elements, groups and gateways in ManagementDataController, and
 * last the server's records, NE user, adapters and file server. ResourceLocatorFactory uses
 * UNCACHED_LOCAL_BEANS for the object's lifetime and gets its default back in close.
 */
package com.cyvovex.adapter.impl.framework.server;

import com.cyvovex.adapter.impl.framework.agent.filetransfer.client.TestFtpServer;
import com.cyvovex.agent.application.neaudit.NeAudit;
import com.cyvovex.oss.agent.adapter.base.ProtocolAdapterImpl;
import com.cyvovex.oss.agent.connection.address.IPAddress;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.agent.mdata.model.Gateway;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.agent.mdata.model.LoginInfo;
import com.cyvovex.oss.agent.mdata.model.NetworkElement;
import com.cyvovex.oss.agent.ne.TL1Device;
import com.cyvovex.oss.agent.request.TestAgent;
import com.cyvovex.oss.server.af.app.impl.InMemoryNmsServer;
import com.cyvovex.oss.server.application.adapterservices.BTAdapter;
import com.cyvovex.oss.server.application.fileservice.entity.FileServerBO;
import com.cyvovex.oss.server.application.inventory.ejb.InMemoryInventoryService;
import com.cyvovex.oss.server.local.service.common.Encrypter;
import com.cyvovex.oss.server.local.service.mdata.InMemoryManagementDataLocalService;
import com.cyvovex.oss.server.local.service.terminationpoint.InMemoryTerminationPointLocalService;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserDetails;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.server.scontainer.persistence.PersistenceManagerFactory;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.adapter.AdapterLoader;
import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.framework.AppServer;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.FileTransferProtocol;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.type.NESecurityCredentialType;
import com.cyvovex.oss.shared.util.ResourceInfo;
import com.cyvovex.oss.shared.util.ResourceLocator;
import com.cyvovex.oss.shared.util.ResourceLocatorFactory;
import com.cyvovex.oss.shared.util.ResourceLocatorImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import javax.ejb.EJBLocalHome;
import javax.naming.InitialContext;

import org.apache.ftpserver.FtpServer;

/**
 * The NMS server and its agent as the server-side tests run them. The server's services are the
 * in-memory stand-ins the NMS server's start (InMemoryNmsServer) binds, with an FTP server (Apache
 * FtpServer) on 127.0.0.1. The agent manages NE12
 * (TL1 NE stand-in, adapter Srv-S1), NE13 (adapter Srv-S2, no interface) and the file-server
 * pseudo-NE FS12 (FTP interface), all bound to Agent12.
 */
final class NmsServer implements AutoCloseable {

    /**
     * These names and keys are shared by the agent-side and server-side records, so both sides
     * describe the same elements.
     */
    static final String NE = "NE12";
    static final ManagedElementPK NE_PK = new ManagedElementPK(1201L);
    static final String NE2 = "NE13";
    static final ManagedElementPK NE2_PK = new ManagedElementPK(1301L);
    static final String FS = "FS12";
    static final ManagedElementPK FS_PK = new ManagedElementPK(1202L);
    static final String AGENT = "Agent12";
    /**
     * Key of the server's NE user, which the TL1 gateway and interface group details point to for
     * credentials.
     */
    static final NEUserPK ADMIN = new NEUserPK("12-admin");
    static final GatewayPK TL1_GATEWAY = new GatewayPK("12-TL1");

    /**
     * Field initializers run before the constructor body, so the in-memory server starts before
     * TestAgent.configure and AppServer.resetInstance.
     */
    final InMemoryNmsServer nms = InMemoryNmsServer.start();
    final InMemoryManagementDataLocalService mdata = nms.mdata;
    final InMemoryInventoryService inventory = nms.inventory;
    final InMemoryTerminationPointLocalService ttps = nms.ttps;
    /**
     * Persisted in the constructor and removed again in close.
     */
    final FileServerBO fileServer;

    final Adapter adapterS1;
    final Adapter adapterS2;
    final TL1Device tl1;
    final FtpServer ftp;
    final Path ftpHome;
    /**
     * Kept so tests can reach the TL1 interface group; the FTP group is not kept.
     */
    final InterfaceGroup tl1Group;

    NmsServer(Path tmp) throws Exception {
        TestAgent.configure();
        AppServer.resetInstance();
        // The project's ResourceLocatorImpl keeps every local home it found for the life of the
        // process; these tests look each one up afresh, so other tests' bindings cannot interfere.
        ResourceLocatorFactory.setResourceLocatorSupplier(() -> UNCACHED_LOCAL_BEANS);

        ftpHome = Files.createDirectories(tmp.resolve("ftp"));
        // One writable user; the port this server binds is used both by the agent's FTP gateway
        // and by the server's file-server record.
        ftp = TestFtpServer.create(ftpHome.toFile(), "ftpuser", "ftppw", null);
        ftp.start();
        int ftpPort = TestFtpServer.port(ftp);

        adapterS1 = AdapterLoader.onlyInstance().loadAdapter(TestAdapter.nak("S1"));
        adapterS1.setProtocolAdapter(new ProtocolAdapterImpl(adapterS1));
        adapterS2 = AdapterLoader.onlyInstance().loadAdapter(TestAdapter.nak("S2"));
        adapterS2.setProtocolAdapter(new ProtocolAdapterImpl(adapterS2));

        // the agent
        tl1 = new TL1Device(NE);
        // The device listens on its own port, read below for the gateway addresses, and knows one
        // user and replies to two commands.
        tl1.addUser("admin", "secret");
        tl1.addReply("RTRV-HDR", "COMPLD");
        tl1.addReply("RTRV-NETYPE", "COMPLD", "\"VENDOR=Srv,MODEL=S2,SWVER=1.0\"");
        ManagementDataController mdc = ManagementDataController.onlyInstance();
        // This one gateway, keyed to NE_PK, is reused for NE13 below, so both elements reach the
        // same TL1 device; only NE12 gets an interface group.
        Gateway tl1Gateway = new Gateway(TL1_GATEWAY, NE_PK, new IPAddress("127.0.0.1", tl1.getPort()), ConnectionProtocol.RAW, ManagementProtocol.TL1);
        mdc.getNetworkElementManager().add(new NetworkElement(NE, NE_PK, adapterS1), tl1Gateway);
        tl1Group = group(NE_PK, "TL1", ManagementProtocol.TL1, new LoginInfo("admin", "secret", null, null, null, null), tl1Gateway);
        Gateway ftpGateway = new Gateway(new GatewayPK("12-FTP"), FS_PK, new IPAddress("127.0.0.1", ftpPort), ConnectionProtocol.RAW,
                ManagementProtocol.FTP);
        mdc.getNetworkElementManager().add(new NetworkElement(FS, FS_PK, adapterS1), ftpGateway);
        // The FTP group is registered for FS12, but its return value is not kept.
        group(FS_PK, "FTP", ManagementProtocol.FTP, new LoginInfo("ftpuser", "ftppw", null, null, null, null), ftpGateway);
        mdc.getNetworkElementManager().add(new NetworkElement(NE2, NE2_PK, adapterS2), tl1Gateway);
        nms.agents.registerAgent(AGENT, new NeAudit());

        // the server
        mdata.putNe(NE_PK, new NetworkElementDetails(NE, NE_PK, adapterS1.getName(), AGENT));
        mdata.putNe(NE2_PK, new NetworkElementDetails(NE2, NE2_PK, adapterS2.getName(), AGENT));
        mdata.putNe(FS_PK, new NetworkElementDetails(FS, FS_PK, adapterS1.getName(), AGENT));
        // Repeats the TL1 device's host and port and refers to ADMIN for credentials.
        mdata.putGateway(new GatewayDetails(TL1_GATEWAY, NE_PK, ManagementProtocol.TL1, "127.0.0.1", tl1.getPort(), null, ADMIN));
        mdata.putInterfaceGroup(NE_PK, "TL1",
                new InterfaceGroupDetails(new InterfaceGroupPK("12-TL1"), NE_PK, "TL1", ManagementProtocol.TL1, ADMIN, TL1_GATEWAY));
        // The NE user's password is stored encrypted with Encrypter, as is the file server's
        // below.
        nms.neUsers.putNEUser(new NEUserDetails(ADMIN, "1",
                Map.of("credentialType", NESecurityCredentialType.ACCOUNT, "userId", "admin", "password", Encrypter.encrypt("secret"))));
        nms.adapters.deploy(new BTAdapter(adapterS1));
        nms.adapters.deploy(new BTAdapter(adapterS2));
        // The file-server record uses the FS name of the pseudo-NE and the FTP port chosen at
        // start.
        fileServer = new FileServerBO(FS, "127.0.0.1", ftpPort, FileTransferProtocol.FTP, "ftpuser", Encrypter.encrypt("ftppw"));
        PersistenceManagerFactory.getPersistenceManager().persist(fileServer);
    }

    /**
     * Creates a group with an association to the gateway and registers it and its login info with
     * the controller, which keeps them until close removes the group.
     */
    private static InterfaceGroup group(ManagedElementPK nePK, String name, ManagementProtocol protocol, LoginInfo login, Gateway gateway) {
        InterfaceGroup group = new InterfaceGroup(nePK, name, protocol, login, false, Map.of());
        group.setAssociation(new Association(group, gateway, nePK));
        ManagementDataController.onlyInstance().getInterfaceGroupManager().add(group);
        ManagementDataController.onlyInstance().getLoginInfoManager().add(login);
        return group;
    }

    /** Local beans looked up in the naming context on every call; everything else as ResourceLocatorImpl does it. */
    static final ResourceLocator UNCACHED_LOCAL_BEANS = (ResourceLocator) Proxy.newProxyInstance(NmsServer.class.getClassLoader(),
            new Class<?>[] { ResourceLocator.class }, (proxy, method, args) -> {
                try {
                    // Only these two methods skip the cache, and both take a ResourceInfo as their
                    // first argument.
                    if (method.getName().equals("getEJBLocalHome") || method.getName().equals("getLocalBean")) {
                        String name = ((ResourceInfo) args[0]).getName();
                        InitialContext context = new InitialContext();
                        EJBLocalHome home;
                        try {
                            home = (EJBLocalHome) context.lookup(name);
                        } catch (Exception e) {
                            // Any lookup failure becomes a ResourceException naming the JNDI name.
                            throw new ResourceException("Cannot find " + name, e);
                        } finally {
                            // Closed on success and failure alike, so no call leaves a context
                            // open.
                            context.close();
                        }
                        // For getLocalBean, create is called on the home by reflection because the
                        // home's concrete type is not known here.
                        return method.getName().equals("getEJBLocalHome") ? home : home.getClass().getMethod("create").invoke(home);
                    }
                    // Every other method goes to ResourceLocatorImpl's shared instance.
                    return method.invoke(ResourceLocatorImpl.getInstance(), args);
                } catch (InvocationTargetException e) {
                    // Unwraps reflective call failures so callers see the target's own exception,
                    // including one thrown by create.
                    throw e.getCause();
                }
            });

    /**
     * Undoes the constructor. It deactivates the associations and gateways found for NE12 and FS12
     * and drops their interface groups, removes all three elements and deletes the file-server
     * record. It then restores the default locator supplier, resets AppServer, and stops the TL1
     * device and the FTP server.
     */
    @Override
    public void close() throws Exception {
        ManagementDataController mdc = ManagementDataController.onlyInstance();
        // Only NE12 and FS12 got interface groups in the constructor, so only they are walked for
        // associations.
        for (ManagedElementPK pk : new ManagedElementPK[] { NE_PK, FS_PK }) {
            for (Association a : mdc.getAssociationManager().lookup(pk)) {
                a.deactivate();
                a.getGateway().deactivate();
            }
            mdc.getInterfaceGroupManager().remove(pk);
        }
        for (ManagedElementPK pk : new ManagedElementPK[] { NE_PK, FS_PK, NE2_PK }) {
            mdc.getNetworkElementManager().remove(pk);
        }
        PersistenceManagerFactory.getPersistenceManager().remove(fileServer);
        // Puts back ResourceLocatorImpl's caching instance so later tests look up beans the usual
        // way.
        ResourceLocatorFactory.setResourceLocatorSupplier(ResourceLocatorImpl::getInstance);
        // Reset after the supplier is restored, matching the reset the constructor did before
        // registering anything.
        AppServer.resetInstance();
        tl1.close();
        ftp.stop();
    }
}
