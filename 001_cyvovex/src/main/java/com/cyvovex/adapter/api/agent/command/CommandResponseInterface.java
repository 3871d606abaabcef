package com.cyvovex.adapter.api.agent.command;

import com.cyvovex.oss.shared.request.RequestError;

import java.util.List;

/**
 * Outcome of a command sent through the AgentRequestService.
 */
public interface CommandResponseInterface
{
    /**
     * The collated result: a list of attribute maps, as laid out by the command's granularity.
     */
    public List getAttributeList();

    public boolean isSuccess();

    /**
     * The error of the current request log item, or null when there is none.
     */
    public RequestError getRequestError();

    public String getRequestLogString();

    /**
     * The reply wrapped for the adapter: a TL1Response, CLIResponse or SnmpResponse, or null when
     * no reply was received.
     */
    public ProtocolResponse getProtocolResponse();
}
