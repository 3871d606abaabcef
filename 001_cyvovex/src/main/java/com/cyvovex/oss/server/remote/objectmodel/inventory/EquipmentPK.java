package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;

/**
 * This is the unique object identifier of one equipment instance.
 * It uses the instance identifier of the parent managed element.
 * <p/>
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>Unique equipment identifier</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>internal</dd>
 * </dl>
 */
@Deprecated
public abstract class EquipmentPK extends PrimaryKey {

  /**
   * This constructor provides a pre-fab pk.
   *
   * @param pkString the pre-fab pk string.
   */
  protected EquipmentPK(final String pkString)
      throws IllegalArgumentException {
    // This is the String form of the pre-built key, used by ManagedElementPK for its NE-prefixed
    // strings.
    super(pkString);
  }

  /**
   * This constructor provides a pre-fab pk.
   *
   * @param pkBuffer the pre-fab pk string buffer.
   */
  protected EquipmentPK(
                                   StringBuffer pkBuffer) {
    super(pkBuffer);
  }

  /**
   * NE ID
   *
   * @return the <code>ManagedElementPK</code> instance of this class instance
   */
  protected PrimaryKey initRootPK() {
    // A new ManagedElementPK is built from the root part of this key. ManagedElementPK overrides
    // this method and returns itself instead.
    return new ManagedElementPK(this.getRootPKString());
  }
}
