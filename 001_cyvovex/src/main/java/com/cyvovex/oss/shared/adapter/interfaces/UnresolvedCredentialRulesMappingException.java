package com.cyvovex.oss.shared.adapter.interfaces;

import com.cyvovex.oss.shared.exception.CyvovexException;

/**
 * This class defines an exception to indicate a rule
 * cannot be mapped to the destination credential management
 * system.
 */
public class UnresolvedCredentialRulesMappingException
  extends CyvovexException
{
  public UnresolvedCredentialRulesMappingException(String exception)
  {
    super(exception);
  }
}
