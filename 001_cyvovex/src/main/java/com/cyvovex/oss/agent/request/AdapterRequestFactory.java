/*
 * Builds request objects for adapters and tests through one lazily created shared factory. The
 * application and adapter builders hand off to FrameworkRequestFactory. The adapter overloads
 * reuse the given request's name as the message type. The test builder checks its inputs itself
 * and constructs a Request directly.
 */
package com.cyvovex.oss.agent.request;

import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.type.ApplicationType;

import java.rmi.MarshalledObject;
import java.util.HashMap;
import java.util.Map;

public final class AdapterRequestFactory implements AdapterRequestFactoryInterface {
  private static AdapterRequestFactory instance = null;

  private AdapterRequestFactory() {}

  /**
   * The instance is created on the first call and reused after that; there is no locking around
   * the null check.
   */
  public static AdapterRequestFactory getInstance() {
    if (null == instance) {
      instance = new AdapterRequestFactory();
    }
    return(instance);
  }

  public RequestInterface buildApplicationRequest(
      RequestInterface requestInterface,
      String messageType,
      String command,
      Map arguments
  ) throws IllegalArgumentException
    {
    return(FrameworkRequestFactory.buildApplicationRequest(requestInterface, messageType, command, arguments));
  }

    public RequestInterface buildAdapterRequest(
    RequestInterface request,
    String command,
    Map arguments
	) throws IllegalArgumentException
  {
    // The incoming request's name becomes the message type, so a command built from request "X" is
    // sent as message type "X" with the caller's arguments.
    return(buildApplicationRequest(request, request.getRequestName(), command, arguments));
  }

  public RequestInterface buildAdapterRequest(
    RequestInterface request,
    String command
    ) throws IllegalArgumentException
  {
    // Same as the three-argument form, but the arguments are taken from the incoming request
    // rather than passed in.
    return(buildApplicationRequest(request, request.getRequestName(), command, request.getArguments()));
  }

  public	RequestInterface buildTestRequest(
    ApplicationType applicationType,
    String userName,
    String messageType,
    Map arguments,
    ManagedElementPK nePK,
    Adapter adapter,
    String neName,
    String command,
    MarshalledObject cookie
  ) throws IllegalArgumentException {
    RequestInterface retRequest = null;
    /*
     * Verify the parameter values
     * If any are invalid throw an IllegalArgumentException otherwise
     * create the request instance
     */
    String error = null;
    // Arguments are the only optional input: null becomes an empty map instead of causing an
    // error.
    if (null == arguments) {
      arguments = new HashMap();
    }

    // The checks run in a fixed order and only the first null found is reported. For example, if
    // both userName and cookie are null, the exception says "userName = NULL".
    if (null == applicationType) {
      error = "applicationType = NULL";
    } else if (null == userName) {
      error = "userName = NULL";
    } else if (null == messageType) {
      error = "messageType = NULL";
    } else if (null == nePK) {
      error = "nePK = NULL";
    } else if (null == adapter) {
      error = "adapter = NULL";
    } else if (null == neName) {
      error = "neId = NULL";
    } else if (null == command) {
      error = "command = NULL";
    } else if (null == cookie) {
      error = "cookie = NULL";
    }

    if (null != error) {
      throw new IllegalArgumentException(error);
    } else {
      // The constructor takes adapter, neName and nePK in a different order than this method's
      // parameters, so keep that order if arguments are added.
      retRequest = new Request(
        applicationType,
        userName,
        messageType,
        arguments,
        adapter,
        neName,
        nePK,
        command,
        cookie
      );
    }
    return (retRequest);
  }

}
