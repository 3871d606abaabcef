package com.cyvovex.adapter.api.type;

/**
 * Connection details of a file server.
 */
public interface FileServerInfo {

    String getName();
    String getProtocol();
    String getHost();
    /**
     * Numeric, unlike the rest. This type enforces no range.
     */
    int getPort();
    String getRootPath();
    String getUserId();
    String getPassword();

}
