package com.cyvovex.adapter.base.agent.api.base;

import com.cyvovex.adapter.api.agent.event.ProtocolEvent;

/**
 * Decides, for each event a TL1EventCommand waits for, whether the command has finished and how.
 */
public interface TL1EventCommandEventHandler {

    /**
     * @param event an event whose name is in the command's event list
     * @return whether the command is finished, successfully or not, or still waits for events
     */
    public TL1EventCommandEventHandlerResult processEvent(ProtocolEvent event);
}
