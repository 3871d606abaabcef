package com.cyvovex.oss.server.remote.service.common.filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A {@link Filter} that combines other filters with one boolean operator. A combination of no
 * filters is empty, and an empty filter does not restrict anything.
 */
public abstract class BooleanOperatorFilter implements Filter {

    private static final long serialVersionUID = -2201386217312702437L;

    private final String operator;

    private final List<Filter> filters = new ArrayList<Filter>();

    /**
     * @param operator name of the operator, used in toString
     */
    protected BooleanOperatorFilter(final String operator) {
        this.operator = operator;
    }

    /**
     * Adds an operand.
     *
     * @param filter the operand
     * @throws IllegalArgumentException if filter is null
     */
    public void add(final Filter filter) throws IllegalArgumentException {
        if (filter == null) {
            throw new IllegalArgumentException("Argument 'filter' is null");
        }
        filters.add(filter);
    }

    /**
     * @return the operands in the order they were added; read-only
     */
    public List<Filter> getFilters() {
        return Collections.unmodifiableList(filters);
    }

    /**
     * @return true if there is no operand
     */
    public boolean isEmpty() {
        return filters.isEmpty();
    }

    public String getOperator() {
        return operator;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }
        return filters.equals(((BooleanOperatorFilter) obj).filters);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + filters.hashCode();
    }

    /**
     * @return e.g. "AND(f1, f2)"
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(operator).append('(');
        for (int i = 0; i < filters.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(filters.get(i));
        }
        return sb.append(')').toString();
    }
}
