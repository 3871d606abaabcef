// Stand-in for the NMS server's termination-point service EJB (TerminationPointLocalServiceLocal
// and its local home): the TTPs, each by its DN, held in memory. Bind getHome() under
// "TerminationPointLocalServiceLocalHome" in the in-memory JNDI to have ResourceLocator find it.
package com.cyvovex.oss.server.local.service.terminationpoint;

import com.cyvovex.oss.server.appserver.ejb.InMemoryLocalBean;
import com.cyvovex.oss.server.remote.objectmodel.dn.DN;
import com.cyvovex.oss.server.remote.objectmodel.sam.inventory.TTPValue;
import com.cyvovex.oss.server.remote.objectmodel.sam.inventory.TTPValueList;
import com.cyvovex.oss.server.remote.service.inventory.InventoryException;
import com.cyvovex.oss.shared.type.ServiceProblem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InMemoryTerminationPointLocalService extends InMemoryLocalBean implements TerminationPointLocalServiceLocal {

    private final List<Object[]> ttps = new CopyOnWriteArrayList<>();

    /** Adds the TTP named by dn. */
    public void putTTP(DN dn, TTPValue ttp) {
        ttps.add(new Object[] { dn, ttp });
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
}
