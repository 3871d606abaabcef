// Replacement for the commercial JSCAPE file transfer library (not served): FTP over commons-net.
package com.jscape.filetransfer;

import org.apache.commons.net.ftp.FTPClient;

public class FtpTransfer extends AbstractFtpTransfer {

    public FtpTransfer() {
        this(null, null, null, 21);
    }

    public FtpTransfer(String hostname, String username, String password, int port) {
        super(hostname, username, password, port);
    }

    @Override
    protected FTPClient createClient() {
        return new FTPClient();
    }

    /** Automatic type choice is not offered: the type stays the one set with setAscii/setBinary. */
    public void setAuto(boolean auto) {
    }
}
