package com.cyvovex.adapter.api.agent.filetransfer;

/**
 * A file server that an NE transfers files to or from (AdapterRequestInterface.getFileServer).
 * The agent runtime provides the implementation.
 */
public interface FileServer
{
}
