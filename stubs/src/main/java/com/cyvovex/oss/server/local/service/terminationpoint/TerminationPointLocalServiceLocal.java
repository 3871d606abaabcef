// Stand-in for the NMS server's termination-point service EJB local interface (JNDI
// "TerminationPointLocalServiceLocalHome"), reduced to the TTPs an object contains.
package com.cyvovex.oss.server.local.service.terminationpoint;

import com.cyvovex.oss.server.remote.objectmodel.dn.DN;
import com.cyvovex.oss.server.remote.objectmodel.sam.inventory.TTPValueList;
import com.cyvovex.oss.server.remote.service.inventory.InventoryException;

import javax.ejb.EJBLocalObject;

public interface TerminationPointLocalServiceLocal extends EJBLocalObject {

    /**
     * The TTPs contained, at any depth, in the object named by dn; a non-null adapterEntityType
     * keeps only the TTPs of that type, a non-null idPrefix only those whose id starts with it.
     */
    TTPValueList lookupAllContainedTTPs(DN dn, String adapterEntityType, String idPrefix) throws InventoryException;
}
