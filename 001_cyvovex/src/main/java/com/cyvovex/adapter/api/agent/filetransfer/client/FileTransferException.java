package com.cyvovex.adapter.api.agent.filetransfer.client;

/**
 * Signals that a file transfer operation failed. The clients rethrow every failure of the
 * underlying transfer library as this exception, keeping the original as the cause.
 */
public class FileTransferException extends Exception
{
    private static final long serialVersionUID = 1L;

    public FileTransferException(String message)
    {
        super(message);
    }

    public FileTransferException(Throwable cause)
    {
        super(cause);
    }

    public FileTransferException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
