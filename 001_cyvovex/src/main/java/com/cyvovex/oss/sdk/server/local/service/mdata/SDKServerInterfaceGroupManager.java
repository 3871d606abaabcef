/*
 * Keeps two in-memory maps for the SDK server: the interface groups of each network element,
 * filled by handleCreate, and the active gateway PK of each interface group, set by
 * setActiveGateway or changeActiveGateway. Protocol lookups read only the first stored group of an
 * element. getActiveGatewayForNE walks an element's groups and resolves each group's active
 * gateway PK through ServerGatewayManager. Groups must be created through handleCreate before any
 * lookup can find them.
 */
package com.cyvovex.oss.sdk.server.local.service.mdata;

import com.cyvovex.oss.server.local.service.mdata.ServerGatewayManager;
import com.cyvovex.oss.server.local.service.mdata.ServerInterfaceGroupManager;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.AssociationDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.GatewayPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupDetails;
import com.cyvovex.oss.server.remote.objectmodel.mdata.InterfaceGroupPK;
import com.cyvovex.oss.server.remote.objectmodel.mdata.ManagementDetails;
import com.cyvovex.oss.shared.exception.ServiceException;
import com.cyvovex.oss.shared.mdata.ManagementDataUpdateException;
import com.cyvovex.oss.shared.type.ManagementProtocol;
import com.cyvovex.oss.shared.util.Trace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * ServerInterfaceGroupManager that keeps the active gateways and the
 * interface groups in memory.
 */
public class SDKServerInterfaceGroupManager extends ServerInterfaceGroupManager {

    /**
     * The registered interface-group manager, registering an SDK one first if the registered
     * manager is not one.
     */
    public static synchronized SDKServerInterfaceGroupManager onlyInstance() {
        // Registers a new SDK manager whenever the current one is not of this type, before the
        // cast below reads it back; the check and the set both run under the class lock.
        if (!(ServerInterfaceGroupManager.onlyInstance() instanceof SDKServerInterfaceGroupManager)) {
            setInstance(new SDKServerInterfaceGroupManager());
        }
        return (SDKServerInterfaceGroupManager) ServerInterfaceGroupManager.onlyInstance();
    }

    public void setActiveGateway(InterfaceGroupPK pgPK, GatewayPK gatewayPK) throws ServiceException
    {
        // Maps the group to its gateway and replaces any earlier entry for that group;
        // getActiveGatewayForNE reads this map.
        m_activeGatewayByInterfaceGroupPK.put(pgPK, gatewayPK);
    }

    public void changeActiveGateway(InterfaceGroupPK interfaceGroupPK, GatewayPK gatewayPK) {
        // Does the same write as setActiveGateway but declares no exception.
        m_activeGatewayByInterfaceGroupPK.put(interfaceGroupPK, gatewayPK);
    }
    
    /**
     * Keyed by InterfaceGroupPK with a GatewayPK as value; the maps are raw, so every read casts
     * its result.
     */
    private HashMap m_activeGatewayByInterfaceGroupPK  = new HashMap();
    
    /**
     * Keyed by network element PK with a List of InterfaceGroupDetails, in creation order, as
     * value.
     */
    private HashMap m_interfaceGroupListByNEPK = new HashMap();
    
    // only the first interface group of the NE is checked against the protocol
    public InterfaceGroupDetails getFirstInterfaceGroupDetails(ManagedElementPK mePK, ManagementProtocol prot) throws ServiceException {
        InterfaceGroupDetails igDetails = null;
        
        List igList = (List) m_interfaceGroupListByNEPK.get(mePK);
        if (igList != null) {
               Iterator it = igList.iterator();
               // Only the first group is examined. For groups [A with protocol X, B with protocol
               // Y], asking for Y returns null even though B matches. Null also comes back when
               // the element has no list, has an empty list, or has a first group with a different
               // protocol.
               if (it.hasNext()) {
                   InterfaceGroupDetails igDetailsItem = (InterfaceGroupDetails)it.next();
                   if (igDetailsItem.getManagementProtocol().equals(prot)) {
                       igDetails = igDetailsItem;
                   }
               }
        }
        return igDetails;
    }
    
    
    @Override
    public InterfaceGroupDetails getInterfaceGroupDetails(ManagedElementPK mePK, String mgmtProtocol)throws ServiceException
    {
        ManagementProtocol prot;
        try {
            // A name that lookup rejects with IllegalArgumentException, or any such exception from
            // the call below, is logged at debug level and turned into a null result.
            prot = (ManagementProtocol)ManagementProtocol.lookup(ManagementProtocol.class,mgmtProtocol);
            return getFirstInterfaceGroupDetails(mePK, prot);
        } catch (IllegalArgumentException e) {
           Trace.debug(this.getClass(), "IllegalArgumentException: " + mgmtProtocol + " is not a valid ManagementProtocol");
           Trace.debug(this.getClass(), "IllegalArgumentException: " + e.getMessage());
           return null;
        }
    }
    
    // stores the interface groups by network element
    public void handleCreate(ManagementDetails details) throws ManagementDataUpdateException{
        // Details of any other type are not stored.
        if (details instanceof InterfaceGroupDetails) {
            Trace.debug(this.getClass(), "handleCreate for igDetails: "  + details);
            InterfaceGroupDetails igDetails = (InterfaceGroupDetails) details;
            List igList = (List)m_interfaceGroupListByNEPK.get(igDetails.getNetworkElementPK());
            // The first group of an element creates and stores its list, and later groups append
            // to it, so the earliest created group stays the one that protocol lookups check.
            // Creating the same group again appends a second entry.
            if (igList == null) {
                igList = new ArrayList();
                m_interfaceGroupListByNEPK.put(igDetails.getNetworkElementPK(),igList);
            }
            igList.add(igDetails);
        }
        if (details instanceof AssociationDetails) {
        }

    }
    
    public GatewayDetails getActiveGatewayForNE(ManagedElementPK nePK) {
        GatewayDetails gwDetails = null;
        List igList = (List)m_interfaceGroupListByNEPK.get(nePK);
        if (igList != null) {
              for (Iterator it = igList.iterator(); it.hasNext(); ) {
                    InterfaceGroupDetails igDetailsItem = (InterfaceGroupDetails)it.next();
                    // A group with no active gateway gives a null PK here. Groups are tried in
                    // creation order, and the first one whose gateway details are found wins; if
                    // none is found, the result is null.
                    GatewayPK gwPK = (GatewayPK)m_activeGatewayByInterfaceGroupPK.get(igDetailsItem.getInterfaceGroupPK());
                    gwDetails = ServerGatewayManager.onlyInstance().getGatewayDetails(gwPK);
                    if (gwDetails != null) {
                        break;
                    }
              }
        }
        return gwDetails;
    }
    
}
