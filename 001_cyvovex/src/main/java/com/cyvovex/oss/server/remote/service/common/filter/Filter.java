package com.cyvovex.oss.server.remote.service.common.filter;

import java.io.Serializable;

/**
 * A condition on the records a {@link Query} returns. Filters travel with their query to the
 * service that runs it, so they must be serializable; they should also implement equals and
 * hashCode, which query comparison relies on.
 */
public interface Filter extends Serializable {
}
