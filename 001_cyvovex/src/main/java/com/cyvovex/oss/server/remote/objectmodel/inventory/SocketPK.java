package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;

/**
 * This is the unique object identifier of one socket instance.
 * It uses the instance identifier of the parent circuit pack.
 * A socket is uniquely identified through the  contextual identifiers below it:
 * <ul>
 * <li>managed element's ID
 * <li>rack ID (eg RK-YYY)
 * <li>shelf ID (eg SH-ZZZ)
 * <li>slot ID (eg SL-AAA)
 * <li>card ID (eg CP-999)
 * <li>socket ID (eg SK-JJJ)
 * </ul>
 * The inventory part of this PK will then look like:
 * <ul>
 * <li>{NE-XXX}.RK-YYY.SH-ZZZ.SL-AAA.CP-999.SK-JJJ
 * </ul>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>Unique socket identifier</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>internal</dd>
 * </dl>
 */
@Deprecated
public final class SocketPK
    extends EqptHolderPK {

  /**
   * @param parentPK a card primary key
   * @param id       the socket id to identify the correct socket
   */
  public SocketPK(final CircuitPackPK parentPK,
                  final String id) {
    // ".SK-" and the id are appended to the card key, e.g. ...SL-4.CP-999 with id "1" gives
    // ...SL-4.CP-999.SK-1.
    super(new StringBuffer(parentPK.toString())
              .append('.')
              .append("SK-")
              .append(id));
  }

  /**
   * This constructor should be used when we get the String version of a known
   * PK.
   *
   * @param pkBuffer the PK String that identifies this instance
   */
  public SocketPK(StringBuffer pkBuffer) {
    super(pkBuffer);
  }

  /**
   * This callback method allow to perform
   * parent PK instantiation at runtime
   *
   * @return the <code>CircuitPackPK</code> parent instance
   */
  public PrimaryKey getParentPK() {
    String parentPKStr = this.getParentPKString();
    // The parent is always read as a circuit pack, matching the single building constructor. No
    // segment check is made.
    return new CircuitPackPK(new StringBuffer(parentPKStr));
  }
}
