package com.cyvovex.adapter.api.type;

/**
 * Describes a specific historical bin for a Performance Monitoring group.
 */
public interface PMHistoricalBinDescriptorInterface {
    /**
     * Returns the length of the historical bin(s).
     *
     * @return period of the bin
     */
    public long getPeriod();

    /**
     * Returns the number of historical bin intervals
     *
     * @return number of bins
     */
    public int getNumberOfBins();

}
