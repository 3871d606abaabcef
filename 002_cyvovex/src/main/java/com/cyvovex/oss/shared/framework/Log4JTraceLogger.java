package com.cyvovex.oss.shared.framework;

import com.cyvovex.oss.shared.util.Trace;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Enumeration;

import org.apache.log4j.Appender;
import org.apache.log4j.AsyncAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * Implementation of TraceLogger that logs to Log4J. This assumes
 * that the root logger is already set up using the proper config
 * file. Typically, subclass this and add the proper logger setup
 * via DOMConfigurator (log4j).
 *
 */
public class Log4JTraceLogger implements TraceLogger {

  /**
   * Leaves m_logger unset. getLog and the methods that take a Class don't read m_logger, so they
   * work on an instance built this way.
   */
  public Log4JTraceLogger() {
  }

  /**
   * Used by getLog. Log4j names this logger after the class's fully qualified name, so its level
   * and appenders come from that name in the config.
   */
  private Log4JTraceLogger(Class<?> c) {
    m_logger = Logger.getLogger(c);
  }

  /**
   * Used by getLog. In log4j, loggers with the same name share one Logger and one configuration.
   */
  private Log4JTraceLogger(String subsystemName) {
    m_logger = Logger.getLogger(subsystemName);
  }

  /**
   * private log4j logger
   */
  private Logger m_logger;

  /**
   * Do we want to include thread info automatically? Use this if we are running in
   * expictation of multiple asynch processes
   */
  private static volatile boolean INCLUDE_THREAD_INFO;

  /** If we've set this manually, then we don't change it dynamically (in setupIncludeThreadInfo()) */
  private static Boolean INCLUDE_THREAD_INFO_OVERRIDE;

  /**
   * Read once, at class load. When set, its value fixes thread info on or off for good, and
   * reload() leaves it alone.
   */
  public static final String INCLUDE_THREAD_INFO_OVERRIDE_PROP = "traceIncludeThreadInfo";

  /**
   * The override must be settled before setupIncludeThreadInfo runs, because that method reads it
   * first.
   */
  static
  {
    String threadInfoProp = System.getProperty(INCLUDE_THREAD_INFO_OVERRIDE_PROP);
    if(threadInfoProp!= null)
    {
      // Only "true", in any case, turns thread info on. Any other value, such as "yes" or "1",
      // turns it off and still counts as an override.
      INCLUDE_THREAD_INFO_OVERRIDE = Boolean.parseBoolean(threadInfoProp);
      INCLUDE_THREAD_INFO = INCLUDE_THREAD_INFO_OVERRIDE;
    }
    else
    {
      // Null means "not overridden", so the thread info flag is worked out from the root logger's
      // appenders.
      INCLUDE_THREAD_INFO_OVERRIDE = null;
      setupIncludeThreadInfo();
    }
  }

  /**
   * Return a new log for the specified class. The logger may cache references
   * to the named class internally and we recommend using this form
   * whenever possible.
   *
   * @param c the class for this logger
   */
  public TraceLogger getLog(Class<?> c) {
    // Each call builds a new wrapper, but log4j hands back the same underlying Logger for the same
    // class.
    return new Log4JTraceLogger( c);
  }

  /**
   * Return a new log for the specified subsystem name.
   *
   * @param subsystemName the name for this logger
   */
  public TraceLogger getLog(String subsystemName) {
    return new Log4JTraceLogger(subsystemName);
  }

  /**
   * Is debug level logging enabled?
   *
   * @return true if debug-level calls have an effect, false otherwise
   */
  public boolean isDebugEnabled() {
    return m_logger.isDebugEnabled();
  }

  /**
   * Is info level logging enabled?
   *
   * @return true if info-level calls have an effect, false otherwise
   */
  public boolean isInfoEnabled() {
    return m_logger.isInfoEnabled();
  }

  /**
   * Is warn level logging enabled?
   *
   * @return true if warn-level calls have an effect, false otherwise
   */
  public boolean isWarnEnabled() {
    // Warn and above always report enabled, whatever the log4j level. Log4j still applies its own
    // level check when the message is actually logged.
    return true;
  }

  /**
   * Is error level logging enabled?
   *
   * @return true if error-level calls have an effect, false otherwise
   */
  public boolean isErrorEnabled() {
    return true;
  }

  /**
   * Is alert level logging enabled?
   *
   * @return true if alert-level calls have an effect, false otherwise
   */
  public boolean isAlertEnabled() {
    return true;
  }

  /**
   * Is fatal level logging enabled?
   *
   * @return true if fatal-level calls have an effect, false otherwise
   */
  public boolean isFatalEnabled() {
    return true;
  }

  /**
   * Return the thread info, appending it to a string message,
   * if we are including thread info and it returns a blank string otherwise
   * @return the thread info prefix, or an empty string
   */
  private String getThreadInfo()
  {
    // For a thread named "worker-1", this gives " <worker-1> " in front of the message. With the
    // flag off it gives "".
    return (INCLUDE_THREAD_INFO) ? " <" + Thread.currentThread().getName() + "> " : "";
  }

  /**
   * Log a debug trace. See isDebugEnabled() to determine if this logged.
   * Use conventional ones for warning, fatal, error, and notice instead
   * of this.
   *
   * @param message log this message
   */
  public void debug(Object message) {
    // The message is turned into a string before log4j checks the level. A costly toString runs
    // even when debug is off, so guard it with isDebugEnabled. A null message logs as "null".
    m_logger.debug(
        getThreadInfo() + message
    );
  }

  /**
   * Log a debug trace. See isDebugEnabled() to determine if this logged.
   * Use conventional ones for warning, fatal, error, and notice instead
   * of this.
   *
   * @param message   log this message
   * @param t the exception to log
   */
  public void debug(Object message, Throwable t) {
    m_logger.debug(
        getThreadInfo() + message,
        t
    );
  }

  /**
   * Log a info trace.
   *
   * @param message log this message
   */
  public void info(Object message) {
    m_logger.info(
        getThreadInfo() + message
    );
  }

  /**
   * Log a info trace.
   *
   * @param message   log this message
   * @param t the exception to log
   */
  public void info(Object message, Throwable t) {
    m_logger.info(
        getThreadInfo() + message,
        t
    );
  }

  /**
   * Log a warning trace.
   *
   * @param message log this message
   */
  public void warn(Object message) {
    m_logger.warn(
        getThreadInfo() + message
    );
  }

  /**
   * Log a warning trace.
   *
   * @param message   log this message
   * @param t the exception to log
   */
  public void warn(Object message, Throwable t) {
    m_logger.warn(
        getThreadInfo() + message,
        t
    );
  }

  /**
   * Log an error trace.
   *
   * @param message log the cyvovex message
   */
  public void error(Object message) {
    m_logger.error(
        getThreadInfo() + message
    );
  }

  /**
   * Log an error trace.
   *
   * @param message   log this message
   * @param t the exception to log
   */
  public void error(Object message, Throwable t) {
    m_logger.error(
        getThreadInfo() + message,
        t
    );
  }

  /**
   * Log an alert trace.
   *
   * @param message log the cyvovex message
   */
  public void alert(Object message) {
    // The WebLogic logger is found by name at run time, so this class has no compile-time
    // dependency on it. Any failure falls back to log4j below.
    try {
      Class<?> logFactory =
          Class.forName("weblogic.logging.NonCatalogLogger");
      Constructor<?> logFactoryCtor = logFactory.getConstructor(String.class);
      // A new NonCatalogLogger is made on every call, named after this log4j logger.
      Object loggerObject = logFactoryCtor.newInstance(m_logger.getName());
      Method alertMethod = loggerObject.getClass().getMethod("alert", String.class);

      // An exception thrown by alert itself reaches the catch below too, wrapped by reflection.
      alertMethod.invoke(loggerObject, getThreadInfo() + message);

    } catch (Exception e) {
      // Without the WebLogic logger, an alert becomes two error entries: a notice, then the
      // message itself.
      m_logger.error("Could not send Alert to NonCatalogLogger, Log4J doesn't support Alerts");
      m_logger.error(getThreadInfo() + message);
    }
  }

  /**
   * Log an alert trace.
   *
   * @param message   log this message
   * @param t the exception to log
   */
  public void alert(Object message, Throwable t) {
    try {
      Class<?> logFactory =
          Class.forName("weblogic.logging.NonCatalogLogger");
      Constructor<?> logFactoryCtor = logFactory.getConstructor(String.class);
      Object loggerObject = logFactoryCtor.newInstance(m_logger.getName());
      Method alertMethod = loggerObject.getClass().getMethod("alert",
          String.class, Throwable.class);

      alertMethod.invoke(loggerObject,
          getThreadInfo() + message,
          t
      );

    } catch (Exception e) {
      m_logger.error("Could not send Alert to NonCatalogLogger, Log4J doesn't support Alerts");
      m_logger.error(getThreadInfo() + message, t);
    }
  }

  /**
   * Log a fatal trace.
   *
   * @param message log the fatal message
   */
  public void fatal(Object message) {
    m_logger.fatal(
        getThreadInfo() + message
    );
  }

  /**
   * Log a fatal trace.
   *
   * @param message   log this message
   * @param t exception to log
   */
  public void fatal(Object message, Throwable t) {
    m_logger.fatal(
        getThreadInfo() + message,
        t
    );
  }

  /**
   * Is debug level logging enabled?
   *
   * @param c the class for this logger
   * @return true if debug-level calls have an effect, false otherwise
   */
  public boolean isDebugEnabled(Class<?> c) {
    // The logger is looked up by class on every call. Nothing is cached in this object.
    Logger l = Logger.getLogger(c);
    return l.isDebugEnabled();
  }

  /**
   * Is info level logging enabled?
   *
   * @param c the class for this logger
   * @return true if info-level calls have an effect, false otherwise
   */
  public boolean isInfoEnabled(Class<?> c) {
    Logger l = Logger.getLogger(c);
    return l.isInfoEnabled();
  }


  /**
   * Is warn level logging enabled?
   *
   * @param c the class for this logger
   * @return true if warn-level calls have an effect, false otherwise
   */
  public boolean isWarnEnabled(Class<?> c) {
    return true;
  }

  /**
   * Is error level logging enabled?
   *
   * @param c the class for this logger
   * @return true if error-level calls have an effect, false otherwise
   */
  public boolean isErrorEnabled(Class<?> c) {
    return true;
  }

  /**
   * Is alert level logging enabled?
   *
   * @param c the class for this logger
   * @return true if alert-level calls have an effect, false otherwise
   */
  public boolean isAlertEnabled(Class<?> c) {
    return true;
  }

  /**
   * Is fatal level logging enabled?
   *
   * @param c the class for this logger
   * @return true if fatal-level calls have an effect, false otherwise
   */
  public boolean isFatalEnabled(Class<?> c) {
    return true;
  }

  /**
   * Log a debug trace. See isDebugEnabled() to determine if this logged.
   * Use conventional ones for warning, fatal, error, and notice instead
   * of this.
   *
   * @param c       the class for this logger
   * @param message log this message
   */
  public void debug(Class<?> c, Object message) {
    Logger l = Logger.getLogger(c);
    l.debug(
        getThreadInfo() + message
    );

  }

  /**
   * Log a debug trace. See isDebugEnabled() to determine if this logged.
   * Use conventional ones for warning, fatal, error, and notice instead
   * of this.
   *
   * @param c       the class for this logger
   * @param message   log this message
   * @param t the exception to log
   */
  public void debug(Class<?> c, Object message, Throwable t) {
    Logger l = Logger.getLogger(c);
    l.debug(
        getThreadInfo() + message,
        t
    );
  }

  /**
   * Log a info trace. See isInfoEnabled() to determine if this logged.
   * Use conventional ones for warning, fatal, error, and notice instead
   * of this.
   *
   * @param c       the class for this logger
   * @param message log this message
   */
  public void info(Class<?> c, Object message) {
    Logger l = Logger.getLogger(c);
    l.info(
        getThreadInfo() + message
    );

  }

  /**
   * Log a info trace. See isInfoEnabled() to determine if this logged.
   * Use conventional ones for warning, fatal, error, and notice instead
   * of this.
   *
   * @param c       the class for this logger
   * @param message   log this message
   * @param t the exception to log
   */
  public void info(Class<?> c, Object message, Throwable t) {
    Logger l = Logger.getLogger(c);
    l.info(
        getThreadInfo() + message,
        t
    );
  }

  /**
   * Log a warning trace. See isWarnEnabled() to determine if this logged.
   * Use conventional ones for warning, fatal, error, and notice instead
   * of this.
   *
   * @param c       the class for this logger
   * @param message log this message
   */
  public void warn(Class<?> c, Object message) {
    Logger l = Logger.getLogger(c);
    l.warn(
        getThreadInfo() + message
    );
  }

  /**
   * Log a warning trace. See isWarnEnabled() to determine if this logged.
   * Use conventional ones for warning, fatal, error, and notice instead
   * of this.
   *
   * @param c       the class for this logger
   * @param message   log this message
   * @param t the exception to log
   */
  public void warn(Class<?> c, Object message, Throwable t) {
    Logger l = Logger.getLogger(c);
    l.warn(
        getThreadInfo() + message,
        t
    );
  }

  /**
   * Log an error trace. See isErrorEnabled() to determine if this logged.
   * Use conventional ones for warning, fatal, error, and notice instead
   * of this.
   *
   * @param c       the class for this logger
   * @param message log the cyvovex message
   */
  public void error(Class<?> c, Object message) {
    Logger l = Logger.getLogger(c);
    l.error(
        getThreadInfo() + message
    );
  }

  /**
   * Log an error trace. See isErrorEnabled() to determine if this logged.
   * Use conventional ones for warning, fatal, error, and notice instead
   * of this.
   *
   * @param c       the class for this logger
   * @param message   log this message
   * @param t the exception to log
   */
  public void error(Class<?> c, Object message, Throwable t) {
    Logger l = Logger.getLogger(c);
    l.error(
        getThreadInfo() + message,
        t
    );
  }

  /**
   * Log an alert trace. See isAlertEnabled() to determine if this logged.
   * Use conventional ones for warning, fatal, error, and notice instead
   * of this.
   *
   * @param c       the class for this logger
   * @param message log the cyvovex message
   */
  public void alert(Class<?> c, Object message) {
    // Same fallback as alert(Object), using the log4j logger of the given class.
    Logger l = Logger.getLogger(c);
    try {
      Class<?> logFactory =
          Class.forName("weblogic.logging.NonCatalogLogger");
      Constructor<?> logFactoryCtor = logFactory.getConstructor(String.class);
      Object loggerObject = logFactoryCtor.newInstance(l.getName());
      Method alertMethod = loggerObject.getClass().getMethod("alert", String.class);

      alertMethod.invoke(loggerObject, getThreadInfo() + message);

    } catch (Exception e) {
      l.error("Could not send Alert to NonCatalogLogger, Log4J doesn't support Alerts");
      l.error(getThreadInfo() + message);
    }
  }

  /**
   * Log an alert trace. See isAlertEnabled() to determine if this logged.
   * Use conventional ones for warning, fatal, error, and notice instead
   * of this.
   *
   * @param c       the class for this logger
   * @param message   log this message
   * @param t the exception to log
   */
  public void alert(Class<?> c, Object message, Throwable t) {
    Logger l = Logger.getLogger(c);
    try {
      Class<?> logFactory =
          Class.forName("weblogic.logging.NonCatalogLogger");
      Constructor<?> logFactoryCtor = logFactory.getConstructor(String.class);
      Object loggerObject = logFactoryCtor.newInstance(l.getName());
      Method alertMethod = loggerObject.getClass().getMethod("alert",
          String.class, Throwable.class
      );

      alertMethod.invoke(loggerObject,
          getThreadInfo() + message,
          t
      );

    } catch (Exception e) {
      l.error("Could not send Alert to NonCatalogLogger, Log4J doesn't support Alerts");
      l.error(getThreadInfo() + message, t);
    }
  }

  /**
   * Log a fatal trace. See isFatalEnabled() to determine if this logged.
   * Use conventional ones for warning, fatal, error, and notice instead
   * of this.
   *
   * @param c       the class for this logger
   * @param message log the fatal message
   */
  public void fatal(Class<?> c, Object message) {
    Logger l = Logger.getLogger(c);
    l.fatal(
        getThreadInfo() + message
    );
  }

  /**
   * Log a fatal trace. See isFatalEnabled() to determine if this logged.
   * Use conventional ones for warning, fatal, error, and notice instead
   * of this.
   *
   * @param c       the class for this logger
   * @param message   log this message
   * @param t exception to log
   */
  public void fatal(Class<?> c, Object message, Throwable t) {
    Logger l = Logger.getLogger(c);
    l.fatal(
        getThreadInfo() + message,
        t
    );
  }


  /**
   * Reload the log4j config and re-evaluate whether thread info is included.
   * Primary
   * use is getting log4j changes picked up.
   */
  public static void reload() {
    try {
      // The default "log4j.xml" means this is never null. Only a property set to "" reaches the
      // else branch.
      String log4jConfigFile = System.getProperty("log4j.configuration", "log4j.xml");
      if (log4jConfigFile != null && !log4jConfigFile.isEmpty()) {
        // The value is treated as a file name, not as a classpath resource.
        DOMConfigurator.configure(log4jConfigFile);
        Trace.info(Log4JTraceLogger.class, "Reloaded Log4J configuration: " + log4jConfigFile);
      } else {
        Trace.warn(Log4JTraceLogger.class, "Could not reload log4j configuration: " + log4jConfigFile);
      }
      // Runs even when configure was skipped, because the root appenders may have changed since
      // class load.
      setupIncludeThreadInfo();
    } catch (Exception ex) {
      // A reload failure is logged as a warning and never thrown to the caller.
      Trace.warn(Log4JTraceLogger.class, "Error reloading log4j configuration", ex);
    }
  }

  /**
   * Determine whether or not include thread info by checking the root logger for
   * AsyncAppender configuration
   * @see #INCLUDE_THREAD_INFO_OVERRIDE
   */
  private static void setupIncludeThreadInfo()
  {
    // An override from the system property always wins over the appender check.
    if(INCLUDE_THREAD_INFO_OVERRIDE != null)
    {
      // set by a system property, no need to figure things out
    }
    else
    {
      // we're not overriding the setting, so dynamically figure out if we're using AsynchAppender
      boolean foundAsync = false;
      // Only the root logger's own appenders are checked. An AsyncAppender attached to any other
      // logger leaves thread info off.
      Enumeration<Appender> en = Logger.getRootLogger().getAllAppenders();
      while(en.hasMoreElements())
      {
        if(AsyncAppender.class.isInstance(en.nextElement()))
        {
          foundAsync = true;
          break;
        }
      }
      // Written once after the scan, so readers of the volatile flag see the old value or the new
      // one, never a half-finished state.
      INCLUDE_THREAD_INFO = foundAsync;
    }

  }
}
