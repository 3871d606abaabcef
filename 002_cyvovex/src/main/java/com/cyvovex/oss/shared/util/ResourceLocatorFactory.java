/*
 * Holds a replaceable supplier of the ResourceLocator, which defaults to ResourceLocatorImpl's
 * instance, and asks it afresh on each call.
 */
package com.cyvovex.oss.shared.util;

import java.util.Objects;
import java.util.function.Supplier;

public final class ResourceLocatorFactory {
	private static Supplier<ResourceLocator> supplier = () -> ResourceLocatorImpl.getInstance();

	public static final ResourceLocator getResourceLocator() {
		return supplier.get();
	}

	public static final void setResourceLocatorSupplier(Supplier<ResourceLocator> supplier) {
		// A null supplier is rejected.
		Objects.requireNonNull(supplier);
		ResourceLocatorFactory.supplier = supplier;
	}
}
