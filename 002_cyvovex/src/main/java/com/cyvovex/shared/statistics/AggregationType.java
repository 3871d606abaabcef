/*
 * Lists the aggregation kinds, each with a display name returned by getName.
 */
package com.cyvovex.shared.statistics;

public enum AggregationType {
  COUNT("Count"), MIN("Min"), MAX("Max"), MEAN("Mean"), SUM("Sum"), STDDEV("StdDev");
  private String name;
  
  private AggregationType(String name) {
    this.name = name;
  }
  
  public String getName() {
    return name;
  }
}
