package com.cyvovex.oss.server.remote.objectmodel.business;

/**
 * Unique object identifier of one NE user, i.e. one set of credentials the server uses to log in
 * to network elements.
 * <p/>
 * The key looks like: {NEUSER-<i>id</i>}
 */
public final class NEUserPK extends BusinessObjectPK {

  private static final long serialVersionUID = 5305964640287640227L;

  /**
   * Prefix of the key's only segment.
   */
  public static final String PREFIX = "NEUSER-";

  /**
   * @param id the NE user id
   * @throws IllegalArgumentException if the resulting key is not valid
   */
  public NEUserPK(final String id)
      throws IllegalArgumentException {
    super(PREFIX + checkId(id));
  }

  private static String checkId(final String id) {
    if (id == null) {
      throw new IllegalArgumentException("NE user id is null");
    }
    return id;
  }

  /**
   * This constructor should be used when we get the String version of a known PK.
   *
   * @param pkBuffer the PK String that identifies this instance
   */
  public NEUserPK(StringBuffer pkBuffer) {
    super(pkBuffer);
  }
}
