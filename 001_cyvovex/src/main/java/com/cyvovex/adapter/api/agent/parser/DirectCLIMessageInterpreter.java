package com.cyvovex.adapter.api.agent.parser;

import com.cyvovex.oss.agent.adapter.cli.command.DirectCLICommandWorker;
import com.cyvovex.oss.agent.adapter.command.CommandExecutionException;
import com.cyvovex.oss.agent.adapter.command.MessageDefinitionException;
import com.cyvovex.oss.agent.protocol.cli.CLICommandMessage;
import com.cyvovex.oss.agent.protocol.cli.CLIResponseMessage;
import com.cyvovex.oss.netagent.remote.request.RequestInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The DirectCLIMessageInterpreter class is an abstract class the sends commands for
 * execution and interprets responses. The class is abstract because the <code>parseResponse()</code>
 * method should be implemented by the adapter developer; parseResponse() is free to treat
 * the information in the response as the developer chooses. The response text is stored within this
 * class by a call through the <code>sendCommand()</code> method. 
 */
public abstract class DirectCLIMessageInterpreter
{
	/**
	 * The string representation for a CRLF; the value of this string is "<code>\r\n</code>".
	 */
	private static final String CRLF = "\r\n";

	/**
	 * The flag <code>appendCRLFtoCommand</code> is used to indicate whether a CRLF should be appended to
	 * the commands if the connection implementation doesn't do it automatically.
	 */
	private boolean appendCRLFtoCommand;

	/**
	 * The worker class that will send the command message out.
	 */
	private DirectCLICommandWorker cliCmdWorker;

	/**
	 * The CLI response object returned from the CLI command worker. This CLI Response object contains both
	 * the data sent by the NE and the pattern that was matched from the regular expression pattern list
	 * passed to the sendCommand() operation of this class.
	 */
	private CLIResponseMessage cliResp;
	
	/** 
	 * Constructor. The CRLF is <strong>not appended</strong> to the command by default.
	 */
	public DirectCLIMessageInterpreter()
	{
		//set the append CRLF flag to false (default behavior)
		this.appendCRLFtoCommand = false;
	}
	
	/**
	 * Constructor.
	 * @param appendCRLF 
	 * 			<code>true</code> if <code>\r\n<code> should be appended to every 
	 * 				command before it is sent to the NE; 
	 * 			<code>false</code> if the command should remain unchanged when it is 
	 * 				sent out to the NE;
	 */
	public DirectCLIMessageInterpreter(boolean appendCRLF)
	{
		//set the append CRLF flag from the parameter
		this.appendCRLFtoCommand = appendCRLF;
	}
	
	/**
	 * Sends out a command without using a prompt. 
	 * @param request
	 * 			The request the command is sent for.
	 * @param command
	 * 			The command.
	 * @throws MessageDefinitionException
	 * 			Will be thrown if the command to be sent is malformed 
	 * @throws CommandExecutionException
	 * 			Will be thrown if an error occurs during the execution of the command for any reason 
	 * @throws CanNotSendMessageException
	 * 			Thrown if the parameter for the command is <code>null</code>. 
	 * @throws NoResponseMessageException
	 * 			Thrown if <code>cliResp</code> is <code>null</code>.
	 */
	public final void sendCommand(RequestInterface request, String command) 
		throws MessageDefinitionException,
			CommandExecutionException,
			CanNotSendMessageException, NoResponseMessageException
	{
		// An empty pattern list means no prompt patterns are added. The command text is also what
		// gets logged.
		sendCommand(request, command, command, new ArrayList());
	}

	/**
	 * Sends out a command without using a prompt. 
	 * @param request
	 * 			The request the command is sent for.
	 * @param command
	 * 			The command.
	 * @param loggedCommand
	 * 			The command as it will be logged; this string will be used for the logging of 
	 * 			the command and response to the NE.
	 * @throws MessageDefinitionException
	 * 			Will be thrown if the command to be sent is malformed 
	 * @throws CommandExecutionException
	 * 			Will be thrown if an error occurs during the execution of the command for any reason 
	 * @throws CanNotSendMessageException
	 * 			Thrown if the parameter for the command is <code>null</code>. 
	 * @throws NoResponseMessageException
	 * 			Thrown if <code>cliResp</code> is <code>null</code>.
	 */
	public final void sendCommand(RequestInterface request, String command, String loggedCommand) 
		throws MessageDefinitionException,
			CommandExecutionException,
			CanNotSendMessageException, NoResponseMessageException
	{
		// An empty pattern list means no prompt patterns are added. Use this overload when the
		// logged text must differ from what is sent.
		sendCommand(request, command, loggedCommand, new ArrayList());
	}

	/**
	 * Sends out a command with a prompt. 
	 * @param request
	 * 			The request the command is sent for.
	 * @param command
	 * 			The command.
	 * @param patterns
	 * 			The array of prompts to be set so that the command execute recognizes when a command is done.
	 * @throws MessageDefinitionException
	 * 			Will be thrown if the command to be sent is malformed 
	 * @throws CommandExecutionException
	 * 			Will be thrown if an error occurs during the execution of the command for any reason 
	 * @throws CanNotSendMessageException
	 * 			Thrown if the parameter for the command is <code>null</code>. 
	 * @throws NoResponseMessageException
	 * 			Thrown if <code>cliResp</code> is <code>null</code>.
	 */
	public final void sendCommand(RequestInterface request, String command, List patterns)  
		throws MessageDefinitionException,
			CommandExecutionException,
			CanNotSendMessageException,
			NoResponseMessageException
	{
		// The command itself is logged.
		sendCommand(request, command, command, patterns);
	}

	/**
	 * Sends out a command with a prompt. 
	 * @param request
	 * 			The request the command is sent for.
	 * @param command
	 * 			The command.
	 * @param loggedCommand
	 * 			The command as it will be logged; this string will be used for the logging of 
	 * 			the command and response to the NE.
	 * @param patterns
	 * 			The array of prompts to be set so that the command execute recognizes when a command is done.
	 * @throws MessageDefinitionException
	 * 			Will be thrown if the command to be sent is malformed 
	 * @throws CommandExecutionException
	 * 			Will be thrown if an error occurs during the execution of the command for any reason 
	 * @throws CanNotSendMessageException
	 * 			Thrown if the parameter for the command is <code>null</code>. 
	 * @throws NoResponseMessageException
	 * 			Thrown if <code>cliResp</code> is <code>null</code>.
	 */
	public final void sendCommand(RequestInterface request, String command, String loggedCommand, List patterns)  
		throws MessageDefinitionException,
			CommandExecutionException,
			CanNotSendMessageException,
			NoResponseMessageException
	{
	
		//make sure the CLI command worker is not null
		if (null == cliCmdWorker)
		{
			// The worker is created on the first send and reused for every later send on this
			// instance. Its name is the runtime class's toString(), which is "class " followed by
			// the subclass's full name.
			cliCmdWorker = new DirectCLICommandWorker(getClass().toString());
		}
		
		//make sure none of the input parameters are null
		if (null == command || null == loggedCommand || null == patterns)
		{
			// This check runs after the worker is created, so a rejected call still leaves a
			// worker in place. The request itself is not checked for null.
			throw new CanNotSendMessageException("One of the sendCommand() arguments is null");
		}
		
		//check if appendCRLFtoCommand is true, or false
		if (this.appendCRLFtoCommand)
		{
			//append "\r\n" to the command
			command += CRLF;
			// The terminator is added to both texts so that the log matches the bytes sent. For
			// example, "show ver" becomes "show ver\r\n".
			loggedCommand += CRLF;
		}

		// getBytes() uses the platform default charset.
		CLICommandMessage clicmd = new CLICommandMessage(command.getBytes(), loggedCommand);
		
		for (int i = 0; i < patterns.size(); i++)
		{
			// Patterns are added in list order. Each element must be a String, or the cast throws
			// ClassCastException partway through the loop.
			clicmd.addPattern((String)patterns.get(i));
		}

		//wait for the response
		cliResp = this.cliCmdWorker.sendCommand(request, clicmd);

		//check for the nullity of the response field
		if (null == cliResp)
		{
			throw new NoResponseMessageException("CLI Response object is null");
		}
		
		//parse the response			
		parseResponse(getRawResponse());
	}

	/**
	 * The abstract method that will parse a given response.
	 * @param response
	 * 			The response message from the NE.
	 */
	public abstract void parseResponse(String response);
	
	/**
	 * The method that will return the raw response as returned from the NE. 
	 * @return
	 * 			The raw response from the NE.
	 * @throws NoResponseMessageException
	 * 			Thrown if <code>cliResp</code> is <code>null</code>.
	 */
	public final String getRawResponse() throws NoResponseMessageException
	{
		//check if cliResp is null
		if (null == cliResp)
		{
			throw new NoResponseMessageException("Response has not been set");
		}
		// Only the most recent response is held. Two sends on the same instance leave only the
		// second one readable.
		return this.cliResp.getResult();
	}
	
	/**
	 * The method will return the regular expression pattern that was matched.
	 * @return
	 * 			The pattern that was matched by the regular expression pattern matcher.
	 * @throws NoResponseMessageException
	 * 			Thrown if <code>cliResp</code> is <code>null</code>.
	 */
	public final String getMatchedPattern() throws NoResponseMessageException
	{
		//check if cliResp is null
		if (null == cliResp)
		{
			throw new NoResponseMessageException("Response has not been set");
		}
		// This is the pattern from the same response as getRawResponse(), so the two always
		// describe one reply.
		return this.cliResp.getPattern();
	}
}
