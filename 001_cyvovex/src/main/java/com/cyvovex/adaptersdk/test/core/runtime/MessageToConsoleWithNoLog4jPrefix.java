package com.cyvovex.adaptersdk.test.core.runtime;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * Writes test output to the console through log4j, as the message alone: no date, level or logger
 * name in front of it. Messages go to standard output, errors to standard error.
 */
public class MessageToConsoleWithNoLog4jPrefix
{
	private static final String LAYOUT = "%m%n";

	private static final Logger outLogger = consoleLogger("adaptersdk.console.out", ConsoleAppender.SYSTEM_OUT);

	private static final Logger errLogger = consoleLogger("adaptersdk.console.err", ConsoleAppender.SYSTEM_ERR);

	public MessageToConsoleWithNoLog4jPrefix()
	{
	}

	/**
	 * A logger of its own with one console appender, not passing its messages on to the root
	 * logger's appenders.
	 */
	private static Logger consoleLogger(String name, String target)
	{
		Logger logger = Logger.getLogger(name);
		logger.removeAllAppenders();
		logger.addAppender(new ConsoleAppender(new PatternLayout(LAYOUT), target));
		logger.setAdditivity(false);
		logger.setLevel(Level.INFO);
		return logger;
	}

	/**
	 * @param message the text to print, as it is
	 * @param isError true to print it to standard error at level ERROR
	 */
	public void logToConsole(String message, boolean isError)
	{
		if (isError)
		{
			errLogger.error(message);
		}
		else
		{
			outLogger.info(message);
		}
	}
}
