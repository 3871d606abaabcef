// Stand-in for the NMS server's persistence-framework criterion: an entity attribute (its bean
// property) and the value it must equal.
package com.cyvovex.oss.server.remote.service.common.persistence;

public class SearchCriterion {

    private final String attribute;

    private final Object value;

    public SearchCriterion(String attribute, Object value) {
        this.attribute = attribute;
        this.value = value;
    }

    public String getAttribute() {
        return attribute;
    }

    public Object getValue() {
        return value;
    }
}
