package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;

/**
 * This is the unique object identifier of one NE instance.<br>
 * A NE is the top node of the PK tree.<br/>
 * This NE PK will then look like: {NE-<i>that id</i>}<br/>
 */
public final class ManagedElementPK
    extends EquipmentPK {

  private static final long serialVersionUID = -148566167589086431L;

  /**
   * @param pkString  the NE identifier
   * @param usePrefix true if the "NE-" prefix has to be prepended to pkString
   * @throws IllegalArgumentException if the 'pkString' is not valid
   */
  public ManagedElementPK(final String pkString, boolean usePrefix)
      throws IllegalArgumentException {
    // With usePrefix, "abc" becomes "NE-abc". Without it, pkString must already be a complete NE
    // key.
    super(usePrefix ? ("NE-" + pkString) : pkString);
  }

  /**
   * @param index the NE index
   * @throws IllegalArgumentException if the resulting PK is not valid
   */
  public ManagedElementPK(final long index)
      throws IllegalArgumentException {
    // For example, index 42 gives NE-42, and -5 gives NE--5.
    super("NE-" + index);
  }

  public ManagedElementPK(StringBuffer pkBuffer) {
    super(pkBuffer);
  }

  protected ManagedElementPK(final String pkString)
      throws IllegalArgumentException {
    super(pkString);
  }

  /**
   * Since this is the root PK, it returns itself
   *
   * @see PrimaryKey#initRootPK()
   */
  protected PrimaryKey initRootPK() {
    // Returning this ends the root chain. Every other key builds a new ManagedElementPK as its
    // root.
    return this;
  }

}
