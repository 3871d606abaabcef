package com.cyvovex.adapter.base.agent.api.base;

import com.cyvovex.adapter.api.agent.AgentAdapterRequestInterface;
import com.cyvovex.adapter.api.agent.filetransfer.FileServer;
import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.responsedata.ResponseData;
import com.cyvovex.adapter.api.responsedata.inventory.common.RawAttrsStatusResponseData;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.AuthenticationFailureType;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.AuthenticationResponseData;
import com.cyvovex.adapter.api.type.AdapterInterface;
import com.cyvovex.adapter.api.type.AdapterRequestInterface;
import com.cyvovex.adapter.api.type.AdapterResponseInterface;
import com.cyvovex.adapter.api.type.FileServerInfo;
import com.cyvovex.oss.shared.request.RequestError;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is responsible for providing a handleRequest method that is called by the execute method to handle the request.
 * Subclasses are responsible for implementing the handleRequest method.
 *
 */
public abstract class AgentBaseStrategy<A extends RequestArguments, D extends ResponseData> extends BaseCommand implements AgentAdapterRequestInterface<A,D> {
    
    /**
     * Only this exact key is replaced by MASK in getMaskedArgs.
     */
    public final static String PASSWORD = "password";
    public final static String MASK = "******"; 

    /** The Adapter request as passed in */
    private AdapterRequestInterface adapterRequest = null;
    
    private D detailDataRespondOnException = null;

    /**
     * Each call overwrites the request, response and adapter held by this instance, so the
     * instance carries the state of the latest request only.
     */
    @Override
    @SuppressWarnings({ "unchecked" })
    public AdapterResponseInterface<D> execute(AdapterRequestInterface<A> request, AdapterInterface adapter) {
        // Setup the main adapter request and response objects
        AdapterResponseInterface<D> mainResponse = (AdapterResponseInterface<D>)request.createResponse();
        adapterRequest = request;
        // Must run before any trace call, because the trace helpers read the NE identifier and
        // request name from the stored request.
        setData(request,mainResponse, adapter);
            
        traceInfo(getClass(), "execute() called for request " + request.getRequestName() + " on network element " + request.getNeName());
        if (request.getRequestArguments() != null) {
            traceDebug(getClass()," with arguments: " + getMaskedArgs(request.getRequestArguments().getAdapterDataMap()));
        }
        else {
            traceDebug(getClass()," with arguments: null");
        }
        
        try {
            // handle the request
            D responseData = handleRequest((A) request.getRequestArguments());
                
            // Response data is attached before success is decided, so failed authentication or
            // raw-attribute responses still carry their data.
            mainResponse.setAdapterResponseData(responseData);
                
            // This is an exact class comparison, so subclasses of these two response types take
            // the plain success branch. A null from handleRequest makes this line throw a
            // NullPointerException, which is not caught here.
            if(responseData.getClass() == AuthenticationResponseData.class) {
                AuthenticationResponseData authenticationResponseData = (AuthenticationResponseData) responseData;
                traceInfo(getClass(), String.format("GOT RESPONSE: %s", authenticationResponseData));
                if(!authenticationResponseData.isSuccess()){
                    // Map the authentication failure type to a request error
                    RequestError requestError = RequestError.OPERATION_FAILED;
                    AuthenticationFailureType authenticationFailureType = authenticationResponseData.getAuthenticationFailureType();
                    // Refused or unreachable maps to CONNECTION_DOWN and bad credentials to
                    // INSUFFICIENT_PRIVILEGE. A bad session address maps to
                    // INSUFFICENT_PARAMETERS_FOR_REQUEST and a timeout to REQUEST_TIMEOUT. Other
                    // or unknown errors map to RESPONSE_ERROR, and everything else to
                    // OPERATION_FAILED.
                    switch(authenticationFailureType){
                        case CONNECTION_REFUSED:
                        case DESTINATION_UNREACHABLE:
                            requestError = RequestError.CONNECTION_DOWN;
                            break;
                        case INVALID_CREDENTIALS:
                            traceInfo(getClass(), "GOT INVALID CREDENTIALS");
                            requestError = RequestError.INSUFFICIENT_PRIVILEGE;
                            break;
                        case INVALID_SESSION_ADDRESS:
                            requestError = RequestError.INSUFFICENT_PARAMETERS_FOR_REQUEST;
                            break;
                        case SERVICE_UNAVAILABLE:
                            requestError = RequestError.OPERATION_FAILED;
                            break;
                        case TIMEOUT:
                            requestError = RequestError.REQUEST_TIMEOUT;
                            break;
                        case OTHER_ERROR:
                        case UNKNOWN_ERROR:
                            requestError = RequestError.RESPONSE_ERROR;
                            break;
                        default:
                            requestError = RequestError.OPERATION_FAILED;
                            break;                                                
                    }
                        
                    setSuccessToFalse(request.getRequestName(), mainResponse, requestError, authenticationResponseData.getAuthenticationError());
                }
                else {
                    // success is explicitly set to true
                    mainResponse.setSuccess(true);
                }
            }
            else if(responseData.getClass() == RawAttrsStatusResponseData.class){
                RawAttrsStatusResponseData rawAttrsStatusResponseData = (RawAttrsStatusResponseData) responseData;
                if(rawAttrsStatusResponseData.getStatus() == false){
                    setSuccessToFalse(request.getRequestName(), mainResponse, RequestError.OPERATION_FAILED, ((RawAttrsStatusResponseData) responseData).getErrorMsg());
                }
                else {
                    // success is explicitly set to true
                    mainResponse.setSuccess(true);
                }
            }
            else {
                // success is explicitly set to true
                mainResponse.setSuccess(true);
            }
        }  
        catch(RequestFailure e) {
            traceError(getClass(), "Caught RequestFailure: "+e.getMessage(), e );
            
            // Associate any response data with the main response. 
            if(e.getResponseData()!=null){
                ((AdapterResponseInterface) mainResponse).setAdapterResponseData(e.getResponseData());
            } else if(getResponseDataOnException()!=null){
                mainResponse.setAdapterResponseData(getResponseDataOnException());
            }
            
            // When an error log is present it is reported instead of the exception message; the
            // error code comes from the exception either way.
            if(e.getErrorLog()!=null){
                setSuccessToFalse(request.getRequestName(), mainResponse, e.getRequestError(), e.getErrorLog());
            } else{
                setSuccessToFalse(request.getRequestName(), mainResponse, e.getRequestError(), e.getMessage());
            }
        } catch (CannotEditAttribute e) {
            // Partial edits are reported as success, with an UNSUPPORTED_COMMAND log entry listing
            // the attributes that were not set.
            String msg = "The following attributes could not be set on the network element: " + e.getAttributeList();
            traceInfo(getClass(), msg);
            // the request is still reported as successful
            mainResponse.setSuccess(true);
            // the log is added with a success flag
            mainResponse.addLog(request.getRequestName(), Boolean.TRUE, RequestError.UNSUPPORTED_COMMAND, msg);
            // addLog will not set responseErrorSummary, it needs to be set manually
            mainResponse.setResponseErrorSummaryString(msg);
        }

        return (AdapterResponseInterface<D>)mainResponse;
     }

    /**
     * This method sets the success field into false and log the error message.
     *  
     * @param requestName   The request name
     * @param mainResponse  The adapter response object, so will set the response.
     * @param requestError  The request error code
     * @param errorMessage  The error message
     */
    private void setSuccessToFalse(String requestName, AdapterResponseInterface<D> mainResponse, RequestError requestError, String errorMessage){
        // The failure flag and the request log entry get the same error code and message.
        mainResponse.setSuccessToFalse(errorMessage, requestError, null);
        mainResponse.addLog(requestName, Boolean.FALSE, requestError, errorMessage);
    }
    
    protected abstract D handleRequest(A arguments) throws RequestFailure, CannotEditAttribute, NERespondErrorFailure ;
    
    /**
     * Returns a fileserver built from adapter request details
     * 
     * @param fsInfo
     * @return FileServer
     */
    protected FileServer getFileServer(FileServerInfo fsInfo){
        // Null until execute() has run on this instance.
        return adapterRequest.getFileServer(fsInfo);
    }
    
    
    /**
     * Returns map of arguments, with passwords masked.
     * 
     * @param args Map
     * @return Map
     */
    protected Map getMaskedArgs(Map args){
        // Only the exact key "password" is masked. When masking, a copy is returned and the
        // caller's map is left unchanged; otherwise the same map is returned.
        if(args.containsKey(PASSWORD)){
            Map maskedArgs = new HashMap(args);
            maskedArgs.put(PASSWORD, MASK);
            return maskedArgs;
        }
        return args;
    }
    
    public void setResponseDataOnException(D response){
        detailDataRespondOnException = response;
    }
    
    private D getResponseDataOnException(){
        return detailDataRespondOnException;
    }
}
