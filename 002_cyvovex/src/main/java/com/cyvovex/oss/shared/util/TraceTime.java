/*
 * Times a named block for use in try-with-resources. The base constructor records the start time,
 * each subclass constructor logs a start message, and close logs the elapsed seconds.
 * TraceTimeInstance logs through an ITrace's info, and TraceTimeStatic logs through Trace.info for
 * a class.
 */
package com.cyvovex.oss.shared.util;

import java.util.Objects;

public abstract class TraceTime
		implements AutoCloseable {

	private final String name;
	private final long startTime;
	
	protected TraceTime(String name) {
		Objects.requireNonNull(name);
		this.name = name;
		startTime = System.currentTimeMillis();
	}
	
	@Override
	public void close() {
		logEnd();
	}
	
	protected void logStart() {
		log("Starting: " + name);
	}
	
	protected void logEnd() {
		// Elapsed milliseconds are divided by 1000f, so 1500 ms prints as "1.500 seconds".
		log(String.format("Completed %s in %.3f seconds",
				name,
				(System.currentTimeMillis() - startTime) / 1000f));
	}
	
	protected abstract void log(String msg);
	
	protected static class TraceTimeInstance
			extends TraceTime {

		private final ITrace trace;
		
		protected TraceTimeInstance(ITrace trace, String msg) {
			super(msg);
			Objects.requireNonNull(trace);
			this.trace = trace;
			// logStart runs only after trace is set, because log uses that field.
			logStart();
		}
		
		@Override
		protected void log(String msg) {
			trace.info(msg);
		}
		
	}
	
	protected static class TraceTimeStatic
			extends TraceTime {
		
		private final Class<?> cls;
		
		protected TraceTimeStatic(Class<?> cls, String msg) {
			super(msg);
			Objects.requireNonNull(cls);
			this.cls = cls;
			logStart();
		}
		
		@Override
		protected void log(String msg) {
			Trace.info(cls, msg);
		}
		
	}
	
}
