package com.cyvovex.oss.shared.type;

import java.util.List;

/**
 * This enumeration corresponds to the possible sources of a cross-connection.
 */


public class XConSource extends EnumSet {

  private static final long serialVersionUID = 1L;

  /**
   * NORMAL ID value
   */
  public static final int NORMAL_ID        = 1;
  /**
   * CONTROL_PLANE ID value
   */
  public static final int CONTROL_PLANE_ID = 2;
  /**
   * OTHER ID value
   */
  public static final int OTHER_ID         = 3;
  /**
   * NOT_REPORTED ID value
   */
  public static final int NOT_REPORTED_ID  = 4;

  /**
   * NORMAL enum constant.
   */
  public static final XConSource NORMAL        = new XConSource(NORMAL_ID, "Normal");
  /**
   * CONTROL_PLANE enum constant.
   */
  public static final XConSource CONTROL_PLANE = new XConSource(CONTROL_PLANE_ID, "ControlPlane");
  /**
   * OTHER enum constant.
   */
  public static final XConSource OTHER         = new XConSource(OTHER_ID, "Other");
  /**
   * NOT_REPORTED enum constant.
   */
  public static final XConSource NOT_REPORTED  = new XConSource(NOT_REPORTED_ID, "Not reported");


  // Helpers =========================================================================
  
  
  /**
   * helper that contains the set of supported values.
   */
  private static SupportedEnumHelper helper =  new SupportedEnumHelper();

  
  static {
    helper.addSupportedEnum(NORMAL);
    helper.addSupportedEnum(CONTROL_PLANE);
    helper.addSupportedEnum(OTHER);
    helper.addSupportedEnum(NOT_REPORTED);
    helper.setDefaultForUnsupportedValue(OTHER);
  }


  /**
   * Private, defined values client cannot instantiate.
   *
   * @param id
   * @param label
   */
  private XConSource(int id, String label) {
    super(id, label);
  }

 
  /**
   * Indicate if this instance is supported.
   * @return true if supported
   */
  public boolean isSupported() {
    return helper.isSupported(this);
  }

  /**
   * returns a list of all supported enum values
   *
   * @return <code>List</code>, list of all supported enum values
   */
  public static List getAllSupported() {
    return helper.getAllSupported();
  }

  /**
   * Converts the String parameter to an EnumSet.
   *
   * @param enumAsString
   * @return EnumSet
   */
  public static EnumSet convertFromString(String enumAsString) {
    return helper.convertFromString(enumAsString);
  }
}
