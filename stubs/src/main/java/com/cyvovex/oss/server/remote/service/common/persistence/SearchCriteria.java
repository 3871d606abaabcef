// Stand-in for the NMS server's persistence-framework query: the entity searched, the criteria an
// entity must all meet, and whether duplicates are dropped.
package com.cyvovex.oss.server.remote.service.common.persistence;

import java.util.ArrayList;
import java.util.List;

public class SearchCriteria {

    private final SearchCriteriaDescriptor descriptor;

    private final List<SearchCriterion> criteria = new ArrayList<>();

    private boolean distinct;

    public SearchCriteria(SearchCriteriaDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public SearchCriteriaDescriptor getDescriptor() {
        return descriptor;
    }

    public void add(SearchCriterion criterion) {
        criteria.add(criterion);
    }

    public List<SearchCriterion> getCriteria() {
        return criteria;
    }

    public void distinct() {
        distinct = true;
    }

    public boolean isDistinct() {
        return distinct;
    }
}
