// Stand-in for the NMS server's termination-point service EJB (TerminationPointLocalServiceLocal
// and its local home): the TTPs, each by its DN, held in memory. Bind getHome() under
// "TerminationPointLocalServiceLocalHome" in the in-memory JNDI to have ResourceLocator find it.
package com.cyvovex.oss.server.local.service.terminationpoint;

import com.cyvovex.oss.server.remote.objectmodel.dn.DN;
import com.cyvovex.oss.server.remote.objectmodel.sam.inventory.TTPValue;
import com.cyvovex.oss.server.remote.objectmodel.sam.inventory.TTPValueList;
import com.cyvovex.oss.server.remote.service.inventory.InventoryException;
import com.cyvovex.oss.shared.type.ServiceProblem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class InMemoryTerminationPointLocalService implements TerminationPointLocalServiceLocal {

    private final List<Object[]> ttps = new CopyOnWriteArrayList<>();

    private final Home home = new Home(this);

    /** Adds the TTP named by dn. */
    public void putTTP(DN dn, TTPValue ttp) {
        ttps.add(new Object[] { dn, ttp });
    }

    public Home getHome() {
        return home;
    }

    @Override
    public TTPValueList lookupAllContainedTTPs(DN dn, String adapterEntityType, String idPrefix) throws InventoryException {
        if (dn == null) {
            throw new InventoryException(ServiceProblem.INVALID_ARG, "DN is required");
        }
        List<TTPValue> found = new ArrayList<>();
        for (Object[] t : ttps) {
            TTPValue ttp = (TTPValue) t[1];
            if (isContainedIn((DN) t[0], dn) && (adapterEntityType == null || adapterEntityType.equals(ttp.getAdapterEntityType()))
                    && (idPrefix == null || ttp.getAdapterEntityId().startsWith(idPrefix))) {
                found.add(ttp);
            }
        }
        return new TTPValueList(found);
    }

    private static boolean isContainedIn(DN dn, DN container) {
        for (DN parent = dn.getParentDN(); parent != null; parent = parent.getParentDN()) {
            if (parent.equals(container)) {
                return true;
            }
        }
        return false;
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

        private final InMemoryTerminationPointLocalService service;

        Home(InMemoryTerminationPointLocalService service) {
            this.service = service;
        }

        public TerminationPointLocalServiceLocal create() {
            return service;
        }

        @Override
        public void remove(Object primaryKey) {
        }
    }
}
