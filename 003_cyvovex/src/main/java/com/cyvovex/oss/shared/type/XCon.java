package com.cyvovex.oss.shared.type;

/**
 * This enumeration represents the connection structure of the cross-connection
 * entity.
 */



public class XCon extends EnumSet {

  private static final long serialVersionUID = 1L;

  /**
   * UNKNOWN_ID ID value
   */
  public static final int UNKNOWN_ID  = 1;

  /**
   * UNKNOWN enum constant.
   */
  public static final XCon UNKNOWN= new XCon(UNKNOWN_ID, "Unknown");


  /**
   * Private, defined values client cannot instantiate.
   * @param id
   * @param label
   */
  private XCon( int id, String label ) {
    super( id, label );
  }

}
