package com.cyvovex.oss.client.af.app;

import com.cyvovex.oss.shared.exception.CyvovexException;

import java.util.Locale;

/**
 * Application Exception. Report issues encountered in application usage.
 */
public class ApplicationException extends CyvovexException {
    private static final long serialVersionUID = -1L;
    
    /**
     * Reason for application exception.
     */
    public enum Reason {
        
        /**
         * Each constant becomes an I18n key through composePropKeyFromReason, e.g. NS_NOT_FOUND
         * gives "af.ns_not_found". Renaming a constant changes its key.
         */
        NS_NOT_FOUND,
        NS_INITIAL_CONTEXT,
        NS_PUBLISH,
        NS_BUILDER,
        INITIALIZE_FRMK,
        APPLICATION_MGR_START,
        APPLICATION_MGR_STOP,
        APPLICATION_MGR_INIT,
        APPLICATION_AFTER_START_EJB, // Exceptions caused by processing that happens inside beans that implement the AfterStart interface
        APPLICATION_BEFORE_STOP_EJB, // Exceptions caused by processing that happens inside beans that implement the BeforeStop interface
        APPLICATION_MGR_REALIZE,
        APPLICATION_CFG_PARSE,
        APPLICATION_OBJECT_CREATION,
        APPLICATION_OBJECT_INJECT,
        APPLICATION_CONTEXT_NOT_SET,
        APPLICATION_CALLABLE_CONTEXT_NOT_SET,
        MODEL_OBJECT_CREATION,
        MODEL_CONTAINMENT_ORPHAN,
        OBJECT_VALIDATION,
        REQUEST_CREATION,
        REQUEST_UNKNOWN,
        REQUEST_EXECUTION,
        REQUEST_RUNTIME_ERROR,
        REQUEST_ERROR,
        REQUEST_INVALID,
        REQUEST_FAILED,
        REQUEST_ENVIRONMENT_NOT_RUNNING,
        REQUEST_APPLICATION_NOT_STARTED,
        MESSAGE_SENDER,
        PROXY_FACTORY_ERROR,
        OBJECT_NOT_FOUND,
        OTHER
    }
    
    /**
     * Reason for the exception; transient, so it is not serialized.
     */
    private transient Enum<?> reason;
    
    /**
     * Instantiate an {@link ApplicationException} with an
     * {@link ApplicationException.Reason#OTHER} reason.
     *
     * @param message Exception message
     */
    public ApplicationException(final String message) {
        // Delegates so that the key "af.other" is set up in one place.
        this(message, Reason.OTHER);
    }
    
    /**
     * Instantiate an {@link ApplicationException} with an
     * {@link ApplicationException.Reason#OTHER} reason.
     *
     * @param cause Cause of the exception
     */
    public ApplicationException(final Throwable cause) {
        this(cause, Reason.OTHER);
    }
    
    /**
     * Instantiate an {@link ApplicationException} with an
     * {@link ApplicationException.Reason#OTHER} reason.
     *
     * @param message Exception message
     * @param cause   Cause of the exception
     */
    public ApplicationException(final String message, final Throwable cause) {
        super(message, cause);
        // This constructor takes no reason. It is fixed to OTHER, giving the key "af.other".
        this.reason = Reason.OTHER;
        // Null passes no message arguments to the I18n text.
        initI18n(composePropKeyFromReason(this.reason), null);
    }
    
    /**
     * Instantiate an {@link ApplicationException}.
     *
     * @param message Exception message
     * @param reason  Exception reason
     * @see ApplicationException.Reason
     */
    public ApplicationException(final String message, final Enum<?> reason, final String... args) {
        super(message);
        this.reason = reason;
        // The reason must be non-null. composePropKeyFromReason dereferences it, so null makes the
        // constructor throw NullPointerException.
        initI18n(composePropKeyFromReason(reason), args);
    }
    
    /**
     * Instantiate an {@link ApplicationException}.
     *
     * @param message Exception message
     * @param cause   Cause of the exception
     * @param reason  Exception reason
     * @see ApplicationException.Reason
     */
    public ApplicationException(final String message, final Throwable cause, final Enum<?> reason, final String... args) {
        super(message, cause);
        this.reason = reason;
        initI18n(composePropKeyFromReason(reason), args);
    }
    
    
    /**
     * Instantiate an {@link ApplicationException}.
     *
     * @param cause   Cause of the exception
     * @param reason  Exception reason
     * @see ApplicationException.Reason
     */
    public ApplicationException(final Throwable cause, final Enum<?> reason) {
        super(cause);
        this.reason = reason;
        initI18n(composePropKeyFromReason(reason), null);
    }
    
    /**
     * Instantiate an {@link ApplicationException}.
     *
     * @param cause   Cause of the exception
     * @param reason  Exception reason
     * @param args    Arguments for the I18N exception message. They must
     *                be String versions. Numbers should be converted to Strings
     * @see ApplicationException.Reason
     */
    public ApplicationException(final Throwable cause, final Enum<?> reason, final String... args) {
        super(cause);
        this.reason = reason;
        initI18n(composePropKeyFromReason(reason), args);
    }
    
    /**
     * Returns the throwable.
     * If a cause is present, it will be returned.  Otherwise, returns this exception.
     *
     * @return the throwable
     * @see #getCause()
     */
    public Throwable getThrowable() {
        // Unwraps only one level. A cause's own cause is not followed.
        return (getCause() != null ? getCause() : this);
    }
    
    /**
     * Gets the reason for the exception.
     *
     * @return Reason for the exception
     */
    public Enum<?> getReason() {
        // Null after deserialization, because the field is transient.
        return reason;
    }
    
    /**
     * Compose a Properties-based I18n  key, given the reason (based on the enum
     * {@link ApplicationException.Reason}.
     *
     * @param reason The reason for the exception, as an enum; cannot be null
     * @return {@link String} representing the Properties key name: "af." followed by the lower-case reason
     */
    protected String composePropKeyFromReason(final Enum<?> reason) {
        //Construction of I18N key for exception message
        String propKey = reason.toString().toLowerCase(Locale.ROOT);
        // Uses the enum's toString(), which is its name unless that enum overrides it. Any enum
        // type is accepted, so keys from other enums also start with "af.". This is called from
        // constructors, so an override in a subclass runs before that subclass's fields are
        // initialised.
        return "af." + propKey;
    }
}
