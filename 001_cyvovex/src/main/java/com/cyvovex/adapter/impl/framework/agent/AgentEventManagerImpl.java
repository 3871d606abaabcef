package com.cyvovex.adapter.impl.framework.agent;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;
import EDU.oswego.cs.dl.util.concurrent.ReaderPreferenceReadWriteLock;
import EDU.oswego.cs.dl.util.concurrent.SyncList;

import com.cyvovex.adapter.api.agent.AgentEventManager;
import com.cyvovex.adapter.api.agent.event.RawEventStrategy;
import com.cyvovex.adapter.api.shared.event.AdapterEvent;
import com.cyvovex.adapter.api.shared.util.Trace;
import com.cyvovex.oss.agent.adapter.command.EventResultContext;
import com.cyvovex.oss.agent.adapter.command.Granularity;
import com.cyvovex.oss.agent.mdata.mgmt.ManagementDataController;
import com.cyvovex.oss.agent.mdata.model.NetworkElement;
import com.cyvovex.oss.agent.neevent.EventManager;
import com.cyvovex.oss.agent.neevent.RawEventListener;
import com.cyvovex.oss.agent.protocol.ProtocolMessage;
import com.cyvovex.oss.server.remote.objectmodel.inventory.ManagedElementPK;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Agent side event manager. Sends adapter events and dispatches raw NE events to the registered
 * raw event strategies.
 */
public class AgentEventManagerImpl implements AgentEventManager {
    
    /**
     * Private class to encapsulate the various listeners to different raw events for a NE. Maintains an internal instance of a ConcurrentReaderHashMap, where key is the name of the event and the value
     * is a ListenerList for that particular event name. The listener list will contain all of the listeners to that particular event in a SyncList.
     */
    private class EventNameMap {
        
        /* 
         * Concurrent map of event name to ListenerList.
         */
        private ConcurrentReaderHashMap m_eventNameMap = null;
        
        /*========================+
         |  ****  Constructor  **** |  EventNameMap()
         +========================*/
        public EventNameMap() {
            // Keyed by event name; each value is the ListenerList for that name.
            m_eventNameMap = new ConcurrentReaderHashMap();
        }
        
        /*===================================================+
         |  ****  Method:  addListener:  Add a listener  **** |  addListener()
         +===================================================*/
        public synchronized void addListener(String eventName, Object listener) {
            // An event name gets its list when its first listener is added. Later listeners are
            // appended to that same list.
            ListenerList list = (ListenerList)m_eventNameMap.get(eventName);
            if (list == null) {
                list = new ListenerList();
                list.addListener(listener);
                m_eventNameMap.put(eventName, list);
            } else {
                list.addListener(listener);
            }
        }
        
        /*========================================+
         |  ****  Method:  removeListener()  **** |  removeListener()
         +========================================*/
        public synchronized void removeListener(String eventName, Object listener) {
            ListenerList list = (ListenerList)m_eventNameMap.get(eventName);
            if (list != null) {
                // Removing the last listener drops the name, so numberOfElements counts only names
                // that still have listeners.
                list.removeListener(listener);
                if (list.numberOfElements() == 0) {
                    m_eventNameMap.remove(eventName);
                }
            }
        }
        
        /*==================================================================================+
         |  ****  Method:  getListenerList------------------------------------------------  |
         |        Get the ListenerList registered for an event name                          |
         +==================================================================================*/
        public ListenerList getListenerList(String eventName) {
            return (ListenerList)m_eventNameMap.get(eventName);
        }
        
        /*===========================================================+
         |  ****  Method:  numberOfElements:  EventNameMap size  **** |  numberOfElements()
         +===========================================================*/
        public int numberOfElements() {
            // Counts event names, not listeners.
            return m_eventNameMap.size();
        }
    } // END Class EventNameMap
    
    
    
    /**
     * Private class to encapsulate all of the listeners for a particular event.  Maintains an internal instance of a SyncList.
     *
     * @see EventNameMap 
     */
    private class ListenerList {
        
        /*
         * listener list guarded by a reader preference read/write lock, so iterations are safe while listeners are added or removed
         */
        private SyncList m_listenerList = null;
        /*========================+
         |  ****  Constructor  **** |  ListenerList()
         +========================*/
        public ListenerList() {
            // Backed by an ArrayList, so listeners are notified in registration order. A listener
            // added twice is held, and notified, twice.
            m_listenerList = new SyncList(new ArrayList(), new ReaderPreferenceReadWriteLock());
        }
        
        /*===================================================+
         |  ****  Method:  addListener:  Add a listener  **** |  addListener()
         +===================================================*/
        public void addListener(Object listener) {
            m_listenerList.add(listener);
        }
        /*===========================================================+
         |  ****  Method:  removeListener:  Remove a listener  **** |  removeListener()
         +===========================================================*/
        public void removeListener(Object listener) {
            m_listenerList.remove(listener);
        }
        
        /*=================================================================================================+
         |  ****  Method:  getIterator:  Need a way to be able to get an iterator of the listeners  **** |  getIterator()
         +=================================================================================================*/
        public Iterator getIterator() {
            return m_listenerList.iterator();
        }
        
        /*=================================================+
         |  ****  Method:  numberOfElements:  List size  **** |  numberOfElements()
         +=================================================*/
        public int numberOfElements() {
            return m_listenerList.size();
        }
    } // End Class ListenerList
    
    /** Maps a NE identifier to the EventNameMap of its raw event listeners */
    protected ConcurrentReaderHashMap rawEventNameNEMap = new ConcurrentReaderHashMap();
    /**
     * One handler is shared by all NEs. It is registered with EventManager once for each NE that
     * has name-filtered strategies, and it routes by NE name and then by message name.
     */
    protected AdapterEventHandler eventHandler = new AdapterEventHandler();

    /**
     * Constructs a new instance of <code>AgentEventManagerImpl</code>.
     */
    public AgentEventManagerImpl() {
    }

    /**
     * Send an event.
     *
     * @param event The event information.
     */
    @Override
    public void sendEvent(AdapterEvent event) {
        // The NE must be known to the network element manager, because its managed element PK is
        // the key EventManager uses.
        NetworkElement ne = ManagementDataController.onlyInstance().getNetworkElementManager().lookup(event.getNeIdentifier());
        ManagedElementPK nePK = ne.getManagedElementPK();
        List msgTypes = new ArrayList();
        // The event type label is the only message type passed on.
        msgTypes.add(event.getEventType().getLabel());
        // With COMMAND granularity, each attribute map in the event becomes one command and each
        // map entry becomes an attribute of it. For example, two maps of three entries give two
        // commands with three attributes each.
        EventResultContext resultContext = new EventResultContext(Granularity.COMMAND, null);
        List attrList = event.getEventAttributes();
        for (Iterator it = attrList.iterator(); it.hasNext();) {
            Map map = (Map)it.next();
            resultContext.newCommand();
            for (Iterator mapIt = map.entrySet().iterator(); mapIt.hasNext(); ) {
                Map.Entry entry = (Map.Entry)mapIt.next();
                resultContext.addAttribute((String)entry.getKey(), entry.getValue());
            }
        }
        EventManager.onlyInstance().handleEvent(nePK, event.getEventName(), msgTypes, resultContext);
    }
    
    /**
     * Register a raw event strategy that listens for raw messages of all event types of a NE.
     */
    @Override
    public boolean registerRawEventStrategy(String neIdentifier, RawEventStrategy listener) {
        NetworkElement ne = ManagementDataController.onlyInstance().getNetworkElementManager().lookup(neIdentifier);
        // This overload registers the strategy itself with EventManager for every event of the NE,
        // bypassing the event name map.
        EventManager.onlyInstance().registerForEvents(ne.getManagedElementPK(), listener);
        return true;
    }

    /**
     * Deregister a raw event strategy that listens for raw messages of all event types of a NE.
     */
    @Override
    public boolean deregisterRawEventStrategy(String neIdentifier, RawEventStrategy listener) {
        NetworkElement ne = ManagementDataController.onlyInstance().getNetworkElementManager().lookup(neIdentifier);
        EventManager.onlyInstance().deregisterForEvents(ne.getManagedElementPK(), listener);
        return true;
    }
    /**
     * Register a raw event strategy.
     */
    @Override
    public synchronized boolean registerRawEventStrategy(String eventName, String neIdentifier, RawEventStrategy listener) {
        EventNameMap map = (EventNameMap)rawEventNameNEMap.get(neIdentifier);
        // The shared handler is registered with EventManager only when the NE gets a new map. An
        // existing map with no event names is replaced, and the handler is registered again.
        if (map == null || map.numberOfElements() == 0) {
            map = new EventNameMap();
            map.addListener(eventName, listener);
            rawEventNameNEMap.put(neIdentifier, map);
            registerForNEEvents(neIdentifier);
        } else {
            map.addListener(eventName, listener);
        }
        return true;
    }
    
    /**
     * Deregister a raw event strategy.
     */
    @Override
    public synchronized boolean deregisterRawEventStrategy(String eventName, String neIdentifier, RawEventStrategy listener) {
        EventNameMap map = (EventNameMap)rawEventNameNEMap.get(neIdentifier);
        if (map != null) {
            map.removeListener(eventName, listener);            
        } 
        // The handler is deregistered only when the NE's map has no event names left. The map
        // itself stays in rawEventNameNEMap.
        if (map != null && map.numberOfElements() == 0) {
            deregisterForNEEvents(neIdentifier);
        }
        return true;
    }

    /**
     * Register for raw events for a NE.
     */
    protected void registerForNEEvents(String neIdentifier) {
        NetworkElement ne = ManagementDataController.onlyInstance().getNetworkElementManager().lookup(neIdentifier);
        EventManager.onlyInstance().registerForEvents(ne.getManagedElementPK(), eventHandler);
    }

    /**
     * Deregister for raw events for a NE.
     */
    protected void deregisterForNEEvents(String neIdentifier) {
        NetworkElement ne = ManagementDataController.onlyInstance().getNetworkElementManager().lookup(neIdentifier);
        EventManager.onlyInstance().deregisterForEvents(ne.getManagedElementPK(), eventHandler);
    }

    /**
     * Inner class to register for raw events.
     */
    private class AdapterEventHandler implements RawEventListener {
        public AdapterEventHandler() {
        }
        
        @Override
        public void eventNotify(ManagedElementPK thePK, ProtocolMessage theEvent) {
            Trace.debug(this.getClass(), "eventNotify called: pk: " + thePK + ", event name: " + theEvent.getMessageName() + ", event: " + theEvent);
            // Routing uses the NE name looked up from the PK, the same identifier used as the key
            // at registration.
            String neIdentifier = ManagementDataController.onlyInstance().getNetworkElementManager().lookupNeName(thePK);
            if (rawEventNameNEMap.containsKey(neIdentifier)) {
                EventNameMap map = (EventNameMap)rawEventNameNEMap.get(neIdentifier);
                // Only strategies registered for this exact message name are notified. Names are
                // map keys, so case matters.
                ListenerList list = (ListenerList)map.getListenerList(theEvent.getMessageName());
                if (list != null) {
                    // Listeners run synchronously on the notifying thread in registration order.
                    // An exception from one stops the rest.
                    for (Iterator it = list.getIterator(); it.hasNext();) {
                        RawEventStrategy listener = (RawEventStrategy)it.next();
                        listener.eventNotify(thePK, theEvent);
                    }
                }
            }
        }
    }
}
