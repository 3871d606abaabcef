/*
 * Keeps a registry of named historical and current stats groups and routes each recorded value or
 * counter change to the group the caller names. Groups are built from descriptors, either passed
 * to the constructor or added later; adding under an existing name replaces the old group.
 * performRequiredHistoricalBinnedStatsRollovers runs rollovers over every historical group and
 * returns the earliest next rollover time, which StatsCollectorRolloverRunnable uses to decide how
 * long to wait. Both maps are concurrent, so lookups and updates need no lock; rolloverLock only
 * keeps the adding of a historical group from overlapping a rollover pass.
 */
package com.cyvovex.shared.statistics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class StatsCollector {

    private final ConcurrentHashMap<String, HistoricalStatsGroup> historicalStatsGroups;
    private final ConcurrentHashMap<String, CurrentStatsGroup> currentStatsGroups;
    /**
     * Held while adding a historical group and during a rollover pass; removals and value updates
     * do not take it.
     */
    private final Object rolloverLock;

    public StatsCollector() {
        this.historicalStatsGroups = new ConcurrentHashMap<String, HistoricalStatsGroup>();
        this.currentStatsGroups = new ConcurrentHashMap<String, CurrentStatsGroup>();
        this.rolloverLock = new Object();
    }

    public StatsCollector(Collection<HistoricalStatsGroupDescriptor> historicalStatsGroups,
                          Collection<CurrentStatsGroupDescriptor> currentStatsGroups) {
        this();
        // A null collection counts as none and leaves that map empty.
        if (historicalStatsGroups != null) {
            for (HistoricalStatsGroupDescriptor d : historicalStatsGroups) {
                addHistoricalStatsGroup(d);
            }
        }
        if (currentStatsGroups != null) {
            for (CurrentStatsGroupDescriptor d : currentStatsGroups) {
                addCurrentStatsGroup(d);
            }
        }
    }

    /**
     * The descriptor's values were checked by its own constructor, and HistoricalStatsGroup checks
     * them again while building each binned series.
     */
    public void addHistoricalStatsGroup(HistoricalStatsGroupDescriptor historicalStatsGroupDescriptor) {
        synchronized (rolloverLock) {
            historicalStatsGroups.put(
                historicalStatsGroupDescriptor.getStatsGroupName(),
                new HistoricalStatsGroup(
                    historicalStatsGroupDescriptor.getStatsGroupName(),
                    historicalStatsGroupDescriptor.getSampleStatsDescriptors(),
                    historicalStatsGroupDescriptor.getBinDescriptors()));
        }
    }

    public void addCurrentStatsGroup(CurrentStatsGroupDescriptor currentStatsGroupDescriptor) {
        currentStatsGroups.put(
            currentStatsGroupDescriptor.getStatsGroupName(),
            new CurrentStatsGroup(
                currentStatsGroupDescriptor.getStatsGroupName(),
                currentStatsGroupDescriptor.getCurrentStatNames()));
    }

    public HistoricalStatsGroup removeHistoricalStatsGroup(String name) {
        return historicalStatsGroups.remove(name);
    }

    public CurrentStatsGroup removeCurrentStatsGroup(String name) {
        return currentStatsGroups.remove(name);
    }

    /**
     * Returns a new list, so callers can keep or change it without affecting the registry.
     */
    public List<HistoricalStatsGroup> getAllHistoricalStatsGroups() {
        return new ArrayList<HistoricalStatsGroup>(historicalStatsGroups.values());
    }

    public List<CurrentStatsGroup> getAllCurrentStatsGroups() {
        return new ArrayList<CurrentStatsGroup>(currentStatsGroups.values());
    }

    public HistoricalStatsGroup getHistoricalStatsGroup(String name) {
        return historicalStatsGroups.get(name);
    }

    public CurrentStatsGroup getCurrentStatsGroup(String name) {
        return currentStatsGroups.get(name);
    }

    /**
     * Calls #performRequiredRollovers on all contained HistoricalStatsGroups.
     *
     * @return The next date that would require a rollover. If no rollovers are imminently required returns null.
     */
    public Date performRequiredHistoricalBinnedStatsRollovers() {
        synchronized (rolloverLock) {
            Date ret = null;
            // Uses the same earliest-date rule as inside a group: group results 900, null and 400
            // yield 400, and the result is null when no group reports a time.
            for (HistoricalStatsGroup hsg : historicalStatsGroups.values()) {
                Date date = hsg.performRequiredRollovers();
                if (date != null && (ret == null || ret.after(date))) {
                    ret = date;
                }
            }
            return ret;
        }
    }

    /**
     * An unknown group name fails with IllegalArgumentException; no group is created.
     */
    public void addHistoricalValue(String statsGroupName, String sampleName, double value) {
        HistoricalStatsGroup group = historicalStatsGroups.get(statsGroupName);
        if (group == null) {
            throw new IllegalArgumentException("No HistoricalStatsGroup with name: " + statsGroupName);
        }
        group.addValue(sampleName, value);
    }

    /**
     * Shared lookup for the current-stat methods below, so each one reports an unknown group with
     * the same IllegalArgumentException.
     */
    private CurrentStatsGroup getOrThrow(String name) {
        CurrentStatsGroup g = this.currentStatsGroups.get(name);
        if (g != null) {
            return g;
        }
        throw new IllegalArgumentException("No CurrentStatsGroup with name: " + name);
    }

    public void setCurrentStat(String statsGroupName, String name, int val) {
        getOrThrow(statsGroupName).set(name, val);
    }

    public void incrementCurrentStat(String statsGroupName, String name) {
        getOrThrow(statsGroupName).increment(name);
    }

    public void decrementCurrentStat(String statsGroupName, String name) {
        getOrThrow(statsGroupName).decrement(name);
    }

    public void addToCurrentStat(String statsGroupName, String name, int delta) {
        getOrThrow(statsGroupName).add(name, delta);
    }
}
