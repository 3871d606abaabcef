package com.cyvovex.shared.statistics;

import java.util.List;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>This class describes what {@link CurrentStat}s belong to a {@link CurrentStatsGroup}.
 * It is instantiated with a group name and the names of any amount of {@link CurrentStat}s.</p>
 */
public class CurrentStatsGroupDescriptor {
  private final String statsGroupName;
  private final List<String> currentStatNames;

  /**
   * 
   * @param statsGroupName The name of the group
   * @param currentStatNames The names of all the CurrentStat that are to be tracked
   * @see {@link CurrentStatsGroup}
   */
  public CurrentStatsGroupDescriptor(final String statsGroupName, final List<String> currentStatNames) {
    // Only the name and the list's emptiness are checked; individual stat names may be null or
    // duplicated.
    Validate.notNull(statsGroupName, "statsGroupName is null");
    Validate.notEmpty(currentStatNames, "No CurrentStat names provided");
    this.statsGroupName = statsGroupName;
    // The list is kept as given, not copied, so later changes by the caller show up through
    // getCurrentStatNames.
    this.currentStatNames = currentStatNames;
  }

  /**
   * @return The group name that was passed in the constructor
   */
  public String getStatsGroupName() {
    return statsGroupName;
  }

  /**
   * @return The {@link CurrentStat} names that belong to the {@link CurrentStatsGroup}
   */
  public List<String> getCurrentStatNames() {
    return currentStatNames;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    final ToStringBuilder builder = new ToStringBuilder(this);
    builder.append("statsGroupName", statsGroupName);
    builder.append("currentStatNames", currentStatNames);
    return builder.toString();
  }
}
