package com.cyvovex.oss.shared.util;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A formatting trace decorator. Allows any message to be formatted prior to being
 * logged. The provided formatter should be lightweight when used with the standard interface
 * since the strings will be evaluated even if a message will not be logged while
 * <pre>
 * {@link #debug(Supplier)}
 * </pre>
 * will only format the log-message if the result will be logged.
 * The latter form of logging must be used with caution if parameters within the message
 * should be formatted.
 */
public class FormattingTrace implements ITrace {

    /**
     * Creation method for {@link FormattingTrace}
     * @param clazz  - Class which will be used to create the trace for delegation
     * @param formatter - Mapping function used to format messages.
     * @return FormattingTrace instance
     * @see FormattingTrace
     */
    public static final FormattingTrace create ( Class<?> clazz, Function<String,String> formatter ) {
        // Delegates to a new Trace for clazz.
        return new FormattingTrace(new Trace(clazz), formatter);
    }

    private final ITrace delegate;
    private final Function<String,String> formatter;

    /**
     * protected constructor used by the static creation method.
     * @param delegate - the delegate trace for logging.
     * @param formatter - Mapping function to format messages.
     */
    protected FormattingTrace(ITrace delegate, Function<String,String> formatter) {
        this.delegate = delegate;
        this.formatter = formatter;
    }

    /**
     * Level checks pass straight through. Formatting never affects whether a message is logged.
     */
    @Override
    public boolean isDebugEnabled() {
        return delegate.isDebugEnabled();
    }

    @Override
    public boolean isInfoEnabled() {
        return delegate.isInfoEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
        return delegate.isWarnEnabled();
    }

    @Override
    public boolean isErrorEnabled() {
        return delegate.isErrorEnabled();
    }

    @Override
    public boolean isAlertEnabled() {
        return delegate.isAlertEnabled();
    }

    @Override
    public boolean isFatalEnabled() {
        return delegate.isFatalEnabled();
    }

    @Override
    public void debug(Object message) {
        // String.valueOf turns a null message into "null", so these methods never hand null to the
        // formatter.
        delegate.debug(format(String.valueOf(message)));
    }

    @Override
    public void debug(Object message, Throwable t) {
        delegate.debug(format(String.valueOf(message)), t);
    }

    @Override
    public void debug(Supplier<Object> mgsSupplier) {
        // Formatting happens inside the supplier, so the formatter runs only if the delegate
        // invokes the supplier.
        delegate.debug( () -> format(String.valueOf(mgsSupplier.get()) ));
    }

    @Override
    public void info(Object message) {
        delegate.info(format(String.valueOf(message)));
    }

    @Override
    public void info(Object message, Throwable t) {
        delegate.info(format(String.valueOf(message)), t);
    }

    @Override
    public void warn(Object message) {
        delegate.warn(format(String.valueOf(message)));
    }

    @Override
    public void warn(Object message, Throwable t) {
        delegate.warn(format(String.valueOf(message)), t);
    }

    @Override
    public void error(Object message) {
        delegate.error(format(String.valueOf(message)));
    }

    @Override
    public void error(Object message, Throwable t) {
        delegate.error(format(String.valueOf(message)), t);
    }

    @Override
    public void alert(Object message) {
        delegate.alert(format(String.valueOf(message)));
    }

    @Override
    public void alert(Object message, Throwable t) {
        delegate.alert(format(String.valueOf(message)), t);
    }

    @Override
    public void fatal(Object message) {
        delegate.fatal(format(String.valueOf(message)));
    }

    @Override
    public void fatal(Object message, Throwable t) {
        delegate.fatal(format(String.valueOf(message)), t);
    }

    @Override
    public TraceTime time(String name) {
        // The name goes to the formatter as is, so a null name reaches it as null.
        return delegate.time(format(name));
    }

    /**
     * passed to all messages
     * @param msg - the message to process
     * @return replacement string for msg.
     */
    protected String format(String msg) {
        // Every logging method and time() pass through here, so overriding this changes all of
        // them.
        return formatter.apply(msg);
    }
    
}
