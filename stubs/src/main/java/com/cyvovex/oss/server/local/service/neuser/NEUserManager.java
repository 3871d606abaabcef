// Stand-in for the NMS server's in-process NE-user manager (the one SDK mode uses instead of the
// EJB): the management credentials, held in memory.
package com.cyvovex.oss.server.local.service.neuser;

import com.cyvovex.oss.server.remote.objectmodel.business.NEUserDetails;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK;
import com.cyvovex.oss.server.remote.service.neuser.NEUserException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NEUserManager {

    private static final NEUserManager instance = new NEUserManager();

    private final Map<Object, NEUserDetails> users = new ConcurrentHashMap<>();

    protected NEUserManager() {
    }

    public static NEUserManager onlyInstance() {
        return instance;
    }

    /** Stores the user under its key (details.getPK()). */
    public void add(NEUserDetails details) {
        users.put(details.getPK(), details);
    }

    /** Null when there is no such NE user. */
    public NEUserDetails lookupNEUser(NEUserPK neUserPK) throws NEUserException {
        if (neUserPK == null) {
            throw new NEUserException("NE user key is null");
        }
        return users.get(neUserPK);
    }

    public Collection lookupNEUsers() throws NEUserException {
        return new ArrayList<>(users.values());
    }
}
