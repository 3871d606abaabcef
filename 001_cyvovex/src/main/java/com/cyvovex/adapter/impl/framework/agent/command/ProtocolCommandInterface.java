/*
 * Requires implementers to supply a single no-argument method returning a String.
 */
package com.cyvovex.adapter.impl.framework.agent.command;

public interface ProtocolCommandInterface {

	public String getCommandWorkerName();

}
