// Stand-in for the NMS server's adapter service EJB (AdapterLocalServiceLocal and its local home),
// holding the NE-to-adapter assignment and the deployed adapters in memory. getAdapterByneId reads
// the NE's adapter name from the management-data service (JNDI "ManagementDataLocalServiceLocalHome"),
// as the server keeps it there. Bind a Home under "AdapterLocalServiceLocalHome"
// in the in-memory JNDI to have ResourceLocator find it.
package com.cyvovex.oss.server.local.service.adapter;

import com.cyvovex.oss.server.appserver.ejb.InMemoryLocalBean;
import com.cyvovex.adapter.AdapterClientInterface;
import com.cyvovex.oss.server.application.adapterservices.BTAdapter;
import com.cyvovex.oss.server.local.service.mdata.ManagementDataLocalServiceLocal;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.shared.adapter.AdapterException;
import com.cyvovex.oss.shared.util.ResourceInfoImpl;
import com.cyvovex.oss.shared.util.ResourceLocator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryAdapterLocalService extends InMemoryLocalBean implements AdapterLocalServiceLocal {

    private final Map<ManagedElementPK, AdapterClientInterface> adapters = new ConcurrentHashMap<>();

    private final Map<String, BTAdapter> deployed = new ConcurrentHashMap<>();

    public void putAdapter(ManagedElementPK nePK, AdapterClientInterface adapter) {
        adapters.put(nePK, adapter);
    }

    /** Deploys the adapter under its name, replacing one of the same name. */
    public void deploy(BTAdapter adapter) {
        deployed.put(adapter.getName(), adapter);
    }

    /** NEs without an adapter give null. */
    @Override
    public AdapterClientInterface getAdapterByNEPK(ManagedElementPK nePK) {
        return adapters.get(nePK);
    }

    /** Fails for an unknown NE and for an NE whose adapter is not deployed. */
    @Override
    public BTAdapter getAdapterByneId(String neId) throws AdapterException {
        NetworkElementDetails ne;
        try {
            ManagementDataLocalServiceLocal mdata = (ManagementDataLocalServiceLocal) ResourceLocator.getInstance()
                    .getLocalBean(new ResourceInfoImpl("ManagementDataLocalServiceLocalHome"));
            ne = mdata.getNeData(neId);
        } catch (Exception e) {
            throw new AdapterException("Cannot look up NE " + neId, e);
        }
        if (ne == null) {
            throw new AdapterException("Unknown NE " + neId);
        }
        BTAdapter adapter = ne.getAdapterName() == null ? null : deployed.get(ne.getAdapterName());
        if (adapter == null) {
            throw new AdapterException("Adapter " + ne.getAdapterName() + " of NE " + neId + " is not deployed");
        }
        return adapter;
    }

    @Override
    public AdapterClientInterface[] getAllAdapters() {
        return deployed.values().toArray(new AdapterClientInterface[0]);
    }
}
