/*
 * Holds one time bin of statistics: one SampleStats per descriptor in list order, plus a start
 * time, an optional end time and a completion flag. addSampleValue finds the target SampleStats by
 * a linear search on its name, and an unknown name throws. equals and hashCode use every field,
 * including the mutable complete flag, so the hash changes after setComplete.
 */
package com.cyvovex.shared.statistics;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>A bin of {@link SampleStats} covering the time range from its start time to its end time.</p>
 * <p>One {@link SampleStats} is created for each given {@link SampleStatsDescriptor SampleStatsDescriptor},
 * and sample values are assigned to them by the descriptor's name.</p>
 */
public class BinnedStats implements Serializable {
  private static final long serialVersionUID = 1L;
  private final Date startTime;
  private final Date endTime;
  private final SampleStats[] sampleStats;
  /**
   * Starts false and is set only by setComplete; nothing here resets it.
   */
  private boolean complete = false;

  public BinnedStats(final Date startTime, final Date endTime, final List<SampleStatsDescriptor> descriptors) {
    Validate.notNull(startTime, "startTime is null");
    Validate.notEmpty(descriptors, "No descriptors provided");
    // A null endTime is allowed and skips the ordering check. Otherwise endTime must be strictly
    // after startTime, so equal times are rejected.
    if (endTime != null) {
      Validate.isTrue(endTime.after(startTime), "endTime must be after startTime");
    }
    this.startTime = startTime;
    this.endTime = endTime;

    // The array length equals the descriptor count. Duplicate descriptor names still create
    // separate entries, but lookups reach only the first.
    sampleStats = new SampleStats[descriptors.size()];
    for (int i=0; i<sampleStats.length; i++) {
      sampleStats[i] = new SampleStats(descriptors.get(i));
    }
  }

  public void setComplete() {
    complete = true;
  }

  public boolean isComplete() {
    return complete;
  }

  public Date getStartTime() {
    return startTime;
  }

  public Date getEndTime() {
    return endTime;
  }

  public void addSampleValue(final String sampleName, final double value) {
    final SampleStats s = getSampleStats(sampleName);
    // A null from the lookup becomes an IllegalArgumentException, so a value for an unknown sample
    // name is not dropped silently.
    if (s == null) {
      throw new IllegalArgumentException("No SampleStats with name: " + sampleName);
    } else {
      s.addValue(value);
    }
  }

  public SampleStats getSampleStats(final String name) {
    Validate.notNull(name, "name is null");
    // Scans in descriptor order and returns the first entry whose name matches. Calling equals on
    // the argument lets an entry with a null name simply not match.
    for (final SampleStats s : sampleStats) {
      if (name.equals(s.getName())) {
        return s;
      }
    }
    return null;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    result = (prime * result) + (complete ? 1231 : 1237);
    result = (prime * result) + ((endTime == null) ? 0 : endTime.hashCode());
    // This term depends on each SampleStats' own hashCode.
    result = (prime * result) + Arrays.hashCode(sampleStats);
    result = (prime * result) + ((startTime == null) ? 0 : startTime.hashCode());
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
    final BinnedStats other = (BinnedStats) obj;
    if (complete != other.complete) {
      return false;
    }
    if (endTime == null) {
      if (other.endTime != null) {
        return false;
      }
    } else if (!endTime.equals(other.endTime)) {
      return false;
    }
    if (!Arrays.equals(sampleStats, other.sampleStats)) {
      return false;
    }
    if (startTime == null) {
      if (other.startTime != null) {
        return false;
      }
    } else if (!startTime.equals(other.startTime)) {
      return false;
    }
    return true;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    final ToStringBuilder builder = new ToStringBuilder(this);
    builder.append("startTime", startTime);
    builder.append("endTime", endTime);
    builder.append("complete", complete);

    // Each SampleStats is added with a newline before it, so the text starts with a newline and
    // lists one entry per line.
    String samples = new String();
    for (final SampleStats s : sampleStats) {
      samples += "\n" + s.toString();
    }
    builder.append("sampleStats", samples);
    return builder.toString();
  }
}
