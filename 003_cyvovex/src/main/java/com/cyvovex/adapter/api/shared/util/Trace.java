/*
 * Routes log messages through a pluggable TraceLogger held in one static field shared across the
 * process, which starts as a CommonsTraceLogger until initLogger swaps it. Callers either create a
 * Trace bound to a class and use the instance methods, which look up a per-class logger and cache
 * it, or call the static methods, which take the class as an argument and look its logger up on
 * every call. Every method first checks for a missing logger. Level checks then return false and
 * log calls return without doing anything, so installing null switches logging off.
 */
package com.cyvovex.adapter.api.shared.util;

import com.cyvovex.oss.shared.framework.CommonsTraceLogger;
import com.cyvovex.oss.shared.framework.TraceLogger;

public final class Trace {
  // ===========================================================================
  // Static
  // ===========================================================================

  private static TraceLogger sysLogger = new CommonsTraceLogger();

  // ===========================================================================
  // Member Declarations
  // ===========================================================================

  private Class classToLog = null;
  /**
   * Stays null until a system logger exists. Once set it is never replaced, so an initLogger call
   * made after this instance resolved its logger does not change where this instance writes.
   */
  private TraceLogger classLogger = null;

  // ===========================================================================
  // Constructors
  // ===========================================================================
  public Trace(Object o) {
    // Uses the runtime class, so new Trace(this) inside a subclass logs under the subclass. A null
    // argument fails here with a NullPointerException before the other constructor runs.
    this(o.getClass());
  }

  public Trace(Class c) {
    classToLog = c;
    // If no system logger is installed yet, classLogger is left null and getClassLogger retries on
    // each later call.
    if (sysLogger != null)
      classLogger = sysLogger.getLog(classToLog);
  }

  // ===========================================================================
  // Methods
  // ===========================================================================

  public static void initLogger(TraceLogger systemLogger) {
    // Affects every static call from now on and any instance whose logger is still unresolved.
    // Instances that already cached a logger keep using it.
    sysLogger = systemLogger;
  }

  private TraceLogger getClassLogger() {
    // Looks up the logger only while nothing is cached, a class is known and a system logger is
    // installed. Otherwise it returns whatever is cached, which may be null.
    if ((classLogger == null) && (classToLog != null) && (sysLogger != null))
      classLogger = sysLogger.getLog(classToLog);

    return classLogger;
  }

  public boolean isDebugEnabled() {
    if (getClassLogger() == null)
      return false;
    // The field is read directly because a non-null result from getClassLogger means the field
    // already holds that value.
    return classLogger.isDebugEnabled();
  }

  public boolean isInfoEnabled() {
    if (getClassLogger() == null)
      return false;
    return classLogger.isInfoEnabled();
  }

  public boolean isWarnEnabled() {
    if (getClassLogger() == null)
      return false;
    return classLogger.isWarnEnabled();
  }

  public boolean isErrorEnabled() {
    if (getClassLogger() == null)
      return false;
    return classLogger.isErrorEnabled();
  }

  public boolean isAlertEnabled() {
    if (getClassLogger() == null)
      return false;
    return classLogger.isAlertEnabled();
  }

  public boolean isFatalEnabled() {
    if (getClassLogger() == null)
      return false;
    return classLogger.isFatalEnabled();
  }

  public void debug(Object message) {
    // When no logger is available the message is dropped, not queued. The same guard opens each
    // logging method below.
    if (getClassLogger() == null)
      return;
    classLogger.debug(message);
  }

  public void debug(Object message, Throwable t) {
    if (getClassLogger() == null)
      return;
    classLogger.debug(message, t);
  }

  public void info(Object message) {
    if (getClassLogger() == null)
      return;

    classLogger.info(message);
  }

  public void info(Object message, Throwable t) {
    if (getClassLogger() == null)
      return;

    classLogger.info(message, t);
  }

  public void warn(Object message) {
    if (getClassLogger() == null)
      return;
    classLogger.warn(message);
  }

  public void warn(Object message, Throwable t) {
    if (getClassLogger() == null)
      return;
    classLogger.warn(message, t);
  }

  public void error(Object message) {
    if (getClassLogger() == null)
      return;
    classLogger.error(message);
  }

  public void error(Object message, Throwable t) {
    if (getClassLogger() == null)
      return;
    classLogger.error(message, t);
  }

  public void alert(Object message) {
    if (getClassLogger() == null)
      return;
    classLogger.alert(message);
  }

  public void alert(Object message, Throwable t) {
    if (getClassLogger() == null)
      return;
    classLogger.alert(message, t);
  }

  public void fatal(Object message) {
    if (getClassLogger() == null)
      return;
    classLogger.fatal(message);
  }

  public void fatal(Object message, Throwable t) {
    if (getClassLogger() == null)
      return;
    classLogger.fatal(message, t);
  }

  /**
   * The static forms call getLog on every use and cache nothing, so they follow whatever system
   * logger is current at the moment of the call.
   */
  public static boolean isDebugEnabled(Class c) {
    if (sysLogger == null)
      return false;

    return sysLogger.getLog(c).isDebugEnabled();
  }

  public static boolean isInfoEnabled(Class c) {
    if (sysLogger == null)
      return false;

    return sysLogger.getLog(c).isInfoEnabled();
  }

  public static boolean isWarnEnabled(Class c) {
    if (sysLogger == null)
      return false;

    return sysLogger.getLog(c).isWarnEnabled();
  }

  public static boolean isErrorEnabled(Class c) {
    if (sysLogger == null)
      return false;

    return sysLogger.getLog(c).isErrorEnabled();
  }

  public static boolean isAlertEnabled(Class c) {
    if (sysLogger == null)
      return false;

    return sysLogger.getLog(c).isAlertEnabled();
  }

  public static boolean isFatalEnabled(Class c) {
    if (sysLogger == null)
      return false;

    return sysLogger.getLog(c).isFatalEnabled();
  }

  public static void debug(Class c, Object message) {
    if (sysLogger == null)
      return;

    sysLogger.getLog(c).debug(message);
  }

  public static void debug(Class c, Object message, Throwable t) {
    if (sysLogger == null)
      return;

    sysLogger.getLog(c).debug(message, t);
  }

  public static void info(Class c, Object message) {
    if (sysLogger == null)
      return;

    sysLogger.getLog(c).info(message);
  }

  public static void info(Class c, Object message, Throwable t) {
    if (sysLogger == null)
      return;

    sysLogger.getLog(c).info(message, t);
  }

  public static void warn(Class c, Object message) {
    if (sysLogger == null)
      return;

    sysLogger.getLog(c).warn(message);
  }

  public static void warn(Class c, Object message, Throwable t) {
    if (sysLogger == null)
      return;

    sysLogger.getLog(c).warn(message, t);
  }

  public static void error(Class c, Object message) {
    if (sysLogger == null)
      return;

    sysLogger.getLog(c).error(message);
  }

  public static void error(Class c, Object message, Throwable t) {
    if (sysLogger == null)
      return;

    sysLogger.getLog(c).error(message, t);
  }

  public static void alert(Class c, Object message) {
    if (sysLogger == null)
      return;

    sysLogger.getLog(c).alert(message);
  }

  public static void alert(Class c, Object message, Throwable t) {
    if (sysLogger == null)
      return;

    sysLogger.getLog(c).alert(message, t);
  }

  public static void fatal(Class c, Object message) {
    if (sysLogger == null)
      return;

    sysLogger.getLog(c).fatal(message);
  }

  /**
   * The message and throwable are passed as they are to the two-argument fatal of the logger for
   * class c, matching the instance method fatal(message, t).
   */
  public static void fatal(Class c, Object message, Throwable t) {
    if (sysLogger == null)
      return;

    sysLogger.getLog(c).fatal(message, t);
  }
}
