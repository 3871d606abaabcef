/*
 * Turns an incoming protocol message for a managed element into event data and hands it to the
 * single EventManager. handleEvent calls translateEvent, which builds an empty result context from
 * this definition's granularity and collation attribute and lets the EventWorker fill it.
 * translateEvent then adds any missing vendor, model, NE time and cause to each resulting
 * attribute map. The completed context goes to EventManager together with this event's name and
 * message types.
 */
package com.cyvovex.oss.agent.adapter.command;

import com.cyvovex.oss.agent.adapter.base.ProtocolAdapter;
import com.cyvovex.oss.agent.neevent.EventManager;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;
import com.cyvovex.oss.shared.adapter.Adapter;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public class EventDefinition extends MessageDefinition {

	public EventDefinition(String name, Granularity granularity,
			List msgTypes, String collateAttr, EventWorker eventWorker) throws MessageDefinitionException {
		// Events take no ignored errors or privilege levels, so both are passed as null.
		super(name, granularity, msgTypes, null, collateAttr, eventWorker, null);
	}

	public EventWorker getEventWorker() {
		return (EventWorker)getMessageWorker();
	}

    public void handleEvent(ManagedElementPK thePK, 
    		ProtocolMessage theMessage, ProtocolAdapter adapter) {
        EventResultContext theResult = translateEvent(thePK, theMessage, adapter);
        
    	EventManager.onlyInstance().handleEvent(thePK, this.getName(),
    			this.getMessageTypes(), theResult);
    }
    
    private void appendEventMandatoryFields(List eventList, 
    		                     ProtocolMessage message, Adapter adapter) {
        for (int i = 0; i < eventList.size(); i++) {
        	// Each list entry must be a mutable Map, and an entry that already has one of these
        	// keys keeps its own value.
        	Map attributeMap = (Map)eventList.get(i);
        	if (!attributeMap.containsKey("vendor"))
        		attributeMap.put("vendor", adapter.getVendor());
        	if (!attributeMap.containsKey("model"))
        		attributeMap.put("model", adapter.getModel());
        	if (!attributeMap.containsKey("neTime")) {
        		// neTime is the agent's current time when the map is filled, not a time reported
        		// by the element.
        		Calendar cal = new GregorianCalendar();
        		attributeMap.put("neTime", cal.getTime());
        	}
        	if (!attributeMap.containsKey("causedBy"))
        		attributeMap.put("causedBy", message.toString());
        }
    }
    
    public EventResultContext translateEvent(ManagedElementPK thePK, 
    		ProtocolMessage theMessage, ProtocolAdapter adapter) {
        EventResultContext theResult = new EventResultContext(this.getGranularity(),
                                                               this.getCollateAttr());        
        
        // A null EventWorker throws NullPointerException here.
        getEventWorker().translateEvent(this, theMessage, theResult, thePK, adapter);
        
        // Fill in the fields every event must carry, taken from the adapter
        appendEventMandatoryFields(theResult.getData(), theMessage, adapter.getAdapter());
        
        return theResult;
    }
}
