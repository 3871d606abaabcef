/*
 * Defines the lock levels a request can hold, as ten EnumSet constants with ids 1 to 10 and spaced
 * labels such as "Span of Control". The ids only number the values; nothing in this class orders
 * or compares them, so a larger id does not imply a wider or narrower lock.
 */
package com.cyvovex.oss.shared.type;

public class RequestLockLevel extends EnumSet {

  public final static int NONE_ID = 1;
  public final static int OPEN_ID = 2;
  public final static int INTERFACE_ID = 3;
  public final static int GATEWAY_INTERFACE_ID = 4;
  public final static int NETWORK_ELEMENT_ID = 5;
  public final static int REQUEST_ID = 6;
  public final static int SPAN_OF_CONTROL_ID = 7;
  public final static int ADAPTER_ID = 8;
  public final static int CONNECTION_ID = 9;
  public final static int SESSION_ID = 10;

  /**
   * Each constant takes its id from the matching *_ID field above, so the int and the instance
   * always agree.
   */
  public final static RequestLockLevel NONE = new RequestLockLevel(NONE_ID, "None");
  public final static RequestLockLevel OPEN = new RequestLockLevel(OPEN_ID, "Open");
  public final static RequestLockLevel INTERFACE = new RequestLockLevel(INTERFACE_ID, "Interface");
  public final static RequestLockLevel GATEWAY_INTERFACE = new RequestLockLevel(GATEWAY_INTERFACE_ID, "Gateway Interface");
  public final static RequestLockLevel NETWORK_ELEMENT = new RequestLockLevel(NETWORK_ELEMENT_ID, "Network Element");
  public final static RequestLockLevel REQUEST = new RequestLockLevel(REQUEST_ID, "Request");
  public final static RequestLockLevel SPAN_OF_CONTROL = new RequestLockLevel(SPAN_OF_CONTROL_ID, "Span of Control");
  public final static RequestLockLevel ADAPTER = new RequestLockLevel(ADAPTER_ID, "Adapter");
  public final static RequestLockLevel CONNECTION = new RequestLockLevel(CONNECTION_ID, "Connection");
  public final static RequestLockLevel SESSION = new RequestLockLevel(SESSION_ID, "Session");

  /**
   * Private, so no other levels can be created outside this class.
   */
  private RequestLockLevel(int id, String label) {
    super(id, label);
  }
}
