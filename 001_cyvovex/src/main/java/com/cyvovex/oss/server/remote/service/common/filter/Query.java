package com.cyvovex.oss.server.remote.service.common.filter;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Base of the queries a service runs: what class of records to return, a {@link Filter} on
 * them and optional service-specific options.
 */
public abstract class Query implements Serializable {

    private static final long serialVersionUID = 2836602452788826577L;

    /**
     * Class of the records returned.
     */
    protected Class resultClass;

    /**
     * Service-specific options; null means none.
     */
    protected Serializable options;

    /**
     * @param resultClass class of the records to return
     * @throws IllegalArgumentException if setResultClass rejects resultClass
     */
    protected Query(final Class resultClass) throws IllegalArgumentException {
        setResultClass(resultClass);
    }

    /**
     * Subclasses narrow the accepted classes; this one only rejects null.
     *
     * @param resultClass class of the records to return
     * @throws IllegalArgumentException if resultClass is not accepted
     */
    public void setResultClass(final Class resultClass) throws IllegalArgumentException {
        if (resultClass == null) {
            throw new IllegalArgumentException("Argument 'resultClass' is null");
        }
        this.resultClass = resultClass;
    }

    public Class getResultClass() {
        return resultClass;
    }

    public Serializable getOptions() {
        return options;
    }

    public void setOptions(final Serializable options) {
        this.options = options;
    }

    /**
     * @return true if the query restricts its records
     */
    public abstract boolean hasFilter();

    /**
     * @param filter the filter on the result records; null removes it
     */
    public abstract void setFilter(Filter filter);

    /**
     * @return the filter on the result records, or null
     */
    public abstract Filter getFilter();

    /**
     * @return an iterator over the parts of the query
     */
    public abstract Iterator iterator();

    /**
     * Compares the result class and the options; subclasses add their own state.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }
        Query other = (Query) obj;
        return (resultClass == other.resultClass)
                && ((options == null) ? (other.options == null) : options.equals(other.options));
    }

    @Override
    public int hashCode() {
        return resultClass.hashCode() * 31 + ((options == null) ? 0 : options.hashCode());
    }
}
