package com.cyvovex.adapter.api.agent.commandmanager.xml;

import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;

/**
 * Command manager for XML. The agent runtime provides the implementation.
 */
public interface XMLCommandManager extends CommandManager
{
}
