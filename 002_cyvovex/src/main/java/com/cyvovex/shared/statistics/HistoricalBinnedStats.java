package com.cyvovex.shared.statistics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>Collection of {@link BinnedStats}s.</p>
 * <p>This class keeps a bounded history of binned statistics, newest first.
 * {@link #rollover()} is used to designate when the current {@link BinnedStats} ends and a new one is created.</p>
 */
public class HistoricalBinnedStats implements Serializable {
  private static final long serialVersionUID = 1L;
  private final String statsGroupName;
  /**
   * Newest bin at the head, oldest at the tail.
   */
  private final Deque<BinnedStats> bins;
  private final List<SampleStatsDescriptor> descriptors;
  private Date nextRolloverTime;
  private int maxNumberOfBins;
  private final BinnedStatsStartTimeProvider startTimeProvider;
  /**
   * Guards rollover and changes to maxNumberOfBins. addValue and the getters do not take it; bins
   * is a LinkedBlockingDeque, so single operations on it are thread-safe.
   */
  private final Object lock = new Object[0];

  /**
   * 
   * @param statsGroupName The name of the group
   * @param descriptors The descriptors of the samples kept in each bin. See {@link SampleStatsDescriptor} for details. Must not be {@code null} or empty.
   * @param startTimeProvider A {@link BinnedStatsStartTimeProvider} that supplies the start times of new {@link BinnedStats}s. Must not be {@code null}
   * @param maxNumberOfBinnedStats The maximum number of {@link BinnedStats}s the stat should keep. Must be greater than {@code 0}
   */
  public HistoricalBinnedStats(final String statsGroupName, final List<SampleStatsDescriptor> descriptors,
      final BinnedStatsStartTimeProvider startTimeProvider, final int maxNumberOfBinnedStats) {
    Validate.notNull(statsGroupName, "statsGroupName is null");
    Validate.notEmpty(descriptors, "descriptors is null or empty");
    Validate.notNull(startTimeProvider, "startTimeProvider is null");
    Validate.isTrue(maxNumberOfBinnedStats > 0, "maxNumberOfBinnedStats must be greater than zero");
    this.bins = new LinkedBlockingDeque<BinnedStats>();
    this.statsGroupName = statsGroupName;
    this.descriptors = descriptors;
    this.maxNumberOfBins = maxNumberOfBinnedStats;
    this.startTimeProvider = startTimeProvider;

    // The provider is called twice up front: with null for the first start time, then with that
    // time for the first end time. If the second call returns null, the first bin is open-ended
    // and rollover always returns null.
    final Date firstStartTime = startTimeProvider.getStartTime(null);
    this.nextRolloverTime = startTimeProvider.getStartTime(firstStartTime);
    this.bins.add(new BinnedStats(firstStartTime, nextRolloverTime, descriptors));
  }

  /**
   * @return The stats group name parameter
   */
  public String getStatsGroupName() {
    return statsGroupName;
  }

  /**
   * @return The time at which the current {@link BinnedStats} ends
   */
  public Date getNextRolloverTime() {
    return nextRolloverTime;
  }

  /**
   * @return The maximum number of {@link BinnedStats} to keep at once
   */
  public int getMaxNumberOfBins() {
    return maxNumberOfBins;
  }

  /**
   * Sets the maximum number of {@link BinnedStats} to keep at once.<br/>
   * <br/>
   * If the new {@code maxNumberOfBins} size is smaller than the current number of stored
   * {@link BinnedStats}, the oldest {@link BinnedStats} are removed at the next rollover.
   * @param maxNumberOfBins
   */
  public void setMaxNumberOfBins(final int maxNumberOfBins) {
    // The new limit only takes effect at the next rollover that adds a bin.
    synchronized (lock) {
      this.maxNumberOfBins = maxNumberOfBins;
    }
  }

  /**
   * @return The current number of {@link BinnedStats} being kept. There will always be at least one.
   */
  public int getBinCount() {
    return bins.size();
  }

  /**
   * @return The current {@link BinnedStats} that is tracking samples since the last rollover.
   */
  public BinnedStats getCurrentBin() {
    // The head of the deque is the bin that receives new values.
    return bins.getFirst();
  }

  /**
   * Ends the currently stored {@link BinnedStats} if it is time to do so.
   * <br/>
   * A {@link BinnedStats} is considered "current" if the current time is before its end time.
   * If the start time provider has returned {@code null}, no more bins will be generated and {@code null}
   * is returned.
   * 
   * @return The next time this bin should rollover or {@code null} if no more rollovers will be performed.
   * 
   * @see #getNextRolloverTime()
   */
  public Date rollover() {
    synchronized (lock) {
      if (nextRolloverTime == null) {
        return null;
      }
      final Date now = new Date();
      // Loops so that every missed interval after a gap gets its own bin, even if it stays empty.
      // For example, with hourly bins and now 3.5 hours past the pending rollover time, four bins
      // are added and the last one is current.
      while (nextRolloverTime != null && nextRolloverTime.before(now)) {
        final Date endTime = startTimeProvider.getStartTime(nextRolloverTime);
        // The old head is marked complete before the new bin is pushed in front of it.
        bins.getFirst().setComplete();
        // The new bin starts exactly where the previous one ended, so the bins are contiguous.
        bins.addFirst(new BinnedStats(nextRolloverTime, endTime, descriptors));

        // Removing from the tail drops the oldest bins. A loop is used so that a limit lowered by
        // setMaxNumberOfBins is fully applied.
        while (bins.size() > maxNumberOfBins) {
          //remove oldest
          bins.removeLast();
        }
        // A null end time from the provider ends this loop and all future rollovers.
        nextRolloverTime = endTime;
      }
      return nextRolloverTime;
    }
  }

  /**
   * Adds a sample to the current {@link BinnedStats}.<br/>
   * <br/>
   * The current {@link BinnedStats}'s {@link SampleStats} identified by {@code sampleName} will have its value updated.
   * @param sampleName The description of the sampled value to be added. Must not be {@code null}
   * @param value The sampled value to add. 
   */
  public void addValue(final String sampleName, final double value) {
    Validate.notNull(sampleName, "sampleName is null");
    // The value goes to whichever bin is at the head. A value arriving after the rollover time but
    // before rollover() is called lands in the old bin.
    getCurrentBin().addSampleValue(sampleName, value);
  }

  /**
   * @return A {@link List} of {@link SampleStatsDescriptor}s with which this HistoricalBinnedStats was instantiated
   */
  public List<SampleStatsDescriptor> getSampleStatsDescriptors() {
    return descriptors;
  }

  /**
   * @return A {@link List} of all the kept bins, newest first, including the current bin.
   */
  public List<BinnedStats> getAllBins() {
    // A snapshot: later rollovers do not change the returned list, though the BinnedStats objects
    // in it are shared.
    return new ArrayList<BinnedStats>(bins);
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // Only descriptors and maxNumberOfBins count toward hashing and equality; the group name and
    // bin contents are ignored.
    final int prime = 31;
    int result = 1;
    result = (prime * result) + ((descriptors == null) ? 0 : descriptors.hashCode());
    result = (prime * result) + maxNumberOfBins;
    return result;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    final HistoricalBinnedStats other = (HistoricalBinnedStats) obj;
    if (descriptors == null) {
      if (other.descriptors != null) {
        return false;
      }
    } else if (!descriptors.equals(other.descriptors)) {
      return false;
    }
    if (maxNumberOfBins != other.maxNumberOfBins) {
      return false;
    }
    return true;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    final ToStringBuilder builder = new ToStringBuilder(this)
      .append("binCount", bins.size())
      .append("maxNumberOfBins", maxNumberOfBins)
      .append("nextRolloverTime", nextRolloverTime);
    String s = new String();
    boolean first = true;
    for (final BinnedStats bin : bins) {
      if (first) {
        first = false;
      } else {
        s += "\n";
      }
      s += bin.toString();
    }
    return builder.append("bins", s).toString();
  }
}
