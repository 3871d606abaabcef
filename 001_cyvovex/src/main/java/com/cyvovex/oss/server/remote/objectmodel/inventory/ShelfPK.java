package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;

/**
 * This is the unique object identifier of one shelf instance.
 * It uses the instance identifier of the parent shelf, rack or managed element.
 * <p/>
 * A shelf is uniquely identified through the  contextual identifiers below it:
 * <ul>
 * <li>managed element's ID
 * <li>rack ID (ie RK-YYY)
 * <li>shelf  ID (ie SH-ZZZ)
 * </ul>
 * The equipment part of this PK will then look like:
 * <ul>
 * <li>{NE-XXX}.RK-YYY.SH-ZZZ
 * </ul>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>Unique shelf identifier</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>internal</dd>
 * </dl>
 */
@Deprecated
public final class ShelfPK
    extends EquipmentPK {

  /**
   * The NE ID and shelf number is critical to form the correct shelf PK
   *
   * @param parentPK a management element primary key
   * @param id       the shelf number to identify the correct shelf
   */
  public ShelfPK(ManagedElementPK parentPK, String id) {
    // ".SH-" and the id are appended to the NE key, e.g. NE-1 with id "2" gives NE-1.SH-2.
    super(new StringBuffer(parentPK.toString())
              .append('.')
              .append("SH-")
              .append(id));
  }

  /**
   * This constructor should be used when we get the String version of a known
   * PK.
   *
   * @param pkBuffer the PK String that identifies this instance
   */
  public ShelfPK(StringBuffer pkBuffer) {
    super(pkBuffer);
  }

  /**
   * The parent is a shelf, a rack or the managed element, depending on the
   * segments found in the parent PK string.
   *
   * @return the parent PK instance
   */
  public PrimaryKey getParentPK() {
    String parentPKStr = this.getParentPKString();
    // Nested shelves are tested first, because a shelf in a rack also contains ".RK-". When
    // neither segment is present, the parent is the NE key itself.
    if (parentPKStr.indexOf(".SH-") >= 0 || parentPKStr.indexOf(".RSH-") >= 0)
      return new ShelfPK(new StringBuffer(parentPKStr));
    if (parentPKStr.indexOf(".RK-") >= 0)
      return new RackPK(new StringBuffer(parentPKStr));
    return new ManagedElementPK(new StringBuffer(parentPKStr));
  }
}
