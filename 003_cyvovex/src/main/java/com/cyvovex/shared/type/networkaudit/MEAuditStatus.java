/*
 * Names the five states an audit can be in.
 */
package com.cyvovex.shared.type.networkaudit;

public enum MEAuditStatus {
    
    NeverAudited,
    Running,
    Matched,
    Mismatched,
    Failed;

}
