/*
 * Builds a SOAP-over-HTTP request once, at construction, and sends it on demand through a command
 * manager obtained from the owning BaseCommand. The constructor checks the header builder's type
 * and builds the real request. If either logged part is given, it also builds a second request
 * used only for logging, and any logged part left null falls back to the real one. send() resolves
 * the manager, turns the header builder's parameters and optional basic authorization header into
 * HTTP headers, and posts to the builder's object URI. An unsuccessful response becomes a thrown
 * RequestFailure.
 */
package com.cyvovex.adapter.base.agent.api.base.command.soap;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;
import com.cyvovex.adapter.api.agent.commandmanager.soap.SOAPOverHTTPCommandManager;
import com.cyvovex.adapter.api.agent.commandmanager.soap.SOAPOverHTTPResponse;
import com.cyvovex.adapter.base.agent.api.base.BaseCommand;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SOAPCommand {

    private SOAPOverHTTPCommandManager commandManager;
    private BaseCommand baseCommand;
    private SOAPOverHttpHeaderBuilder headerBuilder;
    private SOAPCommandBuilder commandBuilder;
    private SOAPCommandBuilder loggedCommandBuilder;
    private String interfaceName;
    /**
     * When null, send uses the manager's overload that takes no timeout.
     */
    private Integer timeout;

    public SOAPCommand(BaseCommand baseCommand, SOAPTransportProtocolHeaderBuilder SOAPTransportProtocolHeaderBuilder,
            String SOAPRequestName, String SOAPRequestHeaderContents, String SOAPRequestBodyContents, Integer timeout) throws RequestFailure {
        // With both logged parts null, no logged builder is made, so send passes a null logged
        // command and error messages quote the real request.
        this(baseCommand, SOAPTransportProtocolHeaderBuilder, SOAPRequestName, SOAPRequestHeaderContents, null, SOAPRequestBodyContents, null, timeout);
    }

    public SOAPCommand(BaseCommand baseCommand, SOAPTransportProtocolHeaderBuilder SOAPTransportProtocolHeaderBuilder,
            String SOAPRequestName, String SOAPRequestHeaderContents, String loggedSOAPRequestHeaderContents, String SOAPRequestBodyContents,
            String loggedSOAPRequestBodyContents, Integer timeout) throws RequestFailure {
        this.baseCommand = baseCommand;
        this.timeout = timeout;
        // send reads the parameters, authorization header and object URI that only the
        // HTTP-specific builder offers, so any other builder is rejected before the cast.
        if (! (SOAPTransportProtocolHeaderBuilder instanceof SOAPOverHttpHeaderBuilder)) {
            throw new IllegalArgumentException("SOAPTransportProtocolHeaderBuilder must be a SOAPOverHttpHeaderBuilder");
        }
        
        headerBuilder = (SOAPOverHttpHeaderBuilder)SOAPTransportProtocolHeaderBuilder;
        commandBuilder = new SOAPCommandBuilder(baseCommand, SOAPTransportProtocolHeaderBuilder, SOAPRequestName, SOAPRequestHeaderContents, SOAPRequestBodyContents);
        commandBuilder.buildRequest();

        // Example: if only loggedSOAPRequestBodyContents is given, the logged request pairs the
        // real header with that logged body.
        if(loggedSOAPRequestBodyContents != null || loggedSOAPRequestHeaderContents != null) {
            loggedCommandBuilder = new SOAPCommandBuilder(baseCommand, SOAPTransportProtocolHeaderBuilder, SOAPRequestName,
                    loggedSOAPRequestHeaderContents == null ? SOAPRequestHeaderContents : loggedSOAPRequestHeaderContents,
                                    loggedSOAPRequestBodyContents == null ? SOAPRequestBodyContents: loggedSOAPRequestBodyContents);
            loggedCommandBuilder.buildRequest();
        }
    }
    
    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }
    
    /**
     * Send the command created from the SOAPTransportProtocolHeaderBuilder, SOAPRequestName, and SOAPRequestContents.
     * @return String, the raw response string.
     * @throws RequestFailure.
     */
    public String send() throws RequestFailure {
        // The manager is resolved on every call, so an interface name set after construction still
        // takes effect.
        setCommandManager();
        String command = commandBuilder.getFullRequest();
        String loggedCommand = loggedCommandBuilder == null ? null : loggedCommandBuilder.getFullRequest();

        List <HTTPHeader> httpHeaders=new ArrayList<HTTPHeader>();
        // Each builder parameter becomes one HTTP header, in the map's iteration order.
        for(Map.Entry<String, String> e: headerBuilder.getParameters().entrySet()){
            httpHeaders.add(new HTTPHeader(e.getKey(), e.getValue()));
        }
        if(headerBuilder.getBasicAuthorizationHeader()!=null){
            httpHeaders.add(headerBuilder.getBasicAuthorizationHeader());
        }

        SOAPOverHTTPResponse response;
        if (timeout != null) {
            response = commandManager.createAndSendCommand(command,
                    loggedCommand, headerBuilder.getObjectURI(), httpHeaders, timeout);
        } else {
            response = commandManager.createAndSendCommand(command,
                    loggedCommand, headerBuilder.getObjectURI(), httpHeaders);
        }
        // handleErrorCase throws on every path, so the return below is reached only for a
        // successful response.
        if (!response.isCommandSuccessful()) {
            handleErrorCase(response, command, loggedCommand);
        }
        return response.getRawResponseString();
    }
    

    private void setCommandManager() {
        // Without an interface name the base command's default SOAP manager is used; otherwise the
        // manager for that named interface.
        if (interfaceName == null) {
            this.commandManager = this.baseCommand.getSOAPOverHTTPCommandManager();
        } else {
            this.commandManager = this.baseCommand.getSOAPOverHTTPCommandManager(interfaceName);
        }
    }
      protected void handleErrorCase(SOAPOverHTTPResponse resp, String command, String loggedCommand) throws RequestFailure {
        String rawResponse = resp.getRawResponseString();
        String errorMsg = null;
        
        RequestFailure exception;
        // A null raw response yields a plain RequestFailure; a non-null one yields a
        // SOAPOverHTTPCommandFailure with OPERATION_FAILED.
        if (rawResponse != null) {
            if (resp.getXML() != null && resp.getHTTPStatusCode() != null) {
                // With XML and a status present, only a non-200 status fills the message; a 200
                // status leaves it null.
                if (resp.getHTTPStatusCode() != 200) {

                    errorMsg = "Command Failed. Error Code: " + resp.getHTTPStatusCode() + ". Error Message: " + resp.getHTTPStatusMessage() + ". XML: " + resp.getXML();
                }
            } else {
                // The logged command is preferred in messages, so content masked for logging does
                // not appear here.
                errorMsg = "No response was received for command: " + (loggedCommand == null ? command : loggedCommand);
            }
            exception = new SOAPOverHTTPCommandFailure(RequestError.OPERATION_FAILED, errorMsg);
        } else {
            exception = new RequestFailure(
                    "Error occurred while trying to send command: " + 
            (loggedCommand == null ? command : loggedCommand));
        }
        throw exception;
    }
}
