package com.cyvovex.oss.server.remote.objectmodel.inventory;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * This class represents a unique managed element in its persistent form.
 * Equality is based on the primary key only.
 */
public class ManagedElement implements Serializable {

  private static final long serialVersionUID = 1L;

  private long persistId;

  private ManagedElementPK primaryKey;

  private String neId;
  private String vendor;
  private String model;
  private String swVer;

  /**
   * These setters are private, so code outside this class cannot change the fields through them.
   */
  private void setPersistId(final long persistId) {
    this.persistId = persistId;
  }

  private void setModel(final String model) {
    this.model = model;
  }

  private void setNeId(final String neId) {
    this.neId = neId;
  }

  private void setSwVer(final String swVer) {
    this.swVer = swVer;
  }

  private void setVendor(final String vendor) {
    this.vendor = vendor;
  }

  private void setPrimaryKey(ManagedElementPK primaryKey) {
    this.primaryKey = primaryKey;
  }

  public long getPersistId() {
    return persistId;
  }

  public ManagedElementPK getPrimaryKey() {
    return primaryKey;
  }

  public String getModel() {
    return model;
  }

  public String getNeId() {
    return neId;
  }

  public String getSwVer() {
    return swVer;
  }

  public String getVendor() {
    return vendor;
  }

  /**
   * @param obj the object to be tested against this class instance
   * @return true if the object is a <code>ManagedElement</code> with an equal
   *         primary key
   */
  public final boolean equals(final Object obj) {
    // This method is final and compares primaryKey only. Two instances with different persistId or
    // neId but equal keys are equal.
    return persistEquals(obj);
  }

  /**
   * @return a hash code computed from the primary key of this instance
   */
  public final int hashCode() {
    // This must stay consistent with equals; both depend on primaryKey alone.
    return persistHashCode();
  }

  public boolean persistEquals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // instanceof also accepts subclasses. A null primaryKey on both sides compares equal.
    if (o instanceof ManagedElement) {
      final ManagedElement that = (ManagedElement) o;
      return new EqualsBuilder().
          append(primaryKey, that.primaryKey).isEquals();
    } else {
      return false;
    }
  }

  public int persistHashCode() {
    // HashCodeBuilder rejects even seeds, so both constants must stay odd. Changing them changes
    // every hash value but not equality.
    return new HashCodeBuilder(2129, 2447).
        append(primaryKey).toHashCode();
  }

  public String toString() {
    // This returns neId, which is null until it has been set.
    return getNeId();
  }

}
