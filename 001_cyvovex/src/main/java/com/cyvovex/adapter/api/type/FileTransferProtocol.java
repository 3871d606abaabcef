package com.cyvovex.adapter.api.type;

import com.cyvovex.oss.shared.type.EnumSet;

/**
 * File transfer protocols a strategy can ask the agent for. The ids are those of the same protocols
 * in ManagementProtocol.
 */
public final class FileTransferProtocol extends EnumSet {

    private static final long serialVersionUID = 1L;

    public static final int FTP_ID = 101;
    public static final int FTPS_ID = 102;
    public static final int SFTP_ID = 103;
    public static final int TFTP_ID = 104;

    public static final FileTransferProtocol FTP = new FileTransferProtocol(FTP_ID, "FTP");
    public static final FileTransferProtocol FTPS = new FileTransferProtocol(FTPS_ID, "FTPS");
    public static final FileTransferProtocol SFTP = new FileTransferProtocol(SFTP_ID, "SFTP");
    public static final FileTransferProtocol TFTP = new FileTransferProtocol(TFTP_ID, "TFTP");

    private FileTransferProtocol(int id, String label) {
        super(id, label);
    }
}
