package com.cyvovex.adapter.api.agent;

import com.cyvovex.adapter.api.agent.event.RawEventStrategy;
import com.cyvovex.adapter.api.shared.event.AdapterEvent;

/**
 * Use this interface to manage the dispatching of raw and neatural events using any protocol
 * 
 *
 */
public interface AgentEventManager {

	/**
	 * Dispacthes neutral events. 
	 * 
	 * @param event 
	 * 		The Adapter Event
	 * 	
	 */
	public void sendEvent(AdapterEvent event);
	
	/**
	 * Register a RawEventStrategy object for a particular protocol and NEtype and a neutral event.
	 * 
	 * @param protocol
	 * 		The protocol to register the strategy for
	 * @param neType
	 * 		The neType to register the strategy for
	 * @param strategy
	 * 		The RawevenStrategy to be registered
	 * @return Boolean
	 * 		True if the registration succeeds, false otherwise
	 */
	public boolean registerRawEventStrategy(String protocol, String neType, RawEventStrategy strategy);
	
	/**
	 * Deregister a RawEventStrategy object for a particular protocol and NEtype.
	 * 
	 * @param protocol
	 * 		The protocol to deregister the strategy for
	 * @param neType
	 * 		The neType to deregister the strategy for
	 * @param strategy
	 * 		The RawevenStrategy to be deregistered
	 * @return Boolean
	 * 		True if the deregistration is successful, false otherwise
	 */
	public boolean deregisterRawEventStrategy(String protocol, String neType, RawEventStrategy strategy);
	
	/**
	 * Register a RawEventStrategy for a particular protocol and a neutral event
	 * 
	 * @param protocol
	 * 		The protocol to register the strategy for
	 * @param strategy
	 * 		The RawevenStrategy to be registered
	 * @return Boolean
	 * 		True if the registration succeeds, false otherwise
	 */
	public boolean registerRawEventStrategy(String protocol, RawEventStrategy strategy);
	
	/**
	 * Deregister a RawEventStrategy for a particular protocol 
	 * 
	 * @param protocol
	 * 		The protocol to deregister the strategy for
	 * @param strategy
	 * 		The RawevenStrategy to be deregistered
	 * @return Boolean
	 * 		True if the deregistration succeeds, false otherwise
	 */
	public boolean deregisterRawEventStrategy(String protocol, RawEventStrategy strategy);
}
