package com.cyvovex.oss.server.scontainer.tx;

import java.util.Objects;
import java.util.OptionalInt;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The throwing API for transaction control. Wraps the actual transaction in a block that allows user defined
 * checked exceptions to be thrown inside the block.
 *
 */
public class ThrowingTx<E1 extends Exception, E2 extends Exception, E3 extends Exception> {

    /**
     * A {@link Runnable} that is allowed to throw three exceptions of different types.
     *
     * @param <E1> The type of the first allowed exception
     * @param <E2> The type of the second allowed exception
     * @param <E3> The type of the third allowed exception
     */
    public interface ThrowingRunnable<E1 extends Exception, E2 extends Exception, E3 extends Exception> {

        /**
         * Wraps a {@link Runnable} (which throws no checked exceptions) in a {@link ThrowingRunnable}.
         *
         * @param r The {@link Runnable} to wrap.
         * @return r wrapped in a {@link ThrowingRunnable}.
         */
        public static ThrowingRunnable<RuntimeException, RuntimeException, RuntimeException> wrap(final Runnable r) {
            // The method reference adapts Runnable.run. With RuntimeException in all three slots,
            // callers need not catch anything.
            return r::run;
        }

        /**
         * Execute.
         *
         * @throws E1 The first exception type that may be thrown.
         * @throws E2 The second exception type that may be thrown.
         * @throws E3 The third exception type that may be thrown.
         */
        public void run() throws E1, E2, E3;

    }

    /**
     * A {@link java.util.function.Supplier} that permits three exception types to be thrown.
     *
     * @param <R> The return type of {@link #get the supplier.}
     * @param <E1> The first exception type that may be thrown
     * @param <E2> The second exception type that may be thrown
     * @param <E3> The third exception type that may be thrown
     */
    public interface ThrowingSupplier<R, E1 extends Exception, E2 extends Exception, E3 extends Exception> {
        
        /**
         * Wraps supplier (guaranteed to not throw checked exceptions) in a {@link ThrowingSupplier}.
         *
         * @param f The supplier to wrap
         * @param <R> The return type of the supplier
         * @return A {@link ThrowingSupplier} that wraps f.
         */
        public static <R> ThrowingSupplier<R, RuntimeException, RuntimeException, RuntimeException> wrapUnchecked(
                final Supplier<R> f) {
            // Same adaptation for Supplier.get. The RuntimeException slots add no checked
            // exceptions, and unchecked ones pass through unchanged.
            return f::get;
        }

        /**
         * Return the result of the supplier.
         * 
         * @return The result.
         * @throws E1 - The first allowed checked exception type
         * @throws E2 - The second allowed checked exception type
         * @throws E3 - The third allowed checked exception type
         */
        public R get() throws E1, E2, E3;
    }

    /**
     * A {@link java.util.function.Function} of {@link TxController} that permits three exception types to be thrown.
     *
     * @param <R> The return type of {@link #apply(TxController) the function.}
     * @param <E1> The first exception type that may be thrown
     * @param <E2> The second exception type that may be thrown
     * @param <E3> The third exception type that may be thrown
     */
    public interface ThrowingFunction<R, E1 extends Exception, E2 extends Exception, E3 extends Exception> {
        
        /**
         * Wraps function (guaranteed to not throw checked exceptions) in a {@link ThrowingFunction}.
         *
         * @param f The function to wrap
         * @return A {@link ThrowingFunction} that wraps f.
         */
        public static <T, R> ThrowingFunction<R, RuntimeException, RuntimeException, RuntimeException> wrap(
                final Function<TxController, R> f) {
            // Adapts Function.apply over a TxController. Exceptions from f propagate as they are.
            return f::apply;
        }

        /**
         * Apply the function to a {@link TxController} and return a result.
         * 
         * @param t The TxController to control transaction behavioral settings.
         * @return The result.
         * @throws E1 - The first allowed checked exception type
         * @throws E2 - The second allowed checked exception type
         * @throws E3 - The third allowed checked exception type
         */
        public R apply(final TxController t) throws E1, E2, E3;
    }

    /**
     * A {@link java.util.function.Consumer} of {@link TxController} that permits three exception types to be thrown.
     *
     * @param <E1> The first exception type that may be thrown
     * @param <E2> The second exception type that may be thrown
     * @param <E3> The third exception type that may be thrown
     */
    public interface ThrowingConsumer<E1 extends Exception, E2 extends Exception, E3 extends Exception> {
        
        
        /**
         * Wrap a consumer that isn't allowed to throw checked exceptions.
         *
         * @param c The consumer to wrap
         * @return A consumer that wraps c.
         */
        public static ThrowingConsumer<RuntimeException, RuntimeException, RuntimeException> wrap(final Consumer<TxController> c) {
            // Adapts Consumer.accept. Unchecked exceptions thrown by c pass through unchanged.
            return c::accept;
        }
        
        /**
         * Consume the transactional logic wrapped by a consumer.
         *
         * @param tx The transaction controller
         * @throws E1 - The first allowed checked exception type
         * @throws E2 - The second allowed checked exception type
         * @throws E3 - The third allowed checked exception type
         */
        public void consume(final TxController tx) throws E1, E2, E3;
    }

    /**
     * Generic type parameters are erased, so the allowed exception types travel as Class objects
     * and are handed to TxFactory.getThrowing on every call. Null is rejected here with
     * NullPointerException rather than at first use.
     */
    public ThrowingTx(final Class<E1> e1Class, final Class<E2> e2Class, final Class<E3> e3Class) {
        this.e1Class = Objects.requireNonNull(e1Class);
        this.e2Class = Objects.requireNonNull(e2Class);
        this.e3Class = Objects.requireNonNull(e3Class);
    }

    /**
     * If a transaction is active, re-use it, otherwise perform operation in its own transaction. The user can set the
     * transaction to rollback on exit.
     * 
     * @param r Operation to run inside a transaction.
     */
    public void required(final ThrowingConsumer<E1, E2, E3> r) throws E1, E2, E3 {
        // The SPI is looked up through TxFactory on each call, so an implementation set with
        // TxFactory.setImpl applies to later calls. The result of required(r) is then executed by
        // run(), which propagates E1, E2 or E3.
        TxFactory.getThrowing(e1Class, e2Class, e3Class).required(r).run();
    }

    /**
     * Create a new transaction in which to perform the operation.
     * 
     * @param r Operation to run inside a new transaction.
     */
    public void requiresNew(final ThrowingConsumer<E1, E2, E3> r) throws E1, E2, E3 {
        TxFactory.getThrowing(e1Class, e2Class, e3Class).requiresNew(r).run();
    }

    /**
     * Create a new transaction with the given timeout in which to perform the operation.
     * 
     * @param r Operation to run inside a new transaction.
     * @param txTimeoutSeconds The transaction timeout expressed in seconds.
     */
    public void requiresNew(final ThrowingConsumer<E1, E2, E3> r, final int txTimeoutSeconds) throws E1, E2, E3 {
        TxFactory.getThrowing(e1Class, e2Class, e3Class).requiresNew(r, txTimeoutSeconds).run();
    }

    /**
     * Create a new transaction in which to perform the operation, using the timeout if one is present.
     * 
     * @param r Operation to run inside a new transaction.
     * @param txTimeoutSeconds The optional transaction timeout expressed in seconds.
     */
    public void requiresNew(final ThrowingConsumer<E1, E2, E3> r, final OptionalInt txTimeoutSeconds) throws E1, E2, E3 {
        // An empty OptionalInt falls back to the overload without a timeout, so no timeout value
        // is passed at all.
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
     * @throws E1 The first checked exception that can be thrown
     * @throws E2 The second checked exception that can be thrown
     * @throws E3 The third checked exception that can be thrown
     */
    public void mandatory(final ThrowingConsumer<E1, E2, E3> r) throws E1, E2, E3 {
        TxFactory.getThrowing(e1Class, e2Class, e3Class).mandatory(r).run();
    }

    /**
     * Only perform the operation if there is NOT an active transaction.
     * 
     * @param r The operation to run
     * @throws E1 The first checked exception that can be thrown
     * @throws E2 The second checked exception that can be thrown
     * @throws E3 The third checked exception that can be thrown
     */
    public void never(final ThrowingRunnable<E1, E2, E3> r) throws E1, E2, E3 {
        // Takes a runnable rather than a consumer, because the operation receives no TxController.
        TxFactory.getThrowing(e1Class, e2Class, e3Class).never(r).run();
    }

    /**
     * If a transaction is active, re-use it, otherwise perform operation in its own transaction. The user can set the
     * transaction to rollback on exit.
     * 
     * @param r Operation to run inside a transaction.
     * @return A result returned from the transaction.
     */
    public <R> R requiredFn(final ThrowingFunction<R, E1, E2, E3> r) throws E1, E2, E3 {
        // The function's result is returned from get(), and its checked exceptions propagate
        // unchanged.
        return TxFactory.getThrowing(e1Class, e2Class, e3Class).requiredFn(r).get();
    }

    /**
     * Create a new transaction in which to perform the operation.
     * 
     * @param r Operation to run inside a new transaction.
     * @return A result returned from the transaction.
     */
    public <R> R requiresNewFn(final ThrowingFunction<R, E1, E2, E3> r) throws E1, E2, E3 {
        return TxFactory.getThrowing(e1Class, e2Class, e3Class).requiresNewFn(r).get();
    }

    /**
     * Create a new transaction with the given timeout in which to perform the operation.
     * 
     * @param r Operation to run inside a new transaction.
     * @param txTimeoutSeconds The transaction timeout expressed in seconds.
     * @return A result returned from the transaction.
     */
    public <R> R requiresNewFn(final ThrowingFunction<R, E1, E2, E3> r, final int txTimeoutSeconds) throws E1, E2, E3 {
        return TxFactory.getThrowing(e1Class, e2Class, e3Class).requiresNewFn(r, txTimeoutSeconds).get();
    }

    /**
     * Create a new transaction in which to perform the operation, using the timeout if one is present.
     * 
     * @param r Operation to run inside a new transaction.
     * @param txTimeoutSeconds The optional transaction timeout expressed in seconds.
     * @return A result returned from the transaction.
     */
    public <R> R requiresNewFn(final ThrowingFunction<R, E1, E2, E3> r, final OptionalInt txTimeoutSeconds) throws E1, E2,
            E3 {
        // Empty means the overload without a timeout is used.
        if (txTimeoutSeconds.isPresent()) {
            return requiresNewFn(r, txTimeoutSeconds.getAsInt());
        }
        return requiresNewFn(r);
    }

    /**
     * Only perform the operation if there is an active transaction, and return its result.
     * 
     * @param r The operation to run
     * @throws E1 The first checked exception that can be thrown
     * @throws E2 The second checked exception that can be thrown
     * @throws E3 The third checked exception that can be thrown
     */
    public <R> R mandatoryFn(final ThrowingFunction<R, E1, E2, E3> r) throws E1, E2, E3 {
        return TxFactory.getThrowing(e1Class, e2Class, e3Class).mandatoryFn(r).get();
    }

    /**
     * Only perform the operation if there is NOT an active transaction, and return its result.
     * 
     * @param r The operation to run
     * @throws E1 The first checked exception that can be thrown
     * @throws E2 The second checked exception that can be thrown
     * @throws E3 The third checked exception that can be thrown
     */
    public <R> R neverFn(final ThrowingSupplier<R, E1, E2, E3> r) throws E1, E2, E3 {
        // A supplier rather than a function, because no TxController is passed.
        return TxFactory.getThrowing(e1Class, e2Class, e3Class).neverFn(r).get();
    }

    /**
     * Set once in the constructor and never null.
     */
    private final Class<E1> e1Class;
    private final Class<E2> e2Class;
    private final Class<E3> e3Class;

}
