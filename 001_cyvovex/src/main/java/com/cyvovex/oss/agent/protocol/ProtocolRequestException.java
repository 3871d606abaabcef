package com.cyvovex.oss.agent.protocol;

/**
 * Raised when a message cannot be sent to a network element or no reply arrives, e.g. "Request
 * Timed Out".
 */
public class ProtocolRequestException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ProtocolRequestException(String message)
    {
        super(message);
    }

    public ProtocolRequestException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * The message alone, without the class name: a CommandExecutionException keeps only this text
     * as its root cause, and the CLI worker recognises a timeout by its leading "Request Timed Out".
     */
    public String toString()
    {
        return getMessage();
    }
}
