// Stand-in for the NMS server's NE-user management EJB local interface (JNDI
// "NEUserMgmtLocalServiceLocalHome"): the management credentials the server logs in to NEs with.
package com.cyvovex.oss.server.local.service.neuser;

import com.cyvovex.oss.server.remote.objectmodel.business.NEUserDetails;
import com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK;
import com.cyvovex.oss.server.remote.service.neuser.NEUserException;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

public interface NEUserMgmtLocalServiceLocal extends EJBLocalObject {

    /** Null when there is no such NE user. */
    NEUserDetails lookupNEUser(NEUserPK neUserPK) throws NEUserException;

    /** All NE users, as NEUserDetails. */
    Collection lookupNEUsers() throws NEUserException;
}
