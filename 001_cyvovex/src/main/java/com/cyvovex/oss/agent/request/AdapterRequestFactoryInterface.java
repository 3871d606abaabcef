/*
 * Three of the four methods take an existing RequestInterface to derive from, while
 * buildTestRequest receives every identifying value itself. Each method declares
 * IllegalArgumentException for input it cannot build from.
 */
package com.cyvovex.oss.agent.request;

import com.cyvovex.oss.netagent.remote.request.RequestInterface;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.type.ApplicationType;

import java.rmi.MarshalledObject;
import java.util.Map;

/**
 * Builds agent requests for adapter strategies: follow-up requests derived from a running one, and
 * test requests built from scratch.
 */
public interface AdapterRequestFactoryInterface {

  /**
   * Same signature as FrameworkRequestFactory.buildApplicationRequest, which throws
   * IllegalArgumentException unless the request is an agent Request.
   */
  public RequestInterface buildApplicationRequest(RequestInterface requestInterface, String messageType,
      String command, Map arguments) throws IllegalArgumentException;

  public RequestInterface buildAdapterRequest(RequestInterface request, String command, Map arguments)
      throws IllegalArgumentException;

  /**
   * Overload of the method above that takes no arguments map.
   */
  public RequestInterface buildAdapterRequest(RequestInterface request, String command)
      throws IllegalArgumentException;

  /**
   * The cookie is passed in serialized form, as a MarshalledObject.
   */
  public RequestInterface buildTestRequest(ApplicationType applicationType, String userName, String messageType,
      Map arguments, ManagedElementPK nePK, Adapter adapter, String neName, String command,
      MarshalledObject cookie) throws IllegalArgumentException;
}
