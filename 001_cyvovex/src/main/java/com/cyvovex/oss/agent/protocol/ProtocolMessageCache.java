/*
 * Pairs each sent command with the reply it got, so a later equivalent command can be answered
 * from memory. Two parallel lists hold the pairs, and index i in one always matches index i in the
 * other because both are appended and cleared together.
 */
package com.cyvovex.oss.agent.protocol;

import com.cyvovex.oss.shared.util.Trace;

import java.util.ArrayList;

public class ProtocolMessageCache
{
  /**
   * Commands in insertion order, lined up by index with myRespCache; any change to one list must
   * be made to the other as well.
   */
  protected ArrayList	myCmdCache = new ArrayList();
  protected ArrayList	myRespCache = new ArrayList();
  
  public ProtocolMessageCache()
  {
  }
    
  public ProtocolMessage	checkForCachedReply(ProtocolMessage msg)
  {
  	  ProtocolMessage			theReply = null;
  	  ProtocolMessage			cachedMessage = null;
  	  int size = myCmdCache.size();
  	    for (int i=0;i<size;i++) {
  	        cachedMessage = (ProtocolMessage)myCmdCache.get(i);
  	          // Lookup is a linear scan that stops at the first match, so if the same command is
  	          // stored twice, the earlier reply is returned and the later one is never used.
  	          if ( cachedMessage.isEquivelentTo(msg) ) {
		              theReply = (ProtocolMessage)myRespCache.get(i);
		              if (Trace.isDebugEnabled(getClass())) 
		                Trace.debug(getClass(), "Using cached reply, command=" + msg + " reply=" + theReply);
		              break;
	          }
        }
  	  return theReply;
  }
  
  public void	storeReplyInCache(ProtocolMessage cmd, ProtocolMessage reply)
  {
    if (Trace.isDebugEnabled(getClass()))
      Trace.debug(getClass(), "Storing command=" + cmd + "\nreply=" + reply);
    // Nothing is replaced or removed here: storing an equivalent command again only appends
    // another pair.
    myCmdCache.add(cmd);
    myRespCache.add(reply);
  }
  
  public void clearCache() 
  {
	myCmdCache.clear();  
	myRespCache.clear();
  }
}
