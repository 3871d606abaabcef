package com.cyvovex.oss.server.scontainer.tx;

import com.cyvovex.oss.server.scontainer.tx.spi.TxFactorySPI;
import com.cyvovex.oss.server.scontainer.tx.spi.TxSPI;
import com.cyvovex.oss.shared.singleton.SingletonSupport;

/**
 * Provides access to the configurable transaction factory implementation.
 */
public class TxFactory {
    
    /** Key to obtain the configuration value for this singleton.*/
    public static final String CONFIG_KEY = "singleton-support.tx-factory";
    
    /** The singleton for this class */
    private static final SingletonSupport<TxFactorySPI> SINGLETON;
    
    /**
     * Returns the transaction factory implementation.
     */
    public static final TxFactorySPI getImpl() {
        // Looked up on every call, so a setImpl call affects every later transaction request made
        // through Tx or ThrowingTx.
        return SINGLETON.get();
    }
    
    /**
     * Sets the transaction factory implementation explicitly.
     */
    public static final void setImpl(TxFactorySPI impl) {
        // Replaces the implementation returned by getImpl for all later callers.
        SINGLETON.set(impl);
    }
    
    static {
        // The default implementation is named as text, so this package has no compile-time
        // dependency on the persistence package. CONFIG_KEY names the configuration value, and
        // TxFactory's class loader is passed for loading. Class initialisation finishes before any
        // static method runs, so SINGLETON is set before first use.
        SINGLETON = SingletonSupport.withConfigurableClass(CONFIG_KEY, "com.cyvovex.oss.server.scontainer.persistence.tx.PersistenceManagerTxFactory", TxFactory.class.getClassLoader());
    }
    
    /**
     * No instances; all access goes through the static methods.
     */
    private TxFactory() {
        // Private constructor because static methods are expected for singleton
    }
    
    /**
     * Gets the throwing {@link TxSPI} transaction API where the given checked exception types may be thrown.
     * 
     * @param exceptionTypeT Represents one of the three possible checked exceptions that can be thrown in the
     *            operation-to-be-performed
     * @param exceptionTypeX Represents one of the three possible checked exceptions that can be thrown in the
     *            operation-to-be-performed
     * @param exceptionTypeY Represents one of the three possible checked exceptions that can be thrown in the
     *            operation-to-be-performed
     * @param <T> Represents one of the three possible checked exceptions that can be thrown in the
     *            operation-to-be-performed
     * @param <X> Represents one of the three possible checked exceptions that can be thrown in the
     *            operation-to-be-performed
     * @param <Y> Represents one of the three possible checked exceptions that can be thrown in the
     *            operation-to-be-performed
     * @return a transactional SPI allowing throwing transactional operations.
     */
    public static <T extends Exception, X extends Exception, Y extends Exception> TxSPI<T, X, Y> getThrowing(
            final Class<T> exceptionTypeT, final Class<X> exceptionTypeX, final Class<Y> exceptionTypeY) {
        return getImpl().get(exceptionTypeT, exceptionTypeX, exceptionTypeY);
    }
    
    /**
     * Gets the {@link TxSPI} transaction API where only {@link RuntimeException} types may be thrown.
     *
     * @return a transactional SPI without checked exceptions.
     */
    public static TxSPI<RuntimeException, RuntimeException, RuntimeException> get() {
        // All three slots are RuntimeException, so operations run through this SPI declare no
        // checked exceptions.
        return getImpl().get(RuntimeException.class, RuntimeException.class, RuntimeException.class);
    }
}
