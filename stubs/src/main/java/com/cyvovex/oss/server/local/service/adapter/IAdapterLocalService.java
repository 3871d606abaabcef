// Stand-in for the NMS server's adapter service (the business interface of its EJB), reduced to
// the call the request-details factories make: which adapter manages an NE.
package com.cyvovex.oss.server.local.service.adapter;

import com.cyvovex.adapter.AdapterClientInterface;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.AdapterException;

public interface IAdapterLocalService {

    AdapterClientInterface getAdapterByNEPK(ManagedElementPK nePK) throws AdapterException;
}
