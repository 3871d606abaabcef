package com.cyvovex.oss.shared.i18n;

import java.io.Serializable;

/**
 * An error message identified by an internationalization key and its arguments.
 *
 */
public class InternationalizedError implements Serializable {

  /**
   * Serialization reads this field at any access level; changing it makes previously serialized
   * errors unreadable.
   */
  static final long serialVersionUID = -805201400984739999L;
  private String i18nKey;
  private String[] args;

  /**
   * Constructs an InternationalizedError.
   * @param i18nKey the key used for internationalization
   * @param args the array of error arguments
   */
  public InternationalizedError(String i18nKey, String[] args) {
    this.i18nKey = i18nKey;
    // The array is kept as passed, not copied, and getArgs returns it, so callers share it.
    this.args = args;
  }

  /**
   * Gets the key used for internationalization.
   * @return the error key
   */
  public String getKey() {
    return i18nKey;
  }

  /**
   * Gets array of error arguments specific to this error.
   * @return the array of error arguments
   */
  public String[] getArgs() {
    return args;
  }

  /**
   * Gets a printable value for this object.
   * @return a String representation of this object
   */
  public String toString() {
    // Only the key is printed; the arguments are omitted.
    return i18nKey;
  }
}
