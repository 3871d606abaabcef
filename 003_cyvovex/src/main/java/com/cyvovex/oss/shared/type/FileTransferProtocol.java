/*
 * Adds file transfer protocols to ManagementProtocol as shared instances, each id and label passed
 * straight to the parent constructor.
 */
package com.cyvovex.oss.shared.type;

public class FileTransferProtocol extends ManagementProtocol {
	private static final long serialVersionUID = 1L;

    /**
     * Ids here start at 100 and run to 107, rather than starting at 1 like the other sets in this
     * package.
     */
    public static final int FTAM_ID        = 100;
    public static final int FTP_ID         = 101;
    public static final int FTPS_ID        = 102;
	public static final int SFTP_ID        = 103;
    public static final int TFTP_ID        = 104;
    public static final int HTTP_ID        = 105;
    public static final int HTTPS_ID       = 106;
	public static final int T3_ID          = 107;

    public static final FileTransferProtocol FTAM    = new FileTransferProtocol(FTAM_ID, "FTAM");   
	public static final FileTransferProtocol FTP     = new FileTransferProtocol(FTP_ID, "FTP");   
	public static final FileTransferProtocol FTPS    = new FileTransferProtocol(FTPS_ID, "FTPS");   
	public static final FileTransferProtocol SFTP    = new FileTransferProtocol(SFTP_ID, "SFTP");   
	public static final FileTransferProtocol TFTP    = new FileTransferProtocol(TFTP_ID, "TFTP");  	
	public static final FileTransferProtocol HTTP    = new FileTransferProtocol(HTTP_ID, "HTTP"); 
	public static final FileTransferProtocol HTTPS   = new FileTransferProtocol(HTTPS_ID, "HTTPS"); 
	public static final FileTransferProtocol T3      = new FileTransferProtocol(T3_ID, "T3"); 

   /**
    * Protected rather than private, so a subclass can add further protocols through this same
    * constructor.
    */
   protected FileTransferProtocol(int id, String value) {
        super(id, value);
   }

}
