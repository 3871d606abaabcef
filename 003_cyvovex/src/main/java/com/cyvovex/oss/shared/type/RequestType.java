/*
 * Defines request kinds as EnumSet constants: the first group takes ids 1 to 7, and the
 * user-management group from CreateUser to GetUsers takes 1000 to 1005. The *_ID ints below repeat
 * those numbers for use in switch statements.
 */
package com.cyvovex.oss.shared.type;

public class RequestType extends EnumSet {

  private RequestType(int id, String label) {
    super(id, label);
  }

  /**
   * These are constructed with literal numbers rather than the *_ID fields, so changing an id
   * means editing both the constant here and its int below, or the two will disagree.
   */
  public static final RequestType USER = new RequestType(1, "User");
  public static final RequestType LOGIN = new RequestType(2, "Login");
  public static final RequestType LOGOUT = new RequestType(3, "Logout");
  public static final RequestType KEEPALIVE = new RequestType(4, "KeepAlive");
  public static final RequestType FINGERPRINT = new RequestType(5, "Fingerprint");
  public static final RequestType INVENTORY = new RequestType(6, "Inventory");
  public static final RequestType NEIGHBOUR = new RequestType(7, "Neighbour");
  
  /**
   * Starting this group at 1000 leaves room to add requests to the first group without colliding.
   */
  public static final RequestType CREATE_USER = new RequestType(1000, "CreateUser");
  public static final RequestType EDIT_PRIVILEDGE = new RequestType(1001, "EditPriviledge");
  public static final RequestType EDIT_PASSWORD = new RequestType(1002, "EditPassword");
  public static final RequestType EDIT_MY_PASSWORD = new RequestType(1003, "EditMyPassword");
  public static final RequestType DELETE_USER = new RequestType(1004, "DeleteUser");
  public static final RequestType GET_USERS = new RequestType(1005, "GetUsers");
  
  public final static int USER_ID = 1;
  public final static int LOGIN_ID = 2;
  public final static int LOGOUT_ID = 3;
  public final static int KEEPALIVE_ID = 4;
  public final static int FINGERPRINT_ID = 5;
  public final static int INVENTORY_ID = 6;
  public final static int NEIGHBOUR_ID = 7;
  
  public static final int CREATE_USER_ID = 1000;
  public static final int EDIT_PRIVILEDGE_ID = 1001;
  public static final int EDIT_PASSWORD_ID = 1002;
  public static final int EDIT_MY_PASSWORD_ID = 1003;
  public static final int DELETE_USER_ID = 1004;
  public static final int GET_USERS_ID = 1005;
}
