package com.cyvovex.oss.server.remote.objectmodel.business;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;

/**
 * Unique object identifier of a business object.
 * <p/>
 * Business objects are not contained in a managed element: each key is the top of its own tree,
 * so it is its own root.
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>Base of the business object keys</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>internal</dd>
 * </dl>
 */
public abstract class BusinessObjectPK extends PrimaryKey {

  private static final long serialVersionUID = -6034410728845375106L;

  /**
   * @param pkString the key string
   * @throws IllegalArgumentException if the key string is not valid
   */
  protected BusinessObjectPK(String pkString)
      throws IllegalArgumentException {
    super(pkString);
  }

  /**
   * @param pkBuffer the pre-fab key string
   */
  protected BusinessObjectPK(StringBuffer pkBuffer) {
    super(pkBuffer);
  }

  /**
   * A business object key is its own root.
   *
   * @see PrimaryKey#initRootPK()
   */
  protected PrimaryKey initRootPK() {
    return this;
  }
}
