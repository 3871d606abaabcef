package com.cyvovex.adapter.base.agent.api.associationmgmt;

import com.cyvovex.adapter.api.requestarguments.EmptyArguments;
import com.cyvovex.adapter.api.responsedata.sessionmanagement.FingerprintResponseData;
import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.adapter.base.agent.api.base.AgentBaseStrategy;
import com.cyvovex.adapter.base.agent.api.base.RequestFailure;
import com.cyvovex.oss.shared.request.RequestError;

/*
 * Base strategy for the Fingerprint_REQ request. The classes extending this
 * class will be invoked generically using the execute() method by the framework.
 * 
 * The FingerprintStrategyBase only handles the Fingerprint_REQ request, which
 * obtains the fingerprint data of the NE from the subclass and returns it.
 *
 */
public abstract class FingerprintStrategyBase extends AgentBaseStrategy<EmptyArguments, FingerprintResponseData>{
  protected static final String FINGERPRINT_REQUEST = "Fingerprint_REQ";

  /*
   * Method responsible for calling out to the implementation to retrieve the 
   * data.  The subclass should implement getFingerPrintData().
   * 
   */
  @Override
  protected FingerprintResponseData handleRequest(EmptyArguments eArgs) throws RequestFailure {
    String reqName = getRequestName();
    // Only this exact, case-sensitive request name is served; any other name fails with
    // OPERATION_FAILED instead of returning data.
    if (reqName.equals(FINGERPRINT_REQUEST))
    {
        FingerprintResponseData fpData = getFingerPrintData();
        if (fpData == null){
            /*
             * The adapter returned a null fingerprint, so the request failed and
             * is reported with a RequestError.
             */
            Trace.info(getClass(), "Fingerprint Failed - getFingerPrintData returned null! ");
            // A null result becomes OPERATION_FAILED here, so execute() never receives null
            // response data from this class.
            throw new RequestFailure(RequestError.OPERATION_FAILED , "Fingerprint Failed - the adapter returned null.");
        }
        // The subclass's object is returned as is and becomes the response data of the request.
        return fpData;
    }
    else
    {
        throw new RequestFailure(RequestError.OPERATION_FAILED , "FingerprintStrategyBase called for wrong request: " + reqName);
    }
  }  
  
  /**
 * @return  An object implementing FingerprintResponseData
 */
    public abstract FingerprintResponseData getFingerPrintData() throws RequestFailure;

}
