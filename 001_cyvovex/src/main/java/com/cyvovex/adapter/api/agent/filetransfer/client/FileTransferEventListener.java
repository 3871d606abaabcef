package com.cyvovex.adapter.api.agent.filetransfer.client;

/**
 * Receives a notice for each file a FileTransferClientInterface has uploaded or downloaded.
 */
public interface FileTransferEventListener extends com.jscape.filetransfer.FileTransferListener
{
}
