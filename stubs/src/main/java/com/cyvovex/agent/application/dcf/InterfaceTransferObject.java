// Stand-in for the agent's transfer object of the state of one NE interface: its operational
// state and the record of its session's latest change.
package com.cyvovex.agent.application.dcf;

import java.io.Serializable;

public class InterfaceTransferObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String neId;

    private final String interfaceName;

    private final OperState operState;

    private final SessionStatusRecord sessionStatusRecord;

    public InterfaceTransferObject(String neId, String interfaceName, OperState operState, SessionStatusRecord sessionStatusRecord) {
        this.neId = neId;
        this.interfaceName = interfaceName;
        this.operState = operState;
        this.sessionStatusRecord = sessionStatusRecord;
    }

    public String getNeId() {
        return neId;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public OperState getOperState() {
        return operState;
    }

    /** Null when the session has no record yet. */
    public SessionStatusRecord getSessionStatusRecord() {
        return sessionStatusRecord;
    }

    /** The operational state of an interface. */
    public enum OperState {
        IDLE, ACTIVE;

        public boolean isIdle() {
            return this == IDLE;
        }
    }

    /** When the interface's session last changed. */
    public static class SessionStatusRecord implements Serializable {

        private static final long serialVersionUID = 1L;

        private final long timestamp;

        public SessionStatusRecord(long timestamp) {
            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
