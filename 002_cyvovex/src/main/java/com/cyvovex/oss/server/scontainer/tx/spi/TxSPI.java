/*
 * Wraps units of work in named transaction modes, typed over three caller-chosen exception types
 * so the wrapped work may throw them as checked exceptions. Each mode method returns the work as a
 * ThrowingRunnable, and its Fn twin returns it as a ThrowingSupplier yielding a result of type R.
 * runAfterTx registers a callback that takes a TxStatus, and getStatus returns a TxStatus.
 */
package com.cyvovex.oss.server.scontainer.tx.spi;

import com.cyvovex.oss.server.scontainer.tx.ThrowingTx;
import com.cyvovex.oss.server.scontainer.tx.TxStatus;

import java.util.function.Consumer;

/**
 * This interface is a Service Provider Interface (SPI) for providing transaction behaviors.
 * @param <E1> Type of the first exception
 * @param <E2> Type of the second exception
 * @param <E3> Type of the third exception
 */
public interface TxSPI<E1 extends Exception, E2 extends Exception, E3 extends Exception> {
    /**
     * required, requiresNew and mandatory and their Fn forms take a ThrowingConsumer or
     * ThrowingFunction, while notSupported and never and their Fn forms take a ThrowingRunnable or
     * ThrowingSupplier. Every method here also declares E1, E2 and E3 itself, so building the
     * wrapper may already throw them.
     */
    ThrowingTx.ThrowingRunnable<E1, E2, E3> required(ThrowingTx.ThrowingConsumer<E1, E2, E3> consumer) throws E1, E2, E3;
    ThrowingTx.ThrowingRunnable<E1, E2, E3>  requiresNew(ThrowingTx.ThrowingConsumer<E1, E2, E3> consumer) throws E1, E2, E3;
    /**
     * Same as requiresNew above, with an extra int timeout argument.
     */
    ThrowingTx.ThrowingRunnable<E1, E2, E3>  requiresNew(ThrowingTx.ThrowingConsumer<E1, E2, E3> consumer, int timeout) throws E1, E2, E3;
    ThrowingTx.ThrowingRunnable<E1, E2, E3>  mandatory(ThrowingTx.ThrowingConsumer<E1, E2, E3> consumer) throws E1, E2, E3;
    ThrowingTx.ThrowingRunnable<E1, E2, E3>  notSupported(ThrowingTx.ThrowingRunnable<E1, E2, E3> runnable) throws E1, E2, E3;
    ThrowingTx.ThrowingRunnable<E1, E2, E3>  never(ThrowingTx.ThrowingRunnable<E1, E2, E3> runnable) throws E1, E2, E3;
    <R> ThrowingTx.ThrowingSupplier<R, E1, E2, E3> requiredFn(ThrowingTx.ThrowingFunction<R, E1, E2, E3> function) throws E1, E2, E3;
    <R> ThrowingTx.ThrowingSupplier<R, E1, E2, E3> requiresNewFn(ThrowingTx.ThrowingFunction<R, E1, E2, E3> function) throws E1, E2, E3;
    <R> ThrowingTx.ThrowingSupplier<R, E1, E2, E3> requiresNewFn(ThrowingTx.ThrowingFunction<R, E1, E2, E3> function, int timeout) throws E1, E2, E3;
    <R> ThrowingTx.ThrowingSupplier<R, E1, E2, E3> mandatoryFn(ThrowingTx.ThrowingFunction<R, E1, E2, E3> function) throws E1, E2, E3;
    <R> ThrowingTx.ThrowingSupplier<R, E1, E2, E3> notSupportedFn(ThrowingTx.ThrowingSupplier<R, E1, E2, E3> function) throws E1, E2, E3;
    <R> ThrowingTx.ThrowingSupplier<R, E1, E2, E3> neverFn(ThrowingTx.ThrowingSupplier<R, E1, E2, E3> function) throws E1, E2, E3;
    void runAfterTx(Consumer<TxStatus> callback);
    TxStatus getStatus();
}
