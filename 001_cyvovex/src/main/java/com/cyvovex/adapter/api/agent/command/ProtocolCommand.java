/*
 * ProtocolMessage that also carries a timeout, read and replaced as a long.
 */
package com.cyvovex.adapter.api.agent.command;

public interface ProtocolCommand extends ProtocolMessage
{
    public abstract long getTimeout();
    
    public abstract void setTimeout(long newTimeout);
}
