package com.cyvovex.oss.server.remote.objectmodel.crossconnect;

import com.cyvovex.oss.server.remote.objectmodel.PrimaryKey;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

/**
 * This is the unique object identifier of one X-CON Details.
 * A X-CON is uniquely identified through the contextual identifiers below it:
 * <ul>
 * <li>managed element's ID
 * <li>X-CON ID Suffix (XCON-nnn)
 * </ul>
 * The X-CON ID Suffix will be one thing like XCON-1 or XCON-2 ...
 * This X-CON PK will then look like:
 * <ul>
 * <li>{NE-XXX}.XCON-YYY
 * </ul>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>Unique X-CON identifier</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * </dl>
 */
@Deprecated
public final class XConPK
    extends PrimaryKey {

  private static final long serialVersionUID = 1L;

  /**
   * The NE ID + X-CON ID (e.g. "XCON-1") are critical to form the correct PK
   *
   * @param parentPK an NE primary key
   * @param id       the suffix to identify the X-CON
   */
  public XConPK(final ManagedElementPK parentPK, final String id) {
    // The key is the parent NE key, a dot, "XCON-" and then the id. For example, parent NE-7 with
    // id "3" gives NE-7.XCON-3. The "XCON-" prefix is always added, so id should be the bare
    // suffix.
    super(new StringBuffer(parentPK.toString())
              .append('.')
              .append("XCON-")
              .append(id));
  }

  /**
   * This constructor should be used when we get the StringBuffer version of a
   * known PK.
   *
   * @param pkBuffer the PK String that identifies this class instance
   */
  public XConPK(final StringBuffer pkBuffer) {
    super(pkBuffer);
  }

  /**
   * @see PrimaryKey#initRootPK()
   */
  protected PrimaryKey initRootPK() {
    // The root is rebuilt as a new ManagedElementPK from the root part of this key's string.
    return new ManagedElementPK(new StringBuffer(this.getRootPKString()));
  }

  /**
   * NE ID
   *
   * @return the root primary key, which is the parent of this class instance
   */
  public PrimaryKey getParentPK() {
    // An X-CON hangs directly off its NE, so the root key also serves as the parent key.
    return this.getRootPK();
  }
}
