/*
 * Names the port roles as EnumSet constants: UNKNOWN at ID 0, then east and west working and
 * protection ports at 1 to 4, with spelled-out name strings such as "EASTWORK". The protected
 * constructor lets subclasses add further instances.
 */
package com.cyvovex.oss.shared.type;

public class BlsrPortType extends EnumSet {

  protected BlsrPortType(int id, String name) {
          super(id, name);
  }
  
  public static final int UNKNOWN_ID = 0;
  public static final int EASTW_ID = 1;
  public static final int EASTP_ID = 2;  
  public static final int WESTW_ID = 3;  
  public static final int WESTP_ID = 4;

  public static final BlsrPortType UNKNOWN = new BlsrPortType(UNKNOWN_ID, "UNKNOWN");
  public static final BlsrPortType EASTW = new BlsrPortType(EASTW_ID, "EASTWORK");
  public static final BlsrPortType EASTP = new BlsrPortType(EASTP_ID, "EASTPROT");
  public static final BlsrPortType WESTW = new BlsrPortType(WESTW_ID, "WESTWORK");
  public static final BlsrPortType WESTP = new BlsrPortType(WESTP_ID, "WESTPROT");

}
