// Stand-in for the NMS server's persistence manager (its database): entities held in memory and
// queried by attribute equality, attributes being the entities' bean properties.
package com.cyvovex.oss.server.scontainer.persistence;

import com.cyvovex.oss.server.remote.service.common.persistence.PersistenceException;
import com.cyvovex.oss.server.remote.service.common.persistence.SearchCriteria;
import com.cyvovex.oss.server.remote.service.common.persistence.SearchCriterion;
import com.cyvovex.oss.server.remote.service.common.persistence.SearchResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.beanutils.PropertyUtils;

public class PersistenceManager {

    private final List<Object> entities = new CopyOnWriteArrayList<>();

    public void persist(Object entity) {
        entities.add(entity);
    }

    public void remove(Object entity) {
        entities.remove(entity);
    }

    /**
     * The entities of the query's entity class that meet all its criteria, in the order they were
     * persisted.
     *
     * @throws PersistenceException when a criterion names an attribute the entity does not have
     */
    public SearchResult executeQuery(SearchCriteria criteria) throws PersistenceException {
        List<Object> found = new ArrayList<>();
        for (Object entity : entities) {
            if (criteria.getDescriptor().getEntityClass().isInstance(entity) && matches(entity, criteria)) {
                found.add(entity);
            }
        }
        return new SearchResult(criteria.isDistinct() ? new ArrayList<>(new LinkedHashSet<>(found)) : found);
    }

    private static boolean matches(Object entity, SearchCriteria criteria) throws PersistenceException {
        for (SearchCriterion c : criteria.getCriteria()) {
            try {
                if (!Objects.equals(PropertyUtils.getProperty(entity, c.getAttribute()), c.getValue())) {
                    return false;
                }
            } catch (Exception e) {
                throw new PersistenceException("No attribute " + c.getAttribute() + " on " + entity.getClass().getName(), e);
            }
        }
        return true;
    }
}
