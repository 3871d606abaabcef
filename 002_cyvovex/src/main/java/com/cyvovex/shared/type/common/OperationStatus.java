/*
 * Lists the states an operation may be in, each paired with a fixed human-readable label that
 * getLabel returns.
 */
package com.cyvovex.shared.type.common;

public enum OperationStatus {

  UNSTARTED("Unstarted"),
  IN_PROGRESS("In Progress"),
  STOPPED("Stopped"),
  STOPPING("Stopping"),
  SUCCESS("Success"),
  FAILED("Failed"),
  WARNING("Warning"),
  PENDING("Pending");

  private String label;

  OperationStatus(String lbl) {
    this.label = lbl;
  }

  public String getLabel() {
    return label;
  }
}
