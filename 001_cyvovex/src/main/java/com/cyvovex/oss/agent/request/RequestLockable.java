package com.cyvovex.oss.agent.request;

import EDU.oswego.cs.dl.util.concurrent.Sync;

/**
 * Something that requests lock while they run (an adapter, for example): it hands out the mutex
 * they acquire and release, and tells whether that mutex is currently held.
 */
public interface RequestLockable {

    /**
     * The mutex to acquire before, and release after, a request that locks this object.
     */
    public Sync getMutex();

    /**
     * Whether the mutex is currently held. Only a snapshot: it does not acquire the mutex.
     */
    public boolean isLocked();
}
