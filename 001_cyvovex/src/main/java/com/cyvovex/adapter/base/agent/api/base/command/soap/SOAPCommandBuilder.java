package com.cyvovex.adapter.base.agent.api.base.command.soap;

import com.cyvovex.adapter.base.agent.api.base.BaseCommand;

/**
 * Builds the SOAP 1.1 envelope of one request (the transport header builder plays no part in it): the header contents in the SOAP Header and the body
 * contents inside an element named after the request in the SOAP Body.
 */
public class SOAPCommandBuilder {

    public static final String SOAP_ENVELOPE_NAMESPACE = "http://schemas.xmlsoap.org/soap/envelope/";

    private final BaseCommand baseCommand;
    private final String requestName;
    private final String headerContents;
    private final String bodyContents;
    private String fullRequest = null;

    /**
     * @param requestName    the name of the request element in the body, e.g. "getInventory"
     * @param headerContents XML for the SOAP Header; null or empty leaves the Header out
     * @param bodyContents   XML inside the request element; null for an empty element
     */
    public SOAPCommandBuilder(BaseCommand baseCommand, SOAPTransportProtocolHeaderBuilder headerBuilder, String requestName,
            String headerContents, String bodyContents) {
        this.baseCommand = baseCommand;
        this.requestName = requestName;
        this.headerContents = headerContents;
        this.bodyContents = bodyContents;
    }

    public void buildRequest() {
        StringBuilder request = new StringBuilder();
        request.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        request.append("<soapenv:Envelope xmlns:soapenv=\"").append(SOAP_ENVELOPE_NAMESPACE).append("\">");
        if (headerContents != null && !headerContents.isEmpty()) {
            request.append("<soapenv:Header>").append(headerContents).append("</soapenv:Header>");
        }
        request.append("<soapenv:Body>");
        request.append('<').append(requestName).append('>');
        if (bodyContents != null) {
            request.append(bodyContents);
        }
        request.append("</").append(requestName).append('>');
        request.append("</soapenv:Body>");
        request.append("</soapenv:Envelope>");
        fullRequest = request.toString();
        baseCommand.traceDebug(getClass(), "Built SOAP request " + requestName);
    }

    /**
     * @return the envelope, or null before buildRequest
     */
    public String getFullRequest() {
        return fullRequest;
    }
}
