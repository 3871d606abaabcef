package com.cyvovex.adapter.api.agent.event;

import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.adapter.impl.framework.agent.event.RawAdapterEventImpl;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.Gateway;
import com.cyvovex.oss.agent.mdata.model.NetworkElement;
import com.cyvovex.oss.agent.neevent.RawEventListener;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

/*
 * Receives raw events from lower level agents, wraps them as adapter events
 * and passes them on to eventNotify.
 */

public abstract class RawEventStrategy implements RawEventStrategyInterface, RawEventListener
{
	/**
	 * Stays null when the no-arg constructor is used, and getStrategyName then returns null.
	 */
	private String m_strategyName = null;
	
	public RawEventStrategy() 
	{
	}
	
	public RawEventStrategy(String strategyName)
	{
		m_strategyName = strategyName;
		Trace.debug(getClass(), "RawEventStrategy: init " + m_strategyName);
	}
	
	public String getStrategyName()
	{
		return m_strategyName;
	}
	
	/**
	 * By default no event name matches. Subclasses override this to claim events.
	 */
	public boolean matches(String eventName)
	{
		return false;
	}
	
	/*
	 * Receives the raw event call back from lower level agents
	 */
	public final void eventNotify(ManagedElementPK thePK, ProtocolMessage theEvent)
	{
		// Wraps the message under its own name and resolves the NE name before handing off to the
		// subclass overload.
		RawAdapterEventImpl rawAdapterEvent = new RawAdapterEventImpl(theEvent.getMessageName(), theEvent);
		eventNotify(getNeIdentifier(thePK), rawAdapterEvent);
	}

	private String getNeIdentifier(ManagedElementPK thePK) 
	{
		// The lookup result is used without a null check, so thePK must belong to a known NE.
		NetworkElement ne = ManagementDataController.onlyInstance().getNetworkElementManager().lookup(thePK);
		String neIdentifier = ne.getNeName();
		return neIdentifier;
	}
	
	public abstract void eventNotify(String neIdentifier, RawEventInterface event);
	
	/**
	 * Gets the NePK from a raw event message received from a lower level agent.
	 * @param theEvent event received from lower level agent
	 * @param theGW gateway
	 * @return NePK NE's primary key, or null if no NE id could be determined
	 */
	public final ManagedElementPK getNEPKFromEvent(ProtocolMessage theEvent, Gateway theGW)
	{
		RawAdapterEventImpl rawAdapterEvent = new RawAdapterEventImpl(theEvent.getMessageName(), theEvent);
		NetworkElement gne = ManagementDataController.onlyInstance().getNetworkElementManager().lookup(theGW.getGatewayNePK());
		// The gateway NE's name is passed so subclasses can attribute the event to the gateway
		// itself.
		String neId = getNEId(rawAdapterEvent, gne.getNeName());
		if (null != neId)
		{
			// The NE id is written onto the message before the key lookup, so later handling sees
			// it even when the lookup finds nothing.
			rawAdapterEvent.getProtocolMessage().setNEId(neId);
			return ManagementDataController.onlyInstance().getNetworkElementManager().lookupNePKByNeNameAndGw(neId, theGW);
		}
		else
			return null;
	}
	
	/**
	 * Method to determine the neIdentifier from the Raw Complete event.
	 * 
	 * Note: each event subclass can override this method.
	 * 
	 * @param event Raw Event
	 * @param gneId name of the gateway NE
	 */
	public String getNEId(RawEventInterface event, String gneId)
	{
		// The default ignores the gateway name and defers to the single-argument form.
		return getNEId(event);
	}
	
	public abstract String getNEId(RawEventInterface event);
	/**
	 * Resolves and sets the adapter event data of the given raw event.
	 * 
	 * @param thePK primary key of the NE
	 * @param theEvent raw event
	 * @return the given raw event
	 */
	public final ProtocolMessage prepareEventData(ManagedElementPK thePK, ProtocolMessage theEvent)
	{
		// The wrapper returned by the overload is discarded. Only changes made to theEvent in
		// place survive, and theEvent is what is returned.
		prepareEventData(getNeIdentifier(thePK), new RawAdapterEventImpl(theEvent.getMessageName(), theEvent));
		return theEvent;
	}
	/**
	 * Resolves and sets the adapter event data of the given raw event.
	 * By default the event is returned unchanged.
	 * 
	 * @param neIdentifier name of the NE
	 * @param event raw event
	 */
	public RawEventInterface prepareEventData(String neIdentifier, RawEventInterface event) 
	{	
		return event;
	}
}
