/*
 * Describes one historical binned-stats series by a name, a positive maximum bin count and a start
 * time provider. These are checked once in the constructor and then only read through getters.
 * HistoricalStatsGroup turns each descriptor into a HistoricalBinnedStats stored under the
 * descriptor's name.
 */
package com.cyvovex.shared.statistics;

import java.io.Serializable;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang.builder.ToStringBuilder;

public class HistoricalBinnedStatsDescriptor implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Used as the map key in HistoricalStatsGroup, so two descriptors with the same name in one
     * group leave only the later series.
     */
    private final String historicalBinnedStatsName;
    private final int maxNumberOfHistoricalBins;
    private final BinnedStatsStartTimeProvider startTimeProvider;

    /**
     * Fails with IllegalArgumentException on a null name or provider or a bin count below 1; for
     * example 0 is rejected and 1 is accepted.
     */
    public HistoricalBinnedStatsDescriptor(final String historicalBinnedStatsName, final int maxNumberOfHistoricalBins, BinnedStatsStartTimeProvider startTimeProvider) {
        Validate.notNull(historicalBinnedStatsName, "historicalBinnedStatsName is null");
        Validate.isTrue(maxNumberOfHistoricalBins > 0, "maxNumberOfHistoricalBins must be > 0");
        Validate.notNull(startTimeProvider, "startTimeProvider is null");
        this.historicalBinnedStatsName = historicalBinnedStatsName;
        this.maxNumberOfHistoricalBins = maxNumberOfHistoricalBins;
        this.startTimeProvider = startTimeProvider;
    }

    public String getHistoricalBinnedStatsName() {
        return historicalBinnedStatsName;
    }

    public int getMaxNumberOfHistoricalBins() {
        return maxNumberOfHistoricalBins;
    }

    public BinnedStatsStartTimeProvider getStartTimeProvider() {
        return startTimeProvider;
    }

    @Override public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("historicalBinnedStatsName", historicalBinnedStatsName);
        builder.append("maxNumberOfHistoricalBins", maxNumberOfHistoricalBins);
        builder.append("startTimeProvider", startTimeProvider);
        return builder.toString();
    }
}
