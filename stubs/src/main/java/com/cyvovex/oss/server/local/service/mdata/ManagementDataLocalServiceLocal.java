// Stand-in for the NMS server's management-data EJB local interface (JNDI
// "ManagementDataLocalServiceLocalHome"), reduced to the calls the request-details factories make.
package com.cyvovex.oss.server.local.service.mdata;

import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.NetworkElementDetails;
import com.cyvovex.oss.shared.exception.ServiceException;

import javax.ejb.EJBLocalObject;

public interface ManagementDataLocalServiceLocal extends EJBLocalObject {

    NetworkElementDetails getNeData(ManagedElementPK nePK) throws ServiceException;

    InterfaceGroupDetails getInterfaceGroupDetails(ManagedElementPK nePK, String interfaceName) throws ServiceException;

    Object getMOByPK(Object pk) throws ServiceException;
}
