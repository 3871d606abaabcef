// Stand-in for the NMS server's adapter-services request details (the typed request the server
// sends to an agent for an adapter request): a plain value holder with the constructor
// AdapterRequestDetailsFactory calls.
package com.cyvovex.oss.server.application.adapterservices.client;

import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.type.AdapterRequestDetailsInterface;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.request.RequestLoggingType;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.util.JMSMessageInfo;

import java.io.Serializable;
import java.rmi.MarshalledObject;
import java.util.Collections;
import java.util.Map;

public class AdapterRequestDetails<A extends RequestArgumentsInterface> implements AdapterRequestDetailsInterface<A>, Serializable {

    private static final long serialVersionUID = 1L;

    private final ManagedElementPK nePK;
    private final String requestName;
    private final ApplicationType applicationType;
    private final String userName;
    private final A requestArguments;
    private final String destination;
    private final JMSMessageInfo responseMessageInfo;
    private final MarshalledObject cookie;
    private RequestLoggingType loggingType;

    public AdapterRequestDetails(ManagedElementPK nePK, String requestName, ApplicationType applicationType, String userName,
            A requestArguments, String destination, JMSMessageInfo responseMessageInfo, MarshalledObject cookie) {
        this.nePK = nePK;
        this.requestName = requestName;
        this.applicationType = applicationType;
        this.userName = userName;
        this.requestArguments = requestArguments;
        this.destination = destination;
        this.responseMessageInfo = responseMessageInfo;
        this.cookie = cookie;
    }

    @Override
    public A getRequestArguments() {
        return requestArguments;
    }

    @Override
    public ManagedElementPK getNePK() {
        return nePK;
    }

    /** Typed requests carry no argument map. */
    @Override
    public Map getArguments() {
        return Collections.EMPTY_MAP;
    }

    @Override
    public ApplicationType getApplicationType() {
        return applicationType;
    }

    @Override
    public String getName() {
        return requestName;
    }

    @Override
    public String getMessageType() {
        return requestName;
    }

    @Override
    public String getRequestName() {
        return requestName;
    }

    @Override
    public String getCommandString() {
        return null;
    }

    @Override
    public String getDestination() {
        return destination;
    }

    @Override
    public RequestLoggingType getLoggingType() {
        return loggingType;
    }

    @Override
    public void setLoggingType(RequestLoggingType loggingType) {
        this.loggingType = loggingType;
    }

    public String getUserName() {
        return userName;
    }

    public JMSMessageInfo getResponseMessageInfo() {
        return responseMessageInfo;
    }

    public MarshalledObject getCookie() {
        return cookie;
    }
}
