package com.cyvovex.adapter.api.requestarguments.sessionmanagement;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;

/**
 * The credentials of one NE interface: user and password for TL1 and CLI, the community strings
 * for SNMP. Values the interface does not use are null.
 */
public class AuthenticationArguments extends RequestArguments {

    private static final long serialVersionUID = 1L;

    public static final String USER_NAME = "userName";
    public static final String PASSWORD = "password";
    public static final String READ_COMMUNITY = "readCommunity";
    public static final String TRAP_COMMUNITY = "trapCommunity";
    public static final String WRITE_COMMUNITY = "writeCommunity";

    public AuthenticationArguments(String userName, String password, String readCommunity,
            String trapCommunity, String writeCommunity) {
        put(USER_NAME, userName);
        put(PASSWORD, password);
        put(READ_COMMUNITY, readCommunity);
        put(TRAP_COMMUNITY, trapCommunity);
        put(WRITE_COMMUNITY, writeCommunity);
    }

    public String getUserName() {
        return get(USER_NAME);
    }

    public String getPassword() {
        return get(PASSWORD);
    }

    public String getReadCommunity() {
        return get(READ_COMMUNITY);
    }

    public String getTrapCommunity() {
        return get(TRAP_COMMUNITY);
    }

    public String getWriteCommunity() {
        return get(WRITE_COMMUNITY);
    }

    /**
     * The password is masked.
     */
    @Override
    public String toString() {
        return "AuthenticationArguments[userName=" + getUserName() + ", password=******]";
    }
}
