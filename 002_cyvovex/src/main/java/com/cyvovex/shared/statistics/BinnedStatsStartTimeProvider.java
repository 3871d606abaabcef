package com.cyvovex.shared.statistics;

import java.io.Serializable;
import java.util.Date;

/**
 * Implementations of this interface are used to supply start times for the 
 * bins of HistoricalBinnedStats. They are serialized with it.
 *
 */
public interface BinnedStatsStartTimeProvider extends Serializable {
  /**
   * Called with null for the first bin. Returning null stops all further rollovers.
   */
  public Date getStartTime(Date previousDate);
}
