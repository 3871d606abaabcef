package com.cyvovex.adapter.base.agent.api.base;

import com.cyvovex.adapter.api.agent.commandmanager.tl1.TL1CommandResponse;
import com.cyvovex.adapter.api.agent.event.AgentAdapterCommandEventHandlerInterface;
import com.cyvovex.adapter.api.agent.event.AgentEventContext;
import com.cyvovex.adapter.api.agent.event.CommandEventDescriptor;
import com.cyvovex.adapter.api.agent.event.CommandEventDescriptorInterface;
import com.cyvovex.adapter.api.agent.event.ProtocolEvent;
import com.cyvovex.adapter.api.shared.util.Trace;

import java.util.ArrayList;
import java.util.List;

/**
 * TL1EventCommand is used to send a TL1 input command that is expected to generate one or more TL1 events that the 
 * implementing adapter will need to proceed. It delegates the processing of received events to the
 * TL1EventCommandEventHandler. 
 *
 */
public class TL1EventCommand extends TL1Command implements AgentAdapterCommandEventHandlerInterface<ProtocolEvent> {

    /**
     * Five minutes (300000 ms). It is used when the constructor is not given a timeout.
     */
    private static int DEFAULT_TIMEOUT = 300000;

    private BaseCommand strategy = null;

    private List<String> eventList = null;
    private TL1EventCommandEventHandler eventHandler = null;
    private int timeout = 0;
    private String tl1EventCommand = null;

    /**
     * TL1EventCommand constructor.  Since this constructor is not given an timeout value, it will use the default timeout 
     * value of 300,000 milliseconds.
     * @param strategy - the current base strategy
     * @param tl1Command - the tl1 command to send.
     * @param eventTypeList - the list of event names the handler is interested in.
     * @param eventHandler - the event handler in which to pass the processing of the received events. 
     * @throws RequestFailure
     */
    public TL1EventCommand(BaseCommand strategy, String tl1Command, List<String> eventTypeList, TL1EventCommandEventHandler eventHandler) throws RequestFailure {
        // This constructor does not pass a timeout to the superclass, so TL1Command keeps its own
        // default there. This class's timeout field still gets DEFAULT_TIMEOUT.
        super(strategy, tl1Command);
        this.strategy= strategy;
        this.eventList= eventTypeList;
        this.eventHandler = eventHandler;
        tl1EventCommand = tl1Command;
        timeout = DEFAULT_TIMEOUT;
    }

    /**
     * TL1EventCommand constructor.
     * @param strategy - the current base strategy
     * @param tl1Command - the tl1 command to send.
     * @param eventTypeList - the list of event names the handler is interested in.
     * @param eventHandler - the event handler in then pass the processing to
     * @param incomingTimeout - If for some reason you do not want to use the default timeout, you can provide a different 
     * timeout value with this designated parameter.    
     * @throws RequestFailure
     */
    public TL1EventCommand(BaseCommand strategy, String tl1Command, List<String> eventTypeList, TL1EventCommandEventHandler eventHandler, int incomingTimeout) throws RequestFailure {
        super(strategy, tl1Command, incomingTimeout);
        this.strategy= strategy;
        this.eventList = eventTypeList;
        this.eventHandler = eventHandler;
        timeout = incomingTimeout;
        tl1EventCommand = tl1Command;
    }

    /**
     * sendEventCommand is used to send the TL1 event command.     
     * @return the raw TL1 response from the device.
     * @throws RequestFailure 
     */
    public String sendEventCommand() throws RequestFailure {
        Trace.info(this.getClass(), "Sending the event command with a timeout of " + this.timeout + " milliseconds.");
        // The command manager is set before it is used on the next line.
        this.setCommandManager();
        // Passing this as the handler makes the command manager deliver events to handleEvent
        // while the command is outstanding.
        TL1CommandResponse response = this.commandManager.createAndSendEventCommand(this.tl1EventCommand, this, this.loggedCommand, this.timeout);
        // The success trace and return below run only if handleErrorCase returns without throwing.
        if (!response.isCommandSuccessful()) {
            this.handleErrorCase(response, this.tl1EventCommand, this.loggedCommand);
        }
        Trace.info(this.getClass(), "Command successfully completed.");
        return response.getRawTL1ResponseString();
    }

    /**
     * Called by the event manager.  This will call the event handler to process the event.  
     */
    @Override
    public List<? extends CommandEventDescriptorInterface> handleEvent(ProtocolEvent incomingEvent, AgentEventContext eventContext) {
        boolean interestedInThisEvent = false;
        // List.contains uses equals, so an event name must match an entry exactly, including case.
        if (this.eventList.contains(incomingEvent.getEventName())) {
            interestedInThisEvent = true;
        }
        List<CommandEventDescriptor> commandEventDescriptorList = new ArrayList<CommandEventDescriptor>();
        if (interestedInThisEvent) {
            Trace.info(this.getClass(), "Processing event \n" + incomingEvent.getEventDisplayString());
            TL1EventCommandEventHandlerResult eventResult = this.eventHandler.processEvent(incomingEvent);
            boolean isCommandCompleted = eventResult.isCompleted();
            // An event that does not complete the command is reported as successful, so it is not
            // treated as a failure while more events are awaited.
            boolean isSuccess = isCommandCompleted ? eventResult.isCompletedSuccessfully() : true;
            // The true flag marks the event as handled by this command.
            CommandEventDescriptor processedEvent = new CommandEventDescriptor(incomingEvent.getEventName(), true, isCommandCompleted, isSuccess, incomingEvent);
            commandEventDescriptorList.add(processedEvent);
            Trace.info(this.getClass(), "Completed processing the event.");
        } else {
            Trace.info(this.getClass(), "Not interested in the event: " + incomingEvent.getEventName() + " It is not in the list of events: " + this.eventList.toString());
            // Uninterested events still get a descriptor, flagged as not processed, not completed
            // and not successful.
            CommandEventDescriptor unProcessedEvent = new CommandEventDescriptor(
                    incomingEvent.getEventName(), false, false, false, incomingEvent);
            commandEventDescriptorList.add(unProcessedEvent);
        }

        return commandEventDescriptorList;
    }

    /**
     * Returns the timeout in seconds. This is set in the constructor and will either be the default
     * timeout or a passed in value
     * @return the timeout in seconds.
     */
    public int getTimeOutInSeconds() {
        // Integer division truncates, so 300000 gives 300 and 1500 gives 1.
        return this.timeout / 1000;
    }

}
