package com.cyvovex.adapter.api.agent.commandmanager.netconf;

import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;

/**
 * Command manager for NETCONF. The agent runtime provides the implementation.
 */
public interface NetConfCommandManager extends CommandManager
{
}
