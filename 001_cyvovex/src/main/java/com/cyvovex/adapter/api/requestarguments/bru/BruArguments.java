package com.cyvovex.adapter.api.requestarguments.bru;

import com.cyvovex.adapter.api.requestarguments.RequestArguments;
import com.cyvovex.adapter.api.type.FileServerInfo;

/**
 * Base of the arguments of requests that move files between the NE and a file server (backup,
 * restore, software distribution, configuration files). The file server may be absent.
 */
public class BruArguments extends RequestArguments {

    private static final long serialVersionUID = 1L;

    public static final String fileServerInfoKey = "fileServerInfo";

    public BruArguments() {
        super();
    }

    /**
     * A null file server is not stored, so getFileServerInfo returns null for it.
     */
    public BruArguments(FileServerInfo fileServerInfo) {
        super();
        if (fileServerInfo != null) {
            put(fileServerInfoKey, fileServerInfo);
        }
    }

    /**
     * @return the file server, or null when none was given
     */
    public FileServerInfo getFileServerInfo() {
        return get(fileServerInfoKey, null);
    }
}
