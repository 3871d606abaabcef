package com.cyvovex.adapter.api.agent.commandmanager.cli;

import com.cyvovex.adapter.api.agent.commandmanager.CommandManager;

/**
 * Command manager for CLI. The agent runtime provides the implementation.
 */
public interface CLICommandManager extends CommandManager
{
}
