/*
 * Runs forever on its own thread, performing historical bin rollovers for a set of StatsCollectors
 * and then sleeping until the earliest next rollover time any of them reports. The loop holds the
 * lock while rolling over and releases it while waiting. That lets addCollector and
 * performRolloverNow notify the lock, waking the loop to start a new pass at once. Errors of any
 * kind are logged and the loop continues.
 */
package com.cyvovex.shared.statistics;

import com.cyvovex.oss.shared.util.Trace;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.Validate;

public class StatsCollectorRolloverRunnable implements Runnable {

    private static final Trace log = new Trace(StatsCollectorRolloverRunnable.class);
    /**
     * Used as a concurrent set in which each collector maps to itself; ConcurrentHashMap rejects a
     * null key.
     */
    private final Map<StatsCollector, StatsCollector> map;
    private final Object lock;

    public StatsCollectorRolloverRunnable() {
        this.map = new ConcurrentHashMap<StatsCollector, StatsCollector>();
        this.lock = new Object();
    }

    public StatsCollectorRolloverRunnable(StatsCollector collector) {
        this();
        Validate.notNull(collector, "collector is null");
        map.put(collector, collector);
    }

    public StatsCollectorRolloverRunnable(Collection<StatsCollector> collectors) {
        this();
        for (StatsCollector collector : collectors) {
            map.put(collector, collector);
        }
    }

    public void addCollector(StatsCollector collector) {
        Validate.notNull(collector, "collector is null");
        map.put(collector, collector);
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * Does not wake the loop; the removed collector is simply skipped on the next pass.
     */
    public void removeCollector(StatsCollector collector) {
        Validate.notNull(collector, "collector is null");
        map.remove(collector);
    }

    public void performRolloverNow() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public void run() {
        // Log all throwables and prevent death of thread
        //noinspection InfiniteLoopStatement
        while (true) {
            try {
                synchronized (lock) {
                    log.debug("Performing StatsCollector rollovers");
                    Date nextRollover = null;
                    for (StatsCollector c : map.keySet()) {
                        Date t = c.performRequiredHistoricalBinnedStatsRollovers();
                        // Keeps the earliest non-null time across all collectors.
                        if (t != null && (nextRollover == null || t.before(nextRollover))) {
                            nextRollover = t;
                        }
                    }
                    if (nextRollover == null) {
                        try {
                            if (log.isDebugEnabled()) {
                                log.debug("No rollovers required - waiting indefinetly");
                            }
                            // With no time reported, only a notify from addCollector or
                            // performRolloverNow, or a spurious wakeup, starts the next pass.
                            lock.wait();
                        } catch (InterruptedException e) {
                            // The interrupt is only logged, and the loop goes on to its next pass.
                            log.warn("InterruptedException while waiting for next rollover time", e);
                        }
                    } else {
                        // For example, a next rollover at 1600 ms with the clock at 1000 gives a
                        // 600 ms wait. A time already passed gives 0 or less, and the loop rolls
                        // over again without waiting.
                        final long sleepTime = nextRollover.getTime() - System.currentTimeMillis();
                        if (sleepTime > 0) {
                            try {
                                if (log.isDebugEnabled()) {
                                    log.debug("Next rollover in " + sleepTime + " ms.");
                                }
                                lock.wait(sleepTime);
                            } catch (InterruptedException e) {
                                log.warn("InterruptedException while waiting for next rollover time", e);
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                log.error("Throwable caught", t);
            }
        }
    }
}
