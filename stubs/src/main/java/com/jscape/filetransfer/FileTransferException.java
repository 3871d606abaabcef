// Replacement for the commercial JSCAPE file transfer library (not served): its checked exception.
package com.jscape.filetransfer;

public class FileTransferException extends Exception {

    private static final long serialVersionUID = 1L;

    public FileTransferException(String message) {
        super(message);
    }

    public FileTransferException(String message, Throwable cause) {
        super(message, cause);
    }

    public FileTransferException(Throwable cause) {
        super(cause);
    }
}
