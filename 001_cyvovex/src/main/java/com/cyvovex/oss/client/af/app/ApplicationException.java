package com.cyvovex.oss.client.af.app;

import com.cyvovex.oss.shared.exception.CyvovexException;
import java.util.Locale;

/**
 * A checked exception raised by the framework.
 * It might propagate an original Throwable including application checked exceptions.
 * Whenever possible, a Reason is provided, thus allowing handling a programmatic resolution.
 */
public class ApplicationException extends CyvovexException {

  private static final long serialVersionUID = -1L;

  /**
   * Each constant's name becomes its i18n key through composePropKeyFromReason, e.g. NS_NOT_FOUND
   * gives "af.ns_not_found". Renaming a constant changes its key.
   */
  public enum Reason {
    //UM errors
    NS_NOT_FOUND,
    NS_INITIAL_CONTEXT,
    NS_PUBLISH,
    NS_BUILDER,
    INITIALIZE_FRMK,

    //Application errors
    APPLICATION_MGR_START,
    APPLICATION_MGR_STOP,
    APPLICATION_MGR_INIT,
    APPLICATION_AFTER_START_EJB,
    APPLICATION_BEFORE_STOP_EJB,
    APPLICATION_MGR_REALIZE,
    APPLICATION_CFG_PARSE,
    APPLICATION_OBJECT_CREATION,
    APPLICATION_OBJECT_INJECT,
    APPLICATION_CONTEXT_NOT_SET,
    APPLICATION_CALLABLE_CONTEXT_NOT_SET,

    //Model errors
    MODEL_OBJECT_CREATION,
    MODEL_CONTAINMENT_ORPHAN,
    OBJECT_VALIDATION,

    //Requests Errors
    REQUEST_CREATION,
    REQUEST_UNKNOWN,
    REQUEST_EXECUTION,
    REQUEST_RUNTIME_ERROR,
    REQUEST_ERROR,
    REQUEST_INVALID,
    REQUEST_FAILED,
    REQUEST_ENVIRONMENT_NOT_RUNNING,
    REQUEST_APPLICATION_NOT_STARTED,

    //Agent errors
    MESSAGE_SENDER,

    //Proxy error
    PROXY_FACTORY_ERROR,

    //Generic error
    OBJECT_NOT_FOUND,
    OTHER
  }

  /**
   * Typed as Enum<?> so reasons from other enums are accepted too. Being transient, it is not
   * serialized, so getReason returns null on a deserialized copy.
   */
  private transient Enum<?> reason;

  /**
   * Constructs a new ApplicationException with the specified detail message,
   * and default Reason {@link Reason#OTHER}.
   *
   * @param message the detail message.
   */
  public ApplicationException(String message) {
    // Delegates to the message-and-reason constructor with no message arguments.
    this(message, Reason.OTHER);
  }

  /**
   * Constructs a new ApplicationException with the specified original
   * Throwable, and default Reason {@link Reason#OTHER}.
   *
   * @param cause the original Throwable.
   */
  public ApplicationException(Throwable cause) {
    // Resolves to the Throwable-and-Enum constructor.
    this(cause, Reason.OTHER);
  }

  /**
   * Constructs a new ApplicationException with the specified detail message and cause,
   * and default Reason {@link Reason#OTHER}.
   *
   * @param message the detail message.
   * @param cause   the original Throwable.
   */
  public ApplicationException(String message, Throwable cause) {
    super(message, cause);
    reason = Reason.OTHER;
    // No message arguments are available in this form, so null is passed.
    initI18n(composePropKeyFromReason(reason), null );
  }

  /**
   * Constructs a new ApplicationException with the specified detail message and Reason.
   *
   * @param message the detail message.
   * @param reason  the ApplicationException {@link Reason}
   * @param args    a list of parameter values for the message arguments.
   */
  public ApplicationException(String message, Enum<?> reason, String... args) {
    super(message);
    // The reason must not be null, because its name builds the i18n key.
    this.reason = reason;
    // args fill the placeholders of the message looked up by that key.
    initI18n(composePropKeyFromReason(reason), args);
  }

  /**
   * Constructs a new ApplicationException with the specified original Throwable, and non default Reason.
   *
   * @param t      the original Throwable.
   * @param reason the ApplicationException {@link Reason}
   */
  public ApplicationException(Throwable t, Enum<?> reason) {
    super(t);
    this.reason = reason;
    initI18n(composePropKeyFromReason(reason), null);
  }

  /**
   * Constructs a new ApplicationException with the specified original Throwable, non default Reason
   * and message arguments.
   * @param t      the original Throwable.
   * @param reason the ApplicationException {@link Reason}
   * @param args    a list of parameter values for the message argument values.
   */
  public ApplicationException(Throwable t, Enum<?> reason, String... args) {
    super(t);
    this.reason = reason;
    initI18n(composePropKeyFromReason(reason), args);
  }

  public Throwable getThrowable(){
    // Gives the wrapped original when there is one, else this exception itself.
    return (getCause() != null)? getCause() : this;
  }

  /**
   * Returns the exception's Reason.
   *
   * @return The {@link Reason}.
   */
  public Enum<?> getReason() {
    return reason;
  }

  /**
   * Returns a standard dot.separator i18n key built from the exception {@link Reason}.
   * @param reason the reason the key is built from
   * @return A dot separated String without wrapping {}
   */
  protected String composePropKeyFromReason(Enum<?> reason) {
    // Any enum gets the "af." prefix, e.g. REQUEST_FAILED gives "af.request_failed".
    String propKey = reason.toString().toLowerCase(Locale.ROOT);
    return "af." + propKey;
  }

}
