package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;

/**
 * This is the unique object identifier of one circuit pack instance.
 * It uses the instance identifier of the parent slot or shelf.
 * A circuit pack is uniquely identified through the  contextual identifiers below it:
 * <ul>
 * <li>managed element's ID
 * <li>rack ID (ex-RK-AA)
 * <li>shelf  ID (ex-SH-13)
 * <li>slot ID (ex-SL-1)
 * <li>unit ID (ex-CP-9999)
 * </ul>
 * The equipment part of this PK will then look like:
 * <ul>
 * <li>{NE-XXX}.RK-YYY.SH-ZZZ.SL-AAA.CP-EEE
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
public final class CircuitPackPK
    extends EquipmentPK {

  /**
   * The NE ID and slot unit is critical to form the correct PK
   *
   * @param parentPK a slot unit primary key
   * @param id       the circuit pack id
   */
  public CircuitPackPK(final SlotPK parentPK,
                       final String id) {
    // ".CP-" and the id are appended to the slot key. For example, NE-1.RK-A.SH-2.SL-4 with id "9"
    // gives NE-1.RK-A.SH-2.SL-4.CP-9.
    super(new StringBuffer(parentPK.toString())
              .append('.')
              .append("CP-")
              .append(id));
  }
  
  /**
   * With this constructor, the unit is bounded directly to the Shelf
   *
   * @param parentPK a shelf primary key
   * @param id       the circuit pack id
   */
  public CircuitPackPK(final ShelfPK parentPK,
                       final String id) {
    // This is the same layout directly under a shelf, with no slot segment, e.g. NE-1.SH-2.CP-9.
    // getParentPK tells the two forms apart by that missing segment.
    super(new StringBuffer(parentPK.toString())
              .append('.')
              .append("CP-")
              .append(id));
  }

  /**
   * This constructor should be used when we get the StringBuffer version of a known
   * PK.
   *
   * @param pkBuffer the PK String that identifies this instance
   */
  public CircuitPackPK(StringBuffer pkBuffer) {
    super(pkBuffer);
  }
	
  /**
   * The parent is a slot when the parent PK contains a slot or sub-slot
   * segment, otherwise a shelf.
   *
   * @return the <code>SlotPK</code> or <code>ShelfPK</code> parent instance
   */
  public PrimaryKey getParentPK() {
  	String parentPKStr = this.getParentPKString();
  	// These are substring searches over the whole parent string. A ".SL-" or ".SSL-" segment
  	// anywhere makes the parent a slot; with neither, the parent is read as a shelf.
  	if(parentPKStr.indexOf(".SL-")<0 && parentPKStr.indexOf(".SSL-")<0)
  		return new ShelfPK(new StringBuffer(parentPKStr));
    return new SlotPK(new StringBuffer(parentPKStr));
  }

}
