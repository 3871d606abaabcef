package com.cyvovex.oss.agent.request;

import EDU.oswego.cs.dl.util.concurrent.Mutex;

import java.io.Serializable;

/**
 * A non-reentrant mutex for request locking that can report whether it is held. It is
 * Serializable because its owners are; a deserialized mutex is always free.
 */
public class RequestLockMutex extends Mutex implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Whether some thread holds the mutex. Reads the state under the same monitor that acquire and
     * release use.
     */
    public synchronized boolean isLocked() {
        return inuse_;
    }
}
