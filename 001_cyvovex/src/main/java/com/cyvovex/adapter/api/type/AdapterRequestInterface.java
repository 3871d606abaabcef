package com.cyvovex.adapter.api.type;

import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.adaptermanaged.AdapterManagedSessionCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.cli.CLICommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.filetransfer.FileTransferCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.http.JSONHTTPCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.netconf.NetConfCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.snmp.SNMPCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.soap.SOAPOverHTTPCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.tl1.TL1CommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.xml.XMLCommandManager;
import com.cyvovex.adapter.api.agent.filetransfer.FileServer;
import com.cyvovex.adapter.api.agent.filetransfer.ManagedFileTransferInterface;
import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.requestarguments.sessionmanagement.AuthenticationArguments;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.oss.shared.type.ConnectionProtocol;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.List;
import java.util.Map;

/**
 * An adapter request as a strategy sees it: its name and arguments, the NE it goes to and the
 * interfaces it uses.
 *
 * @param <R> request arguments type
 */
public interface AdapterRequestInterface<R extends RequestArgumentsInterface> {

    String getRequestName();

    /**
     * @return the typed arguments rebuilt from the request's argument map
     */
    R getRequestArguments();

    /**
     * The response is raw, so each caller takes it as the response of its own response data type.
     */
    @SuppressWarnings("rawtypes")
    <D extends ResponseDataInterface> AdapterResponseInterface createResponse();

    String getNeName();

    String getDestination();

    String getInterfaceName();

    List<String> getInterfaceNames();

    boolean isRequiresInterface();

    Map<String, String> getIPAddress();

    Map<String, String> getIPAddress(String interfaceName);

    Map<String, String> getGatewayIPAddress();

    Map<String, String> getGatewayIPAddress(String interfaceName);

    ManagementProtocol getManagementProtocol();

    ManagementProtocol getManagementProtocol(String interfaceName);

    ConnectionProtocol getConnectionProtocol();

    ConnectionProtocol getConnectionProtocol(String interfaceName);

    /*
     * Command managers of the request's interface, or of the named interface. Commands sent through
     * them are logged into the given response.
     */

    CLICommandManager getCLICommandManager(AdapterResponseInterface<?> adapterResponse);

    CLICommandManager getCLICommandManager(AdapterResponseInterface<?> adapterResponse, String interfaceName);

    TL1CommandManager getTL1CommandManager(AdapterResponseInterface<?> adapterResponse);

    TL1CommandManager getTL1CommandManager(AdapterResponseInterface<?> adapterResponse, String interfaceName);

    SNMPCommandManager getSNMPCommandManager(AdapterResponseInterface<?> adapterResponse);

    SNMPCommandManager getSNMPCommandManager(AdapterResponseInterface<?> adapterResponse, String interfaceName);

    XMLCommandManager getXMLCommandManager(AdapterResponseInterface<?> adapterResponse);

    XMLCommandManager getXMLCommandManager(AdapterResponseInterface<?> adapterResponse, String interfaceName);

    SOAPOverHTTPCommandManager getSOAPOverHTTPCommandManager(AdapterResponseInterface<?> adapterResponse);

    SOAPOverHTTPCommandManager getSOAPOverHTTPCommandManager(AdapterResponseInterface<?> adapterResponse, String interfaceName);

    JSONHTTPCommandManager getJSONHTTPCommandManager(AdapterResponseInterface<?> adapterResponse);

    JSONHTTPCommandManager getJSONHTTPCommandManager(AdapterResponseInterface<?> adapterResponse, String interfaceName);

    FileTransferCommandManager getFileTransferCommandManager(AdapterResponseInterface<?> adapterResponse);

    FileTransferCommandManager getFileTransferCommandManager(AdapterResponseInterface<?> adapterResponse, String interfaceName);

    AdapterManagedSessionCommandManager getAdapterManagedSessionCommandManager(AdapterResponseInterface<?> adapterResponse);

    AdapterManagedSessionCommandManager getAdapterManagedSessionCommandManager(AdapterResponseInterface<?> adapterResponse, String interfaceName);

    NetConfCommandManager getNetConfCommandManager(AdapterResponseInterface<?> adapterResponse);

    NetConfCommandManager getNetConfCommandManager(AdapterResponseInterface<?> adapterResponse, String interfaceName);

    <T extends CommandManager> T getCommandManager(Class<T> commandManagerClass, AdapterResponseInterface<?> adapterResponse, String interfaceName);

    /** The file server described by fsInfo, or null if it cannot be reached. */
    FileServer getFileServer(FileServerInfo fsInfo);

    ManagedFileTransferInterface getManagedFileTransferClient();

    /**
     * The credentials of the named NE interface.
     *
     * @throws IllegalArgumentException if the request cannot use that interface
     */
    AuthenticationArguments getAuthenticationArguments(String neInterfaceName) throws IllegalArgumentException;
}
