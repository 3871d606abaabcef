package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;

/**
 * An inventory resource unique object identifier, rooted at a managed element.
 * <p/>
 * This class is derived to provide multiple kind of inventory resource.
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>Unique identifier of one inventory resource</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * <p/>
 * <dt><b>Notes : </b></dt>
 * <dd>Consistency of parent PKs is not safeguarded by this class.</dd>
 * </dl>
 */
@Deprecated
public abstract class ResourcePK
    extends PrimaryKey {

  /**
   * This constructor provides a pre-fab pk.
   *
   * @param pkString the pre-fab pk string.
   * @throws IllegalArgumentException if the pk string is rejected
   */
  protected ResourcePK(String pkString)
      throws IllegalArgumentException {
    super(pkString);
  }

  /**
   * This constructor provides a pre-fab pk.
   *
   * @param pkBuffer the pre-fab pk string buffer.
   */
  protected ResourcePK(
                                  StringBuffer pkBuffer) {
    super(pkBuffer);
  }

  /**
   * This callback method initialises the root pk reference.
   *
   * @return the root pk.
   */
  protected final PrimaryKey initRootPK() {
    // This method is final, so no resource key subclass can change its root type. The root is
    // always a new ManagedElementPK built from the root part of the key string.
    return new ManagedElementPK(getRootPKString());
  }

}
