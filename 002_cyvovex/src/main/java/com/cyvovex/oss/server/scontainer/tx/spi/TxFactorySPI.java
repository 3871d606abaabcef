/*
 * Returns a TxSPI whose wrapped work may throw the three given exception classes.
 */
package com.cyvovex.oss.server.scontainer.tx.spi;

public interface TxFactorySPI {
    <T1 extends Exception, T2 extends Exception, T3 extends Exception>TxSPI<T1, T2, T3> get(Class<T1> exception1, Class<T2> exception2, Class<T3> exception3);
}
