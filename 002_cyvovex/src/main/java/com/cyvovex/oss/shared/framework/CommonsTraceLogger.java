package com.cyvovex.oss.shared.framework;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * A {@link TraceLogger} implementation which wraps a {@link Log} from the Apache Commons Logging
 * framework.
 * </p>
 * 
 */
public class CommonsTraceLogger implements TraceLogger {

    /**
     * Evaluated once at class load. Thread names are prefixed to messages only if the
     * weblogic.Name system property is set at that moment; setting it later has no effect.
     */
    private static final boolean includeThreadInfo = (System.getProperty("weblogic.Name") != null);

    /**
     * Stays null when the no-argument constructor is used, so the instance-level is*Enabled and
     * logging methods then throw NullPointerException. The methods taking a Class never read this
     * field and work on any instance.
     */
    private Log m_logger = null;


    /**
     * Creates an unbound {@code CommonsTraceLogger}. This constructor should not be used for
     * tracing. It exists as part of the {@link TraceLogger} interface. It is expected that the
     * {@link #getLog(Class)} will be used to create real {@code TraceLogger}s.
     */
    public CommonsTraceLogger() {

    }


    /**
     * Creates a {@code CommonsTraceLogger} bound to the logger of the given class.
     * 
     * @param clazz class for which the logger is created.
     */
    private CommonsTraceLogger(Class clazz) {

        m_logger = LogFactory.getLog(clazz);
    }


    /**
     * Creates a {@code CommonsTraceLogger} bound to the logger of the given name.
     * 
     * @param subsystemName name of the logger.
     */
    private CommonsTraceLogger(String subsystemName) {

        m_logger = LogFactory.getLog(subsystemName);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public TraceLogger getLog(Class clazz) {

        // Returns a new wrapper on every call. The underlying Log comes from LogFactory for that
        // class.
        return new CommonsTraceLogger(clazz);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public TraceLogger getLog(String subsystemName) {

        return new CommonsTraceLogger(subsystemName);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDebugEnabled() {

        return m_logger.isDebugEnabled();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isInfoEnabled() {

        return m_logger.isInfoEnabled();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isWarnEnabled() {

        return m_logger.isWarnEnabled();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isErrorEnabled() {

        return m_logger.isErrorEnabled();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAlertEnabled() {

        // Commons logging does not have an alert level so we map it to
        // error().
        return m_logger.isErrorEnabled();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFatalEnabled() {

        return m_logger.isFatalEnabled();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void debug(Object message) {

        // Prefix and message are concatenated before the call, so the message's toString runs even
        // when debug is disabled; guard costly messages with isDebugEnabled. A null message is
        // logged as the text "null".
        m_logger.debug(getThreadInfo() + message);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void debug(Object message, Throwable t) {

        m_logger.debug(getThreadInfo() + message, t);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void info(Object message) {

        m_logger.info(getThreadInfo() + message);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void info(Object message, Throwable t) {

        m_logger.info(getThreadInfo() + message, t);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void warn(Object message) {

        m_logger.warn(getThreadInfo() + message);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void warn(Object message, Throwable t) {

        m_logger.warn(getThreadInfo() + message, t);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void error(Object message) {

        m_logger.error(getThreadInfo() + message);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void error(Object message, Throwable t) {

        m_logger.error(getThreadInfo() + message, t);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void alert(Object message) {

        // Commons logging does not have an alert level so we map it to
        // error().
        m_logger.error(getThreadInfo() + message);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void alert(Object message, Throwable t) {

        // Commons logging does not have an alert level so we map it to
        // error().
        m_logger.error(getThreadInfo() + message, t);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void fatal(Object message) {

        m_logger.fatal(getThreadInfo() + message);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void fatal(Object message, Throwable t) {

        m_logger.fatal(getThreadInfo() + message, t);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDebugEnabled(Class clazz) {

        // Looks the logger up on every call instead of using m_logger, so this whole family of
        // Class-taking methods also works on an unbound instance.
        return LogFactory.getLog(clazz).isDebugEnabled();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isInfoEnabled(Class clazz) {

        return LogFactory.getLog(clazz).isInfoEnabled();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isWarnEnabled(Class clazz) {

        return LogFactory.getLog(clazz).isWarnEnabled();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isErrorEnabled(Class clazz) {

        return LogFactory.getLog(clazz).isErrorEnabled();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAlertEnabled(Class clazz) {

        // Commons logging does not have an alert level so we map it to
        // error().
        return LogFactory.getLog(clazz).isErrorEnabled();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFatalEnabled(Class clazz) {

        return LogFactory.getLog(clazz).isFatalEnabled();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void debug(Class clazz, Object message) {

        // Same eager concatenation as the instance methods: the message is built before the level
        // check inside the Log.
        LogFactory.getLog(clazz).debug(getThreadInfo() + message);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void debug(Class clazz, Object message, Throwable t) {

        LogFactory.getLog(clazz).debug(getThreadInfo() + message, t);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void info(Class clazz, Object message) {

        LogFactory.getLog(clazz).info(getThreadInfo() + message);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void info(Class clazz, Object message, Throwable t) {

        LogFactory.getLog(clazz).info(getThreadInfo() + message, t);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void warn(Class clazz, Object message) {

        LogFactory.getLog(clazz).warn(getThreadInfo() + message);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void warn(Class clazz, Object message, Throwable t) {

        LogFactory.getLog(clazz).warn(getThreadInfo() + message, t);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void error(Class clazz, Object message) {

        LogFactory.getLog(clazz).error(getThreadInfo() + message);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void error(Class clazz, Object message, Throwable t) {

        LogFactory.getLog(clazz).error(getThreadInfo() + message, t);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void alert(Class clazz, Object message) {

        // Commons logging does not have an alert level so we map it to
        // error().
        LogFactory.getLog(clazz).error(getThreadInfo() + message);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void alert(Class clazz, Object message, Throwable t) {

        // Commons logging does not have an alert level so we map it to
        // error().
        LogFactory.getLog(clazz).error(getThreadInfo() + message, t);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void fatal(Class clazz, Object message) {

        LogFactory.getLog(clazz).fatal(getThreadInfo() + message);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void fatal(Class clazz, Object message, Throwable t) {

        LogFactory.getLog(clazz).fatal(getThreadInfo() + message, t);
    }


    /**
     * Returns the current thread info for inclusion in the traced messages.
     * 
     * @return the current thread info or an empty string if not running inside WebLogic.
     */
    private String getThreadInfo() {

        // Example: on a thread named "main" the prefix is " <main> ", so "started" is logged as "
        // <main> started" with a leading space.
        return includeThreadInfo ? " <" + Thread.currentThread().getName() + "> " : "";
    }
}
