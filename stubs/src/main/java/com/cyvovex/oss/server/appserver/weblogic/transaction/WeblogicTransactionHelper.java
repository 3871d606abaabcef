// Stand-in for the WebLogic TransactionHelper that TransactionHelperFactory loads by default
// (config key transaction.transactionhelper_class). It serves the in-memory
// InMemoryTransactionManager instead of WebLogic's; it can also be installed with
// TransactionHelperFactory.setTransactionHelper.
package com.cyvovex.oss.server.appserver.weblogic.transaction;

import com.cyvovex.oss.client.af.app.ApplicationException;
import com.cyvovex.oss.server.scontainer.transaction.TransactionHelper;

import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;

public class WeblogicTransactionHelper implements TransactionHelper {

    private final InMemoryTransactionManager manager;

    public WeblogicTransactionHelper() {
        this(new InMemoryTransactionManager());
    }

    public WeblogicTransactionHelper(InMemoryTransactionManager manager) {
        this.manager = manager;
    }

    @Override
    public Transaction getTransaction() {
        return manager.getTransaction();
    }

    @Override
    public UserTransaction getUserTransaction() {
        return manager;
    }

    @Override
    public TransactionManager getTransactionManager() {
        return manager;
    }

    @Override
    public String getTransactionStatus() {
        switch (manager.getStatus()) {
        case Status.STATUS_ACTIVE: return "Active";
        case Status.STATUS_MARKED_ROLLBACK: return "Marked rollback";
        case Status.STATUS_COMMITTED: return "Committed";
        case Status.STATUS_ROLLEDBACK: return "Rolled back";
        case Status.STATUS_NO_TRANSACTION: return "No transaction";
        default: return "Status " + manager.getStatus();
        }
    }

    @Override
    public int getTransactionStatusInt() {
        return manager.getStatus();
    }

    @Override
    public void runAfterCommit(final Runnable r) throws ApplicationException {
        Transaction tx = manager.getTransaction();
        if (tx == null) {
            throw new ApplicationException("No transaction in progress");
        }
        try {
            tx.registerSynchronization(new Synchronization() {
                @Override
                public void beforeCompletion() {
                }

                @Override
                public void afterCompletion(int status) {
                    if (status == Status.STATUS_COMMITTED) {
                        r.run();
                    }
                }
            });
        } catch (RollbackException | IllegalStateException | SystemException e) {
            throw new ApplicationException(e);
        }
    }
}
