package com.cyvovex.oss.server.scontainer.transaction;

import com.cyvovex.oss.client.af.app.ApplicationException;

import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;

/**
 * Hides application-server access to JTA objects. TransactionWrapper.isTxInProgress treats
 * STATUS_ACTIVE and STATUS_MARKED_ROLLBACK from getTransactionStatusInt as in progress. runInTx
 * treats a null getTransaction as no transaction.
 */
public interface TransactionHelper {
  
  /**
   * Return a javax.transaction.Transaction object. Return null if there is no tranaction.
   * 
   * @return
   */
  public Transaction getTransaction();
  
  /**
   * Return a javax.transaction.UserTransaction object
   *
   * @return
   */
  public UserTransaction getUserTransaction();
  
  /**
   * Return a javax.transaction.TransactionManager object
   *
   * @return
   */
  public TransactionManager getTransactionManager();
  
  /**
   * Get the current Transaction status as a String.
   * 
   * @return
   */
  public String getTransactionStatus();
  
  /**
   * Get the current transaction status as an int. Uses constants in javax.tranasction.Status
   * 
   * @return
   */
  public int getTransactionStatusInt();
  
  /**
   * Register a Runnable to run after the transaction commits
   * 
   * @param r Runnable to run.
   */
  public void runAfterCommit(Runnable r) throws ApplicationException;
  
}
