package com.cyvovex.oss.shared.util;

import com.cyvovex.oss.shared.framework.CommonsTraceLogger;
import com.cyvovex.oss.shared.framework.Log4JTraceLogger;
import com.cyvovex.oss.shared.framework.TraceLogger;

import java.util.function.Supplier;

/**
 * Determines which logging subsystem to use based on environment detection.
 * When run in the context of a container (JBoss, WebLogic) a Log4JTraceLogger
 * is used, otherwise a CommonsTraceLogger.
 */
public class Trace implements ITrace {
  // begin static class attributes and methods
  
  /**
   * The sysLogger is the underlying real logger implementation. Outside a container
   * it defaults to a CommonsTraceLogger -- which uses Apache Commons Logging.
   * If an application would like to use a different logging utility, it can 
   * simply create its own implementation that implements com.cyvovex.oss.shared.framework.TraceLogger,
   * and call the static method Trace.initLogger with an instance of the custom
   * TraceLogger that will handle all logging output.
   */
  private static TraceLogger sysLogger;
  
  static {
    // Either container property selects Log4J; a plain JVM with neither set uses Commons Logging.
    // This runs once, when the class is first loaded.
    if (System.getProperty("jboss.home.dir") != null || System.getProperty("weblogic.Name") != null) {
      sysLogger = new Log4JTraceLogger();
    } else {
      sysLogger = new CommonsTraceLogger();
    }
  }

  /**
  * Replaces the underlying logger used by all Trace methods.
  * For example, to use Log4J instead of Apache Commons Logging:
  *
  * Trace.initLogger(new Log4JTraceLogger());
  *
  * @param traceLogger the trace logger to use for all logging output
  */
  public static void initLogger(TraceLogger traceLogger) {
    // Only Trace instances created after this call pick up the new logger, because each instance
    // caches its logger in the constructor. Static methods look the logger up on every call, so
    // they switch at once. Passing null makes new instances print info and above to stdout and
    // drop debug, while static methods do nothing.
    sysLogger = traceLogger;
  }
  
  /**
   * Fallback for instances that have no logger. The tag marks these lines apart from real logger
   * output.
   */
  private static void log2stdout(String msg) {
    System.out.println("[STDOUT]" + " " + msg);
  }
  
  /**
   * The stack trace of t goes to stdout after the message, not to stderr.
   */
  private static void log2stdout(String msg, Throwable t) {
    System.out.println("[STDOUT]" + " " + msg + ", traceback:\n");
    t.printStackTrace(System.out);
  }
  
  // End static class attributes and methods
  
  // begin per instance class attributes
  
  /**
   * While we could look up the logger using the system logger's getLog method 
   * every time a trace is needed, the cached classLogger 
   * reduces overhead by only needing to make this call once.
   */
  private Class<?> classToLog = null;
  private String subsystemName = null;
  private boolean subsystemSpecified = false;
  private TraceLogger classLogger = null;
  
  // End per instance class attributes
  
  // begin constructors for Trace
  
  public Trace(Object obj) {
    // Logs under the runtime class of obj, so a subclass instance gets the subclass's logger. obj
    // must not be null.
    this(obj.getClass());
  }
  
  /**
   * The logger is resolved here when a system logger exists; otherwise getClassLogger retries on
   * each call.
   */
  public Trace(Class<?> cl) {
    this.classToLog = cl;
    this.subsystemName = null;
    this.subsystemSpecified = false;
    if (sysLogger != null) {
      this.classLogger = sysLogger.getLog(this.classToLog);
    }
  }

  /**
   * This constructor is useful in situations where you wish to have
   * logging go to a separate logging context, not one tied to a specific
   * class.
   * @param subsystemName Subsystem name to use in the trace
   */
  public Trace(String subsystemName) {
    // classToLog stays null, so getClassLogger only ever looks this logger up by subsystem name.
    this.classToLog = null;
    this.subsystemName = subsystemName;
    this.subsystemSpecified = true;
    if (sysLogger != null) {
      this.classLogger = sysLogger.getLog(this.subsystemName);
    }
  }
  
  // End constructors for Trace
  
  // begin instance methods
  
  private TraceLogger getClassLogger() {
    // This fills classLogger if the constructor ran while sysLogger was null and one has been set
    // since. Once cached, the logger is never replaced, even if initLogger changes sysLogger
    // later.
    if (subsystemSpecified == false && this.classLogger == null && classToLog != null && sysLogger != null) {
      this.classLogger = sysLogger.getLog(classToLog);
    } else if (subsystemSpecified == true && this.classLogger == null && subsystemName != null && sysLogger != null) {
      this.classLogger = sysLogger.getLog(subsystemName);
    }
    return this.classLogger;
  }
  
  @Override
  public boolean isDebugEnabled() {
    // With no logger, every level reports as disabled.
    if (getClassLogger() == null) {
      return false;
    } else {
      return this.classLogger.isDebugEnabled();
    }
  }
  
  @Override
  public boolean isInfoEnabled() {
    if (getClassLogger() == null) {
      return false;
    } else {
      return this.classLogger.isInfoEnabled();
    }
  }
  
  @Override
  public boolean isWarnEnabled() {
    if (getClassLogger() == null) {
      return false;
    } else {
      return this.classLogger.isWarnEnabled();
    }
  }
  
  @Override
  public boolean isErrorEnabled() {
    if (getClassLogger() == null) {
      return false;
    } else {
      return this.classLogger.isErrorEnabled();
    }
  }
  
  @Override
  public boolean isAlertEnabled() {
    if (getClassLogger() == null) {
      return false;
    } else {
      return this.classLogger.isAlertEnabled();
    }
  }
  
  @Override
  public boolean isFatalEnabled() {
    if (getClassLogger() == null) {
      return false;
    } else {
      return this.classLogger.isFatalEnabled();
    }
  }
  
  @Override
  public void debug(Object msg) {
    // Unlike the other levels, debug output is dropped when there is no logger instead of going to
    // stdout.
    if (getClassLogger() == null) {
      return;
    } else {
      this.classLogger.debug(msg);
    }
  }
  
  @Override
  public void debug(Object msg, Throwable t) {
    if (getClassLogger() == null) {
      return;
    } else {
      this.classLogger.debug(msg, t);
    }
  }
  
  @Override
  public void debug(Supplier<Object> msgSupplier) {
	  // The supplier is only called when debug is enabled, so building the message is skipped
	  // otherwise.
	  if (isDebugEnabled()) {
		  debug(msgSupplier.get());
	  }
  }
  
  @Override
  public void info(Object msg) {
    if (getClassLogger() == null) {
      log2stdout("INFO: " + msg + "");
      return;
    } else {
      this.classLogger.info(msg);
    }
  }
  
  @Override
  public void info(Object msg, Throwable t) {
    if (getClassLogger() == null) {
      // Without a logger only the message goes to stdout; t is not printed on this path.
      log2stdout("INFO: " + msg);
      return;
    } else {
      this.classLogger.info(msg, t);
    }
  }
  
  @Override
  public void warn(Object msg) {
    if (getClassLogger() == null) {
      log2stdout("WARN: " + msg);
      return;
    } else {
      this.classLogger.warn(msg);
    }
  }
  
  @Override
  public void warn(Object msg, Throwable t) {
    if (getClassLogger() == null) {
      // The fallback prints the message followed by the stack trace of t.
      log2stdout("WARN: " + msg, t);
      return;
    } else {
      this.classLogger.warn(msg, t);
    }
  }
  
  @Override
  public void error(Object msg) {
    if (getClassLogger() == null) {
      log2stdout("ERROR: " + msg);
      return;
    } else {
      this.classLogger.error(msg);
    }
  }
  
  @Override
  public void error(Object msg, Throwable t) {
    if (getClassLogger() == null) {
      log2stdout("ERROR: " + msg, t);
      return;
    } else {
      this.classLogger.error(msg, t);
    }
  }
  
  @Override
  public void alert(Object msg) {
    if (getClassLogger() == null) {
      log2stdout("ALERT: " + msg);
      return;
    } else {
      this.classLogger.alert(msg);
    }
  }
  
  @Override
  public void alert(Object msg, Throwable t) {
    if (getClassLogger() == null) {
      log2stdout("ALERT: " + msg, t);
      return;
    } else {
      this.classLogger.alert(msg, t);
    }
  }
  
  @Override
  public void fatal(Object msg) {
    if (getClassLogger() == null) {
      log2stdout("FATAL: " + msg);
      return;
    } else {
      this.classLogger.fatal(msg);
    }
  }
  
  @Override
  public void fatal(Object msg, Throwable t) {
    if (getClassLogger() == null) {
      log2stdout("FATAL: " + msg, t);
      return;
    } else {
      this.classLogger.fatal(msg, t);
    }
  }
  
  // End instance methods
  
  // begin static methods
  
  public static boolean isDebugEnabled(Class<?> cl) {
    // Static variants look up the logger on every call and return quietly when sysLogger is null;
    // they never write to stdout.
    if (sysLogger == null) {
      return false;
    } else {
      return sysLogger.getLog(cl).isDebugEnabled();
    }
  }
  
  public static boolean isDebugEnabled(String subsystemName) {
    if (sysLogger == null) {
      return false;
    } else {
      return sysLogger.getLog(subsystemName).isDebugEnabled();
    }
  }

  public static boolean isInfoEnabled(Class<?> cl) {
    if (sysLogger == null) {
      return false;
    } else {
      return sysLogger.getLog(cl).isInfoEnabled();
    }
  }
  
  public static boolean isInfoEnabled(String subsystemName) {
    if (sysLogger == null) {
      return false;
    } else {
      return sysLogger.getLog(subsystemName).isInfoEnabled();
    }
  }

  public static boolean isWarnEnabled(Class<?> cl) {
    if (sysLogger == null) {
      return false;
    } else {
      return sysLogger.getLog(cl).isWarnEnabled();
    }
  }
  
  public static boolean isWarnEnabled(String subsystemName) {
    if (sysLogger == null) {
      return false;
    } else {
      return sysLogger.getLog(subsystemName).isWarnEnabled();
    }
  }

  public static boolean isErrorEnabled(Class<?> cl) {
    if (sysLogger == null) {
      return false;
    } else {
      return sysLogger.getLog(cl).isErrorEnabled();
    }
  }
  
  public static boolean isErrorEnabled(String subsystemName) {
    if (sysLogger == null) {
      return false;
    } else {
      return sysLogger.getLog(subsystemName).isErrorEnabled();
    }
  }

  public static void debug(Class<?> cl, Object msg) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(cl).debug(msg);
    }
  }
  
  public static void debug(Class<?> cl, Supplier<Object> msgSupplier) {
	  // msgSupplier is only called when debug is enabled for cl.
	  if (isDebugEnabled(cl)) {
		  debug(cl, msgSupplier.get());
	  }
  }

  public static void debugSubsystem(String subsystemName, Object msg) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(subsystemName).debug(msg);
    }
  }

  public static void debug(Class<?> cl, Object msg, Throwable t) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(cl).debug(msg, t);
    }
  }
  
  public static void debugSubsystem(String subsystemName, Object msg, Throwable t) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(subsystemName).debug(msg, t);
    }
  }
  
  public static void info(Class<?> cl, Object msg) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(cl).info(msg);
    }
  }
  
  public static void infoSubsystem(String subsystemName, Object msg) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(subsystemName).info(msg);
    }
  }

  public static void info(Class<?> cl, Object msg, Throwable t) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(cl).info(msg, t);
    }
  }

  public static void infoSubsystem(String subsystemName, Object msg, Throwable t) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(subsystemName).info(msg, t);
    }
  }

  public static void warn(Class<?> cl, Object msg) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(cl).warn(msg);
    }
  }
  
  public static void warnSubsystem(String subsystemName, Object msg) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(subsystemName).warn(msg);
    }
  }

  public static void warn(Class<?> cl, Object msg, Throwable t) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(cl).warn(msg, t);
    }
  }

  public static void warnSubsystem(String subsystemName, Object msg, Throwable t) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(subsystemName).warn(msg, t);
    }
  }
  
  public static void error(Class<?> cl, Object msg) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(cl).error(msg);
    }
  }
  
  public static void errorSubsystem(String subsystemName, Object msg) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(subsystemName).error(msg);
    }
  }

  public static void error(Class<?> cl, Object msg, Throwable t) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(cl).error(msg, t);
    }
  }

  public static void errorSubsystem(String subsystemName, Object msg, Throwable t) {
    if (sysLogger == null) {
      return;
    } else {
      sysLogger.getLog(subsystemName).error(msg, t);
    }
  }
  
  @Override
  public TraceTime time(String msg) {
      // The returned TraceTime logs its start at info right away and its completion on close, so
      // it fits a try-with-resources block.
      return new TraceTime.TraceTimeInstance(this, msg);
  }
  
  public static TraceTime time(Class<?> cl, String msg) {
      // Same as the instance form, but it logs through the static info method for cl.
      return new TraceTime.TraceTimeStatic(cl, msg);
  }
  // end static methods
  
}
