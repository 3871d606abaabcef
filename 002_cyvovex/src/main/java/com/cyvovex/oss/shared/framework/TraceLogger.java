package com.cyvovex.oss.shared.framework;

/**
 * Generic framework for logging.
 * This enables any sort of logging to be plugged in and used without
 * affecting the rest of the code in Cyvovex services modules
 *
 */
public interface TraceLogger {
    /**
     * Return a new log for the specified class.  The logger may cache references
     * to the named class internally and we recommend using this form
     * whenever possible.
     *
     * @param c the class for this logger
     */
    public TraceLogger getLog(Class<?> c);

    /**
     * Return a new log for the specified subsystem name.
     *
     * @param subsystemName the name for this logger
     */
    public TraceLogger getLog(String subsystemName);

    /**
     * True when a call at that level on this logger has an effect.
     */
    public boolean isDebugEnabled();
    public boolean isInfoEnabled();
    public boolean isWarnEnabled();
    public boolean isErrorEnabled();
    public boolean isAlertEnabled();
    public boolean isFatalEnabled();

    /**
     * The message is an Object, so it is turned into a string by the implementation. Each level
     * has a form that also takes a Throwable.
     */
    public void debug(Object message);
    public void debug(Object message, Throwable t);
    public void info(Object message);
    public void info(Object message, Throwable t);
    public void warn(Object message);
    public void warn(Object message, Throwable t);
    public void error(Object message);
    public void error(Object message, Throwable t);
    public void alert(Object message);
    public void alert(Object message, Throwable t);
    public void fatal(Object message);
    public void fatal(Object message, Throwable t);

    /**
     * These forms take the class on each call instead of using the logger bound to this instance,
     * so one shared instance can serve every caller.
     */
    public boolean isDebugEnabled(Class<?> c);
    public boolean isInfoEnabled(Class<?> c);
    public boolean isWarnEnabled(Class<?> c);
    public boolean isErrorEnabled(Class<?> c);
    public boolean isAlertEnabled(Class<?> c);
    public boolean isFatalEnabled(Class<?> c);

    /**
     * The message goes to the logger named after c, at the level given by the method name.
     */
    public void debug(Class<?> c, Object message);
    public void debug(Class<?> c, Object message, Throwable t);
    public void info(Class<?> c, Object message);
    public void info(Class<?> c, Object message, Throwable t);
    public void warn(Class<?> c, Object message);
    public void warn(Class<?> c, Object message, Throwable t);
    public void error(Class<?> c, Object message);
    public void error(Class<?> c, Object message, Throwable t);
    public void alert(Class<?> c, Object message);
    public void alert(Class<?> c, Object message, Throwable t);
    public void fatal(Class<?> c, Object message);
    public void fatal(Class<?> c, Object message, Throwable t);
}
