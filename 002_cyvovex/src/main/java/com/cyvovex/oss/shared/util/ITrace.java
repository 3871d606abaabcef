package com.cyvovex.oss.shared.util;

import java.util.function.Supplier;

/**
 * Instance logging API shared by Trace and its decorators (FormattingTrace, TraceBuilder).
 */
public interface ITrace {

	public boolean isDebugEnabled();

	public boolean isInfoEnabled();

	public boolean isWarnEnabled();

	public boolean isErrorEnabled();

	public boolean isAlertEnabled();

	public boolean isFatalEnabled();

	public void debug(Object msg);

	public void debug(Object msg, Throwable t);

	/**
	 * The supplier is only called when debug is enabled.
	 */
	public void debug(Supplier<Object> msgSupplier);

	public void info(Object msg);

	public void info(Object msg, Throwable t);

	public void warn(Object msg);

	public void warn(Object msg, Throwable t);

	public void error(Object msg);

	public void error(Object msg, Throwable t);

	public void alert(Object msg);

	public void alert(Object msg, Throwable t);

	public void fatal(Object msg);

	public void fatal(Object msg, Throwable t);

	/**
	 * Logs the start of name now and its completion, with the elapsed time, on close.
	 */
	public TraceTime time(String name);
}
