/*
 * Holds a command event handler's verdict on one event while a command waits for events. It keeps
 * the event's name, whether the event belonged to the command, whether the command is finished and
 * whether it succeeded, plus the event itself. All five fields are final and set only by the
 * constructor.
 */
package com.cyvovex.adapter.api.agent.event;

/**
 * A plain CommandEventDescriptorInterface holding the values it is given.
 */
public class CommandEventDescriptor implements CommandEventDescriptorInterface {

    private final String eventName;
    private final boolean processed;
    private final boolean completed;
    private final boolean success;
    private final ProtocolEvent protocolEvent;

    /**
     * The three flags are stored as given with no cross-check, so a descriptor with success true
     * but completed false is accepted.
     */
    public CommandEventDescriptor(String eventName, boolean processed, boolean completed, boolean success,
            ProtocolEvent protocolEvent) {
        this.eventName = eventName;
        this.processed = processed;
        this.completed = completed;
        this.success = success;
        this.protocolEvent = protocolEvent;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public boolean isProcessed() {
        return processed;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public ProtocolEvent getProtocolEvent() {
        return protocolEvent;
    }

    /**
     * Leaves out the protocol event, so the text never includes the event's raw data.
     */
    @Override
    public String toString() {
        return "CommandEventDescriptor[" + eventName + ", processed=" + processed + ", completed=" + completed
                + ", success=" + success + "]";
    }
}
