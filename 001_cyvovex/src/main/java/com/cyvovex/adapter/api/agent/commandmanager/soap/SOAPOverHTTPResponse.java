package com.cyvovex.adapter.api.agent.commandmanager.soap;

/**
 * Reply to a SOAP request sent over HTTP.
 */
public interface SOAPOverHTTPResponse
{
    public boolean isCommandSuccessful();

    /**
     * The whole reply as received, or null when nothing was received.
     */
    public String getRawResponseString();

    /**
     * The SOAP envelope of the reply.
     */
    public String getXML();

    /**
     * Null when no HTTP status line was received.
     */
    public Integer getHTTPStatusCode();

    public String getHTTPStatusMessage();
}
