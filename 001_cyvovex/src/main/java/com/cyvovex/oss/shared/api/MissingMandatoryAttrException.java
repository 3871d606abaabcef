package com.cyvovex.oss.shared.api;

/**
 * Exception thrown by the adapter if a required (mandatory) attribute is missing.
 */
public class MissingMandatoryAttrException extends Exception
{
  /**
   * The fixed serialVersionUID keeps serialized instances compatible as long as the fields stay
   * compatible.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Constructor which requires a non-null message for distinguishing
   * different instances of this exception.
   * @param   message non-null additional information about the exception
   */
  public MissingMandatoryAttrException(String message)
  {
    super(message);
  }
}
