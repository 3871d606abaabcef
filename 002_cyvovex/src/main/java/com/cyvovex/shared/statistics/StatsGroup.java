package com.cyvovex.shared.statistics;

import java.io.Serializable;

import org.apache.commons.lang.Validate;

/**
 * Base of the named statistics groups ({@link CurrentStatsGroup}, {@link HistoricalStatsGroup}).
 */
public abstract class StatsGroup implements Serializable {
  private static final long serialVersionUID = 1L;
  private final String name;

  protected StatsGroup(final String name) {
    Validate.notNull(name, "name is null");
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
