// Stand-in for the NMS server's adapter service EJB (AdapterLocalServiceLocal and its local home),
// holding the NE-to-adapter assignment in memory. Bind a Home under "AdapterLocalServiceLocalHome"
// in the in-memory JNDI to have ResourceLocator find it.
package com.cyvovex.oss.server.local.service.adapter;

import com.cyvovex.adapter.AdapterClientInterface;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class InMemoryAdapterLocalService implements AdapterLocalServiceLocal {

    private final Map<ManagedElementPK, AdapterClientInterface> adapters = new ConcurrentHashMap<>();

    private final Home home = new Home(this);

    public void putAdapter(ManagedElementPK nePK, AdapterClientInterface adapter) {
        adapters.put(nePK, adapter);
    }

    public Home getHome() {
        return home;
    }

    /** NEs without an adapter give null. */
    @Override
    public AdapterClientInterface getAdapterByNEPK(ManagedElementPK nePK) {
        return adapters.get(nePK);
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

        private final InMemoryAdapterLocalService service;

        Home(InMemoryAdapterLocalService service) {
            this.service = service;
        }

        public AdapterLocalServiceLocal create() {
            return service;
        }

        @Override
        public void remove(Object primaryKey) {
        }
    }
}
