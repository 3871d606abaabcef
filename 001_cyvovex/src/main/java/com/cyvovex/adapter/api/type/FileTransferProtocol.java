package com.cyvovex.adapter.api.type;

/**
 * File transfer protocols a strategy can ask the agent for: the shared
 * com.cyvovex.oss.shared.type.FileTransferProtocol, with the constants the adapter API offers
 * re-declared as this type. Ids and labels are the shared ones (FTP 101, FTPS 102, SFTP 103,
 * TFTP 104); the id constants are inherited.
 */
public final class FileTransferProtocol extends com.cyvovex.oss.shared.type.FileTransferProtocol {

    private static final long serialVersionUID = 1L;

    public static final FileTransferProtocol FTP = new FileTransferProtocol(FTP_ID, "FTP");
    public static final FileTransferProtocol FTPS = new FileTransferProtocol(FTPS_ID, "FTPS");
    public static final FileTransferProtocol SFTP = new FileTransferProtocol(SFTP_ID, "SFTP");
    public static final FileTransferProtocol TFTP = new FileTransferProtocol(TFTP_ID, "TFTP");

    private FileTransferProtocol(int id, String label) {
        super(id, label);
    }
}
