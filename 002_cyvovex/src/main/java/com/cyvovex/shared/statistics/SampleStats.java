package com.cyvovex.shared.statistics;

import java.io.Serializable;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Running count, min, max, mean, sum and standard deviation of the values of one sample.
 * Values are folded in as they arrive (Welford's method), so no values are stored.
 * Before the first value, min, max, mean and stdDev are NaN and count and sum are zero.
 * The standard deviation is the population one (divided by count).
 */
public class SampleStats implements Serializable {
  private static final long serialVersionUID = 1L;
  private final SampleStatsDescriptor descriptor;
  private long count = 0;
  private double min = Double.NaN;
  private double max = Double.NaN;
  private double sum = 0;
  private double mean = 0;
  /** Sum of squared differences from the mean. */
  private double m2 = 0;

  public SampleStats(final SampleStatsDescriptor descriptor) {
    Validate.notNull(descriptor, "descriptor is null");
    this.descriptor = descriptor;
  }

  public SampleStatsDescriptor getDescriptor() {
    return descriptor;
  }

  public String getName() {
    return descriptor.getName();
  }

  public synchronized void addValue(final double value) {
    count++;
    if (count == 1) {
      min = value;
      max = value;
    } else {
      min = Math.min(min, value);
      max = Math.max(max, value);
    }
    sum += value;
    final double delta = value - mean;
    mean += delta / count;
    m2 += delta * (value - mean);
  }

  public synchronized long getCount() {
    return count;
  }

  public synchronized double getMin() {
    return min;
  }

  public synchronized double getMax() {
    return max;
  }

  public synchronized double getSum() {
    return sum;
  }

  public synchronized double getMean() {
    return (count == 0) ? Double.NaN : mean;
  }

  public synchronized double getStdDev() {
    return (count == 0) ? Double.NaN : Math.sqrt(m2 / count);
  }

  @Override
  public synchronized int hashCode() {
    final int prime = 31;
    int result = 1;
    result = (prime * result) + descriptor.hashCode();
    result = (prime * result) + Long.hashCode(count);
    result = (prime * result) + Double.hashCode(min);
    result = (prime * result) + Double.hashCode(max);
    result = (prime * result) + Double.hashCode(sum);
    result = (prime * result) + Double.hashCode(mean);
    result = (prime * result) + Double.hashCode(m2);
    return result;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    final SampleStats other = (SampleStats) obj;
    // copy the other's state under its own lock, then compare under ours
    final long oCount;
    final double oMin, oMax, oSum, oMean, oM2;
    synchronized (other) {
      oCount = other.count;
      oMin = other.min;
      oMax = other.max;
      oSum = other.sum;
      oMean = other.mean;
      oM2 = other.m2;
    }
    synchronized (this) {
      return descriptor.equals(other.descriptor)
          && count == oCount
          && Double.compare(min, oMin) == 0
          && Double.compare(max, oMax) == 0
          && Double.compare(sum, oSum) == 0
          && Double.compare(mean, oMean) == 0
          && Double.compare(m2, oM2) == 0;
    }
  }

  @Override
  public synchronized String toString() {
    final ToStringBuilder builder = new ToStringBuilder(this);
    builder.append("name", getName());
    builder.append("count", count);
    builder.append("min", min);
    builder.append("max", max);
    builder.append("mean", getMean());
    builder.append("sum", sum);
    builder.append("stdDev", getStdDev());
    return builder.toString();
  }
}
