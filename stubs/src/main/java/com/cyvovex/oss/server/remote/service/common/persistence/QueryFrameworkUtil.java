// Stand-in for the NMS server's persistence-framework query helpers, reduced to starting a query.
package com.cyvovex.oss.server.remote.service.common.persistence;

public final class QueryFrameworkUtil {

    private QueryFrameworkUtil() {
    }

    public static SearchCriteria createSearchCriteria(SearchCriteriaDescriptor descriptor) {
        return new SearchCriteria(descriptor);
    }
}
