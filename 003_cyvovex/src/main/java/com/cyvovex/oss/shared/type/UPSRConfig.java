package com.cyvovex.oss.shared.type;

/**
 * This enumeration represents the configuration of a traffic descriptor with respect to protection
 * scheme.
 * <br>
 * <br>
 * 
 * <b>UNKNOWN:</b>
 * <br> 
 * In most cases this information is unknown.  Unless a NED specifically provides this information, this enum will
 * be used. 
 * <br>
 * <br>
 */




public class UPSRConfig extends EnumSet {

  private static final long serialVersionUID = 1L;


  /**
   * UNKNOWN ID value
   */
  public static final int UNKNOWN_ID  = 1;
  
  
  /**
   * UNKNOWN enum constant.
   */
  public static final UPSRConfig UNKNOWN= new UPSRConfig(UNKNOWN_ID, "Unknown");
  
  
  /**
   * Private, defined values client cannot instantiate.
   * 
   * @param id
   * @param label
   */
  private UPSRConfig(int id, String label) {
    super(id, label);
  }
}
