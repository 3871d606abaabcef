package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;

/**
 * This is the unique object identifier of one slot instance.
 * It uses the instance identifier of the parent shelf or slot.
 * A slot is uniquely identified through the  contextual identifiers below it:
 * <ul>
 * <li>managed element's ID
 * <li>rack ID (eg RK-YYY)
 * <li>shelf  ID (eg SH-ZZZ)
 * <li>slot ID (eg SL-AAA)
 * </ul>
 * The equipment part of this PK will then look like:
 * <ul>
 * <li>{NE-XXX}.RK-YYY.SH-ZZZ.SL-AAA
 * </ul>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>Unique slot identifier</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * </dl>
 */
@Deprecated
public final class SlotPK
    extends EquipmentPK {

  /**
   * The NE ID and shelf number is critical to form the correct slot PK
   *
   * @param parentPK a shelf primary key
   * @param id       the slot number to identify the correct slot
   */
  public SlotPK(final ShelfPK parentPK,
                final String id) {
    // ".SL-" and the id are appended to the shelf key, e.g. NE-1.SH-2 with id "4" gives
    // NE-1.SH-2.SL-4.
    super(new StringBuffer(parentPK.toString())
              .append('.')
              .append("SL-")
              .append(id));
  }

  /**
   * This constructor should be used when we get the String version of a known
   * PK.
   *
   * @param pkBuffer the PK String that identifies this instance
   */
  public SlotPK(StringBuffer pkBuffer) {
    super(pkBuffer);
  }

  /**
   * The parent is a slot when the parent PK contains a slot segment,
   * otherwise a shelf.
   *
   * @return the <code>SlotPK</code> or <code>ShelfPK</code> parent instance
   */
  public PrimaryKey getParentPK() {
    String parentPKStr = this.getParentPKString();
    // A ".SL-" segment anywhere in the parent string means a slot nested in a slot. Otherwise the
    // parent is the shelf.
    if (parentPKStr.indexOf(".SL-") < 0)
      return new ShelfPK(new StringBuffer(parentPKStr));
    return new SlotPK(new StringBuffer(parentPKStr));
  }

}
