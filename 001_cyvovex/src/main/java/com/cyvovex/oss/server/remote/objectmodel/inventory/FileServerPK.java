package com.cyvovex.oss.server.remote.objectmodel.inventory;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;

/**
 * Unique identifier of a FileServer
 * <p/>
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>unique identification</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * <p/>
 * <dt><b>Notes : </b></dt>
 * <dd>Unlike related classes, this class doesn't extend the <i>ResourcePK</i> class.</dd>
 * </dl>
 */

public class FileServerPK
    extends PrimaryKey {

  private static final long serialVersionUID = -1L;

  public FileServerPK(String pkString)
      throws IllegalArgumentException {
    super(pkString);
  }

  /**
   * @see PrimaryKey#initRootPK()
   */
  protected PrimaryKey initRootPK() {
    // This class does not extend ResourcePK or EquipmentPK, yet its root is still resolved as a
    // ManagedElementPK.
    return new ManagedElementPK(this.getRootPKString());
  }

}
