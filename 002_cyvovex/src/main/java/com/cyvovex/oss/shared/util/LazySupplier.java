package com.cyvovex.oss.shared.util;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * A Supplier wrapper that caches the first non-null result of the underlying supplier.
 * 
 * @param <T> the result type of the supplier
 */
public class LazySupplier<T> implements Supplier<T> {

	/**
	 * The one key turns the map into an atomic holder for a single value.
	 */
	private static final Object KEY = new Object();
	
	private final Supplier<T> impl;			/* the delegate supplier */
	private final ConcurrentHashMap<Object,T> cache = new ConcurrentHashMap<>(1);

	public LazySupplier(Supplier<T> supplier) { 
		Objects.requireNonNull(supplier);
		this.impl = supplier; 
	}

	@Override
	public T get() {
		// computeIfAbsent runs the delegate at most once at a time. A null result stores nothing,
		// so the delegate is called again on the next get. The delegate must not call back into
		// this get.
		return cache.computeIfAbsent(KEY, k -> impl.get() );
	}

	/**
	 * Check the cached state of the delegate 
	 * 
	 * @return {@code true} if and only if a result of the delegate has been cached.
	 */
	public boolean isCached() {
		return cache.containsKey(KEY);
	}
	
	/**
	 * Consume the delegate result only if it is already cached, avoiding an invocation of the delegate.
	 * 
	 * @param consumer
	 */
	public void ifCached(final Consumer<? super T> consumer) {
		// Nothing removes the entry once stored, so get() returns the cached value without calling
		// the delegate.
		if (isCached()) { consumer.accept(get()); }
	}

}
