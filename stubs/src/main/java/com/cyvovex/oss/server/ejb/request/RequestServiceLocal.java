// Stand-in for the NMS server's request service EJB local interface (JNDI
// "RequestServiceLocalHome"): asynchronous sends to the agent bound to an NE.
package com.cyvovex.oss.server.ejb.request;

import com.cyvovex.oss.shared.request.RequestDetails;
import com.cyvovex.oss.shared.request.RequestId;

import javax.ejb.EJBLocalObject;

public interface RequestServiceLocal extends EJBLocalObject {

    /** Starts the request and returns at once with its id. */
    RequestId asyncSend(RequestDetails request);
}
