package com.cyvovex.adapter.api.agent.commandmanager.soap;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;
import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;

import java.util.List;

/**
 * Sends SOAP requests over HTTP. The agent runtime provides the implementation.
 */
public interface SOAPOverHTTPCommandManager extends CommandManager
{
    /**
     * @param command the SOAP request as sent
     * @param loggedCommand the text written to the request log instead of the command, or null to
     *            log the command itself
     * @param objectURI the URI the request is posted to
     * @param headers the HTTP headers sent with it
     */
    public SOAPOverHTTPResponse createAndSendCommand(String command, String loggedCommand,
            String objectURI, List<HTTPHeader> headers);

    /**
     * @param timeout milliseconds to wait for the reply
     */
    public SOAPOverHTTPResponse createAndSendCommand(String command, String loggedCommand,
            String objectURI, List<HTTPHeader> headers, Integer timeout);
}
