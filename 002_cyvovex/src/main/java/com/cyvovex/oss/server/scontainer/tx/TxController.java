/*
 * Handle given to the consumer and function operations of Tx and ThrowingTx, letting them steer
 * their transaction.
 */
package com.cyvovex.oss.server.scontainer.tx;

public interface TxController {

    /**
     * Marks the transaction so it rolls back instead of committing when the operation exits.
     */
    public void setRollbackOnly();

}
