package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;

/**
 * This is the unique object identifier of one rack instance.<br/>
 * It uses the instance identifier of the parent managed element.<br/>
 * A rack is uniquely identified through the contextual identifiers below it:
 * <ul>
 * <li>management element's ID (e.g. <code>NE-999</code>)
 * <li>rack id (e.g. <code>RK-888</code>)
 * </ul>
 * The equipment part of this PK will then look like: <code>{NE-XXX}.RK-YYY</code>
 */
@Deprecated
public final class RackPK
    extends EquipmentPK {

  /**
   * @param parentPK a management element primary key
   * @param id       the rack id
   */
  public RackPK(ManagedElementPK parentPK, String id) {
    // ".RK-" and the id are appended to the NE key, e.g. NE-999 with id "888" gives NE-999.RK-888.
    super(new StringBuffer(parentPK.toString())
              .append('.')
              .append("RK-")
              .append(id));
  }

  /**
   * This constructor should be used when we get the String version of a known
   * PK.
   *
   * @param pkBuffer the PK String that identifies this instance
   */
  public RackPK(StringBuffer pkBuffer) {
    super(pkBuffer);
  }

  /**
   * The parent of a rack is its root {@link ManagedElementPK}
   *
   * @return the root PK parent instance
   */
  public PrimaryKey getParentPK() {
    // A rack sits directly under its NE, so the root key also serves as the parent key.
    return this.getRootPK();
  }
}
