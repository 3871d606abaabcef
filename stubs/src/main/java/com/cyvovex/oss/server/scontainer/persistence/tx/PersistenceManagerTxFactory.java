// Stand-in for the NMS server's persistence-manager transaction factory, the default
// TxFactorySPI that TxFactory loads (config key singleton-support.tx-factory). It runs each
// operation inline on the calling thread and demarcates it on the container's JTA
// TransactionManager, as handed out by TransactionHelperFactory. No persistence context is kept.
package com.cyvovex.oss.server.scontainer.persistence.tx;

import com.cyvovex.oss.server.scontainer.transaction.TransactionHelperFactory;
import com.cyvovex.oss.server.scontainer.tx.ThrowingTx.ThrowingConsumer;
import com.cyvovex.oss.server.scontainer.tx.ThrowingTx.ThrowingFunction;
import com.cyvovex.oss.server.scontainer.tx.ThrowingTx.ThrowingRunnable;
import com.cyvovex.oss.server.scontainer.tx.ThrowingTx.ThrowingSupplier;
import com.cyvovex.oss.server.scontainer.tx.TxController;
import com.cyvovex.oss.server.scontainer.tx.TxStatus;
import com.cyvovex.oss.server.scontainer.tx.spi.TxFactorySPI;
import com.cyvovex.oss.server.scontainer.tx.spi.TxSPI;

import java.util.function.Consumer;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRequiredException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

public class PersistenceManagerTxFactory implements TxFactorySPI {

    @Override
    public <T1 extends Exception, T2 extends Exception, T3 extends Exception> TxSPI<T1, T2, T3> get(
            Class<T1> exception1, Class<T2> exception2, Class<T3> exception3) {
        return new JtaTx<T1, T2, T3>(TransactionHelperFactory.getTransactionHelper().getTransactionManager());
    }

    /**
     * Container-managed transaction attributes over a JTA TransactionManager. Each returned
     * runnable or supplier does its work when it is run.
     */
    static final class JtaTx<E1 extends Exception, E2 extends Exception, E3 extends Exception>
            implements TxSPI<E1, E2, E3> {

        private final TransactionManager tm;

        private final TxController controller;

        JtaTx(TransactionManager tm) {
            this.tm = tm;
            this.controller = () -> {
                try {
                    tm.setRollbackOnly();
                } catch (SystemException e) {
                    throw new EJBException(e);
                }
            };
        }

        @Override
        public ThrowingRunnable<E1, E2, E3> required(ThrowingConsumer<E1, E2, E3> consumer) {
            return () -> requiredFn(asFunction(consumer)).get();
        }

        @Override
        public ThrowingRunnable<E1, E2, E3> requiresNew(ThrowingConsumer<E1, E2, E3> consumer) {
            return () -> requiresNewFn(asFunction(consumer)).get();
        }

        @Override
        public ThrowingRunnable<E1, E2, E3> requiresNew(ThrowingConsumer<E1, E2, E3> consumer, int timeout) {
            return () -> requiresNewFn(asFunction(consumer), timeout).get();
        }

        @Override
        public ThrowingRunnable<E1, E2, E3> mandatory(ThrowingConsumer<E1, E2, E3> consumer) {
            return () -> mandatoryFn(asFunction(consumer)).get();
        }

        @Override
        public ThrowingRunnable<E1, E2, E3> notSupported(ThrowingRunnable<E1, E2, E3> runnable) {
            return () -> notSupportedFn(asSupplier(runnable)).get();
        }

        @Override
        public ThrowingRunnable<E1, E2, E3> never(ThrowingRunnable<E1, E2, E3> runnable) {
            return () -> neverFn(asSupplier(runnable)).get();
        }

        @Override
        public <R> ThrowingSupplier<R, E1, E2, E3> requiredFn(ThrowingFunction<R, E1, E2, E3> function) {
            return () -> isActive() ? function.apply(controller) : inNewTransaction(function, 0);
        }

        @Override
        public <R> ThrowingSupplier<R, E1, E2, E3> requiresNewFn(ThrowingFunction<R, E1, E2, E3> function) {
            return requiresNewFn(function, 0);
        }

        @Override
        public <R> ThrowingSupplier<R, E1, E2, E3> requiresNewFn(ThrowingFunction<R, E1, E2, E3> function, int timeout) {
            return () -> {
                Transaction suspended = suspend();
                try {
                    return inNewTransaction(function, timeout);
                } finally {
                    resume(suspended);
                }
            };
        }

        @Override
        public <R> ThrowingSupplier<R, E1, E2, E3> mandatoryFn(ThrowingFunction<R, E1, E2, E3> function) {
            return () -> {
                if (!isActive()) {
                    throw new EJBTransactionRequiredException("A transaction is required but none is active");
                }
                return function.apply(controller);
            };
        }

        @Override
        public <R> ThrowingSupplier<R, E1, E2, E3> notSupportedFn(ThrowingSupplier<R, E1, E2, E3> function) {
            return () -> {
                Transaction suspended = suspend();
                try {
                    return function.get();
                } finally {
                    resume(suspended);
                }
            };
        }

        @Override
        public <R> ThrowingSupplier<R, E1, E2, E3> neverFn(ThrowingSupplier<R, E1, E2, E3> function) {
            return () -> {
                if (isActive()) {
                    throw new EJBException("A transaction is active where none is allowed");
                }
                return function.get();
            };
        }

        /**
         * The callback gets the final status once the current transaction completes.
         * @throws IllegalStateException if no transaction is active
         */
        @Override
        public void runAfterTx(Consumer<TxStatus> callback) {
            try {
                Transaction tx = tm.getTransaction();
                if (tx == null || !isActive()) {
                    throw new IllegalStateException("No active transaction to run after");
                }
                tx.registerSynchronization(new Synchronization() {
                    @Override
                    public void beforeCompletion() {
                    }

                    @Override
                    public void afterCompletion(int status) {
                        callback.accept(TxStatus.forJtaStatus(status));
                    }
                });
            } catch (javax.transaction.RollbackException | SystemException e) {
                throw new EJBException(e);
            }
        }

        @Override
        public TxStatus getStatus() {
            try {
                return TxStatus.forJtaStatus(tm.getStatus());
            } catch (SystemException e) {
                throw new EJBException(e);
            }
        }

        private boolean isActive() {
            return getStatus().isActive();
        }

        /**
         * Commits when the function returns normally and nobody asked for a rollback; rolls back
         * otherwise, and lets the function's exception through.
         */
        private <R> R inNewTransaction(ThrowingFunction<R, E1, E2, E3> function, int timeout) throws E1, E2, E3 {
            try {
                tm.setTransactionTimeout(timeout);
                tm.begin();
                tm.setTransactionTimeout(0);
            } catch (javax.transaction.NotSupportedException | SystemException e) {
                throw new EJBException(e);
            }
            boolean completed = false;
            try {
                R result = function.apply(controller);
                completed = true;
                return result;
            } finally {
                end(completed);
            }
        }

        private void end(boolean commit) {
            try {
                if (commit && tm.getStatus() == Status.STATUS_ACTIVE) {
                    tm.commit();
                } else {
                    tm.rollback();
                }
            } catch (Exception e) {
                throw new EJBException(e);
            }
        }

        private Transaction suspend() {
            try {
                return tm.suspend();
            } catch (SystemException e) {
                throw new EJBException(e);
            }
        }

        private void resume(Transaction suspended) {
            if (suspended == null) {
                return;
            }
            try {
                tm.resume(suspended);
            } catch (Exception e) {
                throw new EJBException(e);
            }
        }

        private ThrowingFunction<Object, E1, E2, E3> asFunction(ThrowingConsumer<E1, E2, E3> consumer) {
            return tx -> {
                consumer.consume(tx);
                return null;
            };
        }

        private ThrowingSupplier<Object, E1, E2, E3> asSupplier(ThrowingRunnable<E1, E2, E3> runnable) {
            return () -> {
                runnable.run();
                return null;
            };
        }
    }
}
