package com.cyvovex.adapter.api.agent.parser;

/************************************************************
 * <strong>Title</strong>        : NoResponseMessageException.java
 * <strong>Description</strong>  : This class represents an exception that is thrown when no response message is available
 ************************************************************/
public class NoResponseMessageException extends Exception
{
	/** Default serialVersionUID*/
	private static final long serialVersionUID = 6822575035673816823L;

	/** Default constructor*/
	public NoResponseMessageException()
	{
		// Has no message and no cause, so getMessage() returns null.
		super();
	}

	/**
	 * Constructor with a detail message.
	 * @param message
	 */
	public NoResponseMessageException(String message) 
	{
		super(message);
	}
	
	/** Method for throwable*/
	public NoResponseMessageException(final Throwable throwable)
	{
		// The detail message becomes cause.toString(), or null when the cause is null.
		super(throwable);
	}
	
	/** Method for both Throwable and String as parameter*/
	public NoResponseMessageException(final String message, final Throwable throwable)
	{
		// The given message is kept as is and does not come from the cause.
		super(message, throwable);
	}
}
