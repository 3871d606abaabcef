package com.cyvovex.adapter.api.agent.filetransfer;

/**
 * A file transfer client managed by the NMS (AdapterRequestInterface.getManagedFileTransferClient).
 * The agent offers none.
 */
public interface ManagedFileTransferInterface
{
}
