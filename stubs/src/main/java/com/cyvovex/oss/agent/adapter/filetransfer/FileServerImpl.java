// Stand-in for the agent runtime's file server handle: the file server a request's NE transfers
// files with, as described by its FileServerInfo.
package com.cyvovex.oss.agent.adapter.filetransfer;

import com.cyvovex.adapter.api.agent.filetransfer.FileServer;
import com.cyvovex.adapter.api.type.FileServerInfo;

public class FileServerImpl implements FileServer {

    private final FileServerInfo fileServerInfo;

    public FileServerImpl(FileServerInfo fileServerInfo) {
        this.fileServerInfo = fileServerInfo;
    }

    public FileServerInfo getFileServerInfo() {
        return fileServerInfo;
    }
}
