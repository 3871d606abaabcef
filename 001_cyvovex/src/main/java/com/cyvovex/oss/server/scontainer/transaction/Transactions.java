package com.cyvovex.oss.server.scontainer.transaction;

import com.cyvovex.oss.client.af.app.ApplicationException;
import com.cyvovex.oss.shared.exception.BaseException;
import com.cyvovex.oss.shared.exception.CyvovexException;
import com.cyvovex.oss.shared.lang.CyvovexCallable;
import com.cyvovex.oss.shared.lang.CyvovexConsumer;
import com.cyvovex.oss.shared.lang.CyvovexFunction;
import com.cyvovex.oss.shared.lang.CyvovexRunnable;
import com.cyvovex.oss.shared.lang.CyvovexSupplier;
import com.cyvovex.oss.shared.util.Trace;

import java.util.Objects;

import javax.transaction.InvalidTransactionException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

/**
 * {@link Transactions} provides convenience functions to duplicate the
 * behaviour of Java EE transaction attributes when using transactions outside
 * of the Java EE container. It is intended that this class always be used
 * within a try-with-resources to guarantee the transaction is closed as
 * required.
 * <p>
 * The transaction boundaries follow the standard Java EE transaction attribute
 * semantics (required, requiresNew, notSupported, never, supports, mandatory).
 * For example:
 * 
 * <pre>
 * try (TransactionAC tx = Transactions.required()) {
 *     callSomeMethodTransactionRequired();
 *     tx.setCommit(true);
 * }
 * </pre>
 * 
 */
public final class Transactions {

	private static final Trace log = new Trace(Transactions.class);

	/**
	 * Static helpers only; never instantiated.
	 */
	private Transactions() {
	}

	/**
	 * Causes a transaction to be activated. The default behaviour is to rollback
	 * rather than commit when {@link TransactionAC#close()} is called.
	 * 
	 * @return an object whose {@link TransactionAC#close()} method will invoke
	 *         {@link UserTransaction#rollback()}.
	 * @throws ApplicationException
	 *             if an error occurs creating the transaction.
	 */
	public static final TransactionAC required() throws ApplicationException {
		// Null arguments select the TransactionAutoCloseable defaults: rollback on close and no
		// explicit timeout.
		return createRequired(null, null);
	}

	/**
	 * Causes a transaction to be activated with the given timeout. The default
	 * behaviour is to rollback rather than commit when
	 * {@link TransactionAC#close()} is called.
	 * 
	 * @param transactionTimeoutSeconds
	 *            the timeout after which the transaction will be forcibly rolled
	 *            back, in seconds.
	 * @return an object whose {@link TransactionAC#close()} method will invoke
	 *         {@link UserTransaction#rollback()}.
	 * @throws ApplicationException
	 *             if an error occurs creating the transaction.
	 */
	public static final TransactionAC required(int transactionTimeoutSeconds) throws ApplicationException {
		return createRequired(null, transactionTimeoutSeconds);
	}

	/**
	 * Causes a transaction to be activated.
	 * 
	 * @param initialCommitSetting
	 *            if <code>true</code>, the transaction will be committed by
	 *            default once {@link TransactionAC#close()} is called.
	 * @return an object which you can use to manipulate the transaction behaviour
	 *         by calling {@link TransactionAC#setCommit(boolean)}, but more
	 *         importantly whose {@link TransactionAC#close()} method you should
	 *         call when the transaction is complete.
	 * @throws ApplicationException
	 *             if an error occurs creating the transaction.
	 */
	public static final TransactionAC required(boolean initialCommitSetting) throws ApplicationException {
		return createRequired(initialCommitSetting, null);
	}

	/**
	 * Causes a transaction to be activated with the given timeout.
	 * 
	 * @param initialCommitSetting
	 *            if <code>true</code>, the transaction will be committed by
	 *            default once {@link TransactionAC#close()} is called.
	 * @param transactionTimeoutSeconds
	 *            the timeout after which the transaction will be forcibly rolled
	 *            back, in seconds.
	 * @return an object which you can use to manipulate the transaction behaviour
	 *         by calling {@link TransactionAC#setCommit(boolean)}, but more
	 *         importantly whose {@link TransactionAC#close()} method you should
	 *         call when the transaction is complete.
	 * @throws ApplicationException
	 *             if an error occurs creating the transaction.
	 */
	public static final TransactionAC required(boolean initialCommitSetting, int transactionTimeoutSeconds)
			throws ApplicationException {
		return createRequired(initialCommitSetting, transactionTimeoutSeconds);
	}

	/**
	 * Boxed parameters let null stand for "not given", so all the required overloads share one
	 * construction path.
	 */
	private static final TransactionAutoCloseable createRequired(Boolean initialCommitSetting,
			Integer transactionTimeoutSeconds) throws ApplicationException {
		boolean commit = (initialCommitSetting == null) ? TransactionAutoCloseable.DEFAULT_INITIAL_COMMIT_SETTING
				: initialCommitSetting.booleanValue();
		// Without a timeout, the one-argument constructor passes the unspecified sentinel, leaving
		// the UserTransaction's timeout as it is.
		if (transactionTimeoutSeconds == null) {
			return new TransactionAutoCloseable(commit);
		}
		return new TransactionAutoCloseable(commit, transactionTimeoutSeconds.intValue());
	}

	/**
	 * If a transaction exists, it will be suspended and a new one started.
	 * 
	 * @return an object which you can use to manipulate the transaction behaviour
	 *         by calling {@link TransactionAC#setCommit(boolean)}, but more
	 *         importantly whose {@link TransactionAC#close()} method you should
	 *         call when the transaction is no longer required. Closing the
	 *         transaction will resume any suspended transaction. The initial
	 *         commit setting is <code>false</code>, meaning that the default
	 *         behavior upon closing is rollback.
	 * @throws ApplicationException
	 *             if an error occurs creating the transaction.
	 */
	public static final TransactionAC requiresNew() throws ApplicationException {
		// Commit defaults to false, so close() rolls back unless setCommit(true) is called.
		return new NewTransactionAutoCloseable();
	}

	/**
	 * If a transaction exists, it will be suspended and a new one started with the
	 * given timeout.
	 * 
	 * @param transactionTimeoutSeconds
	 *            the timeout after which the transaction will be forcibly rolled
	 *            back, in seconds.
	 * @return an object which you can use to manipulate the transaction behaviour
	 *         by calling {@link TransactionAC#setCommit(boolean)}, but more
	 *         importantly whose {@link TransactionAC#close()} method you should
	 *         call when the transaction is no longer required. Closing the
	 *         transaction will resume any suspended transaction. The initial
	 *         commit setting is <code>false</code>, meaning that the default
	 *         behaviour upon closing is rollback.
	 * @throws ApplicationException
	 *             if an error occurs creating the transaction.
	 */
	public static final TransactionAC requiresNew(int transactionTimeoutSeconds) throws ApplicationException {
		return new NewTransactionAutoCloseable(transactionTimeoutSeconds);
	}

	/**
	 * If a transaction exists, it will be suspended and a new one started.
	 * 
	 * @param initialCommitSetting
	 *            if <code>true</code> the by default when the
	 *            {@link TransactionAC#close()} method is called, the transaction
	 *            will be committed.
	 * @return an object which you can use to manipulate the transaction behaviour
	 *         by calling {@link TransactionAC#setCommit(boolean)}, but more
	 *         importantly whose {@link TransactionAC#close()} method you should
	 *         call when the transaction is no longer required. Closing the
	 *         transaction will resume any suspended transaction.
	 * @throws ApplicationException
	 *             if an error occurs creating the transaction.
	 */
	public static final TransactionAC requiresNew(boolean initialCommitSetting) throws ApplicationException {
		return new NewTransactionAutoCloseable(initialCommitSetting);
	}

	/**
	 * If a transaction exists, it will be suspended and a new one started with the
	 * given timeout.
	 * 
	 * @param initialCommitSetting
	 *            if <code>true</code> the by default when the
	 *            {@link TransactionAC#close()} method is called, the transaction
	 *            will be committed.
	 * @param transactionTimeoutSeconds
	 *            the timeout after which the transaction will be forcibly rolled
	 *            back, in seconds.
	 * @return an object which you can use to manipulate the transaction behaviour
	 *         by calling {@link TransactionAC#setCommit(boolean)}, but more
	 *         importantly whose {@link TransactionAC#close()} method you should
	 *         call when the transaction is no longer required. Closing the
	 *         transaction will resume any suspended transaction.
	 * @throws ApplicationException
	 *             if an error occurs creating the transaction.
	 */
	public static final TransactionAC requiresNew(boolean initialCommitSetting, int transactionTimeoutSeconds)
			throws ApplicationException {
		return new NewTransactionAutoCloseable(initialCommitSetting, transactionTimeoutSeconds);
	}

	/**
	 * Suspends any transaction that might exist. Code that runs within the scope
	 * of this transaction will not run transactionally.
	 * 
	 * @return an object which you must close upon the transactionless
	 *         {@link TransactionAC#close()} logic when it is no longer needed.
	 *         Closing the transaction will resume any suspended transaction.
	 */
	public static final TransactionAC notSupported() throws ApplicationException {
		// Assigned exactly once on every path, because the anonymous close() below captures it.
		Transaction suspendedTransaction;
		if (TransactionWrapper.isTxInProgress()) {
			log.debug("Suspending current transaction");
			try {
				suspendedTransaction = TransactionHelperFactory.getTransactionHelper().getTransactionManager()
						.suspend();
			} catch (SystemException e) {
				throw new ApplicationException(e);
			}
		} else {
			suspendedTransaction = null;
		}
		// Nothing is active inside this scope. setCommit is ignored, and getTransaction always
		// returns null even when a transaction is suspended.
		return new TransactionAC() {
			@Override
			public void setCommit(boolean commit) {
			}

			@Override
			public Transaction getTransaction() {
				return null;
			}

			@Override
			public void close() throws ApplicationException {
				// When nothing was in progress, nothing was suspended, so close() does nothing.
				if (suspendedTransaction != null) {
					try {
						TransactionHelperFactory.getTransactionHelper().getTransactionManager()
								.resume(suspendedTransaction);
					} catch (SystemException | InvalidTransactionException | IllegalStateException e) {
						// Unlike NewTransactionAutoCloseable, a resume failure here always
						// propagates.
						throw new ApplicationException(e);
					}
				}
			}
		};
	}

	/**
	 * Does nothing if a transaction is not currently in progress. If there is a
	 * transaction in progress, a {@link ApplicationException} is thrown.
	 */
	public static final void never() throws ApplicationException {
		// Uses the status check, so a transaction marked rollback-only also causes the exception.
		if (TransactionWrapper.isTxInProgress()) {
			throw new ApplicationException("Transaction is in progress");
		}
	}

	/**
	 * If we're already in a transaction, then we simply continue to run within it
	 * or, put another way, we'll contribute to the current transaction.
	 * 
	 * @return an object which you may call {@link TransactionAC#setCommit(boolean)}
	 *         on, but this has no affect within the current context.
	 */
	public static final TransactionAC supports() throws ApplicationException {
		// Works with or without a transaction. close() never completes anything, so the outcome
		// stays with whoever started the transaction.
		return new TransactionAC() {
			@Override
			public void close() {
			}

			@Override
			public Transaction getTransaction() {
				return TransactionHelperFactory.getTransactionHelper().getTransaction();
			}

			@Override
			public void setCommit(boolean commit) {
				log.info("setCommit is a noop in this context");
			}
		};
	}

	/**
	 * Unlike {@link #required()}, which will always ensure that we end up in a
	 * transaction somehow, this requires a transaction to exist before continuing.
	 * 
	 * @return an object which you may call {@link TransactionAC#setCommit(boolean)}
	 *         on, but this has no affect within the current context.
	 * @throws ApplicationException
	 *             if a transaction is not in progress.
	 */
	public static final TransactionAC mandatory() throws ApplicationException {
		// A rollback-only transaction passes this check because its status counts as in progress.
		if (!(TransactionWrapper.isTxInProgress())) {
			throw new ApplicationException("Transaction is not in progress");
		}
		return new TransactionAC() {
			@Override
			public void close() {
			}

			@Override
			public Transaction getTransaction() {
				return TransactionHelperFactory.getTransactionHelper().getTransaction();
			}

			@Override
			public void setCommit(boolean commit) {
				log.info("setCommit is a noop in this context");
			}
		};
	}

	/**
	 * You must call this when within a context where a transaction is established.
	 * When the transaction commits, the specified {@link Runnable} will be
	 * executed.
	 * 
	 * @param r
	 *            the {@link Runnable} to run after the transaction commits.
	 * @throws ApplicationException
	 *             if unable to register to be executed once the transaction
	 *             commits.
	 */
	public static final void runAfterCommit(Runnable r) throws ApplicationException {
		Objects.requireNonNull(r);
		// Only a transaction object is required here. Under JTA, registration can still fail with
		// RollbackException if the transaction is marked for rollback, or with
		// IllegalStateException if it is not active.
		Transaction tx = TransactionHelperFactory.getTransactionHelper().getTransaction();
		if (tx == null) {
			throw new ApplicationException("No transaction in progress");
		}
		try {
			tx.registerSynchronization(new Synchronization() {

				@Override
				public void beforeCompletion() {
					// noop
				}

				@Override
				public void afterCompletion(int status) {
					// r runs only on commit, and only after the transaction has completed, so its
					// work is not part of that transaction.
					if (status == Status.STATUS_COMMITTED) {
						log.debug("Performing runAfterCommit.");
						r.run();
					} else {
						log.debug("Not performing runAfterCommit.  Status is: " + status);
					}

				}
			});
		} catch (IllegalStateException | RollbackException | SystemException e) {
			throw new ApplicationException("Failed registering synchronization");
		}
	}

	/**
	 * @see Transactions#required()
	 */
	public static final <R> R requiredForFunction(CyvovexFunction<TransactionAC, R> function)
			throws CyvovexException, BaseException {
		// Commits only if the function returns normally; any throwable leaves the default rollback
		// in place for close().
		return executeFunctionWithTransactionSupplier(function, Transactions::required);
	}

	/**
	 * @see Transactions#required()
	 */
	public static final void required(CyvovexConsumer<TransactionAC> consumer)
			throws CyvovexException, BaseException {
		executeConsumerWithTransactionSupplier(consumer, Transactions::required);
	}

	/**
	 * @see Transactions#mandatory()
	 */
	public static final <R> R mandatoryForFunction(CyvovexFunction<TransactionAC, R> function)
			throws CyvovexException, BaseException {
		return executeFunctionWithTransactionSupplier(function, Transactions::mandatory);
	}

	/**
	 * @see Transactions#mandatory()
	 */
	public static final <R> R mandatory(CyvovexCallable<R> callable) throws CyvovexException, BaseException {
		// The callable does not receive the TransactionAC. The commit flag set afterwards has no
		// effect with mandatory().
		return executeFunctionWithTransactionSupplier(tx -> callable.call(), Transactions::mandatory);
	}

	/**
	 * @see Transactions#notSupported()
	 */
	public static final void notSupported(CyvovexRunnable runnable) throws CyvovexException, BaseException {
		// The setCommit(true) that follows a normal return is ignored by the notSupported
		// TransactionAC.
		executeConsumerWithTransactionSupplier(tx -> runnable.run(), Transactions::notSupported);
	}

	/**
	 * @see Transactions#notSupported()
	 */
	public static final <R> R notSupported(CyvovexCallable<R> callable) throws CyvovexException, BaseException {
		return executeFunctionWithTransactionSupplier(tx -> callable.call(), Transactions::notSupported);
	}

	/**
	 * @see Transactions#requiresNew()
	 */
	public static final void requiresNew(CyvovexConsumer<TransactionAC> consumer)
			throws CyvovexException, BaseException {
		executeConsumerWithTransactionSupplier(consumer, Transactions::requiresNew);
	}

	/**
	 * @see Transactions#requiresNew()
	 */
	public static final <R> R requiresNewForFunction(CyvovexFunction<TransactionAC, R> function)
			throws CyvovexException, BaseException {
		return executeFunctionWithTransactionSupplier(function, Transactions::requiresNew);
	}

	private static final <R> R executeFunctionWithTransactionSupplier(CyvovexFunction<TransactionAC, R> function,
			CyvovexSupplier<TransactionAC> transactionSupplier) throws CyvovexException, BaseException {
		// Obtained outside the try, so nothing is closed if the supplier throws. requiresNew
		// restores any suspended transaction itself when begin fails.
		TransactionAC tx = transactionSupplier.get();
		Throwable e = null;
		try {
			R ret = function.apply(tx);
			// Set only after apply returns. A throwing function leaves the initial setting, which
			// is false for every supplier used here.
			tx.setCommit(true); // commit upon a normal return
			return ret;
		} catch (Throwable e1) {
			e = e1;
			// The throwable is rethrown unchanged; close() in finally runs before it leaves this
			// method.
			throw e1;
		} finally {
			if (tx != null) {
				if (e != null) {
					try {
						tx.close();
					} catch (Throwable e1) {
						// keep the original exception, record the close failure as suppressed
						e.addSuppressed(e1);
					}
				} else {
					// On success, a commit or resume failure from close() reaches the caller, and
					// the computed result is lost.
					tx.close();
				}
			}
		}
	}

	private static final void executeConsumerWithTransactionSupplier(CyvovexConsumer<TransactionAC> consumer,
			CyvovexSupplier<TransactionAC> transactionSupplier) throws CyvovexException, BaseException {
		// Adapts the consumer to a function returning null, so the same commit-on-normal-return
		// rule applies.
		executeFunctionWithTransactionSupplier(tx -> {
			consumer.accept(tx);
			return null;
		}, transactionSupplier);
	}

	/**
	 * Exposes methods for manipulating transactional behaviour.
	 * 
	 */
	public interface TransactionAC extends AutoCloseable {

		/**
		 * Changes the <code>boolean</code> flag which determines whether the
		 * transaction will be rolled back or committed when
		 * {@link TransactionAC#close()} is called.
		 */
		void setCommit(boolean commit);

		/**
		 * @return the currently active {@link Transaction}.
		 */
		Transaction getTransaction();

		/**
		 * Depending on the transaction behaviour specified on object construction and
		 * the use of {@link TransactionAC#setCommit(boolean)}, complete the transaction,
		 * either committing or rolling back, if relevant.
		 */
		@Override
		void close() throws ApplicationException;
	}
}
