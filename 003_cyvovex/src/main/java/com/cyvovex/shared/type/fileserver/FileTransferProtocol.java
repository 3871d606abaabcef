/*
 * Lists the file transfer protocols; toString returns each label, and a static lookup maps a label
 * back to its constant.
 */
package com.cyvovex.shared.type.fileserver;

public enum FileTransferProtocol {
    FTP("FTP"),
    SFTP("SFTP"),
    FTPS("FTPS");

    private String label;

    private FileTransferProtocol(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * The match is exact and case-sensitive, so null or unknown input such as "ftp" returns null
     * rather than throwing.
     */
    public static FileTransferProtocol getFileTransferProtocolFromLabel(String label) {
        if (FTP.getLabel().equals(label)) {
            return FTP;
        } else if (FTPS.getLabel().equals(label)) {
            return FTPS;
        } else if (SFTP.getLabel().equals(label)) {
            return SFTP;
        }

        return null;
    }
}
