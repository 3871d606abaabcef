package com.cyvovex.oss.server.scontainer.tx;

import java.util.OptionalInt;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Static access to the transaction API. Operations can run in a required, new, mandatory, unsupported or
 * forbidden transaction; {@link #throwing()} gives access to a variant that allows checked exceptions.
 */
public class Tx {

    /**
     * If a transaction is active, re-use it, otherwise perform operation in its own transaction. The user can set the
     * transaction to rollback on exit.
     * 
     * @param r Operation to run inside a transaction.
     */
    public static void required(final Consumer<TxController> r) {
        // Wrapping with RuntimeException slots means this static API declares no checked
        // exceptions. Use throwing() when the operation must throw them.
        TxFactory.get().required(ThrowingTx.ThrowingConsumer.wrap(r)).run();
    }

    /**
     * Create a new transaction in which to perform the operation.
     * 
     * @param r Operation to run inside a new transaction.
     */
    public static void requiresNew(final Consumer<TxController> r) {
        TxFactory.get().requiresNew(ThrowingTx.ThrowingConsumer.wrap(r)).run();
    }

    /**
     * Create a new transaction with the given timeout in which to perform the operation.
     * 
     * @param r Operation to run inside a new transaction.
     * @param txTimeoutSeconds The transaction timeout expressed in seconds.
     */
    public static void requiresNew(final Consumer<TxController> r, final int txTimeoutSeconds) {
        TxFactory.get().requiresNew(ThrowingTx.ThrowingConsumer.wrap(r), txTimeoutSeconds).run();
    }

    /**
     * Create a new transaction in which to perform the operation, using the timeout if one is present.
     * 
     * @param r Operation to run inside a new transaction.
     * @param txTimeoutSeconds The optional transaction timeout expressed in seconds.
     */
    public static void requiresNew(final Consumer<TxController> r, final OptionalInt txTimeoutSeconds) {
        // An empty OptionalInt uses the overload without a timeout.
        if (txTimeoutSeconds.isPresent()) {
            requiresNew(r, txTimeoutSeconds.getAsInt());
        } else {
            requiresNew(r);
        }

    }

    /**
     * Only perform the operation if there is an active transaction.
     * 
     * @param r The operation to run
     */
    public static void mandatory(final Consumer<TxController> r) {
        TxFactory.get().mandatory(ThrowingTx.ThrowingConsumer.wrap(r)).run();
    }

    /**
     * Only perform the operation outside a transaction. If a transaction exists it is suspended and resumed.
     * 
     * @param r The operation to run
     */
    public static void notSupported(final Runnable r) {
        // A plain Runnable, because the operation receives no TxController.
        TxFactory.get().notSupported(ThrowingTx.ThrowingRunnable.wrap(r)).run();
    }

    /**
     * Only perform the operation if there is NOT an active transaction.
     * 
     * @param r The operation to run
     */
    public static void never(final Runnable r) {
        TxFactory.get().never(ThrowingTx.ThrowingRunnable.wrap(r)).run();
    }

    /**
     * If a transaction is active, re-use it, otherwise perform operation in its own transaction. The user can set the
     * transaction to rollback on exit.
     * 
     * @param r Operation to run inside a transaction.
     * @return A result returned from the transaction.
     */
    public static <R> R requiredFn(final Function<TxController, R> r) {
        // The function's result is handed back through get().
        return TxFactory.get().requiredFn(ThrowingTx.ThrowingFunction.wrap(r)).get();
    }

    /**
     * Create a new transaction in which to perform the operation.
     * 
     * @param r Operation to run inside a new transaction.
     * @return A result returned from the transaction.
     */
    public static <R> R requiresNewFn(final Function<TxController, R> r) {
        return TxFactory.get().requiresNewFn(ThrowingTx.ThrowingFunction.wrap(r)).get();
    }

    /**
     * Create a new transaction with the given timeout in which to perform the operation.
     * 
     * @param r Operation to run inside a new transaction.
     * @param txTimeoutSeconds The transaction timeout expressed in seconds.
     * @return A result returned from the transaction.
     */
    public static <R> R requiresNewFn(final Function<TxController, R> r, final int txTimeoutSeconds) {
        return TxFactory.get().requiresNewFn(ThrowingTx.ThrowingFunction.wrap(r), txTimeoutSeconds).get();
    }

    /**
     * Create a new transaction in which to perform the operation, using the timeout if one is present.
     * 
     * @param r Operation to run inside a new transaction.
     * @param txTimeoutSeconds The optional transaction timeout expressed in seconds.
     * @return A result returned from the transaction.
     */
    public static <R> R requiresNewFn(final Function<TxController, R> r, final OptionalInt txTimeoutSeconds) {
        if (txTimeoutSeconds.isPresent()) {
            return requiresNewFn(r, txTimeoutSeconds.getAsInt());
        }
        return requiresNewFn(r);
    }

    /**
     * Only perform the operation if there is an active transaction, and return its result.
     * 
     * @param r The operation to run
     * @return As per the Function interface description
     */
    public static <R> R mandatoryFn(final Function<TxController, R> r) {
        return TxFactory.get().mandatoryFn(ThrowingTx.ThrowingFunction.wrap(r)).get();
    }

    /**
     * Requests a mandatory transaction with an empty operation.
     */
    public static void mandatory() {
        TxFactory.get().mandatoryFn(tx -> null).get();
    }

    /**
     * Only perform the operation outside a transaction, and return its result. If a transaction exists it is
     * suspended and resumed.
     * 
     * @param r The operation to run
     * @return As per the Supplier interface description
     */
    public static <R> R notSupportedFn(final Supplier<R> r) {
        return TxFactory.get().notSupportedFn(ThrowingTx.ThrowingSupplier.wrapUnchecked(r)).get();
    }

    /**
     * Only perform the operation if there is NOT an active transaction, and return its result.
     * 
     * @param r The operation to run
     * @return As per the Supplier interface description
     */
    public static <R> R neverFn(final Supplier<R> r) {
        return TxFactory.get().neverFn(ThrowingTx.ThrowingSupplier.wrapUnchecked(r)).get();
    }

    /**
     * Requests a "never" transaction with an empty operation.
     */
    public static void never() {
        TxFactory.get().neverFn(() -> null).get();
    }

    /**
     * Returns a {@link ThrowingTx} where any {@link Exception} may be thrown from the operation to perform in the
     * transaction.
     * 
     * @return A throwing transactional monad where checked exceptions of type {@link Exception} may be thrown
     *         from the operation to perform in the transaction.
     */
    public static ThrowingTx<Exception, RuntimeException, RuntimeException> throwing() {
        // Exception in the first slot admits every checked exception. The RuntimeException slots
        // add none.
        return throwing(Exception.class, RuntimeException.class, RuntimeException.class);
    }

    /**
     * Returns a {@link ThrowingTx} where checked exceptions of one user specified type may be thrown from inside the
     * transaction.
     * 
     * @param cls The class for the type to throw.
     * @return A throwing transactional monad where checked exceptions of type T may be thrown from the operation to
     *         perform in the transaction.
     */
    public static <T extends Exception> ThrowingTx<T, RuntimeException, RuntimeException> throwing(final Class<T> cls) {
        // Unused slots are filled with RuntimeException, which declares nothing extra.
        return throwing(cls, RuntimeException.class, RuntimeException.class);
    }

    /**
     * Returns a {@link ThrowingTx} where checked exceptions of two user specified types may be thrown from inside the
     * transaction.
     * 
     * @param cls1 The class for the type to throw one.
     * @param cls2 The class for the type to throw two.
     * @return A throwing transactional monad where checked exceptions of types T1 and T2 may be thrown from the
     *         operation to perform in the transaction.
     */
    public static <T1 extends Exception, T2 extends Exception> ThrowingTx<T1, T2, RuntimeException> throwing(
            final Class<T1> cls1, final Class<T2> cls2) {
        // The third slot is RuntimeException, so only T1 and T2 are declared.
        return throwing(cls1, cls2, RuntimeException.class);
    }

    /**
     * Returns a {@link ThrowingTx} where checked exceptions of three user specified types may be thrown from inside
     * the transaction.
     * 
     * @param cls1 The class for the type to throw one.
     * @param cls2 The class for the type to throw two.
     * @param cls3 The class for the type to throw three.
     * @return A throwing transactional monad where checked exceptions of types T1, T2 and T3 may be thrown from the
     *         operation to perform in the transaction.
     */
    public static <T1 extends Exception, T2 extends Exception, T3 extends Exception> ThrowingTx<T1, T2, T3> throwing(Class<T1> cls1, Class<T2> cls2, Class<T3> cls3) {
        // Each call builds a new ThrowingTx. Its constructor rejects null classes.
        return new ThrowingTx<T1, T2, T3>(cls1, cls2, cls3);
    }

    /**
     * Run the runnable after the transaction has completed with status {@link TxStatus#COMMITTED}.
     * 
     * @param r the runnable to run after a succesful commit of a transaction.
     */
    public static void runAfterCommit(final Runnable r) {
        // Registered through runAfterTx. r runs only if the final status is COMMITTED and is
        // skipped for ROLLEDBACK or any other status.
        runAfterTx(s -> {
            // The constant comes first, so a null status counts as not committed instead of
            // throwing.
            if (TxStatus.COMMITTED.equals(s)) {
                r.run();
            }
        });
    }

    /**
     * Execute the consumer with the final transaction status after the transaction completes.
     *
     * @param c the consumer to run after the transaction.
     */
    public static void runAfterTx(final Consumer<TxStatus> c) {
        // Delegates to the factory implementation current at the time of the call.
        TxFactory.get().runAfterTx(c);
    }

    /**
     * Get the active transaction status.
     * 
     * @return the active transaction status.
     */
    public static TxStatus getStatus() {
        return TxFactory.get().getStatus();
    }

    /**
     * Find out if there is a transaction active or not.
     *
     * @return true if there is a transaction active, otherwise false.
     */
    public static boolean isActive() {
        // True only for ACTIVE and MARKED_ROLLBACK. A transaction marked for rollback still counts
        // as active.
        return getStatus().isActive();
    }
}
