package com.cyvovex.shared.statistics;

import java.util.Date;

/**
 * Implementations of this interface are used to supply start times for the 
 * bins of HistoricalBinnedStats
 *
 */
public interface BinnedStatsStartTimeProvider {
  /**
   * Called with null for the first bin. Returning null stops all further rollovers.
   */
  public Date getStartTime(Date previousDate);
}
