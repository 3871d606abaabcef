// Stand-in for the NMS server's NE-user management EJB (NEUserMgmtLocalServiceLocal and its local
// home), holding the NE users in memory. Bind a Home under "NEUserMgmtLocalServiceLocalHome" in the
// in-memory JNDI to have ResourceLocator find it.
package com.cyvovex.oss.server.local.service.neuser;

import com.cyvovex.oss.server.appserver.ejb.InMemoryLocalBean;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserDetails;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryNEUserMgmtLocalService extends InMemoryLocalBean implements NEUserMgmtLocalServiceLocal {

    private final Map<Object, NEUserDetails> users = new ConcurrentHashMap<>();

    /** Stores the user under its key (details.getPK()). */
    public void putNEUser(NEUserDetails details) {
        users.put(details.getPK(), details);
    }

    @Override
    public NEUserDetails lookupNEUser(NEUserPK neUserPK) {
        return neUserPK == null ? null : users.get(neUserPK);
    }

    @Override
    public Collection lookupNEUsers() {
        return new ArrayList<>(users.values());
    }
}
