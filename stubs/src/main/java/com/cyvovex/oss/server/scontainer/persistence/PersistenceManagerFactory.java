// Stand-in for the NMS server's factory of its persistence manager: one in-memory persistence
// manager for the process.
package com.cyvovex.oss.server.scontainer.persistence;

public final class PersistenceManagerFactory {

    private static final PersistenceManager MANAGER = new PersistenceManager();

    private PersistenceManagerFactory() {
    }

    public static PersistenceManager getPersistenceManager() {
        return MANAGER;
    }
}
