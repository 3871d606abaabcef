package com.cyvovex.adapter.api.agent.commandmanager;

/**
 * Common type of the per-protocol command managers an adapter request hands out
 * (AdapterRequestInterface.getXxxCommandManager and getCommandManager(Class, ..)).
 */
public interface CommandManager
{
    /**
     * The session addresses of the interface this manager talks through.
     */
    public SessionAddressHolder getSessionAddressHolder();
}
