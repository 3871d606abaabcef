// Stand-in for the application server's (WebLogic's) JTA transaction manager: an in-memory,
// single-resource transaction manager that also serves as the UserTransaction. Each thread has
// at most one current transaction; no resource is enlisted, so commit only runs the
// synchronizations.
package com.cyvovex.oss.server.appserver.weblogic.transaction;

import java.util.ArrayList;
import java.util.List;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;
import javax.transaction.xa.XAResource;

public class InMemoryTransactionManager implements TransactionManager, UserTransaction {

    private final ThreadLocal<InMemoryTransaction> current = new ThreadLocal<InMemoryTransaction>();

    private final ThreadLocal<Integer> timeoutSeconds = new ThreadLocal<Integer>();

    @Override
    public void begin() throws NotSupportedException, SystemException {
        if (current.get() != null) {
            throw new NotSupportedException("Nested transactions are not supported");
        }
        Integer timeout = timeoutSeconds.get();
        current.set(new InMemoryTransaction(this, (timeout == null) ? 0 : timeout.intValue()));
    }

    @Override
    public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException,
            SecurityException, IllegalStateException, SystemException {
        requireCurrent().commit();
    }

    @Override
    public void rollback() throws IllegalStateException, SecurityException, SystemException {
        requireCurrent().rollback();
    }

    @Override
    public void setRollbackOnly() throws IllegalStateException, SystemException {
        requireCurrent().setRollbackOnly();
    }

    @Override
    public int getStatus() {
        InMemoryTransaction tx = current.get();
        return (tx == null) ? Status.STATUS_NO_TRANSACTION : tx.getStatus();
    }

    @Override
    public Transaction getTransaction() {
        return current.get();
    }

    /**
     * 0 restores the default (no timeout); the value applies to transactions begun later.
     */
    @Override
    public void setTransactionTimeout(int seconds) throws SystemException {
        // The timeout is only recorded for getTimeoutSeconds, so a transaction here never times
        // out, unlike JTA, where the manager rolls it back once the timeout expires.
        timeoutSeconds.set(Integer.valueOf(seconds));
    }

    @Override
    public Transaction suspend() throws SystemException {
        InMemoryTransaction tx = current.get();
        current.remove();
        return tx;
    }

    @Override
    public void resume(Transaction tx) throws InvalidTransactionException, IllegalStateException, SystemException {
        if (current.get() != null) {
            throw new IllegalStateException("A transaction is already associated with the thread");
        }
        if (!(tx instanceof InMemoryTransaction) || ((InMemoryTransaction) tx).manager != this
                || ((InMemoryTransaction) tx).isCompleted()) {
            throw new InvalidTransactionException("Not a suspended transaction of this manager: " + tx);
        }
        current.set((InMemoryTransaction) tx);
    }

    private InMemoryTransaction requireCurrent() throws IllegalStateException {
        InMemoryTransaction tx = current.get();
        if (tx == null) {
            throw new IllegalStateException("No transaction associated with the thread");
        }
        return tx;
    }

    /**
     * A transaction of this manager.
     */
    public static final class InMemoryTransaction implements Transaction {

        private final InMemoryTransactionManager manager;

        private final int timeoutSeconds;

        private final List<Synchronization> synchronizations = new ArrayList<Synchronization>();

        private int status = Status.STATUS_ACTIVE;

        InMemoryTransaction(InMemoryTransactionManager manager, int timeoutSeconds) {
            this.manager = manager;
            this.timeoutSeconds = timeoutSeconds;
        }

        public int getTimeoutSeconds() {
            return timeoutSeconds;
        }

        boolean isCompleted() {
            return (status == Status.STATUS_COMMITTED) || (status == Status.STATUS_ROLLEDBACK);
        }

        @Override
        public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException,
                SecurityException, IllegalStateException, SystemException {
            checkNotCompleted();
            if (status == Status.STATUS_MARKED_ROLLBACK) {
                rollback();
                throw new RollbackException("Transaction was marked for rollback");
            }
            // If a beforeCompletion throws, the exception leaves commit with the transaction still
            // active, while JTA rolls the transaction back and reports a RollbackException.
            for (Synchronization sync : new ArrayList<Synchronization>(synchronizations)) {
                sync.beforeCompletion();
            }
            complete(Status.STATUS_COMMITTED);
        }

        @Override
        public void rollback() throws IllegalStateException, SystemException {
            checkNotCompleted();
            complete(Status.STATUS_ROLLEDBACK);
        }

        private void complete(int finalStatus) {
            status = finalStatus;
            // the thread is released before the synchronizations run, as after a real completion
            if (manager.current.get() == this) {
                manager.current.remove();
            }
            for (Synchronization sync : new ArrayList<Synchronization>(synchronizations)) {
                sync.afterCompletion(finalStatus);
            }
        }

        private void checkNotCompleted() {
            if (isCompleted()) {
                throw new IllegalStateException("Transaction already completed");
            }
        }

        @Override
        public boolean delistResource(XAResource xaRes, int flag) {
            return false;
        }

        /**
         * The resource is never enlisted or called and false is returned, where JTA enlists it and
         * returns true.
         */
        @Override
        public boolean enlistResource(XAResource xaRes) {
            return false;
        }

        @Override
        public int getStatus() {
            return status;
        }

        @Override
        public void registerSynchronization(Synchronization sync) throws RollbackException, IllegalStateException {
            if (status == Status.STATUS_MARKED_ROLLBACK) {
                throw new RollbackException("Transaction is marked for rollback");
            }
            if (status != Status.STATUS_ACTIVE) {
                throw new IllegalStateException("Transaction is not active");
            }
            synchronizations.add(sync);
        }

        @Override
        public void setRollbackOnly() throws IllegalStateException {
            checkNotCompleted();
            status = Status.STATUS_MARKED_ROLLBACK;
        }

        @Override
        public String toString() {
            return "InMemoryTransaction@" + Integer.toHexString(System.identityHashCode(this)) + "[status=" + status + "]";
        }
    }
}
