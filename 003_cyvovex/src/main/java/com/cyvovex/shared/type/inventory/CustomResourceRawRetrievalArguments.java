/*
 * Defines the auditType argument key and its two string values, immediate and scheduled audit.
 */
package com.cyvovex.shared.type.inventory;

public interface CustomResourceRawRetrievalArguments {
    public static final String AUDIT_TYPE_KEY = "auditType";

    public static final String AUDIT_TYPE_IMMEDIATE = "immediateAudit";
    public static final String AUDIT_TYPE_SCHEDULED = "scheduledAudit";
}
