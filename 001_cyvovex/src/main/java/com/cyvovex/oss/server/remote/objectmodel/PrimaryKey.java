package com.cyvovex.oss.server.remote.objectmodel;

import java.io.Serializable;

/**
 * Unique object identifier of a managed object, held as a dotted string of segments.
 * <p/>
 * Every segment reads <code>PREFIX-index</code>, and each segment names one level of the
 * containment tree, for example <code>NE-42.SH-1.SL-3.CP-9.PT-2.OCH-1</code>. The first segment
 * is the root (usually the managed element), the last one is the entity itself.
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>Base of every primary key class</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * <p/>
 * <dt><b>Notes : </b></dt>
 * <dd>Two keys are equal when they are of the same class and have the same string.</dd>
 * </dl>
 */
public abstract class PrimaryKey implements Serializable {

  private static final long serialVersionUID = 3817150941407212953L;

  /**
   * Separates the segments of a key string.
   */
  public static final char SEGMENT_SEPARATOR = '.';

  /**
   * Separates the prefix of a segment from its index.
   */
  public static final char INDEX_SEPARATOR = '-';

  /**
   * The full key string, e.g. "NE-1.SH-2".
   */
  protected String pkStr;

  /**
   * Cache of initRootPK(); rebuilt after deserialization.
   */
  private transient PrimaryKey rootPK;

  /**
   * Builds a key from a complete key string, which is checked first.
   *
   * @param pkString the key string
   * @throws IllegalArgumentException if pkString is null or not a valid key string
   */
  protected PrimaryKey(final String pkString)
      throws IllegalArgumentException {
    checkPKString(pkString);
    this.pkStr = pkString;
  }

  /**
   * Builds a key from a pre-fab key string. The string is taken as it is, without any check:
   * this is the form the building constructors use after appending a segment to a parent key,
   * and the form reflection uses to rebuild a key from its string.
   *
   * @param pkBuffer the pre-fab key string
   */
  protected PrimaryKey(final StringBuffer pkBuffer) {
    this.pkStr = pkBuffer.toString();
  }

  /**
   * Checks that a key string is made of non-empty "PREFIX-index" segments.
   *
   * @param pkString the key string to check
   * @throws IllegalArgumentException if it is not
   */
  protected static void checkPKString(final String pkString)
      throws IllegalArgumentException {
    if (pkString == null) {
      throw new IllegalArgumentException("PK string is null");
    }
    if (pkString.length() == 0) {
      throw new IllegalArgumentException("PK string is empty");
    }
    int start = 0;
    while (start <= pkString.length()) {
      int end = pkString.indexOf(SEGMENT_SEPARATOR, start);
      if (end < 0) {
        end = pkString.length();
      }
      String segment = pkString.substring(start, end);
      int dash = segment.indexOf(INDEX_SEPARATOR);
      // A segment needs a prefix before its first dash and an index after it.
      if (dash <= 0 || dash == segment.length() - 1) {
        throw new IllegalArgumentException("Invalid segment \"" + segment + "\" in PK string \""
                                           + pkString + "\"");
      }
      start = end + 1;
    }
  }

  /**
   * This callback method builds the root key of this key.
   *
   * @return the root key, or <code>null</code> if this kind of key has none
   */
  protected abstract PrimaryKey initRootPK();

  /**
   * The root key, built once by initRootPK() and then kept.
   *
   * @return the root key, or <code>null</code> if this kind of key has none
   */
  public PrimaryKey getRootPK() {
    if (rootPK == null) {
      rootPK = initRootPK();
    }
    return rootPK;
  }

  /**
   * The key of the containing object. Keys that have a parent override this; the default is
   * <code>null</code>, which is right for the root keys.
   *
   * @return the parent key, or <code>null</code>
   */
  public PrimaryKey getParentPK() {
    return null;
  }

  /**
   * The first segment of the key string, e.g. "NE-1" for "NE-1.SH-2".
   *
   * @return the root part of the key string
   */
  public String getRootPKString() {
    int dot = pkStr.indexOf(SEGMENT_SEPARATOR);
    return (dot < 0) ? pkStr : pkStr.substring(0, dot);
  }

  /**
   * The key string without its last segment, e.g. "NE-1" for "NE-1.SH-2".
   *
   * @return the parent part of the key string, or <code>null</code> for a one-segment key
   */
  public String getParentPKString() {
    int dot = pkStr.lastIndexOf(SEGMENT_SEPARATOR);
    return (dot < 0) ? null : pkStr.substring(0, dot);
  }

  /**
   * The last segment, i.e. the entity's own part of the key.
   */
  private String getEntityIdString() {
    return pkStr.substring(pkStr.lastIndexOf(SEGMENT_SEPARATOR) + 1);
  }

  /**
   * The prefix of the last segment: the text before its last dash, e.g. "OCH" for "...PT-2.OCH-1"
   * or "OC-48" for "...PT-2.OC-48-1". A last segment without a dash is returned whole.
   *
   * @return the entity prefix
   */
  public String getEntityIdPrefixString() {
    String entityId = getEntityIdString();
    int dash = entityId.lastIndexOf(INDEX_SEPARATOR);
    return (dash < 0) ? entityId : entityId.substring(0, dash);
  }

  /**
   * The index of the last segment: the text after its last dash, e.g. "1" for "...OCH-1". Key
   * classes whose fixed prefix is known override this to keep dashes inside the index.
   *
   * @return the entity index
   */
  public String getEntityIdIndexString() {
    String entityId = getEntityIdString();
    return entityId.substring(entityId.lastIndexOf(INDEX_SEPARATOR) + 1);
  }

  /**
   * The whole index of the last segment: the text after its first dash, e.g. "1-2" for
   * "...SH-1-2" and "-5" for "NE--5".
   *
   * @return the full entity index
   */
  public String getEntityIdIndexFullString() {
    String entityId = getEntityIdString();
    return entityId.substring(entityId.indexOf(INDEX_SEPARATOR) + 1);
  }

  /**
   * Whether the given key is a proper ancestor of this one, i.e. whether this key string starts
   * with the given key string followed by a segment separator. A key is not its own ancestor.
   *
   * @param ancestorPK the candidate ancestor
   * @return <code>true</code> if ancestorPK contains this key's object
   */
  public boolean hasAncestorPK(final PrimaryKey ancestorPK) {
    if (ancestorPK == null) {
      return false;
    }
    String ancestorStr = ancestorPK.pkStr;
    return pkStr.length() > ancestorStr.length()
           && pkStr.startsWith(ancestorStr)
           && pkStr.charAt(ancestorStr.length()) == SEGMENT_SEPARATOR;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || obj.getClass() != this.getClass()) {
      return false;
    }
    return pkStr.equals(((PrimaryKey) obj).pkStr);
  }

  @Override
  public int hashCode() {
    return pkStr.hashCode();
  }

  /**
   * @return the key string
   */
  @Override
  public String toString() {
    return pkStr;
  }
}
