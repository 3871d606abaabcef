// Stand-in for the agent's NE-audit MBean, over the in-process agent runtime: an interface is idle
// while its association is down, and its session record holds the time of the association's
// latest state change (watched from the first time the interface is asked about).
package com.cyvovex.agent.application.neaudit;

import com.cyvovex.agent.application.dcf.InterfaceTransferObject;
import com.cyvovex.oss.agent.event.EventBase;
import com.cyvovex.oss.agent.event.EventDispatcher;
import com.cyvovex.oss.agent.event.EventGenerator;
import com.cyvovex.oss.agent.event.EventListener;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class NeAudit implements NeAuditMBean {

    /** The time of the latest state change of each watched association. */
    private final Map<Association, AtomicLong> changed = new ConcurrentHashMap<>();

    @Override
    public InterfaceTransferObject getInterfaceInfo(String neId, String interfaceName) {
        ManagementDataController mdc = ManagementDataController.onlyInstance();
        ManagedElementPK nePK = mdc.getNetworkElementManager().lookup(neId) == null ? null
                : mdc.getNetworkElementManager().lookup(neId).getManagedElementPK();
        InterfaceGroup group = nePK == null ? null : mdc.getInterfaceGroupManager().lookup(nePK, interfaceName);
        if (group == null || group.getAssociation() == null) {
            return null;
        }
        Association association = group.getAssociation();
        AtomicLong time = changed.computeIfAbsent(association, a -> {
            AtomicLong t = new AtomicLong(System.currentTimeMillis());
            EventDispatcher.onlyInstance().addListener(a, new EventListener() {
                @Override
                public void handleEvent(EventBase anEvent, EventGenerator anEventSource) {
                    // strictly later than the time before, however close the changes come
                    t.accumulateAndGet(System.currentTimeMillis(), (prev, now) -> Math.max(prev + 1, now));
                }
            });
            return t;
        });
        return new InterfaceTransferObject(neId, interfaceName,
                association.isActive() ? InterfaceTransferObject.OperState.ACTIVE : InterfaceTransferObject.OperState.IDLE,
                new InterfaceTransferObject.SessionStatusRecord(time.get()));
    }
}
