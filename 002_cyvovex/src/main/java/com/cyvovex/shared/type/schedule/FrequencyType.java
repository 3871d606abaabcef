/*
 * Lists schedule frequency units, each with a plural display label returned by getLabel.
 */
package com.cyvovex.shared.type.schedule;

public enum FrequencyType {

  IN_DAYS("Days"),
  IN_WEEKS("Weeks"),
  IN_MONTHS("Months"),
  IN_YEARS("Years");

  private String label;

  FrequencyType(String lbl) {
    this.label = lbl;
  }

  public String getLabel() {
    return label;
  }

}
