package com.cyvovex.oss.server.scontainer.tx;

import java.util.Arrays;

/**
 * The TX status enumeration, mirroring the JTA status codes.
 */
public enum TxStatus {

    /**
     * Codes 0 to 9 match the JTA Status constants. Only ACTIVE and MARKED_ROLLBACK count as
     * active.
     */
    ACTIVE(0, true), 
    MARKED_ROLLBACK(1, true), 
    PREPARED(2),  
    COMMITTED(3), 
    ROLLEDBACK(4), 
    UNKNOWN(5), 
    NO_TRANSACTION(6), 
    PREPARING(7), 
    COMMITTING(8), 
    ROLLING_BACK(9);

    private final int jtaStatus;
    private final boolean active;

    private TxStatus(final int jtaInt) {
        this(jtaInt, false);
    }

    private TxStatus(final int jtaInt, final boolean active) {
        this.jtaStatus = jtaInt;
        this.active = active;
    }

    public int getJtaStatus() {
        return jtaStatus;
    }

    /**
     * Find out if the status represents an active transaction.
     *
     * @return true if this status represents an active transaction, otherwise false.
     */
    public boolean isActive() {
        return active;
    }

    public static TxStatus forJtaStatus(final int jtaStatus) {
        // Linear scan over the ten values. A code outside 0 to 9 returns null rather than
        // throwing.
        return Arrays.stream(values()).filter(x -> x.getJtaStatus() == jtaStatus).findFirst().orElse(null);
    }
}
