/*
 * Begins a JTA transaction on construction when none is active. On close it commits that
 * transaction if the commit flag is set and rolls it back otherwise; setCommit changes the flag in
 * between. When a transaction is already in progress, no transaction is held, so close neither
 * commits nor rolls back and the outer transaction decides the outcome. Subclasses change how the
 * transaction is obtained by overriding startTransaction.
 */
package com.cyvovex.oss.server.scontainer.transaction;

import com.cyvovex.oss.client.af.app.ApplicationException;
import com.cyvovex.oss.shared.util.Trace;

import javax.transaction.NotSupportedException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.UserTransaction;

/**
 * Will invoke UserTransaction.commit() or .rollback() on close, depending on commit flag. If a transaction is
 * already in progress, then it simply does nothing: it will also not commit or rollback this transaction.
 */
public class TransactionAutoCloseable implements Transactions.TransactionAC {
  
  private static final Trace log = new Trace(TransactionAutoCloseable.class);
  
  /**
   * Sentinel meaning setTransactionTimeout is not called, so the transaction manager's own timeout
   * applies.
   */
  protected static final int UNSPECIFIED_TRANSACTION_TIMEOUT_SECONDS = -1;
  
  /**
   * With false, close rolls back unless setCommit(true) was called first.
   */
  protected static final boolean DEFAULT_INITIAL_COMMIT_SETTING = false;
  
  private UserTransaction transaction;
  
  private boolean commit;
  
  public TransactionAutoCloseable(boolean initialCommitSetting, int timeoutSeconds) throws ApplicationException {
    this.commit = initialCommitSetting;
    try {
      // startTransaction is overridable and runs before any subclass field initializers. A null
      // result means an outer transaction is in progress and this object will not complete it.
      this.transaction = startTransaction(timeoutSeconds);
    } catch (SystemException | NotSupportedException e) {
      throw new ApplicationException(e);
    }
  }
  
  public TransactionAutoCloseable(boolean initialCommitSetting) throws ApplicationException {
    this(initialCommitSetting, UNSPECIFIED_TRANSACTION_TIMEOUT_SECONDS);
  }
  
  public TransactionAutoCloseable(int timeoutSeconds) throws ApplicationException {
    this(DEFAULT_INITIAL_COMMIT_SETTING, timeoutSeconds);
  }
  
  public TransactionAutoCloseable() throws ApplicationException {
    this(DEFAULT_INITIAL_COMMIT_SETTING, UNSPECIFIED_TRANSACTION_TIMEOUT_SECONDS);
  }
  
  protected UserTransaction startTransaction(int timeoutSeconds)
      throws SystemException, NotSupportedException, ApplicationException {
    if (TransactionWrapper.isTxInProgress()) {
      log.debug("Transaction in progress, doing nothing");
      return null;
    }
    UserTransaction tx = TransactionHelperFactory.getTransactionHelper().getUserTransaction();
    try {
      if (timeoutSeconds != UNSPECIFIED_TRANSACTION_TIMEOUT_SECONDS) {
        tx.setTransactionTimeout(timeoutSeconds);
      }
      tx.begin();
    } catch (SystemException | NotSupportedException e) {
      throw new ApplicationException(e);
    }
    return tx;
  }
  
  @Override
  public Transaction getTransaction() {
    // Returns the helper's current transaction rather than the held one, so it also reports an
    // outer transaction that this object does not own.
    return TransactionHelperFactory.getTransactionHelper().getTransaction();
  }
  
  @Override
  public void setCommit(boolean commit) {
    this.commit = commit;
  }
  
  @Override
  public void close() throws ApplicationException {
    if (this.transaction != null) {
      try {
        if (this.commit) {
          transaction.commit();
        } else {
          transaction.rollback();
        }
      } catch (Throwable e) {
        throw new ApplicationException("Failed to complete transaction", e);
      }
    }
  }
  
}
