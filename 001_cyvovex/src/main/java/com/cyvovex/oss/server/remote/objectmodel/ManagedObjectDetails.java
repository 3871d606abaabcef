package com.cyvovex.oss.server.remote.objectmodel;

import com.cyvovex.oss.shared.type.EnumSet;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Details of one managed object: its primary key, its type, its version and a map of named
 * attribute values.
 * <p/>
 * <dl>
 * <dt><b>Purpose : </b></dt>
 * <dd>Common base of the details classes</dd>
 * <p/>
 * <dt><b>Usage : </b></dt>
 * <dd>external</dd>
 * <p/>
 * <dt><b>Notes : </b></dt>
 * <dd>The attribute map is copied on construction and cannot be changed afterwards.</dd>
 * </dl>
 */
public abstract class ManagedObjectDetails implements Serializable {

  private static final long serialVersionUID = -2794337195063184416L;

  private final PrimaryKey pk;

  private final EnumSet type;

  private final String version;

  private final Map<String, Object> attributes;

  /**
   * @param pk         primary key of the object
   * @param type       type of the object
   * @param version    version of the object; may be null
   * @param attributes attribute values by name; null means none
   * @throws IllegalArgumentException if pk or type is null
   */
  @SuppressWarnings("unchecked")
  protected ManagedObjectDetails(final PrimaryKey pk,
                                 final EnumSet type,
                                 final String version,
                                 final Map attributes)
      throws IllegalArgumentException {
    if (pk == null) {
      throw new IllegalArgumentException("Argument 'pk' is null");
    }
    if (type == null) {
      throw new IllegalArgumentException("Argument 'type' is null");
    }
    this.pk = pk;
    this.type = type;
    this.version = version;
    this.attributes = (attributes == null)
        ? new HashMap<String, Object>()
        : new HashMap<String, Object>(attributes);
  }

  public PrimaryKey getPK() {
    return pk;
  }

  public String getPKString() {
    return pk.toString();
  }

  public EnumSet getType() {
    return type;
  }

  public String getVersion() {
    return version;
  }

  /**
   * @param attributeName name of the attribute
   * @return its value, or <code>null</code> if it is absent
   */
  public Object getData(final String attributeName) {
    return attributes.get(attributeName);
  }

  /**
   * @return a read-only view of the attribute values
   */
  public Map<String, Object> getDataMap() {
    return Collections.unmodifiableMap(attributes);
  }

  /**
   * The label shown for the object; by default the full index of its key, e.g. "42" for
   * "NE-42". Subclasses read it from an attribute instead.
   *
   * @return the label
   */
  public String getEntityLabel() {
    return pk.getEntityIdIndexFullString();
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || obj.getClass() != this.getClass()) {
      return false;
    }
    ManagedObjectDetails other = (ManagedObjectDetails) obj;
    return pk.equals(other.pk)
           && type.equals(other.type)
           && (version == null ? other.version == null : version.equals(other.version))
           && attributes.equals(other.attributes);
  }

  @Override
  public int hashCode() {
    return pk.hashCode() * 31 + type.hashCode();
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[pk=" + pk + ", type=" + type + ", version=" + version
           + ", attributes=" + attributes.keySet() + "]";
  }
}
