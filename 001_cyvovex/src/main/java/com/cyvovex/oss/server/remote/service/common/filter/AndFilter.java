package com.cyvovex.oss.server.remote.service.common.filter;

/**
 * Matches what all its operands match.
 */
public class AndFilter extends BooleanOperatorFilter {

    private static final long serialVersionUID = 7401153838426062510L;

    public AndFilter() {
        super("AND");
    }
}
