package com.cyvovex.adapter.api.agent.commandmanager.tl1;

/**
 * Outcome of a TL1 command sent through a TL1CommandManager.
 */
public interface TL1CommandResponse
{
    public boolean isCommandSuccessful();

    /**
     * The reply as received, or null when nothing was received.
     */
    public String getRawTL1ResponseString();
}
