/*
 * Holds one file server's settings as a mutable, serializable bean. Each field has a plain getter
 * and setter with no checks, so a new instance reads null for every string and for neUserPK, and 0
 * for the port, until a setter runs.
 */
package com.cyvovex.oss.shared.model;

import com.cyvovex.oss.server.remote.objectmodel.business.NEUserPK;

import java.io.Serializable;

/**
 * A file server as the NMS knows it: name, address, protocol, the root path of its files, and the
 * account to log in with (user and password, or an NE user).
 */
public class FileServerInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String host;
    /**
     * Stays 0 until setPort is called; no range is enforced here, so any int is stored as given.
     */
    private int port;
    private String protocol;
    /**
     * The class comment offers this or userId and password as the login; nothing in this class
     * makes them exclusive, so both may be set at once.
     */
    private NEUserPK neUserPK;
    private String userId;
    private String password;
    private String rootPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public NEUserPK getNeUserPK() {
        return neUserPK;
    }

    public void setNeUserPK(NEUserPK neUserPK) {
        this.neUserPK = neUserPK;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }
}
