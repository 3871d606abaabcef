package com.cyvovex.shared.statistics;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Names a sampled value and the aggregations of it that are published (see
 * {@link com.cyvovex.shared.statistics.mbean.HistoricalStatsMXBeanImpl}). {@link SampleStats}
 * always computes all of them.
 */
public class SampleStatsDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private final String name;
  private final Set<AggregationType> aggregations;

  /**
   * A descriptor publishing every {@link AggregationType}.
   */
  public SampleStatsDescriptor(final String name) {
    this(name, EnumSet.allOf(AggregationType.class));
  }

  /**
   * @param aggregations must not be {@code null} or empty; it is copied
   */
  public SampleStatsDescriptor(final String name, final Set<AggregationType> aggregations) {
    Validate.notNull(name, "name is null");
    Validate.notEmpty(aggregations, "No aggregations provided");
    this.name = name;
    this.aggregations = Collections.unmodifiableSet(EnumSet.copyOf(aggregations));
  }

  public String getName() {
    return name;
  }

  public Set<AggregationType> getAggregations() {
    return aggregations;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = (prime * result) + aggregations.hashCode();
    result = (prime * result) + name.hashCode();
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
    final SampleStatsDescriptor other = (SampleStatsDescriptor) obj;
    return name.equals(other.name) && aggregations.equals(other.aggregations);
  }

  @Override
  public String toString() {
    final ToStringBuilder builder = new ToStringBuilder(this);
    builder.append("name", name);
    builder.append("aggregations", aggregations);
    return builder.toString();
  }
}
