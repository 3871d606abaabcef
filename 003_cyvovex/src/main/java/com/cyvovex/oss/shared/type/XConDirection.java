package com.cyvovex.oss.shared.type;

import java.util.List;

/**
 * This enumeration represents the transmission direction across a cross-links
 * associated with a cross-connection entity.
 * <br>
 * <br>
 *  

 *
 * <li><b>BIDIRECTIONAL        </b> - Both directions of the transmission path are fully configured
 * <li><b>UNIDIRECTIONAL       </b> - One direction in the transmission path remains open for configuration
 * <li><b>OTHER                </b> - The direction is defined via a logical expression
 * <li><b>NOT_REPORTED         </b> - The direction is not reported
 */


public class XConDirection extends EnumSet {

  private static final long serialVersionUID = 1L;

  /**
   * BIDIRECTIONAL ID value
   */
  public static final int BIDIRECTIONAL_ID  = 1;
  /**
   * UNIDIRECTIONAL ID value
   */
  public static final int UNIDIRECTIONAL_ID = 2;
  /**
   * OTHER ID value
   */
  public static final int OTHER_ID          = 3;
  /**
   * NOT_REPORTED ID value
   */
  public static final int NOT_REPORTED_ID   = 4;

  /**
   * BIDIRECTIONAL enum constant.
   */
  public static final XConDirection BIDIRECTIONAL  = new XConDirection(BIDIRECTIONAL_ID, "Bidirectional");
  /**
   * UNIDIRECTIONAL enum constant.
   */
  public static final XConDirection UNIDIRECTIONAL = new XConDirection(UNIDIRECTIONAL_ID, "Unidirectional");
  /**
   * OTHER enum constant.
   */
  public static final XConDirection OTHER          = new XConDirection(OTHER_ID, "Other");
  /**
   * NOT_REPORTED enum constant.
   */
  public static final XConDirection NOT_REPORTED   = new XConDirection(NOT_REPORTED_ID, "Not reported");


  // Helpers ========================================================

  /**
   * helper that contains the set of supported values.
   */
  private static SupportedEnumHelper helper =  new SupportedEnumHelper();

  
  static {
    helper.addSupportedEnum(BIDIRECTIONAL);
    helper.addSupportedEnum(UNIDIRECTIONAL);
    helper.addSupportedEnum(OTHER);
    helper.addSupportedEnum(NOT_REPORTED);
    helper.setDefaultForUnsupportedValue(OTHER);
  }


  // Private defined values client can't instantiate ========================


  private XConDirection( int id, String label ) {
    super( id, label );
  }

  /**
   * Indicate if an EnumSet instance is supported.
   *
   * @return boolean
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
