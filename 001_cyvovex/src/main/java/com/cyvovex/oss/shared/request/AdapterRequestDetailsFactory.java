/*
 * Builds new request-detail objects from an existing RequestDetails. Each builder copies the NE
 * key, destination, application type, user name, response info and cookie, and replaces the
 * request name, arguments or command string. Every public builder first checks its arguments in an
 * else-if chain, then casts the source to RequestDetails, and throws IllegalArgumentException with
 * the message it recorded. The gateway builders also resolve the NE's active gateway through the
 * adapter and management-data local services, and address the new request to the gateway's NE
 * instead. Callers get the shared instance from getInstance.
 */
package com.cyvovex.oss.shared.request;

import com.cyvovex.adapter.AdapterClientInterface;
import com.cyvovex.adapter.AdapterRequestProfileInterface;
import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptorInterface;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.adapter.api.type.AdapterRequestDetailsInterface;
import com.cyvovex.oss.server.application.adapterservices.client.AdapterRequestDetails;
import com.cyvovex.oss.server.local.service.adapter.AdapterLocalServiceLocal;
import com.cyvovex.oss.server.local.service.mdata.ManagementDataLocalServiceLocal;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.exception.ServiceException;
import com.cyvovex.oss.shared.type.ApplicationType;
import com.cyvovex.oss.shared.util.ResourceLocator;

import java.util.HashMap;
import java.util.Map;

public class AdapterRequestDetailsFactory implements AdapterRequestDetailsFactoryInterface {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static AdapterRequestDetailsFactory instance = null;

    /**
     * Protected, so instances come only from getInstance or from subclasses.
     */
    protected AdapterRequestDetailsFactory() {
        // Exists only to defeat instantiation.
    }

    public static AdapterRequestDetailsFactory getInstance() {
        if (instance == null) {
            instance = new AdapterRequestDetailsFactory();
        }
        return instance;
    }

    /**
     * Looks up the local bean by its home name on each call; a failed lookup raises
     * ResourceException, which the gateway builders report as "Couldn't access local service".
     */
    private AdapterLocalServiceLocal lookupAdapterLocalService() throws ResourceException {
        return (AdapterLocalServiceLocal) ResourceLocator.getLocalBean("AdapterLocalServiceLocalHome");
    }

    /**
     * Looked up on each call, in the same way as the adapter service.
     */
    private ManagementDataLocalServiceLocal lookupMDataLocalService() throws ResourceException {
        return (ManagementDataLocalServiceLocal) ResourceLocator.getLocalBean("ManagementDataLocalServiceLocalHome");
    }

    /**
     * Return a RequestDetailsInterface Object of request type "UserRequest" with a commandString of type String.
     * 
     * @param requestDetailsInterface
     *            A RequestDetailsInterface object
     * @param arguments
     *            A Map of arguments for the command.
     * @param commandString
     *            A commandString of type String
     * @return RequestDetailsInterface The new RequestDetailsInterface
     */
    @Override
    public final RequestDetailsInterface buildUserRequestDetails(RequestDetailsInterface requestDetailsInterface, Map arguments, String commandString)
            throws IllegalArgumentException {
        // Only the first failing check records a message. The empty-map substitute is applied only
        // when both required arguments are present, because the other cases throw anyway.
        String error = null;
        if (requestDetailsInterface == null) {
            error = "requestDetailsInterface = NULL";
        } else if (commandString == null) {
            error = "commandString = NULL";
        } else if (arguments == null) {
            arguments = new HashMap();
        }
        RequestDetails request = null;
        try {
            // A null source casts to null without error, so the null message stands. A source of
            // another class replaces any earlier message with the cast message.
            request = (RequestDetails) requestDetailsInterface;
        } catch (ClassCastException exception) {
            error = "Cast from RequestDetailsInterface to RequestDetails FAILED.";
        }

        if (error != null) {
            // Throw exception if any problem was encountered.
            throw new IllegalArgumentException(error);
        }
        // The copy keeps the source's addressing and context, with the request name fixed to
        // "UserRequest" and the given arguments and command string.
        return new RequestDetails(request.getNePK(), request.getDestination(), "UserRequest", request.getApplicationType(),
                request.getUserName(), arguments, commandString, request.getResponseMessageInfo(), request.getCookie());
    }

    /**
     * Builds from a managed-element key alone: the application type is UNKNOWN and the user name,
     * response info and cookie are null.
     */
    @Deprecated
    public final RequestDetailsInterface buildUserRequestDetails(ManagedElementPK mePK, Map arguments, String commandString)
            throws IllegalArgumentException {
        String error = null;
        if (mePK == null) {
            error = "mePK = NULL";
        } else if (commandString == null) {
            error = "commandString = NULL";
        } else if (arguments == null) {
            arguments = new HashMap();
        }

        if (error != null) {
            // Throw exception if any problem was encountered.
            throw new IllegalArgumentException(error);
        }
        // Uses the constructor that takes no destination, since no source request is available to
        // copy one from.
        return new RequestDetails(mePK, "UserRequest", ApplicationType.UNKNOWN, null, arguments, commandString, null, null);
    }

    /**
     * Not declared in the factory interface. Keeps the source's command string and replaces only
     * the message type and the arguments.
     */
    public RequestDetailsInterface buildFTPRequest(RequestDetailsInterface requestDetailsInterface,
            String messageType, Map arguments) throws IllegalArgumentException {

        String error = null;
        if (requestDetailsInterface == null) {
            error = "requestDetailsInterface = NULL";
        } else if (messageType == null) {
            error = "messageType = NULL";
        } else if (arguments == null) {
            arguments = new HashMap();
        }

        RequestDetails request = null;
        try {
            request = (RequestDetails) requestDetailsInterface;
        } catch (ClassCastException exception) {
            error = "Cast from RequestDetailsInterface to RequestDetails FAILED.";
        }

        if (error != null) {
            // Throw exception if any problem was encountered.
            throw new IllegalArgumentException(error);
        }

        return new RequestDetails(request.getNePK(), request.getDestination(),
                messageType, request.getApplicationType(), request.getUserName(),
                arguments, request.getCommandString(), request.getResponseMessageInfo(), request.getCookie());
    }

    /**
     * Return a RequestDetailsInterface Object addressed to the active gateway of the NE.
     * 
     * @param requestDetailsInterface
     *            RequestDetailsInterface to copy information from.
     * @param messageType
     *            Request type.
     * @param arguments
     *            Map of arguments for the command.
     * @param commandString
     *            Command string of the request.
     * @return The new RequestDetailsInterface.
     * @throws IllegalArgumentException
     *             If an argument is invalid or the gateway cannot be resolved.
     */
    @Override
    public RequestDetailsInterface buildGatewayRequestDetails(RequestDetailsInterface requestDetailsInterface,
            String messageType, Map arguments, String commandString) throws IllegalArgumentException {
        // Checks run in the order source, commandString, messageType; a null arguments map becomes
        // an empty one only when all three are present.
        String error = null;
        RequestDetails request = null;
        if (requestDetailsInterface == null) {
            error = "requestDetailsInterface = NULL";
        } else if (commandString == null) {
            error = "commandString = NULL";
        } else if (messageType == null) {
            error = "messageType = NULL";
        } else if (arguments == null) {
            arguments = new HashMap();
        }

        try {
            request = (RequestDetails) requestDetailsInterface;
        } catch (ClassCastException exception) {
            error = "Cast from RequestDetailsInterface to RequestDetails FAILED.";
        }

        if (error != null) {
            // Throw exception if any problem was encountered.
            throw new IllegalArgumentException(error);
        }

        // Resolution chain: the adapter for the NE, its profile for the source request name, that
        // profile's interface name, the NE's interface group, its active gateway, then the gateway
        // details. Every null link sets an error.
        try {
            // The service lookups happen only after validation has passed, so bad arguments never
            // touch the services.
            AdapterLocalServiceLocal adapterSvc = this.lookupAdapterLocalService();
            AdapterClientInterface adapter = adapterSvc.getAdapterByNEPK(request.getNePK());
            if (adapter == null) {
                error = "Couldn't Retrieve Adapter from ServerAdapterManager";
            } else {
                AdapterRequestProfileInterface reqProfile =
                        adapter.getRequestProfile(request.getRequestName());
                if (reqProfile == null) {
                    error = "Request Profile for adapter" + adapter.toString() + "is null";
                } else {
                    // Without an interface name the interface group cannot be looked up, so the
                    // chain stops here with an error.
                    String interfaceName = getInterfaceNameToCalcAddress(adapter, reqProfile);
                    if (interfaceName == null) {
                        error = "Interface Name is null for adapter" + adapter.toString();
                    } else {
                        ManagementDataLocalServiceLocal mdataSvc = this.lookupMDataLocalService();
                        InterfaceGroupDetails details =
                                mdataSvc.getInterfaceGroupDetails(request.getNePK(), interfaceName);
                        // With no interface group details, an error is set and thrown below.
                        if (details != null) {
                            // The active gateway key comes from the NE's interface group for that
                            // interface; its details are then loaded by key.
                            GatewayPK activeGateway = details.getActiveGateway();
                            if (activeGateway == null) {
                                error = "Active gateway is null";
                            } else {
                                GatewayDetails gwDetails =
                                        (GatewayDetails) mdataSvc.getMOByPK(activeGateway);
                                if (gwDetails != null) {
                                    // Only the NE key changes to the gateway's NE; the original
                                    // destination, user and cookie are carried over unchanged.
                                    return new RequestDetails(gwDetails.getNetworkElementPK(),
                                            request.getDestination(),
                                            messageType,
                                            request.getApplicationType(),
                                            request.getUserName(),
                                            arguments,
                                            commandString,
                                            request.getResponseMessageInfo(),
                                            request.getCookie());
                                } else {
                                    error = "GatewayDetails are null";
                                }
                            }
                        } else {
                            error = "Interface group details are null";
                        }
                    }
                }
            }
        } catch (ResourceException e) {
            // Any service failure replaces whatever message the chain had set, so the thrown
            // message names the failing service.
            error = "Couldn't access local service";
        } catch (AdapterException e) {
            error = "Couldn't Retrieve Adapter from ServerAdapterManager";
        } catch (ServiceException e) {
            error = "Couldn't Retrieve Interface Details";
        }
        // Reached only when the chain did not return, which in every shown branch means an error
        // was recorded.
        if (error != null) {
            throw new IllegalArgumentException(error);
        }
        // Not reached: every path above either returns or sets an error.
        return null;
    }

    /**
     * Return a RequestDetailsInterface Object for an adapter request.
     * 
     * @param requestDetailsInterface
     *            RequestDetailsInterface to copy information from.
     * @param requestName
     *            Request name.
     * @param arguments
     *            Map of arguments for the request.
     * @return The new RequestDetailsInterface.
     * @throws IllegalArgumentException
     *             If an argument is invalid.
     */
    @Override
    public RequestDetailsInterface buildAdapterRequestDetails(RequestDetailsInterface requestDetailsInterface,
            String requestName, Map arguments) throws IllegalArgumentException {
        // Checks run in the order source, requestName; a null map becomes empty only when both are
        // present.
        String error = null;
        if (requestDetailsInterface == null) {
            error = "requestDetailsInterface = NULL";
        } else if (requestName == null) {
            error = "requestName = NULL";
        } else if (arguments == null) {
            arguments = new HashMap();
        }

        RequestDetails request = null;
        try {
            request = (RequestDetails) requestDetailsInterface;
        } catch (ClassCastException exception) {
            error = "Cast from RequestDetailsInterface to RequestDetails FAILED.";
        }

        if (error != null) {
            // Throw exception if any problem was encountered.
            throw new IllegalArgumentException(error);
        }

        // The command string is set to null, since an adapter request is named by requestName
        // rather than by a command.
        return new RequestDetails(request.getNePK(), request.getDestination(),
                requestName, request.getApplicationType(), request.getUserName(),
                arguments, null, request.getResponseMessageInfo(), request.getCookie());
    }

    /**
     * Return the interface name to use to calculate the communication address.
     * 
     * @param adapter
     *            AdapterClientInterface to use to retrieve the interface name.
     * @param profile
     *            AdapterRequestProfileInterface to use to retrieve the interface name.
     * @return String with the interface name.
     */
    private String getInterfaceNameToCalcAddress(AdapterClientInterface adapter, AdapterRequestProfileInterface profile)
            throws AdapterException {

        // The interface name comes from the request profile alone.
        return profile.getInterfaceName();
    }

    /**
     * Return a AdapterRequestDetailsInterface Object
     * 
     * @param requestDetailsInterface
     *            A RequestDetailsInterface object
     * @param requestDescriptor
     *            Request Descriptor
     * @return AdapterRequestDetailsInterface, the new RequestDetailsInterface.
     */
    @Override
    public <A extends RequestArgumentsInterface, D extends ResponseDataInterface> AdapterRequestDetailsInterface<A> buildAdapterRequestDetails(RequestDetailsInterface requestDetailsInterface,
            RequestDescriptorInterface<A, D> requestDescriptor) throws IllegalArgumentException {
        // This variant takes no arguments map; the arguments and the request name both come from
        // the descriptor.
        String error = null;
        if (requestDetailsInterface == null) {
            error = "requestDetailsInterface = NULL";

        } else if (requestDescriptor == null) {
            error = "requestDescriptor = NULL";
        }

        RequestDetails request = null;
        try {
            request = (RequestDetails) requestDetailsInterface;
        } catch (ClassCastException exception) {
            error = "Cast from RequestDetailsInterface to RequestDetails FAILED.";
        }

        if (error != null) {
            // Throw exception if any problem was encountered.
            throw new IllegalArgumentException(error);
        }
        // The constructor takes the destination after the arguments, unlike RequestDetails, where
        // it follows the NE key.
        AdapterRequestDetails<A> newRequestDetails =
                new AdapterRequestDetails<A>(request.getNePK(), requestDescriptor.getRequestName(), request.getApplicationType(),
                        request.getUserName(), requestDescriptor.getRequestArguments(), request.getDestination(), request.getResponseMessageInfo(), request.getCookie());

        return newRequestDetails;
    }

    /**
     * Return a AdapterRequestDetailsInterface Object addressed to the active gateway of the NE.
     * 
     * @param requestDetailsInterface
     *            RequestDetailsInterface to copy information from.
     * @param requestDescriptor
     *            Request Descriptor
     * @param commandString
     *            Command string of the request.
     * @return The new AdapterRequestDetailsInterface.
     * @throws IllegalArgumentException
     *             If an argument is invalid or the gateway cannot be resolved.
     */
    @Override
    public <A extends RequestArgumentsInterface, D extends ResponseDataInterface> AdapterRequestDetailsInterface<A> buildGatewayRequestDetails(RequestDetailsInterface requestDetailsInterface,
            RequestDescriptorInterface<A, D> requestDescriptor, String commandString) throws IllegalArgumentException {
        // Checks run in the order source, commandString, requestDescriptor. The command string is
        // required here but is not passed on to the new object.
        String error = null;
        RequestDetails request = null;
        if (requestDetailsInterface == null) {
            error = "requestDetailsInterface = NULL";
        } else if (commandString == null) {
            error = "commandString = NULL";
        } else if (requestDescriptor == null) {
            error = "requestDescriptor = NULL";
        }

        try {
            request = (RequestDetails) requestDetailsInterface;
        } catch (ClassCastException exception) {
            error = "Cast from RequestDetailsInterface to RequestDetails FAILED.";
        }

        if (error != null) {
            // Throw exception if any problem was encountered.
            throw new IllegalArgumentException(error);
        }

        try {
            AdapterLocalServiceLocal adapterSvc = this.lookupAdapterLocalService();
            // The resolution chain matches the Map-based gateway builder: adapter, profile for the
            // source request name, interface name, interface group, active gateway, then gateway
            // details.
            AdapterClientInterface adapter = adapterSvc.getAdapterByNEPK(request.getNePK());
            if (adapter == null) {
                error = "Couldn't Retrieve Adapter from ServerAdapterManager";
            } else {
                AdapterRequestProfileInterface reqProfile =
                        adapter.getRequestProfile(request.getRequestName());
                if (reqProfile == null) {
                    error = "Request Profile for adapter" + adapter.toString() + "is null";
                } else {
                    String interfaceName = getInterfaceNameToCalcAddress(adapter, reqProfile);
                    if (interfaceName == null) {
                        error = "Interface Name is null for adapter" + adapter.toString();
                    } else {
                        ManagementDataLocalServiceLocal mdataSvc = this.lookupMDataLocalService();
                        InterfaceGroupDetails details =
                                mdataSvc.getInterfaceGroupDetails(request.getNePK(), interfaceName);
                        // As in the Map-based variant, missing interface group details set an
                        // error.
                        if (details != null) {
                            GatewayPK activeGateway = details.getActiveGateway();
                            if (activeGateway == null) {
                                error = "Active gateway is null";
                            } else {
                                GatewayDetails gwDetails =
                                        (GatewayDetails) mdataSvc.getMOByPK(activeGateway);
                                if (gwDetails != null) {
                                    // An extra lookup fetches the gateway's NE data, whose name
                                    // becomes the destination of the new request.
                                    NetworkElementDetails gwyNe =
                                            mdataSvc.getNeData(gwDetails.getNetworkElementPK());

                                    if (gwyNe != null) {
                                        // Unlike the Map-based variant, both the NE key and the
                                        // destination point at the gateway, while the application
                                        // type, user, response info and cookie come from the
                                        // source.
                                        AdapterRequestDetails<A> newRequestDetails =
                                                new AdapterRequestDetails<A>(gwDetails.getNetworkElementPK(),
                                                        requestDescriptor.getRequestName(),
                                                        request.getApplicationType(),
                                                        request.getUserName(),
                                                        requestDescriptor.getRequestArguments(),
                                                        gwyNe.getNeName(),
                                                        request.getResponseMessageInfo(),
                                                        request.getCookie());

                                        return newRequestDetails;
                                    } else {
                                        error = "Gateway NE is null";
                                    }
                                } else {
                                    error = "GatewayDetails are null";
                                }
                            }
                        } else {
                            error = "Interface group details are null";
                        }
                    }
                }
            }
        } catch (ResourceException e) {
            // As in the Map-based variant, a service failure replaces any message set inside the
            // chain.
            error = "Couldn't access local service";
        } catch (AdapterException e) {
            error = "Couldn't Retrieve Adapter from ServerAdapterManager";
        } catch (ServiceException e) {
            error = "Couldn't Retrieve Interface Details";
        }
        if (error != null) {
            throw new IllegalArgumentException(error);
        }
        // Reached only if no branch returned and none set an error, which the branches above do
        // not allow.
        return null;
    }
}
