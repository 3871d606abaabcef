/*
 * Groups several HistoricalBinnedStats series under one group name, each stored under its
 * descriptor's name. Every series is built from a HistoricalBinnedStatsDescriptor plus the group's
 * shared sample descriptors. Each value recorded through addValue goes to every series, so all
 * series get the same samples but bin them by their own start time providers and bin limits.
 * performRequiredRollovers asks each series to roll over and reports the earliest next rollover
 * time, which StatsCollector then combines across groups.
 */
package com.cyvovex.shared.statistics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang.builder.ToStringBuilder;

public class HistoricalStatsGroup extends StatsGroup {

    private static final long serialVersionUID = 1L;
    private final List<SampleStatsDescriptor> sampleStatsDescriptors;
    /**
     * Keyed by series name. The map is concurrent so addValue, add and remove can run without the
     * lock, while rollovers iterate it while holding the lock.
     */
    private Map<String, HistoricalBinnedStats> binnedStatsHistory;
    private final Object lock;

    public HistoricalStatsGroup(
        String name, List<SampleStatsDescriptor> sampleStatsDescriptors,
        Collection<HistoricalBinnedStatsDescriptor> binnedStats) {
        super(name);
        this.binnedStatsHistory = new ConcurrentHashMap<String, HistoricalBinnedStats>();
        // Used only as the monitor for performRequiredRollovers.
        this.lock = new Object[0];
        Validate.notEmpty(sampleStatsDescriptors, "No SampleStatsDescriptors provided");
        Validate.notEmpty(binnedStats, "No HistoricalBinnedStatsDescriptor provided");
        this.sampleStatsDescriptors = new ArrayList<SampleStatsDescriptor>(sampleStatsDescriptors);
        // A later descriptor whose name is already present replaces the earlier series.
        for (HistoricalBinnedStatsDescriptor d : binnedStats) {
            binnedStatsHistory.put(d.getHistoricalBinnedStatsName(),
                                   new HistoricalBinnedStats(name, sampleStatsDescriptors,
                                                             d.getStartTimeProvider(),
                                                             d.getMaxNumberOfHistoricalBins()));
        }
    }

    public List<SampleStatsDescriptor> getSampleStatsDescriptors() {
        return sampleStatsDescriptors;
    }

    public Map<String, HistoricalBinnedStats> getBinnedStatsMapping() {
        return binnedStatsHistory;
    }

    /**
     * Replaces any existing series of the same name, dropping the old series from this group.
     */
    public void addHistoricalBinnedStats(HistoricalBinnedStatsDescriptor historicalBinnedStatsDescriptor) {
        Validate.notNull(historicalBinnedStatsDescriptor, "descriptor is null");
        binnedStatsHistory.put(historicalBinnedStatsDescriptor.getHistoricalBinnedStatsName(),
                               new HistoricalBinnedStats(getName(), sampleStatsDescriptors,
                                                         historicalBinnedStatsDescriptor.getStartTimeProvider(),
                                                         historicalBinnedStatsDescriptor.getMaxNumberOfHistoricalBins()));
    }

    public HistoricalBinnedStats removeHistoricalBinnedStats(String name) {
        return binnedStatsHistory.remove(name);
    }

    public HistoricalBinnedStats getHistoricalBinnedStats(String name) {
        return binnedStatsHistory.get(name);
    }

    public void addValue(String sampleName, double value) {
        // Iteration over the concurrent map is weakly consistent, so a series added or removed
        // during the loop may or may not receive the value.
        for (HistoricalBinnedStats hbs : binnedStatsHistory.values()) {
            hbs.addValue(sampleName, value);
        }
    }

    /**
     * Returns the earliest non-null date returned by any series' rollover, or null if every series
     * returned null or there are no series. For example, results 500, null and 300 yield 300.
     */
    public Date performRequiredRollovers() {
        synchronized (lock) {
            Date ret = null;
            for (HistoricalBinnedStats hbs : binnedStatsHistory.values()) {
                Date date = hbs.rollover();
                if (date != null && (ret == null || ret.after(date))) {
                    ret = date;
                }
            }
            return ret;
        }
    }

    @Override public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("getName()", getName());
        builder.append("binnedStatsHistory", binnedStatsHistory);
        return builder.toString();
    }
}
