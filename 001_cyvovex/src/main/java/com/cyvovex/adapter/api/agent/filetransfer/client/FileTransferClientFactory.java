package com.cyvovex.adapter.api.agent.filetransfer.client;

/**
 * Factory class to create an instance of a File Transfer client.
 * For example, an SCP client or FTP client
 */
public class FileTransferClientFactory
{
// FileTransferClientFactory currently does not implement any functionality
}
