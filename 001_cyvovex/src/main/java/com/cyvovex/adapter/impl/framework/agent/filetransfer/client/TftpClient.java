/*
 * Sends and fetches single files over TFTP with the Apache Commons Net TFTPClient, using the host
 * given at construction and the port, mode and timeout count kept in fields. Each upload or
 * download creates its own TFTPClient, opens its local socket, opens the local file stream, runs
 * the transfer, and closes both in a finally block, so no connection state carries over between
 * calls. Failures at each step are rethrown as the project's FileTransferException with a short
 * message.
 */
package com.cyvovex.adapter.impl.framework.agent.filetransfer.client;

import com.cyvovex.adapter.api.agent.filetransfer.client.FileTransferException;
import com.cyvovex.adapter.api.agent.filetransfer.client.TftpClientInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.commons.net.tftp.TFTPClient;

public class TftpClient implements TftpClientInterface {

    /**
     * 69 is the well-known TFTP port.
     */
    public static final int DEFAULT_TFTP_PORT = 69;

    /**
     * A count, not a duration: it reaches setMaxTimeouts, which limits how many times a wait may
     * time out before the transfer fails.
     */
    public static final int DEFAULT_TIMEOUT = 5;

    private int _port = DEFAULT_TFTP_PORT;

    private int _timeout = DEFAULT_TIMEOUT;

    /**
     * Passed as the mode argument of sendFile and receiveFile; setMode limits it to 0 or 1.
     */
    private int _mode = 1;

    private String _hostname = null;

    public TftpClient(String hostname) {
        _hostname = hostname;
    }

    @Override
    public void upload(String localFileName, String remoteFileName) throws FileTransferException {
        TFTPClient client = new TFTPClient();

        try {
            client.open();
        } catch (SocketException e) {
            client.close(); // just in case...
            throw new FileTransferException("failed to open local socket", e);
        }

        FileInputStream input = null;

        try {
            input = new FileInputStream(localFileName);
        } catch (IOException e) {
            // The finally block below is not reached yet, so the socket opened above must be
            // closed here before throwing.
            client.close();
            throw new FileTransferException("could not open local file for reading", e);
        }

        try {
            client.setMaxTimeouts(_timeout);
            client.sendFile(remoteFileName, _mode, input, _hostname, _port);
        } catch (UnknownHostException e) {
            // UnknownHostException is caught before IOException because it is a subclass; the
            // reverse order would not compile.
            throw new FileTransferException("could not resolve hostname", e);
        } catch (IOException e) {
            throw new FileTransferException("I/O exception occurred while sending file", e);
        } finally {
            client.close();

            try {
                // Close failures are ignored so they cannot replace the transfer's own exception.
                input.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void download(String localFileName, String remoteFileName, boolean overwrite) throws FileTransferException {
        TFTPClient client = new TFTPClient();

        try {
            client.open();
        } catch (SocketException e) {
            client.close();
            throw new FileTransferException("failed to open local socket", e);
        }

        FileOutputStream output = null;

        File localFile = new File(localFileName);

        // With overwrite false, an existing local file is refused before any stream opens, leaving
        // it untouched. With overwrite true, FileOutputStream truncates it.
        if (!overwrite && localFile.exists()) {
            // the file already exists
            client.close();
            throw new FileTransferException(localFileName + " already exists");
        }

        try {
            output = new FileOutputStream(localFile);
        } catch (IOException e) {
            client.close();
            throw new FileTransferException("could not open local file for writing", e);
        }

        try {
            client.setMaxTimeouts(_timeout);
            client.receiveFile(remoteFileName, _mode, output, _hostname, _port);
        } catch (UnknownHostException e) {
            throw new FileTransferException("could not resolve hostname.", e);
        } catch (IOException e) {
            throw new FileTransferException("I/O exception occurred while receiving file", e);
        } finally {
            client.close();

            try {
                output.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public String getHostname() {
        return _hostname;
    }

    @Override
    public void setMode(int mode) throws FileTransferException {
        if (mode != 1 && mode != 0) {
            throw new FileTransferException("invalid transfer mode");
        }

        _mode = mode;
    }

    @Override
    public int getMode() {
        return _mode;
    }

    @Override
    public void setPort(int port) {
        _port = port;
    }

    @Override
    public int getPort() {
        return _port;
    }

    @Override
    public void setTimeout(int numTimeouts) {
        // Values of zero or below become 1, so at least one timeout is always allowed;
        // setTimeout(0) and setTimeout(-3) both store 1.
        if (numTimeouts > 0) {
            _timeout = numTimeouts;
        } else {
            _timeout = 1;
        }
    }

    @Override
    public int getTimeout() {
        return _timeout;
    }
}
