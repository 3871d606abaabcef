package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;

/**
 * This is the unique object identifier of one module instance.
 * It uses the instance identifier of the parent circuit pack or socket.
 * A module is uniquely identified through the  contextual identifiers below it:
 * <ul>
 * <li>managed element's ID
 * <li>rack ID (ie RK-YYY)
 * <li>shelf  ID (ie SH-ZZZ)
 * <li>slot ID (ie SL-AAA)
 * <li>circuit pack ID (ie CP-EEE)
 * <li>module ID (ie MD-JJJ)
 * </ul>
 * The equipment part of this PK will then look like:
 * <ul>
 * <li>{NE-XXX}.RK-YYY.SH-ZZZ.SL-AAA.CP-EEE.MD-JJJ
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
public final class ModulePK
    extends EquipmentPK {

  /**
   * @param parentPK a socket primary key
   * @param id       the module id
   */
  public ModulePK(final SocketPK parentPK,
                  final String id) {
    // ".MD-" and the id are appended to the socket key, e.g. ...CP-9.SK-2 with id "1" gives
    // ...CP-9.SK-2.MD-1.
    super(new StringBuffer(parentPK.toString())
              .append('.')
              .append("MD-")
              .append(id));
  }

  /**
   * In this case the module has no socket and is bound to the circuit pack
   *
   * @param parentPK a circuit pack primary key
   * @param id       the module id
   */
  public ModulePK(final CircuitPackPK parentPK,
                  final String id) {
    // Without a socket, the module sits directly under the card, e.g. ...CP-9 with id "1" gives
    // ...CP-9.MD-1.
    super(new StringBuffer(parentPK.toString())
              .append('.')
              .append("MD-")
              .append(id));
  }

  /**
   * This constructor should be used when we get the String version of a known
   * PK.
   *
   * @param pkBuffer the PK String that identifies this instance
   */
  public ModulePK(StringBuffer pkBuffer) {
    super(pkBuffer);
  }

  /**
   * This callback method allow to perform
   * parent PK instantiation at runtime
   *
   * @return the parent PK instance: a SocketPK if the parent PK contains a
   *         socket segment, otherwise a CircuitPackPK
   */
  public PrimaryKey getParentPK() {
    String parentPKStr = this.getParentPKString();
    // A ".SK-" segment anywhere in the parent string marks a socket parent. Every other parent is
    // read as a circuit pack, matching the two constructors.
    if (parentPKStr.indexOf(".SK-") < 0)
      return new CircuitPackPK(new StringBuffer(parentPKStr));
    else
      return new SocketPK(new StringBuffer(parentPKStr));
  }

}
