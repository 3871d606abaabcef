/*
 * Signals a failed file transfer, and getMessage reports only the plain message that a constructor
 * stores, not any text the superclass builds from a cause or message key.
 */
package com.cyvovex.oss.server.local.service.filetransfer.exception;

import com.cyvovex.oss.shared.exception.CyvovexException;

/**
 * Signals that the requested FileTransferOperation could not be executed.
 */
public class FileTransferException extends CyvovexException {
    private String shortMessage = "";
    public FileTransferException(String message) {
        super(message);
        shortMessage = message;
    }

    public FileTransferException(Throwable cause) {
        // Only the cause is given, so shortMessage keeps its field initializer and getMessage does
        // not return the cause's text.
        super(cause); 
    }

    public FileTransferException(String message, Throwable cause) {
        // The message goes only into shortMessage; the superclass receives just the cause.
        super(cause);
        shortMessage = message;
    }

    public FileTransferException(String message, String messageKey) {
        super(message, messageKey);
        shortMessage = message;
    }

    public FileTransferException(String message, String messageKey, String[] arguments) {
        super(message, messageKey, arguments);
        shortMessage = message;
    }

    public FileTransferException(String message, Throwable cause, String messageKey) {
        super(message, cause, messageKey);
        shortMessage = message;
    }

    public FileTransferException(String message, Throwable cause, String messageKey, String[] arguments) {
        super(message, cause, messageKey, arguments);
        shortMessage = message;
    }
    
    /**
     * This overrides the superclass message, so message keys and arguments never change what is
     * returned here.
     */
    @Override
    public String getMessage() {
        return shortMessage;
    }
}
