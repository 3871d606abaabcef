/*
 * Holds the settings for one historical stats group: its name, the binned-series descriptors and
 * the sample descriptors. StatsCollector.addHistoricalStatsGroup reads these through the getters
 * to construct a HistoricalStatsGroup.
 */
package com.cyvovex.shared.statistics;

import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang.builder.ToStringBuilder;

public class HistoricalStatsGroupDescriptor {

    /**
     * Becomes the key in StatsCollector's group map, so a second descriptor with the same name
     * replaces the first group.
     */
    private final String statsGroupName;
    private final Collection<HistoricalBinnedStatsDescriptor> binDescriptors;
    private final List<SampleStatsDescriptor> sampleStatsDescriptors;

    /**
     * Rejects a null name and null or empty collections with IllegalArgumentException. The
     * collections are kept by reference, so later changes by the caller show through the getters.
     */
    public HistoricalStatsGroupDescriptor(String statsGroupName, Collection<HistoricalBinnedStatsDescriptor> binDescriptors, List<SampleStatsDescriptor> sampleStatsDescriptors) {
        Validate.notNull(statsGroupName, "statsGroupName is null");
        Validate.notEmpty(binDescriptors, "No HistoricalBinnedStatsDescriptors provided");
        Validate.notEmpty(sampleStatsDescriptors, "No SampleStatsDescriptors provided.");
        this.statsGroupName = statsGroupName;
        this.binDescriptors = binDescriptors;
        this.sampleStatsDescriptors = sampleStatsDescriptors;
    }

    public String getStatsGroupName() {
        return statsGroupName;
    }

    public Collection<HistoricalBinnedStatsDescriptor> getBinDescriptors() {
        return binDescriptors;
    }

    public List<SampleStatsDescriptor> getSampleStatsDescriptors() {
        return sampleStatsDescriptors;
    }

    @Override public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("statsGroupName", statsGroupName);
        builder.append("binDescriptors", binDescriptors);
        builder.append("sampleStatsDescriptors", sampleStatsDescriptors);
        return builder.toString();
    }
}
