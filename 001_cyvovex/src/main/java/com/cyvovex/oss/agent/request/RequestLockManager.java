package com.cyvovex.oss.agent.request;

import com.cyvovex.oss.agent.mdata.model.Gateway;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.Adapter;
import com.cyvovex.oss.shared.type.RequestLockLevel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import EDU.oswego.cs.dl.util.concurrent.Sync;

/**
 * The agent's request locks, one per locked object, by RequestLockLevel:
 * <ul>
 * <li>Gateway Interface: the gateway, so one request at a time runs through it;</li>
 * <li>Interface: the interface group, exclusively;</li>
 * <li>Open: the interface group, shared: open requests run together, but not while a request holds
 * the group at the Interface level;</li>
 * <li>Network Element: the NE;</li>
 * <li>Request: the request name on the interface group, so requests of the same name take turns;</li>
 * <li>Adapter: the adapter's own mutex (RequestLockable).</li>
 * </ul>
 * Each acquire waits at most the given time and returns the id to release the lock with; a lock is
 * released by the thread that acquired it. Locks are reentrant for that thread, except the
 * adapter's.
 */
public final class RequestLockManager {

    private static final RequestLockManager instance = new RequestLockManager();

    private final AtomicLong nextLockId = new AtomicLong(1);
    /** Lock key ("GW:..", "IG:..", "NE:..", "RQ:..") to its lock. */
    private final Map<String, ReentrantReadWriteLock> locks = new HashMap<String, ReentrantReadWriteLock>();
    /** Lock id to what releases it: a Lock, or the adapter's Sync. */
    private final Map<Long, Object> held = new HashMap<Long, Object>();

    private RequestLockManager() {
    }

    public static RequestLockManager getInstance() {
        return instance;
    }

    public Long acquireGatewayInterfaceGroup(long waitMsec, Gateway gateway) throws InterruptedException, TimeoutException {
        return acquire(lockFor(gatewayKey(gateway)).writeLock(), waitMsec, "gateway " + gateway.getPK());
    }

    public Long acquireInterfaceGroup(long waitMsec, InterfaceGroup interfaceGroup) throws InterruptedException, TimeoutException {
        return acquire(lockFor(groupKey(interfaceGroup)).writeLock(), waitMsec, "interface " + interfaceGroup.getPK());
    }

    public Long acquireNetworkElement(long waitMsec, ManagedElementPK nePK) throws InterruptedException, TimeoutException {
        return acquire(lockFor(neKey(nePK)).writeLock(), waitMsec, "network element " + nePK);
    }

    public Long acquireOpen(long waitMsec, InterfaceGroup interfaceGroup) throws InterruptedException, TimeoutException {
        return acquire(lockFor(groupKey(interfaceGroup)).readLock(), waitMsec, "interface " + interfaceGroup.getPK());
    }

    public Long acquireRequest(long waitMsec, String msgType, InterfaceGroup interfaceGroup) throws InterruptedException, TimeoutException {
        return acquire(lockFor(requestKey(msgType, interfaceGroup)).writeLock(), waitMsec,
                "request " + msgType + " on interface " + interfaceGroup.getPK());
    }

    public Long acquireAdapter(long waitMsec, Adapter adapter) throws InterruptedException, TimeoutException {
        Sync mutex = adapter.getMutex();
        if (!mutex.attempt(waitMsec)) {
            throw new TimeoutException("Adapter " + adapter.getDisplayName() + " still locked after " + waitMsec + " ms");
        }
        return register(mutex);
    }

    /** Releases a gateway, interface, NE or adapter lock. */
    public void release(Long lockId) {
        Object lock;
        synchronized (this) {
            lock = held.remove(lockId);
        }
        if (lock == null) {
            throw new IllegalStateException("No lock held with id " + lockId);
        }
        if (lock instanceof Lock) {
            ((Lock) lock).unlock();
        } else {
            ((Sync) lock).release();
        }
    }

    public void releaseOpen(Long lockId) {
        release(lockId);
    }

    public void releaseRequest(Long lockId, String msgType, InterfaceGroup interfaceGroup) {
        release(lockId);
    }

    /**
     * Whether a request would now wait for the lock of the given level: another thread holds the
     * object exclusively. For the adapter level, whether its mutex is held at all.
     */
    public boolean isLocked(Request request, RequestLockLevel lockLevel, InterfaceGroup interfaceGroup) {
        String key;
        switch (lockLevel.getId()) {
        case RequestLockLevel.GATEWAY_INTERFACE_ID:
            key = gatewayKey(request.getGateway());
            break;
        case RequestLockLevel.INTERFACE_ID:
        case RequestLockLevel.OPEN_ID:
            key = groupKey(interfaceGroup);
            break;
        case RequestLockLevel.NETWORK_ELEMENT_ID:
            key = neKey(request.getNePK());
            break;
        case RequestLockLevel.REQUEST_ID:
            key = requestKey(request.getRequestName(), interfaceGroup);
            break;
        case RequestLockLevel.ADAPTER_ID:
            return request.getAdapter().isLocked();
        default:
            return false;
        }
        ReentrantReadWriteLock lock;
        synchronized (this) {
            lock = locks.get(key);
        }
        return lock != null && lock.isWriteLocked() && !lock.isWriteLockedByCurrentThread();
    }

    private Long acquire(Lock lock, long waitMsec, String what) throws InterruptedException, TimeoutException {
        if (!lock.tryLock(waitMsec, TimeUnit.MILLISECONDS)) {
            throw new TimeoutException("The " + what + " is still locked after " + waitMsec + " ms");
        }
        return register(lock);
    }

    private synchronized Long register(Object lock) {
        Long id = Long.valueOf(nextLockId.getAndIncrement());
        held.put(id, lock);
        return id;
    }

    private synchronized ReentrantReadWriteLock lockFor(String key) {
        ReentrantReadWriteLock lock = locks.get(key);
        if (lock == null) {
            lock = new ReentrantReadWriteLock();
            locks.put(key, lock);
        }
        return lock;
    }

    private static String gatewayKey(Gateway gateway) {
        return "GW:" + gateway.getPK();
    }

    private static String groupKey(InterfaceGroup interfaceGroup) {
        return "IG:" + interfaceGroup.getPK();
    }

    private static String neKey(ManagedElementPK nePK) {
        return "NE:" + nePK;
    }

    private static String requestKey(String msgType, InterfaceGroup interfaceGroup) {
        return "RQ:" + msgType + "@" + interfaceGroup.getPK();
    }
}
