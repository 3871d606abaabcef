// Stand-in for the NMS server's persistence-framework builder of criteria on one attribute.
package com.cyvovex.oss.server.remote.service.common.persistence;

public final class SearchCriterionBuilder {

    private final String attribute;

    private SearchCriterionBuilder(String attribute) {
        this.attribute = attribute;
    }

    public static SearchCriterionBuilder get(String attribute) {
        return new SearchCriterionBuilder(attribute);
    }

    public SearchCriterion equal(Object value) {
        return new SearchCriterion(attribute, value);
    }
}
