package com.cyvovex.oss.server.remote.service.request;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.request.RequestLoggingType;
import com.cyvovex.oss.shared.type.ApplicationType;

import java.util.Map;

/**
 * Read-only view of a request's details. The logging type is the only value callers can change
 * after construction; every other member is a getter.
 */
public interface RequestDetailsInterface {
  
  /**
   * @deprecated
   * @return
   */
  @Deprecated
  public ManagedElementPK getNePK();
  
  /**
   * @deprecated
   * @return
   */
  @Deprecated
  public Map getArguments();
  
  /**
   * Gets the application type
   * 
   * @return the application type
   */
  public ApplicationType getApplicationType();
  
  public String getName();
  
  /**
   * Gets the type of request sent
   * 
   * @return
   * @deprecated
   */
  @Deprecated
  public String getMessageType();
  
  public String getRequestName();
  
  public String getCommandString();
  
  /**
   * Gets the destination to send the request to
   * 
   * @return
   */
  public String getDestination();
  
  public RequestLoggingType getLoggingType();
  
  public void setLoggingType(RequestLoggingType loggingType);
  
}
