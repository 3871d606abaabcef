// Stand-in for the NMS server's management-data EJB local interface (JNDI
// "ManagementDataLocalServiceLocalHome"), reduced to the calls the request-details factories and
// the server-side adapter services (BTNEService, BTFileManagementService) make.
package com.cyvovex.oss.server.local.service.mdata;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.shared.exception.ServiceException;
import com.cyvovex.oss.shared.type.ManagementProtocol;

import java.util.List;

import javax.ejb.EJBLocalObject;

public interface ManagementDataLocalServiceLocal extends EJBLocalObject {

    NetworkElementDetails getNeData(ManagedElementPK nePK) throws ServiceException;

    InterfaceGroupDetails getInterfaceGroupDetails(ManagedElementPK nePK, String interfaceName) throws ServiceException;

    Object getMOByPK(Object pk) throws ServiceException;

    /** The NE of that name; null when there is none. */
    NetworkElementDetails getNeData(String neName) throws ServiceException;

    /** The id of the agent the NE is bound to; null when it is unbound or unknown. */
    String getAgentSessionBinding(ManagedElementPK nePK) throws ServiceException;

    GatewayDetails[] getAllGatewaysForNE(ManagedElementPK nePK) throws ServiceException;

    GatewayDetails[] getAllGatewaysForNE(ManagedElementPK nePK, ManagementProtocol protocol) throws ServiceException;

    InterfaceGroupDetails[] getAllInterfaceGroupsForNE(ManagedElementPK nePK) throws ServiceException;

    /** Makes the named adapter manage the NEs. */
    void updateAdapter(List nePKs, String adapterName) throws ServiceException;
}
