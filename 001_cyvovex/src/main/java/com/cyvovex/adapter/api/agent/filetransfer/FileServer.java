package com.cyvovex.adapter.api.agent.filetransfer;

import com.cyvovex.adapter.api.type.FileServerInfo;

/**
 * A file server that an NE transfers files to or from, as described by its FileServerInfo
 * (AdapterRequestInterface.getFileServer).
 */
public interface FileServer
{
    public FileServerInfo getFileServerInfo();
}
