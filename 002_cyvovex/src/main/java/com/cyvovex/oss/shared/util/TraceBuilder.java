/*
 * Builds an ITrace from a Trace for a category or class. Each withPrefix or withSuffix call wraps
 * the current result in a new FormattingTrace with a string function, and build returns the
 * outermost wrapper.
 */
package com.cyvovex.oss.shared.util;

import java.util.function.Supplier;

public class TraceBuilder {
	
	private ITrace ret = null;
	
	public TraceBuilder(String category) {
		ret = new Trace(category);
	}
	
	public TraceBuilder(Class<?> cls) {
		ret = new Trace(cls);
	}
	
	public ITrace build() {
		return ret;
	}
	
	public TraceBuilder withPrefix(String prefix) {
		// Each call wraps the previous ITrace rather than replacing it, so calls stack.
		ret = new FormattingTrace(ret, (s) -> prefix + s);
		return this;
	}
	
	public TraceBuilder withPrefix(Supplier<String> prefixSupplier) {
	    // The supplier is called inside the lambda, each time the function is applied, not once
	    // here.
	    ret = new FormattingTrace(ret, (s) -> prefixSupplier.get() + s);
	    return this;
	}

	public TraceBuilder withSuffix(String suffix) {
		ret = new FormattingTrace(ret, (s) -> s + suffix);
		return this;
	}
	
	public TraceBuilder withSuffix(Supplier<String> suffixSupplier) {
		ret = new FormattingTrace(ret, (s) -> s + suffixSupplier.get());
		return this;
	}

}
