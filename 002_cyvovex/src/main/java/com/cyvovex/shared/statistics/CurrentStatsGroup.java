package com.cyvovex.shared.statistics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A {@code CurrentStatsGroup} describes a group of {@link CurrentStat}s.<br/>
 * <br/>
 * Construct one {@code CurrentStatsGroup} per group of {@link CurrentStat}s and add all of the {@link CurrentStat}s to be tracked to it.
 */
public class CurrentStatsGroup extends StatsGroup {
  private static final long serialVersionUID = 1L;
  /**
   * Keyed by stat name. Duplicate names in the constructor list collapse into one CurrentStat, the
   * last one built.
   */
  private Map<String, CurrentStat> stats;
  
  /**
   * 
   * @param name The name of the StatsGroup
   * @param currentStats The list of names to be used to construct {@link CurrentStat}s and added to the group. Must
   * not be {@code null} or empty.
   */
  public CurrentStatsGroup(final String name, final List<String> currentStats) {
    super(name);
    stats = new HashMap<String, CurrentStat>();
    // This check runs after super(name), so a null or empty list still throws
    // IllegalArgumentException from here.
    Validate.notEmpty(currentStats, "No currentStats provided");
    for (final String stat : currentStats) {
      stats.put(stat, new CurrentStat(stat));
    }
  }

  /**
   * Gets the {@link CurrentStat} with the given {@code name}
   * @param name {@link CurrentStat} name to retrieve
   * @return {@code null} if the {@code name} does not exist in this {@code CurrentStatsGroup}
   */
  public CurrentStat getCurrentStats(final String name) {
    return stats.get(name);
  }
  
  /**
   * Gets the names of all contained {@link CurrentStat}s in this group. 
   * @return The {@link CurrentStat} names. These names can be used in {@link #getCurrentStats(String)}
   */
  public Collection<String> getCurrentStatNames() {
    // Returns a copy, so callers cannot add or remove stats through it. The order follows the
    // HashMap and is unspecified.
    return new ArrayList<String>(stats.keySet()); 
  }
  
  /**
   * Shared lookup for get and the mutators. It turns a missing name into IllegalArgumentException
   * instead of a null dereference.
   */
  private CurrentStat getOrThrow(final String name) {
    final CurrentStat cs = getCurrentStats(name);
    if (cs == null) {
      throw new IllegalArgumentException("No CurrentStat with name: " + name);
    }
    return cs;
  }

  /**
   * @param name The {@link CurrentStat} to retrieve current value from
   * @return The current value of the {@link CurrentStat} with the given {@code name}
   * @throws IllegalArgumentException If there is no {@link CurrentStat} with the given {@code name}
   */
  public double get(final String name) {
    return getOrThrow(name).get();
  }

  /**
   * Sets the value of the {@link CurrentStat} with the given {@code name} to {@code val}
   * @param name The {@link CurrentStat} to set the value of
   * @param val The value to set the {@link CurrentStat} to
   * @throws IllegalArgumentException If there is no {@link CurrentStat} with the given {@code name}
   */
  public void set(final String name, final int val) {
    getOrThrow(name).set(val);
  }

  /**
   * Increments the value of the {@link CurrentStat} with the given {@code name} by one
   * @param name The {@link CurrentStat} to increment
   * @throws IllegalArgumentException If there is no {@link CurrentStat} with the given {@code name}
   */
  public void increment(final String name) {
    getOrThrow(name).increment();
  }

  /**
   * Decrements the value of the {@link CurrentStat} with the given {@code name} by one
   * @param name The {@link CurrentStat} to decrement
   * @throws IllegalArgumentException If there is no {@link CurrentStat} with the given {@code name}
   */
  public void decrement(final String name) {
    getOrThrow(name).decrement();
  }

  /**
   * Adds {@code delta} to the value of the {@link CurrentStat} with the given {@code name}
   * @param name The {@link CurrentStat} to update
   * @param delta How much to add to the current value of the {@link CurrentStat}
   * @throws IllegalArgumentException If there is no {@link CurrentStat} with the given {@code name}
   */
  public void add(final String name, final int delta) {
    getOrThrow(name).add(delta);
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    final ToStringBuilder builder = new ToStringBuilder(this);
    builder.append("getName()", getName());
    builder.append("stats", stats);
    return builder.toString();
  }
}
