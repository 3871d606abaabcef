/*
 * Lists the inventory ids contained in one network element for a given managed object type. The
 * element identifier is resolved to a primary key by the NE service and then converted to a DN.
 * TTPs are read through the termination point local bean and mapped to ids one by one, while every
 * other type is passed to the inventory service. Both beans are looked up through ResourceLocator
 * on each call and not kept. An InventoryException or a failed bean lookup is logged rather than
 * thrown, and the caller then gets null.
 */
package com.cyvovex.adapter.impl.framework.server;

import com.cyvovex.adapter.api.server.AdapterServiceLocator;
import com.cyvovex.adapter.api.server.BTInventoryService;
import com.cyvovex.adapter.api.type.inventory.common.InventoryId;
import com.cyvovex.adapter.api.type.inventory.common.MOType;
import com.cyvovex.oss.server.application.inventory.ejb.InventoryServiceLocalEJB2;
import com.cyvovex.oss.server.application.inventory.service.InventoryServiceInterface;
import com.cyvovex.oss.server.local.service.terminationpoint.TerminationPointLocalServiceLocal;
import com.cyvovex.oss.server.remote.objectmodel.PrimaryKeyToDNConverter;
import com.cyvovex.oss.server.remote.objectmodel.dn.DN;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.server.remote.objectmodel.sam.inventory.TTPValue;
import com.cyvovex.oss.server.remote.service.inventory.InventoryException;
import com.cyvovex.oss.shared.exception.ResourceException;
import com.cyvovex.oss.shared.type.ServiceProblem;
import com.cyvovex.oss.shared.util.ResourceInfoImpl;
import com.cyvovex.oss.shared.util.ResourceLocator;
import com.cyvovex.oss.shared.util.Trace;

import java.util.ArrayList;
import java.util.Collection;

public class BTInventoryServiceImpl implements BTInventoryService
{

    protected static Trace logger = new Trace(BTInventoryServiceImpl.class);


    /**
     * Only a ResourceException from the lookup is wrapped, as an InventoryException with SW_ERROR;
     * the caller of this method catches it.
     */
    private InventoryServiceInterface getInventoryService()
            throws InventoryException {
        InventoryServiceInterface inventsSvc = null;

        try {
            inventsSvc = (InventoryServiceLocalEJB2) ResourceLocator.getInstance().getLocalBean(new ResourceInfoImpl("InventoryServiceLocalHome"));
        } catch (ResourceException ex) {
            throw new InventoryException(ServiceProblem.SW_ERROR, ex);
        }

        return inventsSvc;
    }

    /**
     * Unlike getInventoryService, this catches every exception, logs it and returns null, so
     * callers must check for null.
     */
    protected static TerminationPointLocalServiceLocal getTTPLocalService() {
        TerminationPointLocalServiceLocal ttpSvc = null;
        try {
            ttpSvc = (TerminationPointLocalServiceLocal) ResourceLocator.getInstance().getLocalBean(new ResourceInfoImpl("TerminationPointLocalServiceLocalHome"));
        } catch (Exception ex) {
            logger.error("Problem getting Termination Point Service", ex);
        }

        return ttpSvc;
    }

    @Override
    public Collection<InventoryId> lookupAllInventoryIds(String neIdentifier, MOType moType) {

        Collection<InventoryId> ids = null;

        // moType must not be null, because the equals call below would throw.
        ManagedElementPK nePK = AdapterServiceLocator.onlyInstance().getNEService().getNePK(neIdentifier);
        DN meDN = PrimaryKeyToDNConverter.toDN(nePK);

        if (moType.equals(MOType.TTP)) {
            //Special handling required for SAM objects.
            try {
                // If getTTPLocalService() returned null, the failure is logged and null is
                // returned, as for an InventoryException.
                TerminationPointLocalServiceLocal ttpSvc = getTTPLocalService();
                if (ttpSvc == null) {
                    logger.error("Termination Point Service unavailable during lookup of all TTPs.");
                    return ids;
                }
                // Each contained TTP becomes one InventoryId built from its adapter entity id and
                // type, so the result has one entry per TTP.
                Collection<TTPValue> ttps = ttpSvc.lookupAllContainedTTPs(meDN, null, null).getValues();
                ids = new ArrayList<InventoryId>(ttps.size());
                for (TTPValue ttp : ttps) {
                    ids.add(new InventoryId(ttp.getAdapterEntityId(), ttp.getAdapterEntityType()));
                }
            } catch (InventoryException ex) {
                logger.error("InventoryException during lookup of all TTPs. " + ex);
            }
        } else {
            try {
                // getInventoryService can itself throw InventoryException when the bean lookup
                // fails, and the same catch logs it.
                ids = getInventoryService().getContainedInventoryIds(meDN, moType);
            } catch (InventoryException ex) {
                logger.error("InventoryException during lookup of InventoryIds: " + ex);
            }
        }
        // Null when a lookup failed; otherwise the collection from the chosen path, which may be
        // empty.
        return ids;
    }
}
