package com.cyvovex.oss.agent.protocol;

import java.nio.ByteBuffer;

public abstract class ProtocolMessage
{
	/**
	 * Default of 30000 ms (30 seconds) until setTimeout is called.
	 */
	private long msgTimeout=30000;
	/**
	 * Stays null until setLoggedCommand is called.
	 */
	private String loggedCommand=null;

  abstract public String	getNEId();
  abstract public String	getMessageName();

  abstract public ByteBuffer	getProtocolMessage();

  /**
   * @param message ProtocolMessage to be compared with this message.
   * @return true if this message is equivelent to parameter message, false otherwise.
   */
  abstract public boolean	isEquivelentTo(ProtocolMessage message);

  public long getTimeout()
  {
      return msgTimeout;
  }
  
  /**
   * Set the timeout used for this message.
   * @param timeout Number of milliseconds to wait for a response before
   * timing out.
   */
  public void			setTimeout(long timeout) {msgTimeout = timeout;}

  /**
   * This base implementation ignores the id.
   */
  public void			setNEId(String theNEId) {}
  
  abstract public Ctag getRequestCorrelator();
		  
  /**
   * set the string used to describe the command.
   */
  public void setLoggedCommand(String loggedCmd) {
	  loggedCommand=loggedCmd;
  }
  
  public String	getLoggedCommand() {return loggedCommand;}
}
