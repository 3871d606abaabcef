// Replacement for the commercial JSCAPE file transfer library (not served): FTPS (explicit TLS,
// AUTH TLS) over commons-net's FTPSClient, with a protected data channel.
package com.jscape.filetransfer;

import java.io.IOException;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPSClient;

public class FtpsTransfer extends AbstractFtpTransfer {

    public FtpsTransfer() throws FileTransferException {
        this(null, null, null, 21);
    }

    public FtpsTransfer(String hostname, String username, String password, int port) throws FileTransferException {
        super(hostname, username, password, port);
    }

    @Override
    protected FTPClient createClient() throws FileTransferException {
        try {
            return new FTPSClient(false);
        } catch (RuntimeException e) {
            throw new FileTransferException("Cannot set up TLS", e);
        }
    }

    @Override
    protected void afterLogin() throws IOException {
        ((FTPSClient) ftp).execPBSZ(0);
        ((FTPSClient) ftp).execPROT("P");
    }

    /** Automatic type choice is not offered: the type stays the one set with setAscii/setBinary. */
    public void setAuto(boolean auto) throws FileTransferException {
    }
}
