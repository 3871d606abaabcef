// Stand-in for the agent runtime's login information of an NE interface: user and password for TL1
// and CLI, community strings for SNMP, and the NE user they belong to.
package com.cyvovex.oss.agent.mdata.model;

import com.cyvovex.oss.server.remote.objectmodel.business.NEUserDetails;

public class LoginInfo {

    private final String username;
    private final String password;
    private final String readCommunityString;
    private final String writeCommunityString;
    private final String trapCommunityString;
    private final NEUserDetails details;

    public LoginInfo(String username, String password, String readCommunityString, String writeCommunityString,
            String trapCommunityString, NEUserDetails details) {
        this.username = username;
        this.password = password;
        this.readCommunityString = readCommunityString;
        this.writeCommunityString = writeCommunityString;
        this.trapCommunityString = trapCommunityString;
        this.details = details;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getReadCommunityString() {
        return readCommunityString;
    }

    public String getWriteCommunityString() {
        return writeCommunityString;
    }

    public String getTrapCommunityString() {
        return trapCommunityString;
    }

    /** Null when the credentials belong to no managed NE user. */
    public NEUserDetails getDetails() {
        return details;
    }
}
