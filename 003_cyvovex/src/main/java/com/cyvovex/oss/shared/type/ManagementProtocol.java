/*
 * Lists the management protocols as constants on top of ApplicationProtocol, each built from an
 * int id and a label. Instance predicates classify a constant by switching on the inherited m_id,
 * and hasCommunityStrings simply defers to isSnmp. Two static helpers test file transfer support:
 * one checks a protocol object's type and id, the other checks a bare id.
 */
package com.cyvovex.oss.shared.type;

/**
 * Management protocol types
 */
public class ManagementProtocol extends ApplicationProtocol {

    /**
     * A fixed serialVersionUID keeps serialized instances readable by builds that keep this value;
     * changing it breaks reading of stored forms.
     */
    private static final long serialVersionUID = -3346656134353114504L;

    /**
     * NONE uses -1 instead of 0. Ids 1 to 4 form one group and 100 to 114 another, leaving 0 and 5
     * to 99 unused.
     */
    public static final int NONE_ID = -1;
    public static final int TL1_ID = 1;
    public static final int CLI_ID = 2;
    public static final int SNMPv1_ID = 3;
    public static final int SNMPv2_ID = 4;
    public static final int FTAM_ID = 100;
    public static final int FTP_ID = 101;
    public static final int FTPS_ID = 102;
    public static final int SFTP_ID = 103;
    public static final int TFTP_ID = 104;
    public static final int HTTP_ID = 105;
    public static final int HTTPS_ID = 106;
    public static final int T3_ID = 107;
    public static final int SOAPv1_1_ID = 108;
    public static final int SOAPv1_2_ID = 109;
    public static final int ADAPTER_MANAGED_ID = 110;
    public static final int JSON_ID = 111;
    public static final int NETCONF_ID = 112;
    public static final int HTML5_ID = 113;
    public static final int WEBSOCKET_ID = 114;

    public static final ManagementProtocol NONE = new ManagementProtocol(NONE_ID, "NONE");
    public static final ManagementProtocol TL1 = new ManagementProtocol(TL1_ID, "TL1");
    public static final ManagementProtocol CLI = new ManagementProtocol(CLI_ID, "CLI");
    public static final ManagementProtocol SNMPv1 = new ManagementProtocol(SNMPv1_ID, "SNMPv1");
    public static final ManagementProtocol SNMPv2 = new ManagementProtocol(SNMPv2_ID, "SNMPv2");
    public static final ManagementProtocol FTAM = new ManagementProtocol(FTAM_ID, "FTAM");
    public static final ManagementProtocol FTP = new ManagementProtocol(FTP_ID, "FTP");
    public static final ManagementProtocol FTPS = new ManagementProtocol(FTPS_ID, "FTPS");
    public static final ManagementProtocol SFTP = new ManagementProtocol(SFTP_ID, "SFTP");
    public static final ManagementProtocol TFTP = new ManagementProtocol(TFTP_ID, "TFTP");
    public static final ManagementProtocol HTTP = new ManagementProtocol(HTTP_ID, "HTTP");
    public static final ManagementProtocol HTTPS = new ManagementProtocol(HTTPS_ID, "HTTPS");
    public static final ManagementProtocol T3 = new ManagementProtocol(T3_ID, "T3");
    public static final ManagementProtocol SOAPv1_1 = new ManagementProtocol(SOAPv1_1_ID, "SOAPv1_1");
    public static final ManagementProtocol SOAPv1_2 = new ManagementProtocol(SOAPv1_2_ID, "SOAPv1_2");
    public static final ManagementProtocol ADAPTER_MANAGED = new ManagementProtocol(ADAPTER_MANAGED_ID, "ADAPTER_MANAGED");
    public static final ManagementProtocol JSON = new ManagementProtocol(JSON_ID, "JSON");
    public static final ManagementProtocol NETCONF = new ManagementProtocol(NETCONF_ID,"NETCONF");
    public static final ManagementProtocol HTML5 = new ManagementProtocol(HTML5_ID, "HTML5");
    public static final ManagementProtocol WEBSOCKET = new ManagementProtocol(WEBSOCKET_ID, "WEBSOCKET");


    /**
     * Protected, so subclasses can define further protocols sharing this id space.
     */
    protected ManagementProtocol(int id, String s) {
        super(id, s);
    }

    /**
     * Compares ids only, so any instance carrying id 3 or 4 counts as SNMP.
     */
    public boolean isSnmp() {
        switch (m_id) {
            case SNMPv1_ID:
            case SNMPv2_ID:
                return true;
            default:
                return false;
        }
    }

    /**
     * True only for TL1 and CLI; NONE, both SNMP versions and every id from 100 up return false.
     */
    public boolean hasUserAccounts() {
        switch (m_id) {
            case TL1_ID:
            case CLI_ID:
                return true;
            default:
                return false;
        }
    }

    /**
     * Delegating keeps both checks in step; for example SNMPv2 gives true and TL1 gives false.
     */
    public boolean hasCommunityStrings() {
        return isSnmp();
    }

    /**
     * Only FTP, FTPS and SFTP qualify; FTAM and TFTP do not. Compared by id, so the FileTransferProtocol
     * constants of the same names qualify as well.
     */
    public static boolean isFileTransferProtocol(ApplicationProtocol prot) {
        // A null argument fails the instanceof test, so getId is never called on it. An
        // ApplicationProtocol that is not a ManagementProtocol yields false whatever its id.
        return prot instanceof ManagementProtocol && isFileTransferProtocolId(prot.getId());
    }

    /**
     * Works on a raw id with no instance needed; for example 102 gives true and 105 gives false.
     */
    public static boolean isFileTransferProtocolId(int prot) {
        return (FTP_ID == prot || FTPS_ID == prot || SFTP_ID == prot);
    }

}
