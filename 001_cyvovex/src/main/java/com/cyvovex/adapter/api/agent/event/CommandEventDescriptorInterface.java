package com.cyvovex.adapter.api.agent.event;

/**
 * What a command's event handler made of one event: whether it took the event and whether the
 * command it belongs to is finished.
 */
public interface CommandEventDescriptorInterface {

    public String getEventName();

    /**
     * @return true if the event belonged to the command
     */
    public boolean isProcessed();

    /**
     * @return true if the command needs no further events
     */
    public boolean isCompleted();

    /**
     * @return whether the command succeeded; meaningful once it is completed
     */
    public boolean isSuccess();

    public ProtocolEvent getProtocolEvent();
}
