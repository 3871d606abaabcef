/*
 * Runs its work in a fresh transaction. startTransaction, which the base constructor calls,
 * suspends any active transaction and then begins a new one. close first lets the base class
 * commit or roll back the new transaction, then resumes the suspended one. If beginning fails, the
 * suspended transaction is resumed at once so the caller's transaction is not left detached.
 * Unlike the base class, a transaction is begun even when one is already in progress, so close
 * always completes one.
 */
package com.cyvovex.oss.server.scontainer.transaction;

import com.cyvovex.oss.client.af.app.ApplicationException;
import com.cyvovex.oss.shared.util.Trace;

import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.UserTransaction;

/**
 * Will suspend the current transaction, if any, and open a new one.
 */
public class NewTransactionAutoCloseable extends TransactionAutoCloseable {
  
  private static final Trace log = new Trace(NewTransactionAutoCloseable.class);
  
  /**
   * This field has no initializer because it is set in startTransaction while the superclass
   * constructor runs; a field initializer would run afterwards and reset it to null, and close
   * would then never resume it.
   */
  private Transaction suspendedTransaction;
  
  public NewTransactionAutoCloseable(boolean initialCommitSetting, int timeoutSeconds) throws ApplicationException {
    super(initialCommitSetting, timeoutSeconds);
  }
  
  public NewTransactionAutoCloseable(boolean initialCommitSetting) throws ApplicationException {
    this(initialCommitSetting, UNSPECIFIED_TRANSACTION_TIMEOUT_SECONDS);
  }
  
  public NewTransactionAutoCloseable(int timeoutSeconds) throws ApplicationException {
    this(DEFAULT_INITIAL_COMMIT_SETTING, timeoutSeconds);
  }
  
  public NewTransactionAutoCloseable() throws ApplicationException {
    this(DEFAULT_INITIAL_COMMIT_SETTING, UNSPECIFIED_TRANSACTION_TIMEOUT_SECONDS);
  }
  
  @Override
  protected UserTransaction startTransaction(int timeoutSeconds)
      throws SystemException, NotSupportedException, ApplicationException {
    if (TransactionWrapper.isTxInProgress()) {
      log.debug("Suspending current transaction to run AppJobTriggerRunner");
      suspendedTransaction = TransactionHelperFactory.getTransactionHelper().getTransactionManager().suspend();
    }
    // Stays true until begin succeeds, so a failure in getUserTransaction, setTransactionTimeout
    // or begin causes the suspended transaction to be resumed below.
    boolean resume = true;
    try {
      UserTransaction tx = TransactionHelperFactory.getTransactionHelper().getUserTransaction();
      try {
        if (timeoutSeconds != UNSPECIFIED_TRANSACTION_TIMEOUT_SECONDS) {
          tx.setTransactionTimeout(timeoutSeconds);
        }
        tx.begin();
        resume = false;
        return tx;
      } catch (SystemException | NotSupportedException e) {
        throw new ApplicationException(e);
      }
    } finally {
      if (resume) {
        if (this.suspendedTransaction != null) {
          log.warn("Resuming suspended transaction due to error creating new transaction");
          try {
            TransactionHelperFactory.getTransactionHelper().getTransactionManager()
                .resume(this.suspendedTransaction);
          } catch (InvalidTransactionException | IllegalStateException e) {
            log.error("Error resuming suspended transaction", e);
          }
        }
      }
    }
    
  }
  
  @Override
  public void close() throws ApplicationException {
    // Tells the finally block whether super.close failed. If it did, a resume failure is only
    // logged so the commit or rollback exception propagates; if it did not, the resume failure is
    // thrown.
    boolean throwing = true;
    try {
      super.close();
      throwing = false;
    } finally {
      if (this.suspendedTransaction != null) {
        try {
          TransactionHelperFactory.getTransactionHelper().getTransactionManager().resume(this.suspendedTransaction);
        } catch (SystemException | InvalidTransactionException | IllegalStateException e) {
          if (!throwing) {
            throw new ApplicationException(e);
          }
          log.error("Error resuming suspended transaction", e);
        }
      }
    }
  }
  
}
