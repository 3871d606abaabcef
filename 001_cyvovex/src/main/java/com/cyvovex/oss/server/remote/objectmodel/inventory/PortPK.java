package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;

/**
 * This is the unique object identifier of one port instance.
 * It uses the instance identifier of the parent circuit pack, shelf or rack.
 * A port is uniquely identified through the  contextual identifiers below it:
 * <ul>
 * <li>managed element's ID
 * <li>rack ID (ie RK-YYY)
 * <li>shelf  ID (ie SH-ZZZ)
 * <li>slot ID (ie SL-AAA)
 * <li>circuit pack ID (ie CP-EEE)
 * <li>port ID (ie PT-ppp)
 * </ul>
 * The equipment part of this PK will then look like:
 * <ul>
 * <li>{NE-XXX}.RK-YYY.SH-ZZZ.SL-AAA.CP-EEE.PT-ppp
 * </ul>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>Unique hardware component's identifier</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * <p/>
 * <dt><b>Notes : </b></dt>
 * <dd>Consistency of parent PKs is not safeguarded by this class.</dd>
 * </dl>
 */
@Deprecated
public final class PortPK
    extends EquipmentPK {

  /**
   * @param parentPK a circuit pack primary key
   * @param id       the port id
   */
  public PortPK(final CircuitPackPK parentPK, final String id) {
    // ".PT-" and the id are appended to the card key, e.g. ...SL-4.CP-9 with id "2" gives
    // ...SL-4.CP-9.PT-2.
    super(new StringBuffer(parentPK.toString())
              .append('.')
              .append("PT-")
              .append(id));
  }

  /**
   * This constructor should be used when we get the String version of a known
   * PK.
   *
   * @param pkBuffer the PK String that identifies this instance
   */
  public PortPK(StringBuffer pkBuffer) {
    super(pkBuffer);
  }

  /**
   * This callback method allow to perform
   * parent PK instantiation at runtime
   *
   * @return the parent PK instance: a CircuitPackPK, ShelfPK or RackPK, or
   *         <code>null</code> if none of them matches
   */
  public PrimaryKey getParentPK() {
    String parentPKStr = this.getParentPKString();
    // The card test must come first, because a card under a shelf also contains ".SH-". The search
    // has no dash, so any segment starting with ".CP" matches.
    if (parentPKStr.indexOf(".CP") >= 0)
      return new CircuitPackPK(new StringBuffer(parentPKStr));
    // The shelf test comes before the rack test, because a shelf inside a rack also contains
    // ".RK-".
    if (parentPKStr.indexOf(".SH-") >= 0 || parentPKStr.indexOf(".RSH-") >= 0 || parentPKStr.indexOf(".SSH-") >= 0)
      return new ShelfPK(new StringBuffer(parentPKStr));
    if (parentPKStr.indexOf(".RK-") >= 0)
      return new RackPK(new StringBuffer(parentPKStr));
    // When no known segment is found the result is null, so callers must check for it.
    return null;
  }

}
