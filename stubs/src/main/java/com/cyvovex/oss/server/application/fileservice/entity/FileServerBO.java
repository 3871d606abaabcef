// Stand-in for the NMS server's persistent entity of a remote file server: its name, address,
// protocol and login, the password stored encrypted (Encrypter).
package com.cyvovex.oss.server.application.fileservice.entity;

import com.cyvovex.oss.shared.type.FileTransferProtocol;

public class FileServerBO {

    private final String name;

    private final String ipAddress;

    private final int port;

    private final FileTransferProtocol protocol;

    private final String userId;

    private final String password;

    public FileServerBO(String name, String ipAddress, int port, FileTransferProtocol protocol, String userId, String password) {
        this.name = name;
        this.ipAddress = ipAddress;
        this.port = port;
        this.protocol = protocol;
        this.userId = userId;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getPort() {
        return port;
    }

    public FileTransferProtocol getProtocol() {
        return protocol;
    }

    public String getUserId() {
        return userId;
    }

    /** The stored, encrypted password. */
    public String getPassword() {
        return password;
    }
}
