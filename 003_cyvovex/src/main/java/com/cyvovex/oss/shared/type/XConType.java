package com.cyvovex.oss.shared.type;

import java.util.List;

/**
 * This enumeration corresponds to the possible connection types associated with a XCON.
 *
 *
 * <br>
 *
 *
 * <li><b>SIMPLE                  </b> - Indicates a simple cross-connt
 * <li><b>ADD_DROP_A              </b> - Indicates a A-end add/drop cross-connt
 * <li><b>ADD_DROP_Z              </b> - Indicates a Z-end add/drop cross-connt
 * <li><b>DOUBLE_ADD_DROP         </b> - Indicates a A&Z-end add/drop cross-connt
 * <li><b>FRAG_AGG                </b> - Indicates a fragment/aggregation cross-connt
 * <li><b>MP_TO_MP                </b> - Indicates a multipoint-to-multipoint cross-connt
 * <li><b>OTHER                   </b> - Indicates some other cross-connt
 */




public class XConType extends EnumSet {

  private static final long serialVersionUID = 1L;


  /**
   * OTHER ID value
   */
  public static final int OTHER_ID        = 1;
  /**
   * SIMPLE ID value
   */
  public static final int SIMPLE_ID       = 2;
  /**
   * ADD_DROP_A ID value
   */
  public static final int ADD_DROP_A_ID   = 3;
  /**
   * ADD_DROP_Z ID value
   */
  public static final int ADD_DROP_Z_ID   = 4;
  /**
   * DOUBLE_ADD_DROP ID value
   */
  public static final int DOUBLE_ADD_DROP_ID = 5;
  /**
   * FRAG_AGG ID value
   */
  public static final int FRAG_AGG_ID     = 6;
  /**
   * MP_TO_MP ID value
   */
  public static final int MP_TO_MP_ID     = 7;

  /**
   * OTHER enum constant.
   */
  public static final XConType OTHER             = new XConType(OTHER_ID, "Other");
  /**
   * SIMPLE enum constant.
   */
  public static final XConType SIMPLE            = new XConType(SIMPLE_ID, "Simple");
  /**
   * ADD_DROP_A enum constant.
   */
  public static final XConType ADD_DROP_A        = new XConType(ADD_DROP_A_ID, "aEndAddDrop");
  /**
   * ADD_DROP_Z enum constant.
   */
  public static final XConType ADD_DROP_Z        = new XConType(ADD_DROP_Z_ID, "zEndAddDrop");
  /**
   * DOUBLE_ADD_DROP enum constant.
   */
  public static final XConType DOUBLE_ADD_DROP   = new XConType(DOUBLE_ADD_DROP_ID, "DoubleAddDrop");
  /**
   * FRAG_AGG enum constant.
   */
  public static final XConType FRAG_AGG          = new XConType(FRAG_AGG_ID, "FragAgg");
  /**
   * MP_TO_MP enum constant.
   */
  public static final XConType MP_TO_MP          = new XConType(MP_TO_MP_ID, "MPtoMP");
  
  
  // Helpers =========================================================================
  
  
  /**
   * helper that contains the set of supported values.
   */
  private static SupportedEnumHelper helper =  new SupportedEnumHelper();


  static {
    helper.addSupportedEnum(SIMPLE);
    helper.addSupportedEnum(ADD_DROP_A);
    helper.addSupportedEnum(ADD_DROP_Z);
    helper.addSupportedEnum(DOUBLE_ADD_DROP);
    helper.addSupportedEnum(FRAG_AGG);
    helper.addSupportedEnum(MP_TO_MP);
    helper.addSupportedEnum(OTHER);
    helper.setDefaultForUnsupportedValue(OTHER);
  }


  /**
   * Private, defined values client cannot instantiate.
   *
   * @param id
   * @param label
   */
  private XConType(int id, String label) {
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
