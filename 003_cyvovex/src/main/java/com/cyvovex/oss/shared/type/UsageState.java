package com.cyvovex.oss.shared.type;

/**
 * This EnumSet defines the usage state of a topological link.  This state is
 * used by the SNC routing technology to determine the set of network
 * elements that contribute resources to establish a connection.
 * <br>
 * <br>
 *
 * <ul>
 * <li><b>ACTIVE     : </b> the TL is available for connection routing.
 * <li><b>IDLE       : </b> applies to optical topology not being used for any connection
 * <li><b>BUSY       : </b> applies to optical topology already used by a connection
 * 
 * </ul>
 *
 */


public final class UsageState extends EnumSet {

  /**
   * ACTIVE_ID
   */
  public static final int ACTIVE_ID = 1;
  /**
   * IDLE_ID
   */
  public static final int IDLE_ID  = 2;
  /**
   * BUSY_ID
   */
  public static final int BUSY_ID    = 3;

  /** ACTIVE constant.
   * Corresponds to ACTIVE_ID
   */
  public static final UsageState ACTIVE = new UsageState(ACTIVE_ID, "Active");
  /** IDLE
   * Corresponds to IDLE_ID
   */
  public static final UsageState IDLE = new UsageState(IDLE_ID, "Idle");
  /** BUSY
   * Corresponds to BUSY_ID
   */
  public static final UsageState BUSY = new UsageState(BUSY_ID, "Busy");


  /**
   * Private, defined values client cannot instantiate.
   *
   * @param id
   * @param label
   */
  private UsageState(int id, String label) {
    super(id, label);
  }

}
