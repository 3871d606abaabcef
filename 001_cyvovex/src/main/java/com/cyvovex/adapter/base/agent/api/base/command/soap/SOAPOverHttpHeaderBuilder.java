package com.cyvovex.adapter.base.agent.api.base.command.soap;

import com.cyvovex.adapter.api.agent.command.http.HTTPHeader;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The HTTP side of a SOAP request: the URI of the object posted to, the HTTP headers to send (for
 * example SOAPAction) and, when a user is given, basic authorization.
 */
public class SOAPOverHttpHeaderBuilder implements SOAPTransportProtocolHeaderBuilder {

    private final String objectURI;
    private final Map<String, String> parameters;
    private final String userName;
    private final String password;

    /**
     * @param objectURI  the path on the NE's web server the request is posted to, e.g. "/soap/service"
     * @param parameters HTTP header names and values, sent in the map's order; null for none
     * @param userName   null for no authorization header
     * @param password   used with userName
     */
    public SOAPOverHttpHeaderBuilder(String objectURI, Map<String, String> parameters, String userName, String password) {
        this.objectURI = objectURI;
        this.parameters = parameters == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<String, String>(parameters);
        this.userName = userName;
        this.password = password;
    }

    public String getObjectURI() {
        return objectURI;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    /**
     * @return "Authorization: Basic base64(user:password)", or null without a user
     */
    public HTTPHeader getBasicAuthorizationHeader() {
        if (userName == null) {
            return null;
        }
        String credentials = userName + ":" + (password == null ? "" : password);
        return new HTTPHeader("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
    }
}
