// Stand-in for the NMS server's exception of its file service (a remote file-server operation
// failed).
package com.cyvovex.oss.common.application.fileservice;

import com.cyvovex.oss.shared.exception.CyvovexException;

public class FileServiceApplicationException extends CyvovexException {

    private static final long serialVersionUID = 1L;

    public FileServiceApplicationException(String message) {
        super(message);
    }

    public FileServiceApplicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
