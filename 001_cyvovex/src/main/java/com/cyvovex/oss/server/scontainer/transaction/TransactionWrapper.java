package com.cyvovex.oss.server.scontainer.transaction;

import com.cyvovex.oss.client.af.app.ApplicationException;
import com.cyvovex.oss.shared.util.Trace;

import java.util.concurrent.Callable;

import javax.transaction.Status;
import javax.transaction.Transaction;
import javax.transaction.UserTransaction;

import org.apache.commons.lang.Validate;

/**
 * Functions in this class allow you to duplicate the behaviour of Java EE transaction boundaries.
 * 
 * 
 */
public class TransactionWrapper {

	private static final Trace log = new Trace(TransactionWrapper.class);

	/**
	 * Default transaction timeout: 5 minutes
	 */
	public static final int DEFAULT_TRANSACTION_TIMEOUT_SECONDS = 300;

	/**
	 * Run the logic within the supplied callable inside a transaction. If there is already a transaction in progress, no
	 * new transaction will be created.
	 */
	@SuppressWarnings("unchecked")
	public static final <T> T runInTx(Callable<T> callable)
			throws ApplicationException, TransactionWrapperException {
		// Uses the 300-second default rather than leaving the server's own default in place.
		return runInTx(callable, DEFAULT_TRANSACTION_TIMEOUT_SECONDS);
	}

	/**
	 * Run the logic within the supplied callable inside a transaction. If there is already a transaction in progress, no
	 * new transaction will be created.
	 * 
	 * @param callable
	 *            the {@link Callable} within which to run the logic.
	 * @param timeoutSeconds
	 *            the transaction timeout, in seconds.
	 * @return the result of the computation.
	 * @throws ApplicationException
	 *             if an error occurs establishing the transaction.
	 * @throws TransactionWrapperException
	 *             if any other exception - i.e. a checked Exception thrown by the callable logic or a
	 *             SystemException - occurs.
	 */
	@SuppressWarnings("unchecked")
	public static final <T> T runInTx(Callable<T> callable, int timeoutSeconds)
			throws ApplicationException, TransactionWrapperException {
		Validate.notNull(callable, "callable is null");

		final T ret;

		// Decided once, up front. When any transaction object exists, this call neither begins nor
		// completes one. This tests for an object, whereas isTxInProgress tests the status.
		final boolean handleTx = (TransactionHelperFactory.getTransactionHelper().getTransaction() == null);

		boolean commit = false;

		UserTransaction ut = null;

		try {
			if (handleTx) {
				ut = TransactionHelperFactory.getTransactionHelper().getUserTransaction();
				// The timeout is always set here. Under JTA, a value of 0 restores the transaction
				// service's default.
				ut.setTransactionTimeout(timeoutSeconds);
				ut.begin();
			}
			try {
				ret = (T) callable.call();
				// Set only after call() returns, so any exception or Error thrown by the callable
				// leads to rollback.
				commit = true;
			} finally {
				if (handleTx) {
					if (commit) {
						// A failure from commit or rollback escapes from finally and replaces any
						// exception from the callable.
						ut.commit();
					} else {
						ut.rollback();
					}
				}
			}
		} catch (ApplicationException | RuntimeException | Error e) {
			throw e;
		} catch (Exception e) {
			throw new TransactionWrapperException(e);
		}

		return ret;
	}

	/**
	 * Run the logic within the supplied callable inside a new transaction. If there is already a transaction in
	 * progress, it will be suspended before creating the new transaction and resumed upon completion.
	 */
	@SuppressWarnings("unchecked")
	public static final <T> T runInNewTx(Callable<T> callable)
			throws ApplicationException, TransactionWrapperException {
		return runInNewTx(callable, DEFAULT_TRANSACTION_TIMEOUT_SECONDS);
	}

	/**
	 * Run the logic within the supplied callable inside a new transaction. If there is already a transaction in
	 * progress, it will be suspended before creating the new transaction and resumed upon completion.
	 * 
	 * @param callable
	 *            the {@link Callable} within which to run the logic.
	 * @param timeoutSeconds
	 *            the transaction timeout, in seconds.
	 * @return the result of the computation.
	 * @throws ApplicationException
	 *             if an error occurs establishing the transaction.
	 * @throws TransactionWrapperException
	 *             if any other exception - i.e. a checked Exception thrown by the callable logic or a
	 *             SystemException - occurs.
	 */
	@SuppressWarnings("unchecked")
	public static final <T> T runInNewTx(Callable<T> callable, int timeoutSeconds)
			throws ApplicationException, TransactionWrapperException {
		try {
			final T ret;

			boolean suspended = false;
			Transaction tx = null;
			// Uses the status check, so a transaction marked rollback-only is also suspended.
			if (isTxInProgress()) {
				// If we're already in a transaction, we need to temporarily suspend it...
				log.debug("Suspending current transaction to run AppJobTriggerRunner");
				tx = TransactionHelperFactory.getTransactionHelper().getTransactionManager().suspend();
				suspended = true;
			}
			try {
				boolean commit = false;
				UserTransaction ut = null;
				try {
					ut = TransactionHelperFactory.getTransactionHelper().getUserTransaction();
					ut.setTransactionTimeout(timeoutSeconds);
					ut.begin();
					try {
						ret = (T) callable.call();
						commit = true;
					} finally {
						if (commit) {
							ut.commit();
						} else {
							ut.rollback();
						}
					}
				} catch (ApplicationException | RuntimeException | Error e) {
					throw e;
				} catch (Exception e) {
					throw new TransactionWrapperException(e);
				}
			} finally {
				// Any transaction we suspended should now be resumed after our new transaction was committed/rolled
				// back...
				if (suspended) {
					log.debug("Resuming current transaction after AppJobTriggerRunner");
					// Runs in finally so the caller's transaction is back on the thread even when
					// the new one failed.
					TransactionHelperFactory.getTransactionHelper().getTransactionManager().resume(tx);
				}
			}

			return ret;
		} catch (ApplicationException | RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new TransactionWrapperException(e);
		}
	}

	public static final boolean isTxInProgress() {
		int status = TransactionHelperFactory.getTransactionHelper().getTransactionStatusInt();
		// A rollback-only transaction still counts as in progress. never() therefore rejects it,
		// and the suspend paths set it aside.
		return ((status == Status.STATUS_ACTIVE) || (status == Status.STATUS_MARKED_ROLLBACK));
	}

}
