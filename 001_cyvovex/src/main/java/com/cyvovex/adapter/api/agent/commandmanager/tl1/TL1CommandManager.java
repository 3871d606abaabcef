package com.cyvovex.adapter.api.agent.commandmanager.tl1;

import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;

/**
 * Sends TL1 commands. The agent runtime provides the implementation.
 */
public interface TL1CommandManager extends CommandManager
{
}
