/*
 * Wraps any Throwable as an ApplicationException with reason OTHER, as TransactionWrapper does for
 * checked exceptions from callables or transaction calls.
 */
package com.cyvovex.oss.server.scontainer.transaction;

import com.cyvovex.oss.client.af.app.ApplicationException;

public class TransactionWrapperException extends ApplicationException {

  private static final long serialVersionUID = 1L;

  public TransactionWrapperException(Throwable t) {
    super(t, ApplicationException.Reason.OTHER);
  }

}
