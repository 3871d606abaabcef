// Stand-in for the application server's EJB container: the local-object and local-home plumbing
// shared by the in-memory NMS-server services. A service is its own session bean (no primary
// key), and its home's create() hands out that one instance.
package com.cyvovex.oss.server.appserver.ejb;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public abstract class InMemoryLocalBean implements EJBLocalObject {

    private final Home home = new Home(this);

    /** The local home to bind in the in-memory JNDI. */
    public Home getHome() {
        return home;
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

        private final InMemoryLocalBean service;

        Home(InMemoryLocalBean service) {
            this.service = service;
        }

        public EJBLocalObject create() {
            return service;
        }

        @Override
        public void remove(Object primaryKey) {
        }
    }
}
