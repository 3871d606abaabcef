package com.cyvovex.adapter.api.agent.parser;

/************************************************************
 * <strong>Title</strong>        : CanNotSendMessageException.java
 * <strong>Description</strong>  : This class represents an exception that is thrown when a command message could not be sent
 ************************************************************/
public class CanNotSendMessageException extends Exception
{
	/** Default serialVersionUID*/
	private static final long serialVersionUID = -1499292858775236699L;

	/** Default constructor*/
	public CanNotSendMessageException()
	{
		// Has no message and no cause, so getMessage() returns null.
		super();
	}

	/**
	 * Constructor with a detail message.
	 * @param message
	 */
	public CanNotSendMessageException(String message) 
	{
		super(message);
	}
	
	/** Method for throwable*/
	public CanNotSendMessageException(final Throwable throwable)
	{
		// The detail message becomes cause.toString(), or null when the cause is null.
		super(throwable);
	}
	
	/** Method for both Throwable and String as parameter*/
	public CanNotSendMessageException(final String message, final Throwable throwable)
	{
		// The given message is kept as is and does not come from the cause.
		super(message, throwable);
	}
}
