// Stand-in for the agent runtime's credential manager: the login information of all interfaces.
package com.cyvovex.oss.agent.mdata.mgmt;

import com.cyvovex.oss.agent.mdata.model.LoginInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CredentialManager {

    private final List<LoginInfo> loginInfos = new ArrayList<LoginInfo>();

    public synchronized void add(LoginInfo loginInfo) {
        loginInfos.add(loginInfo);
    }

    /** Iterates over a snapshot. */
    public synchronized Iterator allLoginInfoIterator() {
        return new ArrayList<LoginInfo>(loginInfos).iterator();
    }
}
