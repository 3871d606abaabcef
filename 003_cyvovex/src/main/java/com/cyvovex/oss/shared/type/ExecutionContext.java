/*
 * A plain Java enum with two values, AGENT and BUSINESS_TIER, and no ids or labels.
 */
package com.cyvovex.oss.shared.type;

public enum ExecutionContext {
    AGENT,
    BUSINESS_TIER;
}
