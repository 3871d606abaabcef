// Stand-in for the agent runtime's association manager: the associations of an NE, one per
// interface group that has one.
package com.cyvovex.oss.agent.mdata.mgmt;

import com.cyvovex.oss.agent.mdata.model.Association;
import com.cyvovex.oss.agent.mdata.model.InterfaceGroup;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

import java.util.ArrayList;
import java.util.List;

public class AssociationManager {

    private final InterfaceGroupManager interfaceGroupManager;

    AssociationManager(InterfaceGroupManager interfaceGroupManager) {
        this.interfaceGroupManager = interfaceGroupManager;
    }

    /** Empty for an NE the agent does not manage. */
    public Association[] lookup(ManagedElementPK nePK) {
        List<Association> found = new ArrayList<Association>();
        for (InterfaceGroup group : interfaceGroupManager.lookup(nePK)) {
            if (group.getAssociation() != null) {
                found.add(group.getAssociation());
            }
        }
        return found.toArray(new Association[0]);
    }
}
