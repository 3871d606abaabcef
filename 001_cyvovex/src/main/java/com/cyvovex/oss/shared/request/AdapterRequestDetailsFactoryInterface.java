package com.cyvovex.oss.shared.request;

import com.cyvovex.adapter.api.requestarguments.RequestArgumentsInterface;
import com.cyvovex.adapter.api.requestdescriptor.RequestDescriptorInterface;
import com.cyvovex.adapter.api.responsedata.ResponseDataInterface;
import com.cyvovex.adapter.api.type.AdapterRequestDetailsInterface;
import com.cyvovex.oss.server.remote.service.request.RequestDetailsInterface;

import java.util.Map;

/**
 * Contract for deriving new request details from an existing one. Implementations throw
 * IllegalArgumentException when the source or a required argument is null or the source cannot be
 * used; AdapterRequestDetailsFactory accepts only RequestDetails sources. Gateway variants address
 * the new request to the active gateway of the source NE and may return null when that NE has no
 * matching interface group. The Map-based builders treat a null argument map as empty. The generic
 * builders take the request name and arguments from the descriptor instead of a map.
 */
public interface AdapterRequestDetailsFactoryInterface {

    /**
     * Return a RequestDetails Object for a customer request.
     * 
     * @param requestDetailsInterface
     *            RequestDetailsInterface, RequestDetails to copy informations from.
     * @param arguments
     *            Map, Map of arguments to complete the command.
     * @param commandString
     *            String, command String to 'concretize' the request.
     * @return RequestDetailsInterface, the new RequestDetailsInterface.
     */
    public RequestDetailsInterface buildUserRequestDetails(RequestDetailsInterface requestDetailsInterface, Map arguments, String commandString)
            throws IllegalArgumentException;

    /**
     * Return a RequestDetails Object for an adapter request.
     * 
     * @param requestDetailsInterface
     *            RequestDetailsInterface, RequestDetails to copy informations from.
     * @param requestName
     *            String, request name.
     * @param arguments
     *            Map, Map of arguments to complete the command.
     * @return RequestDetailsInterface, the new RequestDetailsInterface.
     */
    public RequestDetailsInterface buildAdapterRequestDetails(RequestDetailsInterface requestDetailsInterface, String requestName, Map arguments)
            throws IllegalArgumentException;

    /**
     * Return a RequestDetailsInterface Object for a Gateway request.
     * 
     * @param requestDetailsInterface
     *            RequestDetailsInterface, RequestDetails to copy informations from.
     * @param messageType
     *            String, requestType.
     * @param arguments
     *            Map, Map of arguments to complete the command.
     * @param commandString
     *            String, command String to 'concretize' the request.
     * @return RequestDetailsInterface, the new RequestDetailsInterface.
     */
    public RequestDetailsInterface buildGatewayRequestDetails(RequestDetailsInterface requestDetailsInterface, String messageType, Map arguments, String commandString)
            throws IllegalArgumentException;

    /**
     * Return a AdapterRequestDetailsInterface Object
     * 
     * @param requestDetailsInterface
     *            A RequestDetailsInterface object
     * @param requestDescriptor
     *            Request Descriptor
     * @return AdapterRequestDetailsInterface, the new RequestDetailsInterface.
     */
    public <A extends RequestArgumentsInterface, D extends ResponseDataInterface> AdapterRequestDetailsInterface<A> buildAdapterRequestDetails(RequestDetailsInterface requestDetailsInterface,
            RequestDescriptorInterface<A, D> requestDescriptor) throws IllegalArgumentException;

    /**
     * Return a AdapterRequestDetailsInterface Object for a Gateway request.
     * 
     * @param requestDetailsInterface
     *            RequestDetailsInterface, RequestDetails to copy informations from.
     * @param requestDescriptorInterface
     *            Request Descriptor
     * @param commandString
     *            String, command String to 'concretize' the request.
     * @return RequestDetailsInterface, the new RequestDetailsInterface.
     */
    public <A extends RequestArgumentsInterface, D extends ResponseDataInterface> AdapterRequestDetailsInterface<A> buildGatewayRequestDetails(RequestDetailsInterface requestDetailsInterface,
            RequestDescriptorInterface<A, D> requestDescriptorInterface, String commandString) throws IllegalArgumentException;
}
