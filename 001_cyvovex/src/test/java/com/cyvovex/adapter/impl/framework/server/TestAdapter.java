/*
 * Builds a test adapter package in memory and holds the strategy classes its request profiles
 * name. nak zips adapterInfo, the capability and request profiles and a base configuration; the
 * profiles reference nested classes here by their binary names. Agent-side strategies either send
 * TL1 commands through the agent request service or open an FTP session using the gateway address
 * and login of the NE's FTP interface group. CheckNe runs on the server and combines two other
 * requests sent through AdapterServiceLocator. FileServerStrategy wraps each FTP request: it opens
 * the session, runs the subclass's step, turns an IOException into a failed response and always
 * disconnects.
 */
package com.cyvovex.adapter.impl.framework.server;

import com.cyvovex.adapter.api.agent.AgentRequestService;
import com.cyvovex.adapter.api.agent.AgentRequestStrategyInterface;
import com.cyvovex.adapter.api.agent.AgentServiceLocator;
import com.cyvovex.adapter.api.agent.command.AgentCommandFactory;
import com.cyvovex.adapter.api.agent.command.CommandResponseInterface;
import com.cyvovex.adapter.api.agent.command.tl1.TL1Command;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceCapabilityBuilder;
import com.cyvovex.adapter.api.capabilitiesbuilder.ne.NEInterfaceListCapabilityBuilder;
import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptor;
import com.cyvovex.adapter.api.responsedata.RawTextResponseData;
import com.cyvovex.adapter.api.server.AdapterServiceLocator;
import com.cyvovex.adapter.api.server.BTRequestService;
import com.cyvovex.adapter.api.server.BTRequestStrategyBase;
import com.cyvovex.adapter.api.shared.ResponseInterface;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.adapter.base.agent.api.base.AdapterConfigurationManager;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.adapter.base.capability.api.NEInterfaceListCapabilityBase;
import com.cyvovex.oss.agent.connection.address.IPAddress;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;
import com.cyvovex.oss.shared.request.ApplicationRequestDetailsFactory;
import com.cyvovex.oss.shared.request.RequestError;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.type.CredentialType;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
 * The adapter the server-side tests deploy: a TL1 interface whose requests (connection check,
 * legacy fingerprint) talk to the TL1 NE stand-in, an FTP interface for the file-server
 * pseudo-NE's requests, a typed request reading the adapter configuration, and a server-side
 * strategy that sends requests through the adapter services.
 */
public final class TestAdapter {

    /**
     * Holds only static members and nested types, so it is never instantiated.
     */
    private TestAdapter() {
    }

    /** The nak of model {@code model}: vendor "Srv", NE version "1.0", with adapter-configuration.xml. */
    static byte[] nak(String model) throws IOException {
        // Nested classes have binary names like TestAdapter$Fingerprint, so the class attributes
        // in the profiles need the '$' suffix.
        String p = TestAdapter.class.getName() + "$";
        // Keeps the zip entries in the order they are put.
        Map<String, String> files = new LinkedHashMap<>();
        files.put("adapterInfo.xml", "<adapterInfo vendor=\"Srv\" model=\"" + model + "\" adapterVersion=\"R6.1\" author=\"server tests\""
                + " neVersion=\"1.0\"><neTypes><neType name=\"TestNE\"/></neTypes><components>"
                + "<component type=\"CapabilityProfiles\" filename=\"capabilityProfiles.xml\"/>"
                + "<component type=\"RequestProfiles\" filename=\"requestProfiles.xml\"/></components></adapterInfo>");
        files.put("capabilityProfiles.xml", "<capabilityMap><capability name=\"NEInterfaceListCapability\" class=\"" + p
                + "Interfaces\"/></capabilityMap>");
        // AGENT strategies run on the agent and SERVER ones on the server. The requests without an
        // interface attribute, ReadConfig_REQ and CheckNe, take no lock.
        files.put("requestProfiles.xml", "<requestMap>"
                + "<request name=\"CheckForActiveConnectionRequest\" class=\"" + p + "CheckConnection\" executionContext=\"AGENT\" interface=\"TL1\" lock=\"INTERFACE\"/>"
                + "<request name=\"FingerprintRequest\" class=\"" + p + "Fingerprint\" executionContext=\"AGENT\" interface=\"TL1\" lock=\"INTERFACE\"/>"
                + "<request name=\"ReadConfig_REQ\" class=\"" + p + "ReadConfig\" executionContext=\"AGENT\" lock=\"NONE\"/>"
                + "<request name=\"CheckNe\" class=\"" + p + "CheckNe\" executionContext=\"SERVER\" lock=\"NONE\"/>"
                + "<request name=\"PresentWorkingDirRequest\" class=\"" + p + "PresentWorkingDir\" executionContext=\"AGENT\" interface=\"FTP\" lock=\"OPEN\"/>"
                + "<request name=\"CreateDirRequest\" class=\"" + p + "CreateDir\" executionContext=\"AGENT\" interface=\"FTP\" lock=\"OPEN\"/>"
                + "<request name=\"TransferFileRequest\" class=\"" + p + "TransferFile\" executionContext=\"AGENT\" interface=\"FTP\" lock=\"OPEN\"/>"
                + "</requestMap>");
        // Base values are "hello", "red" and "1"; for an S1 NE all three are replaced by site
        // overrides.
        files.put("adapter-configuration.xml", "<configuration><greeting>hello</greeting><color>red</color><size>1</size></configuration>");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, String> f : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(f.getKey()));
                // Each entry gets an XML declaration and is written as UTF-8, matching the
                // encoding that declaration names.
                zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + f.getValue()).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        // Read only after the try block has closed the zip, because closing it writes the
        // archive's central directory; earlier bytes would not be a complete archive.
        return bytes.toByteArray();
    }

    /** The adapter's interfaces: TL1 for the NE, FTP for a file server. */
    public static class Interfaces extends NEInterfaceListCapabilityBase {
        /**
         * The names "TL1" and "FTP" must match the interface attributes in requestProfiles.xml and
         * the group name that ftp looks up.
         */
        @Override
        public NEInterfaceListCapabilityBuilder getCapability() {
            return new NEInterfaceListCapabilityBuilder()
                    .add(new NEInterfaceCapabilityBuilder("TL1", ManagementProtocol.TL1, CredentialType.ACCOUNT))
                    .add(new NEInterfaceCapabilityBuilder("FTP", ManagementProtocol.FTP, CredentialType.ACCOUNT));
        }
    }

    /** Sends one TL1 command to the request's NE. */
    static CommandResponseInterface sendTL1(RequestInterface request, ResponseInterface response, String verb, String modifier) {
        // Sets the TID to the request's destination and names the command definition
        // verb-modifier, for example "RTRV-HDR".
        AgentRequestService service = AgentServiceLocator.onlyInstance().getAgentRequestService();
        TL1Command command = new TL1Command(verb, modifier);
        command.setTID(request.getDestination());
        return service.sendCommand(AgentCommandFactory.buildCommand(request,
                AgentCommandFactory.buildCommandDefinition(request, response, verb + "-" + modifier), command));
    }

    /** CheckForActiveConnectionRequest: the NE answers RTRV-HDR over the TL1 session. */
    public static class CheckConnection implements AgentRequestStrategyInterface {
        @Override
        public ResponseInterface execute(RequestInterface request, AdapterInterface adapter) {
            // The response succeeds exactly when RTRV-HDR does; the log entry always carries the
            // command's error and log text.
            ResponseInterface response = AgentServiceLocator.onlyInstance().getAgentRequestService().createResponse(request);
            CommandResponseInterface result = sendTL1(request, response, "RTRV", "HDR");
            response.setSuccess(result.isSuccess());
            response.addLog("RTRV-HDR", result.isSuccess(), result.getRequestError(), result.getRequestLogString());
            return response;
        }
    }

    /** FingerprintRequest: vendor, model and software version from RTRV-NETYPE. */
    public static class Fingerprint implements AgentRequestStrategyInterface {
        @Override
        public ResponseInterface execute(RequestInterface request, AdapterInterface adapter) {
            ResponseInterface response = AgentServiceLocator.onlyInstance().getAgentRequestService().createResponse(request);
            // Response data is set only on success; on failure it stays unset, which CheckNe
            // allows for.
            CommandResponseInterface result = sendTL1(request, response, "RTRV", "NETYPE");
            response.setSuccess(result.isSuccess());
            if (result.isSuccess()) {
                // Uses the first attribute row only and copies its VENDOR, MODEL and SWVER values
                // under lowercase keys.
                Map<?, ?> row = (Map<?, ?>) result.getAttributeList().get(0);
                Map<String, Object> data = new HashMap<>();
                data.put("vendor", row.get("VENDOR"));
                data.put("model", row.get("MODEL"));
                data.put("swVer", row.get("SWVER"));
                response.setResponseData(new ArrayList<>(List.of(data)));
            }
            response.addLog("RTRV-NETYPE", result.isSuccess(), result.getRequestError(), result.getRequestLogString());
            return response;
        }
    }

    /** ReadConfig_REQ: greeting, color and size from the adapter configuration with its site overrides. */
    public static class ReadConfig extends AgentBaseStrategy<EmptyArguments, RawTextResponseData> {
        @Override
        protected RawTextResponseData handleRequest(EmptyArguments arguments) throws RequestFailure {
            // The configuration is looked up for this strategy, so the site overrides matching its
            // adapter's vendor, model and version apply.
            Configuration config = AdapterConfigurationManager.getAdapterConfiguration(this);
            return new RawTextResponseData(config.getString("greeting") + "," + config.getString("color") + "," + config.getString("size"));
        }
    }

    /**
     * Server side: checks an NE by its legacy fingerprint and its adapter configuration. The
     * response carries the fingerprint map, then the configuration text.
     */
    public static class CheckNe extends BTRequestStrategyBase {
        @Override
        public ResponseInterface execute(RequestDetailsInterface details, AdapterInterface adapter) {
            // The fingerprint request gets new details for the same NE, while the configuration
            // request is built from the incoming details.
            BTRequestService requests = AdapterServiceLocator.onlyInstance().getRequestService();
            ResponseInterface fingerprint = requests.sendRequest(ApplicationRequestDetailsFactory.buildRequestDetails(details.getNePK(),
                    "FingerprintRequest", ApplicationType.ADAPTER_MGMT, new HashMap<>()));
            AdapterResponseInterface<RawTextResponseData> config = requests.sendAdapterRequest(AdapterServiceLocator.onlyInstance()
                    .getAdapterRequestDetailsFactory().buildAdapterRequestDetails(details,
                            new RequestDescriptor<>("ReadConfig_REQ", false, new EmptyArguments(), new RawTextResponseData())));
            ResponseInterface result = requests.createResponse(details);
            // Succeeds only if both requests did; with fingerprint data S1-style maps come first,
            // and the configuration text is always the last element.
            result.setSuccess(fingerprint.isSuccess() && config.isSuccess());
            List<Object> data = new ArrayList<>();
            // A failed fingerprint may carry no data, so the list would then hold only the
            // configuration text.
            if (fingerprint.getResponseData() != null) {
                data.addAll(fingerprint.getResponseData());
            }
            data.add(config.getAdapterResponseDataAsMap().get("rawText"));
            result.setResponseData(data);
            // An error code is given only on failure; the log joins both requests' logs,
            // fingerprint first.
            result.addLog("CheckNe", result.isSuccess(), result.isSuccess() ? null : RequestError.OPERATION_FAILED,
                    fingerprint.getRequestLogString() + config.getRequestLogString());
            return result;
        }
    }

    /** The FTP server of the file-server pseudo-NE, logged in with its interface's login. */
    static FTPClient ftp(RequestInterface request) throws IOException {
        // Uses the NE's interface group named "FTP"; its gateway address is assumed to be an
        // IPAddress carrying host and port.
        InterfaceGroup group = ManagementDataController.onlyInstance().getInterfaceGroupManager().lookup(request.getNePK(), "FTP");
        IPAddress address = (IPAddress) group.getAssociation().getGateway().getNetworkAddress();
        FTPClient ftp = new FTPClient();
        // The default timeout is set before connecting so it covers the socket that connect opens;
        // setSoTimeout needs an open socket, so it comes after connect.
        ftp.setDefaultTimeout(10000);
        ftp.connect(address.getAddress(), address.getPort());
        ftp.setSoTimeout(10000);
        // A refused login becomes an IOException with the server's reply, which execute turns into
        // a failed response.
        if (!ftp.login(group.getLoginInfo().getUsername(), group.getLoginInfo().getPassword())) {
            throw new IOException("login refused: " + ftp.getReplyString());
        }
        // Passive mode has the client open the data connections; binary type moves file bytes
        // unchanged.
        ftp.enterLocalPassiveMode();
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
        return ftp;
    }

    abstract static class FileServerStrategy implements AgentRequestStrategyInterface {
        @Override
        public ResponseInterface execute(RequestInterface request, AdapterInterface adapter) {
            // Only IOException becomes a failed response; other exceptions leave this method.
            ResponseInterface response = AgentServiceLocator.onlyInstance().getAgentRequestService().createResponse(request);
            FTPClient ftp = null;
            try {
                ftp = ftp(request);
                // The text returned by run becomes the log entry of a successful request.
                String done = run(ftp, request.getArguments(), response);
                response.setSuccess(true);
                response.addLog(request.getRequestName(), true, null, done);
            } catch (IOException e) {
                response.setSuccess(false);
                response.addLog(request.getRequestName(), false, RequestError.OPERATION_FAILED, e.getMessage());
            } finally {
                // Disconnect runs on success and failure alike; an error while closing is ignored
                // so it cannot replace the response.
                try {
                    if (ftp != null) {
                        ftp.disconnect();
                    }
                } catch (IOException e) {
                    // done with it
                }
            }
            return response;
        }

        /**
         * Does one FTP step with the request's arguments, may set response data, and returns a log
         * text; an IOException marks the request failed.
         */
        abstract String run(FTPClient ftp, Map<?, ?> args, ResponseInterface response) throws IOException;
    }

    /** PresentWorkingDirRequest: the login directory, under "directory". */
    public static class PresentWorkingDir extends FileServerStrategy {
        @Override
        String run(FTPClient ftp, Map<?, ?> args, ResponseInterface response) throws IOException {
            HashMap<String, Object> data = new HashMap<>();
            // The value of printWorkingDirectory is stored under "directory"; for the test user it
            // is "/".
            data.put("directory", ftp.printWorkingDirectory());
            response.setResponseData(new ArrayList<>(List.of(data)));
            return "PWD " + data.get("directory");
        }
    }

    /** CreateDirRequest: "directory" on the file server (serverSide) or on the agent's disk. */
    public static class CreateDir extends FileServerStrategy {
        @Override
        String run(FTPClient ftp, Map<?, ?> args, ResponseInterface response) throws IOException {
            String dir = (String) args.get("directory");
            // An existing directory also counts as created: makeDirectory fails on "/backups" when
            // it exists, but changeWorkingDirectory then succeeds. Without serverSide set to TRUE,
            // the folder is made on the local disk instead.
            boolean ok = Boolean.TRUE.equals(args.get("serverSide")) ? ftp.makeDirectory(dir) || ftp.changeWorkingDirectory(dir)
                    : new File(dir).mkdirs() || new File(dir).isDirectory();
            if (!ok) {
                throw new IOException("cannot create " + dir);
            }
            return "created " + dir;
        }
    }

    /** TransferFileRequest: "filename" between "clientDirectory" on the agent and "serverDirectory" on the file server. */
    public static class TransferFile extends FileServerStrategy {
        @Override
        String run(FTPClient ftp, Map<?, ?> args, ResponseInterface response) throws IOException {
            String name = (String) args.get("filename");
            // Joins with "/"; for example serverDirectory "/backups/ne12" and filename "a.cfg"
            // give "/backups/ne12/a.cfg".
            String remote = args.get("serverDirectory") + "/" + name;
            File local = new File((String) args.get("clientDirectory"), name);
            boolean ok;
            // toServer TRUE uploads the local file; any other value downloads the remote file into
            // the local folder, writing over a file of the same name.
            if (Boolean.TRUE.equals(args.get("toServer"))) {
                try (InputStream in = new FileInputStream(local)) {
                    ok = ftp.storeFile(remote, in);
                }
            } else {
                try (OutputStream out = new FileOutputStream(local)) {
                    ok = ftp.retrieveFile(remote, out);
                }
            }
            // FTPClient reports failure by returning false, so it is turned into an IOException
            // that includes the server's reply.
            if (!ok) {
                throw new IOException("cannot transfer " + name + ": " + ftp.getReplyString());
            }
            return "transferred " + name;
        }
    }
}
