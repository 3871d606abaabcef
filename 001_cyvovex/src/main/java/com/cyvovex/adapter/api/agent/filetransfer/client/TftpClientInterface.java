package com.cyvovex.adapter.api.agent.filetransfer.client;

/**
 * A TFTP client (AgentServiceLocator.getTftpClient). Mode 0 is ascii, 1 is binary.
 */
public interface TftpClientInterface
{
    public void upload(String localFileName, String remoteFileName) throws FileTransferException;

    /**
     * Throws if the local file exists and overwrite is false.
     */
    public void download(String localFileName, String remoteFileName, boolean overwrite) throws FileTransferException;

    public void setMode(int mode) throws FileTransferException;

    public int getMode();

    public void setPort(int port);

    public int getPort();

    /**
     * The number of timeouts tolerated before a transfer is given up.
     */
    public void setTimeout(int numTimeouts);

    public int getTimeout();

    public String getHostname();
}
