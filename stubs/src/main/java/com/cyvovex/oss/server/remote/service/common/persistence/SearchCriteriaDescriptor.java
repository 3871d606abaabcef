// Stand-in for the NMS server's persistence-framework descriptor of a searchable entity: the
// entity class a query over it returns.
package com.cyvovex.oss.server.remote.service.common.persistence;

public abstract class SearchCriteriaDescriptor {

    public abstract Class<?> getEntityClass();
}
