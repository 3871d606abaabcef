// Stand-in for the NMS server's management-data EJB (ManagementDataLocalServiceLocal and its local
// home), holding NE, interface-group and managed-object records in memory. Bind a Home under
// "ManagementDataLocalServiceLocalHome" in the in-memory JNDI to have ResourceLocator find it.
package com.cyvovex.oss.server.local.service.mdata;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class InMemoryManagementDataLocalService implements ManagementDataLocalServiceLocal {

    private final Map<ManagedElementPK, NetworkElementDetails> nes = new ConcurrentHashMap<>();

    private final Map<String, InterfaceGroupDetails> interfaceGroups = new ConcurrentHashMap<>();

    private final Map<Object, Object> mos = new ConcurrentHashMap<>();

    private final Home home = new Home(this);

    public void putNe(ManagedElementPK nePK, NetworkElementDetails details) {
        nes.put(nePK, details);
    }

    public void putInterfaceGroup(ManagedElementPK nePK, String interfaceName, InterfaceGroupDetails details) {
        interfaceGroups.put(nePK + "/" + interfaceName, details);
    }

    public void putMO(Object pk, Object mo) {
        mos.put(pk, mo);
    }

    public Home getHome() {
        return home;
    }

    /** Unknown NEs give null. */
    @Override
    public NetworkElementDetails getNeData(ManagedElementPK nePK) {
        return nes.get(nePK);
    }

    @Override
    public InterfaceGroupDetails getInterfaceGroupDetails(ManagedElementPK nePK, String interfaceName) {
        return interfaceGroups.get(nePK + "/" + interfaceName);
    }

    @Override
    public Object getMOByPK(Object pk) {
        return mos.get(pk);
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

        private final InMemoryManagementDataLocalService service;

        Home(InMemoryManagementDataLocalService service) {
            this.service = service;
        }

        public ManagementDataLocalServiceLocal create() {
            return service;
        }

        @Override
        public void remove(Object primaryKey) {
        }
    }
}
