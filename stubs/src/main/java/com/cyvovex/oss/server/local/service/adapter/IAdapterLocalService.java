// Stand-in for the NMS server's adapter service (the business interface of its EJB), reduced to
// the calls the request-details factories and BTNEService make: which adapter manages an NE, and
// the adapters deployed.
package com.cyvovex.oss.server.local.service.adapter;

import com.cyvovex.adapter.AdapterClientInterface;
import com.cyvovex.oss.server.application.adapterservices.BTAdapter;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.AdapterException;

public interface IAdapterLocalService {

    AdapterClientInterface getAdapterByNEPK(ManagedElementPK nePK) throws AdapterException;

    /** The adapter that manages the named NE. */
    BTAdapter getAdapterByneId(String neId) throws AdapterException;

    AdapterClientInterface[] getAllAdapters();
}
