/*
 * Receives raw events for the NE given by its identifier.
 */
package com.cyvovex.adapter.api.agent.event;

public interface RawEventStrategyInterface 
{
	public void eventNotify(String neIdentifier, RawEventInterface event);
}
