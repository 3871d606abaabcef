/*
 * Lists the states a scheduled execution can be in, each with a fixed display label.
 */
package com.cyvovex.shared.type.schedule;

public enum ExecutionStatus {
  
  /**
   * Labels are spaced and capitalized, so they differ from name() and cannot be passed to valueOf.
   */
  NOT_APPLICABLE("Not Applicable"), 
  UNSTARTED("Unstarted"), 
  IN_PROGRESS("In Progress"), 
  ABORTED("Aborted"),
  ABORTING("Aborting"), 
  SUCCESS("Success"), 
  FAILED("Failed");
  
  private String label;
  
  ExecutionStatus(String lbl) {
    this.label = lbl; 
  }
  
  public String getLabel() {
    return this.label; 
  }

}
