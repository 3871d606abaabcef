// Stand-in for the NMS server's NE-user management EJB (NEUserMgmtLocalServiceLocal and its local
// home), holding the NE users in memory. Bind a Home under "NEUserMgmtLocalServiceLocalHome" in the
// in-memory JNDI to have ResourceLocator find it.
package com.cyvovex.oss.server.local.service.neuser;

import com.cyvovex.oss.server.remote.objectmodel.business.NEUserDetails;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class InMemoryNEUserMgmtLocalService implements NEUserMgmtLocalServiceLocal {

    private final Map<Object, NEUserDetails> users = new ConcurrentHashMap<>();

    private final Home home = new Home(this);

    /** Stores the user under its key (details.getPK()). */
    public void putNEUser(NEUserDetails details) {
        users.put(details.getPK(), details);
    }

    public Home getHome() {
        return home;
    }

    @Override
    public NEUserDetails lookupNEUser(NEUserPK neUserPK) {
        return neUserPK == null ? null : users.get(neUserPK);
    }

    @Override
    public Collection lookupNEUsers() {
        return new ArrayList<>(users.values());
    }

    @Override
    public EJBLocalHome getEJBLocalHome() {
        return home;
    }

    @Override
    public Object getPrimaryKey() {
        throw new EJBException("Session beans have no primary key");
    }

    @Override
    public void remove() {
    }

    @Override
    public boolean isIdentical(EJBLocalObject obj) {
        return obj == this;
    }

    /**
     * The local home; ResourceLocator calls create() on it by reflection.
     */
    public static final class Home implements EJBLocalHome {

        private final InMemoryNEUserMgmtLocalService service;

        Home(InMemoryNEUserMgmtLocalService service) {
            this.service = service;
        }

        public NEUserMgmtLocalServiceLocal create() {
            return service;
        }

        @Override
        public void remove(Object primaryKey) {
        }
    }
}
