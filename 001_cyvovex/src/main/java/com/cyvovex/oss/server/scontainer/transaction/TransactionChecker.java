package com.cyvovex.oss.server.scontainer.transaction;

import com.cyvovex.oss.shared.framework.ConfigManager;
import com.cyvovex.oss.shared.util.Trace;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

/**
 * This class is used to check if a transaction is in progress, i.e. whether a database update is being initiated
 * from within the scope of a transaction. Updating the database outside the context of a transaction can lead to
 * unpredictable behavior.
 * 
 */

public class TransactionChecker {
  
  /**
   * Read from configuration on the first check and cached for this instance's lifetime. If the key
   * is absent, it defaults to true.
   */
  private Boolean checkForDBTransaction = null;
  
  /**
   * Stays null if the JNDI lookup fails, so every later check retries the lookup.
   */
  private TransactionManager txManager = null;
  
  /**
   * Looks up the TransactionManager from the initial context.
   * 
   */
  private void initTXManager() {
    InitialContext initialContext = null;
    try {
      initialContext = new InitialContext();
      Object objRef = initialContext.lookup("javax.transaction.TransactionManager");
      // narrow() checks the looked-up object against TransactionManager; a mismatch is caught and
      // logged below.
      txManager = (TransactionManager) PortableRemoteObject.narrow(objRef, TransactionManager.class);
    } catch (Exception e) {
      Trace.error(TransactionChecker.class, "Unable to look up TransactionManager: " + e.getMessage());
    } finally {
      try {
        if (null != initialContext) {
          initialContext.close();
        }
      } catch (Exception e2) {
        // ignored
      }
    }
  }
  
  public void checkForTransaction() {
    // Boxed so that null can mean "not yet read", distinct from a configured false.
    if (null == this.checkForDBTransaction) {
      this.checkForDBTransaction = ConfigManager.getConfiguration().getBoolean("debug.checkForDBTransaction",
          Boolean.TRUE);
    }
    if (!this.checkForDBTransaction.booleanValue()) {
      return;
    }
    if (null == this.txManager) {
      initTXManager();
      if (null == this.txManager) {
        // Without a manager, the check is silently skipped; the lookup failure has already been
        // logged.
        return;
      }
    }
    try {
      Transaction tx = this.txManager.getTransaction();
      if (null == tx) {
        // Created only so the log records the caller's stack trace; it is never thrown.
        Exception e = new Exception();
        Trace.error(TransactionChecker.class,
            "DB update initiated from outside the context of a transaction. This may yield unpredictable results.", e);
      }
    } catch (SystemException se) {
      Trace.error(TransactionChecker.class, "Unable to look up transaction: " + se.getMessage(), se);
    }
  }
  
}
